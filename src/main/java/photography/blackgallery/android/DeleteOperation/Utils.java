package photography.blackgallery.android.DeleteOperation;

import android.content.Context;
import android.os.Environment;

/**
 * Storage roots and strings for the vault's file operations.
 */
public class Utils {
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * "ExternalStorage" gives the removable card's root (FileUtil.getExtSdCardPaths), anything else
     * the primary shared storage.
     */
    public String StoragePath(String storageType) {
        if (storageType.equalsIgnoreCase("ExternalStorage")) {
            return FileUtil.getExtSdCardPaths(context)[0];
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
