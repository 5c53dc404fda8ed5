package photography.blackgallery.android.Utill;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import photography.blackgallery.android.DeleteOperation.FileUtil;

/**
 * File operations of the copy/move screens. The SAF-aware helpers (isOnExtSdCard, isWritable,
 * isWritableNormalOrSaf, copyFile, deleteFile, ...) are those of DeleteOperation.FileUtil
 * (inherited); this class adds copying and moving a photo or video to another album, and the path
 * of a content URI.
 */
public class FileUtils extends FileUtil {

    /**
     * Makes sure targetFile holds a copy of sourceFile (copying it unless an equal-sized copy is
     * already there) and has it scanned as an image (OPERATION_FILE_TYPE_IMAGE) or a video
     * (OPERATION_FILE_TYPE_VIDEO). Returns false when the copy failed.
     */
    public static boolean copyFileToOtherLocation(Context context, int fileType, File sourceFile, File targetFile) {
        if (!targetFile.exists() || targetFile.length() != sourceFile.length()) {
            if (!copyFile(sourceFile, targetFile, context)) {
                return false;
            }
        }
        String mimeType = fileType == Utills.OPERATION_FILE_TYPE_VIDEO ? "video/*" : "image/*";
        MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{mimeType}, null);
        return true;
    }

    /**
     * Moves sourceFile to targetFile: a rename when both are on the same volume, otherwise a copy
     * followed by deleting the source once the copy is in place.
     */
    public static boolean moveFileToOtherLocation(Context context, int fileType, File sourceFile, File targetFile) {
        if (sourceFile.renameTo(targetFile)) {
            String mimeType = fileType == Utills.OPERATION_FILE_TYPE_VIDEO ? "video/*" : "image/*";
            MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{mimeType}, null);
            return true;
        }
        if (copyFileToOtherLocation(context, fileType, sourceFile, targetFile)) {
            return deleteFile(sourceFile, context);
        }
        return false;
    }

    /**
     * The file path that MediaStore holds for a content URI, or null when it has none.
     */
    public static String getImagePathFromContentUri(Context context, Uri uri) {
        String path = null;
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
