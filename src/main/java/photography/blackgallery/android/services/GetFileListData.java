/*
 * Runs MediaStore scans synchronously as a plain object; the constructor reads the "action" extra
 * and runs the photo-list, video-album or image-album scan on the calling thread. Results go to
 * static handlers in CreateAlbumActivity, AlbumFragment and VideoFragment as Messages with what
 * set to 21, and the album scan signals a LoadDataCallBack instead when one is given. Static
 * fields hold state shared by all instances, including totals and the album list, which the album
 * scan clears and refills in place. The provider's SIZE column decides which files count as
 * non-empty.
 */
package photography.blackgallery.android.services;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;

import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoadDataCallBack;
import photography.blackgallery.android.activity.CreateAlbumActivity;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.classes.MediaFileListModel;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.fragments.VideoFragment;

public class GetFileListData {
    /**
     * Set by getImagesList as the sum of album sizes; GetAllPhotos only displays it, so it shows 0
     * until an album scan has run.
     */
    public static int TotalPhotos = 0;
    /**
     * Row count of the last video query, which only returns rows with SIZE above 0.
     */
    public static int TotalVideos = 0;
    /**
     * Cleared and refilled by getImagesList and also sent as the message object, so receivers keep
     * a reference whose contents change on the next scan.
     */
    public static ArrayList<AlbumDetail> folderListArray = new ArrayList<>();
    /**
     * Set to true when the album scan reports completion; nothing in this class sets it back to
     * false.
     */
    public static boolean isLoadComplete = false;
    /**
     * The reversed comparator makes iteration run from the newest date to the oldest.
     */
    public static TreeMap<Date, ArrayList<MediaFileListModel>> hashmap = new TreeMap<>(Collections.reverseOrder());
    /**
     * When set, getImagesList calls it and sends no message to AlbumFragment.
     */
    public LoadDataCallBack loadDataCallBack;
    Context context;

