/*
 * Copies, deletes, creates, renames and moves files on device storage, and falls back to the
 * storage access framework when a path on a removable volume cannot be written directly. Plain
 * java.io calls are tried first. When they fail and the path lies under a root from
 * getExtSdCardPaths, getDocumentFile walks the tree URI saved in preferences under "URI" to reach
 * or create the matching DocumentFile. Most changing operations then ask the media scanner or
 * MediaStore to update, so media listings follow the change. The counting helper keeps running
 * totals in static fields shared by every call.
 */
package photography.blackgallery.android.DeleteOperation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.Utill.FileUtils;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;

public abstract class FileUtil {
    public static final int COMPRESS = 7;
    public static final int COPY = 1;
    public static final int DELETE = 0;
    public static final int EXTRACT = 6;
    public static final int MOVE = 2;
    public static final int NEW_FILE = 5;
    public static final int NEW_FOLDER = 3;
    public static final int RENAME = 4;
    /**
     * Running totals used by countInnerFolderFile; this class never resets them, so a second call
     * adds to the first call's counts.
     */
    static int countFile = 0;
    static int countFolder = 0;
    static int[] totalFileFolder = new int[2];

    /**
     * Uses a channel transfer when the target can be opened as a plain file, and otherwise streams
     * 16 KB blocks into a SAF output stream. Any exception, including a null DocumentFile, makes
     * it return false.
     */
    public static boolean copyFile(File file, File targetFile, Context context) {
        FileInputStream fileInputStream = null;
        OutputStream outputStream = null;
        FileChannel channel = null;
        FileChannel targetChannel = null;
        try {
            fileInputStream = new FileInputStream(file);
            if (isWritable(targetFile)) {
                FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                outputStream = fileOutputStream;
                channel = fileInputStream.getChannel();
                targetChannel = fileOutputStream.getChannel();
                channel.transferTo(0, channel.size(), targetChannel);
            } else {
                // Not directly writable: write through the storage access framework
                Uri uri = getDocumentFile(targetFile, false, context).getUri();
                // If the resolver gives no stream, the loop is skipped and the method still
                // reports true.
                outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    byte[] buffer = new byte[16384];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("AmazeFileUtils", "Error when copying file from " + file.getAbsolutePath() + " to " + targetFile.getAbsolutePath(), e);
            return false;
        } finally {
            // Each close is guarded on its own, so one that was never opened (still null) or fails
            // to close does not stop the others from closing.
            try {
                fileInputStream.close();
            } catch (Exception ignored) {
            }
            try {
                outputStream.close();
            } catch (Exception ignored) {
            }
            try {
                channel.close();
            } catch (Exception ignored) {
            }
            try {
                targetChannel.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Recurses into subfolders, so a folder holding one file and one subfolder with two files adds
     * 3 to countFile and 1 to countFolder. A path that is not a directory counts as one file.
     */
    public static int[] countInnerFolderFile(String path) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    if (child.isFile()) {
                        countFile++;
                    } else {
                        countFolder++;
                        countInnerFolderFile(child.getPath());
                    }
                }
            } else {
                countFile++;
            }
            // Returns a fresh array built from the static totals; when an exception is caught, the
            // array from the last successful step is returned.
            totalFileFolder = new int[]{countFile, countFolder};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalFileFolder;
    }

    /**
     * The result comes from checking the path again afterwards, not from what deleteFile returned.
     */
    public static boolean delete(String path, Context context) {
        deleteFile(new File(path), context);
        return !exists(path);
    }

    /**
     * A null or missing file counts as already deleted. The recursive delete runs first, so the
     * following file.delete() usually finds nothing left and success rests on that recursive
     * result. The SAF delete is tried only for files on a removable volume.
     */
    public static final boolean deleteFile(File file, Context context) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean deleteFilesInFolder = deleteFilesInFolder(file, context);
        if (file.delete() || deleteFilesInFolder) {
            scanFileAsync(context, file.getPath());
            return true;
        }
        if (isOnExtSdCard(file, context)) {
            DocumentFile documentFile = getDocumentFile(file, false, context);
            if (documentFile != null && documentFile.delete()) {
                scanFileAsync(context, file.getPath());
                return true;
            }
        }
        scanFileAsync(context, file.getPath());
        return !file.exists();
    }

