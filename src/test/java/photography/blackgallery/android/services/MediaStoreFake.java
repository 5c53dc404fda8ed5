/*
 * Registers a ContentProvider under the MediaStore authority that serves every media URI from one
 * in-memory SQLite table named "files". insert derives the display name, title, bucket, size and
 * dates from the _data path and the file on disk. query, update and delete narrow rows by a WHERE
 * clause built from the URI (media type from the second path segment, row id from a numeric last
 * segment) plus the caller's selection. put and index write and register test files. scan and
 * ShadowScanner act as a scanner pass: they delete any row for a path and re-insert it only when
 * it is a visible image or video.
 */
package photography.blackgallery.android.services;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Test host for MediaStore: a "media" provider over one SQLite table, filling the columns the
 * platform derives from _data (bucket, name, size, dates) the way MediaProvider does, and a
 * scanner shadow that indexes or drops a scanned path and calls back, as the platform scanner does.
 */
public class MediaStoreFake extends ContentProvider {
    /**
     * Created in onCreate; a new provider from install starts with an empty table.
     */
    private SQLiteDatabase db;

    public static MediaStoreFake install() {
        return Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
    }

    /** Writes a file of the given size and indexes it, as a camera app would. */
    public static File put(Context context, File file, int bytes, long modifiedMillis) throws Exception {
        // The mkdirs result is ignored; if the folder cannot be made, the stream constructor
        // throws instead.
        file.getParentFile().mkdirs();
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        // Writes zero bytes of the requested length, so _size reads back as exactly that count,
        // e.g. 2048.
        out.write(new byte[bytes]);
        out.close();
        // Set after close so the write cannot move the time again; insert turns it into
        // date_modified (seconds) and datetaken (milliseconds).
        file.setLastModified(modifiedMillis);
        return index(context, file);
    }

    /** Indexes a file that is already on disk, as the camera app's insert does. */
    public static File index(Context context, File file) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        // A video extension selects the video URI (media_type 3); every other name, media or not,
        // is inserted as an image (1).
        context.getContentResolver().insert(isVideo(file.getName())
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return file;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that lives only as long as this provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, bucket_id TEXT, bucket_display_name TEXT, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, mime_type TEXT, media_type INTEGER, duration INTEGER,"
                + " latitude REAL, longitude REAL, orientation INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    private static Integer mediaType(Uri uri) {
        List<String> seg = uri.getPathSegments();
        if (seg.size() > 1 && seg.get(1).equals("images")) return 1;
        if (seg.size() > 1 && seg.get(1).equals("video")) return 3;
        return null;
    }

    /**
     * Starts from "1" so each clause can begin with AND; e.g. ".../images/media/5" with "_data=?"
     * yields "1 AND media_type=1 AND _id=5 AND (_data=?)", the parentheses keeping an OR in the
     * selection from escaping the other terms.
     */
    private static String where(Uri uri, String selection) {
        StringBuilder w = new StringBuilder("1");
        Integer type = mediaType(uri);
        if (type != null) w.append(" AND media_type=").append(type);
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) w.append(" AND _id=").append(last);
        if (selection != null && !selection.isEmpty()) w.append(" AND (").append(selection).append(")");
        return w.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The caller's selectionArgs bind only to its own placeholders, since the URI terms are
        // written in literally.
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy so the caller's ContentValues are left unchanged.
        ContentValues v = new ContentValues(values);
        // _data is required; without it, new File(null) throws a NullPointerException.
        File f = new File(v.getAsString(MediaStore.MediaColumns.DATA));
        File parent = f.getParentFile();
        Integer type = mediaType(uri);
        // A type from the URI wins; for the files URI the extension decides, with 0 for a name
        // that is neither image nor video.
        v.put("media_type", type != null ? type : isVideo(f.getName()) ? 3 : isImage(f.getName()) ? 1 : 0);
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        // Cuts at the last dot: "clip.final.mp4" becomes "clip.final"; a name without a dot is
        // kept whole.
        v.put(MediaStore.MediaColumns.TITLE, f.getName().contains(".") ? f.getName().substring(0, f.getName().lastIndexOf('.')) : f.getName());
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, parent.getName());
        // Hashing the lower-cased parent path gives every file in one folder the same bucket id,
        // stored as text.
        v.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
        v.put(MediaStore.MediaColumns.SIZE, f.length());
        // Stored in seconds; a missing file has lastModified 0.
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, f.lastModified() / 1000);
        // Caller-supplied DATE_ADDED and DATE_TAKEN are kept; otherwise the current time in
        // seconds and the file time in milliseconds are used.
        if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (!v.containsKey(MediaStore.MediaColumns.DATE_TAKEN)) v.put(MediaStore.MediaColumns.DATE_TAKEN, f.lastModified());
        long id = db.insert("files", null, v);
        // The row id goes on the collection URI, so the result resolves back through where()'s _id
        // term.
        return ContentUris.withAppendedId(type == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : type == null ? MediaStore.Files.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Through the files URI there is no type filter, so scan's delete by _data removes the row
        // whether it was inserted as an image or a video.
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    static boolean isVideo(String name) {
        // Matches the whole lower-cased name: "CLIP.MP4" counts, "clip.mp4.part" does not.
        return name.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mkv|webm|mov|avi|m4v|ts|mpg|mpeg|wmv|flv)");
    }

    static boolean isImage(String name) {
        return name.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|gif|webp|bmp|heic|heif)");
    }

    /** Files under a hidden folder or beside a .nomedia marker stay out of the index. */
    static boolean hidden(File f) {
        // Checks every ancestor up to the root, so a file under ".PhotoGallery1" at any depth, or
        // below any folder holding .nomedia, is hidden.
        for (File d = f.getParentFile(); d != null; d = d.getParentFile()) {
            if (d.getName().startsWith(".") || new File(d, ".nomedia").exists()) return true;
        }
        return false;
    }

    /** What the platform scanner does for one path: index a media file that exists, drop one that is gone. */
    static Uri scan(Context context, String path) {
        File f = new File(path);
        // Deleting first means a rescanned path never gets a second row, and a path whose file is
        // gone keeps no row.
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{f.getAbsolutePath()});
        // Missing files, hidden ones and non-media names end here with no row and a null uri.
        if (!f.isFile() || hidden(f) || !(isImage(f.getName()) || isVideo(f.getName()))) return null;
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        return context.getContentResolver().insert(isVideo(f.getName())
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** The platform media scanner: scans each path and calls back with its content uri. */
    @Implements(MediaScannerConnection.class)
    public static class ShadowScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // A null path array does nothing and calls no callback.
            if (paths == null) return;
            for (String p : paths) {
                Uri uri = scan(context, p);
                // Called synchronously, once per path and in order, with a null uri when the path
                // was dropped.
                if (callback != null) callback.onScanCompleted(p, uri);
            }
        }
    }
}