    // Enlarges the CursorWindow size to 100 MB via reflection
    public static void fix() {
        try {

            // Reached by reflection because the field is private; where it is absent, the
            // exception is printed and nothing changes.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chosen scan runs before the constructor returns, so the caller's thread is blocked for
     * the length of the query work.
     */
    public GetFileListData(Context context, Intent intent) {
        this.context = context;
        String action = null;
        try {
            action = intent.getStringExtra("action");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fix();
            // A missing extra leaves action null; the NullPointerException thrown here is printed
            // and no scan runs.
            if (action.equalsIgnoreCase("photo")) {
                GetAllPhotos();
            } else if (action.equalsIgnoreCase("video")) {
                GetVideoAlbumLis();
            } else if (action.equalsIgnoreCase("album")) {
                getImagesList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dispatch as the other constructor, plus a callback that getImagesList uses in place of
     * AlbumFragment's handler.
     */
    public GetFileListData(Context context, Intent intent, LoadDataCallBack loadDataCallBack) {
        this.context = context;
        this.loadDataCallBack = loadDataCallBack;
        String action = null;
        try {
            action = intent.getStringExtra("action");
        } catch (Exception e) {
        }
        try {
            fix();
            if (action.equalsIgnoreCase("photo")) {
                GetAllPhotos();
            } else if (action.equalsIgnoreCase("video")) {
                GetVideoAlbumLis();
            } else if (action.equalsIgnoreCase("album")) {
                getImagesList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups non-empty external images into albums keyed by display name and stores them in
     * folderListArray, adding their sizes to TotalPhotos.
     */
    private void getImagesList() {
        try {
            folderListArray.clear();
            TotalPhotos = 0;
            String[] columns = new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE
            };

            Uri allImagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(allImagesuri, columns, null, null, "LOWER(" + MediaStore.Images.ImageColumns.DATE_MODIFIED + ") DESC");
            // Insertion order is kept, so albums appear in the order of their first row, and the
            // album holding the most recently modified image comes first.
            LinkedHashMap<String, ArrayList<String>> albumMap = new LinkedHashMap<>();
            LinkedHashMap<String, AlbumDetail> albumData = new LinkedHashMap<>();

            String albumName;
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // Images without a bucket name share the fixed name "Internal Storage", so the
                    // isEmpty test below always passes.
                    if (albumName == null || albumName.isEmpty()) {
                        albumName = "Internal Storage";
                    }
                    if (!TextUtils.isEmpty(albumName)) {
                        // skip empty files
                        if (cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)) != 0) {
                            // Keyed by display name, not bucket id, so two folders with the same
                            // name merge into one album whose id and folder path come from the
                            // first row seen.
                            if (albumMap.containsKey(albumName)) {
                                ArrayList<String> pathList = albumMap.get(albumName);
                                if (pathList == null) {
                                    pathList = new ArrayList<>();
                                }
                                pathList.add(path);
                                albumMap.put(albumName, pathList);
                            } else {
                                // Only the first row of each name creates metadata; later rows of
                                // that name just append their paths.
                                AlbumDetail albumDetail = new AlbumDetail();
                                albumDetail.bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                                albumDetail.foldername = albumName;
                                albumDetail.FolderPath = GetParentPath(path);
                                albumDetail.id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));

                                ArrayList<String> pathList = new ArrayList<>();
                                pathList.add(path);
                                albumMap.put(albumName, pathList);
                                albumData.put(albumName, albumDetail);
                            }
                        }
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }

            Set<String> keySet = albumMap.keySet();
            ArrayList<String> keyList = new ArrayList<>(keySet);
            // Example: rows a/x.jpg, b/y.jpg and a/z.jpg give album a with two paths, then album b
            // with one, and TotalPhotos = 3.
            for (int i = 0; i < keyList.size(); i++) {
                ArrayList<String> pathList = albumMap.get(keyList.get(i));
                AlbumDetail albumDetail = albumData.get(keyList.get(i));
                if (albumDetail != null && pathList != null && pathList.size() != 0) {
                    albumDetail.pathlist = pathList;
                    folderListArray.add(albumDetail);
                    TotalPhotos += albumDetail.pathlist.size();
                }
            }

            Message message = new Message();
            message.what = 21;
            message.obj = folderListArray;
            // With a callback, completion is reported here and the message built above is never
            // sent.
            if (loadDataCallBack != null) {
                loadDataCallBack.onLoadComplated();
                isLoadComplete = true;
            } else {
                // Without a callback, a new thread loops until AlbumFragment sets its static
                // handler, and only then posts the album list and sets isLoadComplete.
                new Thread(() -> {
                    // wait until the album fragment has registered its handler
                    while (AlbumFragment.albumfragment_handler == null) {

                    }
                    Log.e("@@@@@", "========albumfragment_handler====> ");
                    if (AlbumFragment.albumfragment_handler != null) {
                        AlbumFragment.albumfragment_handler.sendMessage(message);
                    }
                    if (loadDataCallBack != null) {
                        loadDataCallBack.onLoadComplated();
                    }
                    isLoadComplete = true;
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists the paths of all external images whose SIZE is above 0, newest taken first, and posts
     * them to CreateAlbumActivity's handler if it exists, updating the drawer's photo counter
     * first.
     */
    public void GetAllPhotos() {
        try {

            final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
            final String orderBy = "datetaken DESC";
            Uri allImagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor imagecursor = context.getContentResolver().query(allImagesuri, columns, null, null, orderBy);
            ArrayList<String> imageUrls = new ArrayList<String>();

            if (imagecursor.moveToFirst()) {
                int image_column_index_bucket_id = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int image_column_index_date_taken = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int dataColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int sizeColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                do {
                    String bucketname = imagecursor.getString(image_column_index_bucket_id);
                    String filePath = imagecursor.getString(dataColumnIndex);
                    // Size is read from the provider row, so no file is opened; a file deleted
                    // after indexing still passes if its row has a positive size.
                    double len = imagecursor.getDouble(sizeColumnIndex);
                    if (len > 0) {
                        Log.e("TAG", "GetAllPhotos: " + filePath + " ?? " + len);
                        imageUrls.add(filePath);
                    }
                } while (imagecursor.moveToNext());
                Message message = new Message();
                message.what = 21;
                message.obj = imageUrls;
                // With no handler, the list is dropped and the counter is not updated.
                if (CreateAlbumActivity.CreateAlbumHandler != null) {
                    TextView photocounter = SlidingDrawer.photocounter;
                    if (photocounter != null) {
                        // Shows TotalPhotos, which this method does not compute, so the value is
                        // whatever the last album scan left.
                        photocounter.setText("" + TotalPhotos + "");
                    }
                    CreateAlbumActivity.CreateAlbumHandler.sendMessage(message);
                }
            }
            imagecursor.close();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PPP",e.getMessage());

        }

    }

    public String GetParentPath(String path) {
        return new File(path).getAbsoluteFile().getParent();
    }

    /**
     * Groups videos with SIZE above 0 by bucket id, posts them to VideoFragment's handler and
     * updates the drawer's video counter.
     */
    public void GetVideoAlbumLis() {
        try {
            ArrayList<AlbumDetail> folderList = new ArrayList<>();

            Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE};
            // The provider applies the SIZE > 0 filter; the check inside the loop repeats it for
            // each row.
            Cursor cursor = this.context.getContentResolver().query(images, projection, MediaStore.Video.VideoColumns.SIZE + " > 0", null, null);
            ArrayList<String> albumList = new ArrayList<String>();
            if (cursor != null) {
                // Counts every returned row, so TotalVideos covers all non-empty videos, including
                // those whose album is later dropped.
                TotalVideos = cursor.getCount();
                while (cursor.moveToNext()) {
                    if (cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)) > 0) {
                        AlbumDetail albumDetail = new AlbumDetail();
                        albumDetail.bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID));
                        // Buckets already kept skip the per-bucket query; a bucket that produced
                        // an empty list is not recorded and is queried again on its next row.
                        if (!albumList.contains(albumDetail.bucket_id)) {
                            albumDetail.foldername = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                            albumDetail.FolderPath = GetParentPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                            albumDetail.id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                            albumDetail.pathlist = getCameraVideoCover(albumDetail.bucket_id);

                            if (albumDetail.pathlist.size() > 0) {
                                folderList.add(albumDetail);
                                albumList.add(albumDetail.bucket_id);
                            }
                        }
                    }
                }
                cursor.close();
                Message message = new Message();
                message.what = 21;
                message.obj = folderList;
                // Without a handler, both the result and the counter update are skipped.
                if (VideoFragment.VideoFragment_Handler != null) {
                    TextView videocounter = SlidingDrawer.videocounter;
                    if (videocounter != null) {
                        videocounter.setText("" + TotalVideos + "");
                    }
                    VideoFragment.VideoFragment_Handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the paths of non-empty videos in one bucket; the provider applies both the bucket
     * match and the size filter.
     */
    public ArrayList<String> getCameraVideoCover(String bucketId) {
        ArrayList<String> paths = new ArrayList<>();

        // Images.Media.SIZE and Video.Media.SIZE both come from MediaColumns, so this reads the
        // same size column as the video constant would.
        String[] mImageProj = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE,
        };

        String[] arraActiveBuckets = {
                bucketId
        };
        Cursor imagecursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mImageProj, MediaStore.Video.Media.BUCKET_ID + " = ? AND " + MediaStore.Images.Media.SIZE + " > 0", arraActiveBuckets, null);
        // A null cursor yields an empty list, which makes the caller drop the album.
        if (imagecursor != null) {
            if (imagecursor.moveToFirst()) {
                int dataColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int sizeColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                do {
                    if (imagecursor.getLong(sizeColumnIndex) > 0) {
                        paths.add(imagecursor.getString(dataColumnIndex));
                    }
                } while (imagecursor.moveToNext());
            }
            imagecursor.close();
        }

        return paths;
    }

}
