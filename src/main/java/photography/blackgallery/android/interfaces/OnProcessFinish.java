package photography.blackgallery.android.interfaces;

/**
 * Called once a background job (hiding files) has finished.
 */
public interface OnProcessFinish {
    void onFinish();
}