    /**
     * Removes the MediaStore row whose _data column matches the file. For example, a link path
     * /sdcard/a.jpg is first tried as its canonical path, then as the literal absolute path if no
     * row matched and the two paths differ.
     */
    public static void deleteFileFromMediaStore(ContentResolver contentResolver, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Deletes children depth first and then the entry itself, so a folder is removed along with
     * its contents. Failures of children are not reported; only the final delete of the given
     * entry decides the result.
     */
    public static final boolean deleteFilesInFolder(File file, Context context) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFilesInFolder(child, context);
                }
            }
            if (!file.delete()) {
                return false;
            }
        } else if (!file.delete()) {
            return false;
        }
        return true;
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    // Resolves the file inside the granted SD card tree, creating missing parts on the way
    public static DocumentFile getDocumentFile(File file, boolean isDirectory, Context context) {
        // Without a matching removable root the file cannot be reached through SAF.
        String extSdCardFolder = getExtSdCardFolder(file, context);
        if (extSdCardFolder == null) {
            return null;
        }
        String relativePath;
        boolean isRoot;
        try {
            String canonicalPath = file.getCanonicalPath();
            if (!extSdCardFolder.equals(canonicalPath)) {
                // Strips the root plus its separator, e.g. root /storage/sd and file
                // /storage/sd/DCIM/a.jpg give DCIM/a.jpg.
                relativePath = canonicalPath.substring(extSdCardFolder.length() + 1);
                isRoot = false;
            } else {
                relativePath = null;
                isRoot = true;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            // Any other failure while slicing the path falls back to treating the file as the tree
            // root.
            relativePath = null;
            isRoot = true;
        }
        String treeUri = (String) PreferencesUtils.getValueFromPreference(context, String.class, "URI", null);
        Uri uri = treeUri != null ? Uri.parse(treeUri) : null;
        if (uri == null) {
            return null;
        }
        // The stored tree URI is taken to be the root of the removable volume; each path segment
        // is then looked up from there.
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        if (isRoot) {
            return documentFile;
        }
        // For DCIM/a.jpg, DCIM is found or created as a folder. The last segment a.jpg is created
        // as a file with type "image" only when isDirectory is false. Every missing middle segment
        // becomes a folder.
        String[] split = relativePath.split("\\/");
        for (int i = 0; i < split.length; i++) {
            DocumentFile child = documentFile.findFile(split[i]);
            if (child != null) {
                documentFile = child;
            } else if (i >= split.length - 1 && !isDirectory) {
                documentFile = documentFile.createFile("image", split[i]);
            } else {
                documentFile = documentFile.createDirectory(split[i]);
            }
        }
        return documentFile;
    }

    /**
     * Returns the first removable root that the canonical path starts with, or null when none
     * match or the path cannot be made canonical.
     */
    public static String getExtSdCardFolder(File file, Context context) {
        String[] extSdCardPaths = getExtSdCardPaths(context);
        int length = extSdCardPaths.length;
        int i = 0;
        while (i < length) {
            try {
                if (file.getCanonicalPath().startsWith(extSdCardPaths[i])) {
                    return extSdCardPaths[i];
                }
                i++;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static String[] getExtSdCardPaths(Context context) {
        List<String> roots = new ArrayList<>();
        // Leaves out the app's primary external dir, so only secondary volumes are kept. Each dir
        // is cut back to its volume root, e.g. /storage/sd/Android/data/pkg/files/external becomes
        // /storage/sd.
        for (File file : ContextCompat.getExternalFilesDirs(context, "external")) {
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                int androidDataIndex = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (androidDataIndex < 0) {
                    Log.w("FileUtils", "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    String volumeRoot = file.getAbsolutePath().substring(0, androidDataIndex);
                    try {
                        volumeRoot = new File(volumeRoot).getCanonicalPath();
                    } catch (IOException ignored) {
                    }
                    roots.add(volumeRoot);
                }
            }
        }
        // When no secondary volume is found, a fixed fallback path is returned, so callers always
        // get at least one entry.
        if (roots.isEmpty()) {
            roots.add("/storage/sdcard1");
        }
        return roots.toArray(new String[0]);
    }

    /**
     * Same as getExtSdCardPaths, but the primary volume is not excluded, so internal storage is
     * listed as well.
     */
    public static String[] getExtSdCardPathsForActivity(Context context) {
        List<String> roots = new ArrayList<>();
        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null) {
                int androidDataIndex = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (androidDataIndex < 0) {
                    Log.w("FileUtils", "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    String volumeRoot = file.getAbsolutePath().substring(0, androidDataIndex);
                    try {
                        volumeRoot = new File(volumeRoot).getCanonicalPath();
                    } catch (IOException ignored) {
                    }
                    roots.add(volumeRoot);
                }
            }
        }
        if (roots.isEmpty()) {
            roots.add("/storage/sdcard1");
        }
        return roots.toArray(new String[0]);
    }

    /**
     * Keeps the leading slash: /a/b.jpg gives /b.jpg. A path without any slash throws, because
     * lastIndexOf returns -1.
     */
    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf("/"), path.length());
    }

    public static String getMimeType(String path) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
        if (fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }

    /**
     * Returns a plain stream when the file is directly writable, else a SAF stream. It returns
     * null on any failure, including when no DocumentFile can be resolved.
     */
    public static OutputStream getOutputStream(File file, Context context, long length) throws Exception {
        try {
            if (isWritable(file)) {
                return new FileOutputStream(file);
            }
            Uri uri = getDocumentFile(file, false, context).getUri();
            return context.getContentResolver().openOutputStream(uri);
        } catch (Exception e) {
            Log.e("AmazeFileUtils", "Error when copying file from " + file.getAbsolutePath(), e);
            return null;
        }
    }

    /**
     * Asks the scanner to index the file, inserts a MediaStore row with its path and guessed type,
     * and then asks again. Insert failures are ignored.
     */
    private static void insertMediaQUERY(Context context, File file) {
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", file.getPath());
            contentValues.put("mime_type", getMimeType(file.getPath()));
            context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), contentValues);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception ignored) {
        }
    }

    public static boolean isOnExtSdCard(File file, Context context) {
        return getExtSdCardFolder(file, context) != null;
    }

    // Probes writability by opening in append mode; a file created by the probe is removed again
    public static final boolean isWritable(File file) {
        boolean writable = false;
        if (file == null) {
            return false;
        }
        boolean exists = file.exists();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
            writable = file.canWrite();
            if (!exists) {
                file.delete();
            }
        } catch (FileNotFoundException ignored) {
        }
        return writable;
    }

    /**
     * Only an existing directory can return true. It picks the first unused name by raising the
     * numeric suffix (1, 2, …), tries a plain write, and then tries creating that dummy through
     * SAF.
     */
    public static final boolean isWritableNormalOrSaf(File file, Context context) {
        boolean writable = false;
        if (file == null) {
            return false;
        }
        if (file.exists() && file.isDirectory()) {
            File dummyFile;
            int i = 0;
            do {
                i++;
                dummyFile = new File(file, "AugendiagnoseDummyFile" + i);
            } while (dummyFile.exists());
            if (isWritable(dummyFile)) {
                return true;
            }
            DocumentFile documentFile = getDocumentFile(dummyFile, false, context);
            if (documentFile == null) {
                return false;
            }
            // Creating the DocumentFile has made the dummy real, so its existence on disk confirms
            // that the SAF write worked; the dummy is deleted afterwards.
            if (documentFile.canWrite() && dummyFile.exists()) {
                writable = true;
            }
            deleteFile(dummyFile, context);
        }
        return writable;
    }

    /**
     * An existing path succeeds only if it is a directory. Otherwise mkdirs is tried, then SAF on
     * a removable volume, where getDocumentFile creates each missing segment as a folder.
     */
    public static boolean mkdir(File file, Context context) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isDirectory();
        }
        if (file.mkdirs()) {
            return true;
        }
        if (!isOnExtSdCard(file, context)) {
            return false;
        }
        DocumentFile documentFile = getDocumentFile(file, true, context);
        return documentFile != null && documentFile.exists();
    }

    /**
     * An existing path succeeds only if it is not a directory. New files are registered with
     * MediaStore on both the plain path and the SAF path.
     */
    public static boolean mkfile(File file, Context context) throws IOException {
        DocumentFile documentFile;
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return !file.isDirectory();
        }
        try {
            if (file.createNewFile()) {
                try {
                    insertMediaQUERY(context, file);
                } catch (Exception ignored) {
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!isOnExtSdCard(file, context)) {
            return false;
        }
        // The parent is resolved as a directory, so missing folders are created. A null parent
        // makes createFile throw, which is caught and returns false.
        DocumentFile parentDocument = getDocumentFile(file.getParentFile(), true, context);
        try {
            // getMimeType may return null for an unknown extension; the value is passed to
            // createFile as it is.
            documentFile = parentDocument.createFile(getMimeType(file.getAbsolutePath()), file.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        boolean created = documentFile != null;
        try {
            insertMediaQUERY(context, file);
        } catch (Exception ignored) {
        }
        return created;
    }

    /**
     * The source is deleted only when the second copy succeeds; the result of the first copy is
     * not checked. The extension is the text after the last dot, or the whole name when there is
     * none.
     */
    public static boolean moveFileFromSdCard(Context context, File file, File targetFile) {
        boolean copied;
        FileUtils.copyFile(file, targetFile, context);
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf(".") + 1);
        // A video extension selects the video operation type; every other extension, including
        // none, is handled as an image.
        if (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("webm") || extension.equalsIgnoreCase("vob") || extension.equalsIgnoreCase("ogv") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("mts") || extension.equalsIgnoreCase("m2ts") || extension.equalsIgnoreCase("ts") || extension.equalsIgnoreCase("qt") || extension.equalsIgnoreCase("yuv") || extension.equalsIgnoreCase("m4p") || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mp2") || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("m2v") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("avi")) {
            copied = FileUtils.copyFileToOtherLocation(context, Utills.OPERATION_FILE_TYPE_VIDEO, file, targetFile);
        } else {
            copied = FileUtils.copyFileToOtherLocation(context, Utills.OPERATION_FILE_TYPE_IMAGE, file, targetFile);
        }
        if (copied) {
            deleteFile(file, context);
        }
        // Both paths are rescanned so that the media index drops the old entry and picks up the
        // new one.
        scanFileInSystem(context, new String[]{file.getAbsolutePath()});
        scanFileInSystem(context, new String[]{targetFile.getAbsolutePath()});
        return copied;
    }

    /**
     * Only the name changes: the file stays in its parent directory, and the parent must report
     * itself writable.
     */
    public static boolean rename(File file, String newName) {
        String newPath = file.getParent() + "/" + newName;
        if (!file.getParentFile().canWrite()) {
            return false;
        }
        return file.renameTo(new File(newPath));
    }

    /**
     * For files, the old extension is appended unless newName contains "/" or the old name has no
     * dot: "a.jpg" renamed to "b" becomes "b.jpg".
     */
    public static boolean renameDir(File file, String newName, Context context, boolean isDirectory) {
        // Resolving with isDirectory false means a missing entry is first created as a file before
        // it is renamed.
        DocumentFile documentFile = getDocumentFile(file, false, context);
        if (documentFile != null) {
            return documentFile.renameTo((isDirectory || newName.contains("/") || !file.getName().contains(".")) ? newName : newName + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1));
        }
        return false;
    }

    /**
     * Tries, in order, a plain rename, a SAF rename within the same parent, and finally copying
     * the contents into a new folder and deleting the copied children. Only targetFile's name is
     * used by the plain rename, so its parent directory does not affect that step.
     */
    public static final boolean renameFolder(File file, File targetFile, Context context) {
        boolean renamed = false;
        try {
            renamed = rename(file, targetFile.getName());
        } catch (Exception e) {
            Log.e("File rename Error", e.getMessage());
        }
        if (renamed) {
            try {
                deleteFileFromMediaStore(context.getContentResolver(), file);
            } catch (Exception ignored) {
            }
            return true;
        }
        // An existing target stops the copy fallback, so nothing gets merged into it.
        if (targetFile.exists()) {
            return false;
        }
        if (file.getParent().equals(targetFile.getParent()) && isOnExtSdCard(file, context) && renameDocument(file, targetFile.getName(), context)) {
            deleteFileFromMediaStore(context.getContentResolver(), file);
            return true;
        }
        if (!mkdir(targetFile, context)) {
            return false;
        }
        // An unreadable source listing is treated as success once the target folder exists.
        File[] children = file.listFiles();
        if (children == null) {
            return true;
        }
        // Every child is copied before any is deleted, so a failed copy leaves the source
        // complete. The source folder itself is not removed by this path.
        for (File child : children) {
            File target = new File(targetFile, child.getName());
            if (!copyTree(child, target, context)) {
                return false;
            }
        }
        for (File child : children) {
            if (!deleteFile(child, context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resolves the entry as a directory, so any missing path segments are created as folders
     * before the rename.
     */
    private static boolean renameDocument(File file, String name, Context context) {
        DocumentFile documentFile = getDocumentFile(file, true, context);
        return documentFile != null && documentFile.renameTo(name);
    }

    /**
     * Copies files with copyFile and recreates folders with mkdir, stopping at the first failure.
     * Unlike renameFolder, an unreadable folder listing counts as failure here.
     */
    private static boolean copyTree(File source, File target, Context context) {
        if (!source.isDirectory()) {
            return copyFile(source, target, context);
        }
        if (!mkdir(target, context)) {
            return false;
        }
        File[] children = source.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            if (!copyTree(child, new File(target, child.getName()), context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The callback only logs the scanned path; the caller does not wait for the scan to finish.
     */
    private static void scanFileAsync(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String scannedPath, Uri uri) {
                Log.d("FileUtils", "File scanned: " + scannedPath);
            }
        });
    }

    /**
     * Starts a scan of all given paths at once, with no type hints and no completion callback.
     */
    public static void scanFileInSystem(Context context, String[] paths) {
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
