/*
 * Scans the device's external MediaStore in one of three ways and passes the results to UI
 * handlers. The "photo" scan gathers every image path whose file on disk is non-empty, newest
 * taken first. The "album" and "video" scans group rows by bucket id and fill each group's path
 * list with one extra query per bucket. The static TotalPhotos and TotalVideos counters are
 * overwritten by the album and video scans. Every result is sent as a Message with what set to 21,
 * so each receiving static handler must exist before its scan finishes.
 */
package photography.blackgallery.android.services;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import photography.blackgallery.android.activity.CreateAlbumActivity;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.fragments.VideoFragment;

/**
 * Started service that queries MediaStore according to the "action" extra and posts the result to
 * a static handler of a UI class. onStartCommand runs on the main thread, so the queries run on a
 * thread of their own.
 */
public class GetFileList extends Service {

    /**
     * Written only by GetPhotoAlbumLis, which resets it to zero and then adds each kept album's
     * path count.
     */
    public static int TotalPhotos = 0;
    /**
     * Written only by GetVideoAlbumLis, which stores the raw row count of its video query,
     * including rows in buckets that are later dropped.
     */
    public static int TotalVideos = 0;

    // Enlarges the CursorWindow size to 100 MB via reflection
    public static void fix() {
        try {

            // The field is private to the framework class, so it is reached by reflection; where
            // it doesn't exist, the exception is printed and the window size is left unchanged.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            // The receiver is null because the field is static; the value is in bytes, 100 × 1024
            // × 1024 = 104,857,600.
            field.set(null, 100 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String action = null;
        try {
            // A null intent makes this call throw; the empty catch leaves action as null.
            action = intent.getStringExtra("action");
        } catch (Exception e) {
        }
        // Copied into a final local so that the lambda below can capture it.
        final String startAction = action;
        new Thread(() -> {
            try {
                fix();
                // A null action throws NullPointerException here and an unknown one matches no
                // branch; either way no scan runs and no message is sent.
                if (startAction.equalsIgnoreCase("photo")) {
                    GetAllPhotos();
                } else if (startAction.equalsIgnoreCase("video")) {
                    GetVideoAlbumLis();
                } else if (startAction.equalsIgnoreCase("album")) {
                    GetPhotoAlbumLis();
                }

            } catch (Exception e) {
            }
        }).start();


        // Returns the base class's start mode at once, before the worker thread has finished.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Collects the paths of all external images whose file has a non-zero length on disk, ordered
     * by date taken, newest first, and posts them to CreateAlbumActivity's handler.
     */
    public void GetAllPhotos() {


        try {

            final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.DATA};
            final String orderBy = "datetaken DESC";
            Uri allImagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor imagecursor = getContentResolver().query(allImagesuri, columns, null, null, orderBy);
            ArrayList<String> imageUrls = new ArrayList<String>();

            // An empty result posts nothing, but the cursor is still closed below.
            if (imagecursor.moveToFirst()) {
                int image_column_index_bucket_id = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int image_column_index_date_taken = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int dataColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                do {
                    String bucketname = imagecursor.getString(image_column_index_bucket_id);
                    String filePath = imagecursor.getString(dataColumnIndex);
                    File thisImage = new File(filePath);
                    // File.length() returns 0 for a file that is missing, so rows whose file no
                    // longer exists are filtered out by the check below.
                    double len = thisImage.length();
                    Log.e("TAG", "GetAllPhotos: " + thisImage.getName() + " ?? " + len);
                    if (len > 0) {
                        imageUrls.add(filePath);
                    }
                } while (imagecursor.moveToNext());
                // Sent only when at least one row existed; the list can still be empty if every
                // file had zero length.
                Message message = new Message();
                message.what = 21;
                message.obj = imageUrls;
                // If the static handler is still null, the resulting exception is swallowed and
                // the list is lost.
                CreateAlbumActivity.CreateAlbumHandler.sendMessage(message);
            }
            imagecursor.close();

        } catch (Exception e) {

        }

    }

    public String GetParentPath(String path) {
        // Example: "/storage/emulated/0/DCIM/a.jpg" gives "/storage/emulated/0/DCIM"; a bare file
        // name resolves against the process's working directory.
        return new File(path).getAbsoluteFile().getParent();
    }

    /**
     * Builds one AlbumDetail per image bucket id, filling its path list through getCameraCover,
     * and posts the list to AlbumFragment's handler.
     */
    public void GetPhotoAlbumLis() {


        try {
            TotalPhotos = 0;
            ArrayList<AlbumDetail> folderList = new ArrayList<>();


            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
            Cursor cursor = this.getContentResolver().query(images, projection, null, null, null);
            ArrayList<String> albumList = new ArrayList<String>();
            Log.e("array size", albumList.size() + "===" + cursor.getCount());

            // No sort order is requested, so the first row seen for each bucket supplies that
            // album's id and folder path.
            while (cursor.moveToNext()) {
                AlbumDetail albumDetail = new AlbumDetail();
                albumDetail.bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                // albumList holds the buckets already turned into albums, so later rows of those
                // buckets skip the per-bucket query; a bucket whose query found no paths is not
                // recorded, so it is queried again on its next row.
                if (!albumList.contains(albumDetail.bucket_id)) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                    albumDetail.foldername = cursor.getString(column_index);
                    // Rows with a null display name are skipped, and their bucket is not recorded.
                    if (cursor.getString(column_index) != null) {
                        albumDetail.FolderPath = GetParentPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        albumDetail.id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        // One more query per new bucket, so the whole scan costs one query plus
                        // one for each distinct bucket.
                        albumDetail.pathlist = getCameraCover("" + albumDetail.bucket_id);

                        albumDetail.setType(0);
                        if (albumDetail.pathlist.size() > 0) {
                            folderList.add(albumDetail);
                            albumList.add(albumDetail.bucket_id);
                        }
                        // Example: buckets with 12 and 3 usable files give TotalPhotos = 15; a
                        // bucket with 0 adds nothing.
                        TotalPhotos = TotalPhotos + albumDetail.pathlist.size();
                    }
                    Log.d("GetPhotoAlbumList", "GetPhotoAlbumList: " + albumDetail.foldername + " : " + albumDetail.pathlist.size());
                }

            }
            cursor.close();
            // Posted even when folderList is empty.
            Message message = new Message();
            message.what = 21;
            message.obj = folderList;
            AlbumFragment.albumfragment_handler.sendMessage(message);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Groups videos by bucket id in the same way as the photo album scan, but with no null-name
     * check and no file-length check, and posts the result to VideoFragment's handler.
     */
    public void GetVideoAlbumLis() {

        try {
            ArrayList<AlbumDetail> folderList = new ArrayList<>();

            Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATA};
            Cursor cursor = this.getContentResolver().query(images, projection, null, null, null);
            ArrayList<String> albumList = new ArrayList<String>();
            // A null cursor ends the scan without sending a message or updating TotalVideos.
            if (cursor != null) {
                TotalVideos = cursor.getCount();
                while (cursor.moveToNext()) {
                    AlbumDetail albumDetail = new AlbumDetail();
                    albumDetail.bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID));
                    if (!albumList.contains(albumDetail.bucket_id)) {
                        albumDetail.foldername = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                        albumDetail.FolderPath = GetParentPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        albumDetail.id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        albumDetail.pathlist = getCameraVideoCover("" + albumDetail.bucket_id);

                        if (albumDetail.pathlist.size() > 0) {
                            folderList.add(albumDetail);
                            albumList.add(albumDetail.bucket_id);
                        }
                    }
                }
                cursor.close();
                Message message = new Message();
                message.what = 21;
                message.obj = folderList;
                VideoFragment.VideoFragment_Handler.sendMessage(message);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the paths of one bucket's images, most recently modified first, keeping only those
     * whose file has a non-zero length on disk.
     */
    public ArrayList<String> getCameraCover(String bucketId) {
        ArrayList<String> paths = new ArrayList<>();

        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        String[] mImageProj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,};

        // The bucket id is bound to the "?" placeholder in the selection rather than concatenated
        // into it.
        String[] arraActiveBuckets = {bucketId};
        Cursor imagecursor = this.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mImageProj,
                MediaStore.Images.Media.BUCKET_ID + " = ?", arraActiveBuckets,
                orderBy);
        // An empty bucket returns an empty list, and callers then drop that album.
        if (imagecursor.moveToFirst()) {
            int dataColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int imageBUCKETName = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            do {
                String filePath = imagecursor.getString(dataColumnIndex);
                File thisImage = new File(filePath);
                double len = thisImage.length();
                if (len > 0) {
                    paths.add(filePath);
                }
            } while (imagecursor.moveToNext());
        }
        imagecursor.close();

        return paths;
    }

    /**
     * Returns every video path in one bucket in provider order; unlike getCameraCover, it does not
     * check file length.
     */
    public ArrayList<String> getCameraVideoCover(String bucketId) {
        ArrayList<String> paths = new ArrayList<>();

// select which columns we want from the columns
        String[] mImageProj = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };

// select which videos
        String[] arraActiveBuckets = {
                bucketId
        };
        Cursor imagecursor = this.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mImageProj,
                MediaStore.Video.Media.BUCKET_ID + " = ?", arraActiveBuckets,
                null);
        if (imagecursor.moveToFirst()) {
            int dataColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int imageBUCKETName = imagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            do {
                paths.add(imagecursor.getString(dataColumnIndex));
            } while (imagecursor.moveToNext());
        }
        imagecursor.close();

        return paths;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }


}
