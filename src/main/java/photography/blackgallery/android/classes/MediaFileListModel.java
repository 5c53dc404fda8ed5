package photography.blackgallery.android.classes;

/**
 * A media file entry of GetFileListData's date map.
 */
public class MediaFileListModel {
}
