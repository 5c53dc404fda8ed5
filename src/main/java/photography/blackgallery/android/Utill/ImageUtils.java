package photography.blackgallery.android.Utill;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Hands the bitmap being edited between the editor, the crop screen and the text screen.
 */
public class ImageUtils {
    private static Bitmap mainBitmap;

    public static void setMainBitmap(Bitmap bitmap) {
        mainBitmap = bitmap;
    }

    public static Bitmap getMainBitmap() {
        return mainBitmap;
    }

    /** Drops the bitmap once the editor closes. */
    public static void flushMainBitmap() {
        mainBitmap = null;
    }

    /** Drops the cropped bitmap once the edited image has been saved. */
    public static void deleteCropBitmap(Context context) {
        mainBitmap = null;
    }
}
