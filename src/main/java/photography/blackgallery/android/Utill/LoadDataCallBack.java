package photography.blackgallery.android.Utill;

/**
 * Called when the album list has been loaded.
 */
public interface LoadDataCallBack {
    void onLoadComplated();
}
