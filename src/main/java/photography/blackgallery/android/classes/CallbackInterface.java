package photography.blackgallery.android.classes;

/**
 * Selection events from the album grids (InnerPhotoAlbumAdapter, InnerVideoAlbumAdapter) to their screen.
 */
public interface CallbackInterface {
    void LongPress();

    void SingleClick();

    void ManullySelectAll(boolean IsSelectAll);
}
