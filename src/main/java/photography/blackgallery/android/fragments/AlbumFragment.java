/*
 * Shows the device's photo albums in a RecyclerView through PhotoAlbumAdapter and keeps that list
 * current through the static albumfragment_handler, which other classes post to. Message 21
 * replaces the whole album list. Messages 22 and 23 add one or several newly saved files, either
 * to a matching album or, after a MediaStore lookup, as a new album. Messages 2000 and 2001 switch
 * between grid and list, and 31 shows or hides the empty-state views. The fragment shares static
 * state with the rest of the app (isUpdateList, GetFileListData.TotalPhotos,
 * Utills.CopyPastAlbum_Array, SlidingDrawer's counter and search box), so onCreateView must build
 * the views and adapter before the handler is created, and onResume/onPause must attach and detach
 * the search watcher in pairs.
 */
package photography.blackgallery.android.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.collections4.MultiMap;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.ConnectionDetector;
import photography.blackgallery.android.Utill.FileUtils;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.Utill.LoadDataCallBack;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.SelectEffect;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.activity.SplashActivity;
import photography.blackgallery.android.adapters.PhotoAlbumAdapter;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.NpaGridLayoutManager;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Reads its host through the activity field, which onAttach always casts to SlidingDrawer, so the
 * fragment can only be hosted by that activity.
 */
public class AlbumFragment extends Fragment {
    /**
     * When non-null, the first list delivered by message 21 opens the album holding this image; it
     * is then set to null so later reloads do not open it again.
     */
    Uri imageUri = null;
    /**
     * Assigned in onAttach and used by the handler's worker threads for runOnUiThread and
     * ContentResolver queries, so it must stay set while those threads run.
     */
    Activity activity;
    SlidingDrawer slidingDrawerActivity;
    FrameLayout frameLayout;
    RecyclerView recyclerView;
    NpaGridLayoutManager npaGridLayoutManager;
    PhotoAlbumAdapter mAdapter;
    SelectEffect selectEffect;
    public static MultiMap memList;
    ConnectionDetector connectionDetector;
    /**
     * Static, refreshed from ConnectionDetector each time IntializeRecycleview runs, that is, on
     * every onCreateView.
     */
    public static boolean isPresentinternet;
    ProgressBar marker_progress;
    ImageView img_nomedia;
    TextView txt_msg;
    /**
     * Static and volatile so that other classes and threads can post to it; it is replaced on
     * every onCreateView, so messages always reach the most recently created view.
     */
    public static volatile Handler albumfragment_handler;
    /**
     * Reused as the outgoing message to VideoFragment's handler whenever the layout is changed
     * from the settings popup.
     */
    Message message;
    LinearProgressIndicator prgTop;
    /**
     * Selects the handler branch: while false, only codes 21 and 31 are handled; while true, codes
     * 2000, 2001, 22, 23 and 31 are handled. onPause and the end of the 22 worker set it back to
     * false.
     */
    public static boolean isUpdateList;
    /**
     * Message 21 replaces Datalist as a whole. The worker thread for 22 adds new albums to it on
     * the main thread; 23 and both path-list changes stay off the main thread.
     */
    ArrayList<AlbumDetail> Datalist;

    /**
     * Used when the app is opened with a shared image; imageUri is matched against album paths
     * once the first album list arrives.
     */
    public AlbumFragment(Uri imageUri, LoadDataCallBack loadDataCallBack, SlidingDrawer slidingDrawerActivity) {
        this.imageUri = imageUri;
        this.loadDataCallBack = loadDataCallBack;
        this.slidingDrawerActivity = slidingDrawerActivity;
    }

    /**
     * Leaves loadDataCallBack, imageUri and slidingDrawerActivity null; every use of
     * loadDataCallBack below checks for null first.
     */
    public AlbumFragment() {
    }

    /**
     * onLoadComplated is called at the end of every handler pass, and for codes 22 and 23 a second
     * time when the worker thread finishes.
     */
    LoadDataCallBack loadDataCallBack;

    public AlbumFragment(LoadDataCallBack loadDataCallBack, SlidingDrawer slidingDrawerActivity) {
        this.loadDataCallBack = loadDataCallBack;
        this.slidingDrawerActivity = slidingDrawerActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a SlidingDrawer fails here with ClassCastException, before any view
        // is built.
        activity = (SlidingDrawer) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order below matters: IntializeRecycleview creates selectEffect and mAdapter, which
        // the sort listener and the handler both use. The handler comes last because creating it
        // may post message 21 right away.
        View itemView = inflater.inflate(R.layout.activity_albumfragment, container, false);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Needed so that onPrepareOptionsMenu is called and can wire the settings and close menu
        // items.
        setHasOptionsMenu(true);
        IntializeRecycleview(itemView);
        intializeSortingAlbum();
        intializehandler();
        return itemView;
    }

    /**
     * Registers a listener with SelectEffect that re-sorts Datalist whenever the user picks a new
     * sort order. Any exception in setup or in the listener is swallowed, so a failed re-sort
     * leaves the list unchanged.
     */
    private void intializeSortingAlbum() {
        try {
            SelectEffect.SortListener sortListener = sortType -> {
                try {
                    // Nothing is sorted until message 21 has delivered a list; before that
                    // Datalist is null.
                    if (Datalist != null && Datalist.size() > 0) {
                        if (Datalist.get(0).getType() == 1) {
                            // Takes the type-1 header out so the comparators only see real albums;
                            // sortingAlbumList puts a type-1 header back at index 0 after sorting.
                            Datalist.remove(0);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Sorts the shared Datalist in place, so later 22 and 23 updates, which
                        // look albums up by folder name, still find every entry.
                        sortingAlbumList(Datalist);
                    }
                } catch (Exception ignored) {
                }
            };
            selectEffect.onSortChangeListener(sortListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the message handler and then, if GetFileListData has already finished loading, posts
     * the cached folder list to it as message 21, so a recreated view fills itself without waiting
     * for a new scan.
     */
    public void intializehandler() {
        // Created with no Looper argument, so it binds to the calling thread's looper: the main
        // thread when called from onCreateView. The callback returns false, so
        // Handler.handleMessage also runs afterwards.
        albumfragment_handler = new Handler(message -> {
            int what = message.what;
            Log.e("TAG", "filepath: code" + what);
            // Codes 21 and 31 are acted on only while isUpdateList is false; codes 2000, 2001, 22
            // and 23 only while it is true. A 21 sent during an update is dropped.
            if (!isUpdateList) {
                if (what == 21) {
                    Log.e("@@@@@", "=====isUpdateList.toString()=======> " + isUpdateList);
                    if (isAdded()) {
                        // The handler already runs on the main thread, so runOnUiThread executes
                        // this block at once rather than posting it.
                        requireActivity().runOnUiThread(() -> {
                            try {
                                SlidingDrawer.photocounter.setText("" + GetFileListData.TotalPhotos);
                                // The cast keeps the sender's own list object. When it comes from
                                // the self-posted message at the end of intializehandler, Datalist
                                // and GetFileListData.folderListArray are the same list, so the
                                // header insert below also changes the loader's list.
                                Datalist = new ArrayList<>();
                                Datalist = (ArrayList<AlbumDetail>) message.obj;
                                Log.e("@@@@@", "=====Datalist.toString()=======> " + Datalist.size());
                                // Adds the "Create Album" header (type 1) at index 0 only when
                                // index 0 is not already a header. For example, a second 21 with
                                // the same shared list finds type 1 at index 0 and adds nothing,
                                // so headers do not pile up.
                                if (Datalist == null || Datalist.size() == 0) {
                                    AlbumDetail albumDetail = new AlbumDetail();
                                    albumDetail.setFoldername("Create Album");
                                    albumDetail.setType(1);
                                    Datalist.add(0, albumDetail);
                                } else if (Datalist.get(0).getType() != 1) {
                                    AlbumDetail albumDetail = new AlbumDetail();
                                    albumDetail.setFoldername("Create Album");
                                    albumDetail.setType(1);
                                    Datalist.add(0, albumDetail);
                                }
                                // Addall hands the entire list, header included, to the adapter
                                // and hides the no-media image and message.
                                if (Datalist != null && Datalist.size() > 0) {
                                    Log.e("@@@@@", "=====mAdapter.toString()=======> " + mAdapter.toString());
                                    mAdapter.Addall(Datalist);
                                    img_nomedia.setVisibility(View.GONE);
                                    txt_msg.setVisibility(View.GONE);
                                } else {
                                    img_nomedia.setVisibility(View.VISIBLE);
                                    txt_msg.setVisibility(View.VISIBLE);
                                }
                                // Builds the album list offered to the copy and paste feature: a
                                // copy of Datalist without entries equal to "Place" or
                                // "Favourite". contains and remove use AlbumDetail.equals, and
                                // remove drops only the first match.
                                Utills.CopyPastAlbum_Array = new ArrayList<>(Datalist);
                                if (Utills.CopyPastAlbum_Array.size() > 0) {
                                    // One probe object is reused for both checks by renaming it
                                    // between them.
                                    AlbumDetail albumDetail = new AlbumDetail();
                                    albumDetail.setFoldername("Place");
                                    if (Utills.CopyPastAlbum_Array.contains(albumDetail)) {
                                        Utills.CopyPastAlbum_Array.remove(albumDetail);
                                    }
                                    albumDetail.setFoldername("Favourite");
                                    if (Utills.CopyPastAlbum_Array.contains(albumDetail)) {
                                        Utills.CopyPastAlbum_Array.remove(albumDetail);
                                    }
                                }

                                /* Open the shared image inside the album that holds it */
                                if (imageUri != null) {
                                    // Turns the shared content Uri into a file path and scans
                                    // every album's path list, ignoring case. The first album
                                    // holding the path is opened at that image's index.
                                    String filePath = FileUtils.getImagePathFromContentUri(getActivity(), imageUri);
                                    if (!TextUtils.isEmpty(filePath)) {
                                        if (Datalist != null && Datalist.size() != 0) {
                                            for (AlbumDetail albumDetail : Datalist) {
                                                // Albums with no path list are skipped, so
                                                // getPathlist().size() is never called on null.
                                                if (albumDetail.getPathlist() == null) {
                                                    /*If folder don't have any image inside it*/
                                                    continue;
                                                }
                                                for (int i = 0; i < albumDetail.getPathlist().size(); i++) {
                                                    if (albumDetail.getPathlist().get(i).equalsIgnoreCase(filePath)) {
                                                        // This instance is never shown. It only exists to
                                                        // call SaveList with the album and index before the
                                                        // real screen is started through the intent below.
                                                        InnerPhotoAlbumActivity albumActivity = new InnerPhotoAlbumActivity();
                                                        albumActivity.SaveList(albumDetail, i);
                                                        // Opened once; later album reloads leave the user where they are.
                                                        imageUri = null;
                                                        // activity is not the application context, but
                                                        // FLAG_ACTIVITY_NEW_TASK is still set. The return
                                                        // exits only this runnable, so the handler still
                                                        // reaches its common tail afterwards.
                                                        Intent intent = new Intent(activity, InnerPhotoAlbumActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        activity.startActivity(intent);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } else {
                        isUpdateList = false;
                    }
                } else if (what == 31) {
                    // Shows the empty-state image and text only when the adapter has no items,
                    // header included.
                    if (mAdapter.getItemCount() > 0) {
                        img_nomedia.setVisibility(View.GONE);
                        txt_msg.setVisibility(View.GONE);
                    } else {
                        img_nomedia.setVisibility(View.VISIBLE);
                        txt_msg.setVisibility(View.VISIBLE);
                    }
                }
            } else if (what == 2000) {
                // A saved column count of zero or below counts as unset. For example, 0 gives a
                // 3-column grid, while a saved 4 gives 4 columns.
                int savedSize = LoginPreferenceManager.GetIntData(activity, Utills.GRIDESIZE);
                int gridSize = savedSize <= 0 ? 3 : savedSize;
                npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), gridSize);
                recyclerView.setLayoutManager(npaGridLayoutManager);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } else if (what == 2001) {
                // Switches to a single-column list. The adapter is set again so that it binds rows
                // under the new layout manager.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } else if (what == 22) {
                SplashActivity.isSplashOpen = false;
                Log.e("TAG", "filepath: message.obj" + message.obj);
                // message.obj must be a File. A null file skips the update but still runs the tail
                // of the worker.
                File file = (File) message.obj;
                Log.e("TAG", "filepath: file" + file);
                // Datalist must already hold a list from message 21 before this thread runs,
                // because Datalist.size() is called on it directly.
                new Thread(() -> {
                    if (file != null) {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            String folderName = parentFile.getName();
                            boolean isFound = false;
                            // Albums are matched by the name of the file's parent folder, ignoring
                            // case. For example, /storage/emulated/0/DCIM/Camera/IMG_1.jpg matches
                            // an album named "camera".
                            for (int i = 0; i < Datalist.size(); i++) {
                                if (!Datalist.get(i).foldername.equalsIgnoreCase(folderName)) {
                                    continue;
                                }
                                // Asks the media scanner to index the file so that MediaStore and
                                // other apps can see it.
                                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)));
                                // A type-1 header whose name matches is passed over, and the loop
                                // keeps looking at later albums.
                                if (Datalist.get(i).getType() == 1) {
                                    continue;
                                }
                                if (Datalist.get(i).getPathlist() != null) {
                                    // The new path goes to index 0, so the album's cover and first
                                    // item become the newest file.
                                    Datalist.get(i).getPathlist().add(0, file.getAbsolutePath());
                                } else {
                                    ArrayList<String> pathList = new ArrayList<>();
                                    pathList.add(file.getAbsolutePath());
                                    Datalist.get(i).setPathlist(pathList);
                                }
                                int index = i;
                                // Copies i into an effectively final local so the lambda can
                                // capture it; only that album's row is redrawn.
                                activity.runOnUiThread(() -> mAdapter.notifyItemChanged(index));
                                isFound = true;
                                break;
                            }
                            Log.e("TAG", "filepath: isFound" + isFound);
                            // No existing album has this folder name. After the scan request, the
                            // thread waits one second so that MediaStore can index the file before
                            // it is queried.
                            if (!isFound) {
                                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)));
                                try {
                                    Thread.sleep(1000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Cursor cursor = null;
                                try {
                                    String[] projection = {MediaStore.Images.ImageColumns._ID,
                                            MediaStore.Images.ImageColumns.BUCKET_ID,
                                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                                            MediaStore.Images.ImageColumns.DATA};
                                    // Sorts all external images by DATE_ADDED descending and reads
                                    // only the first row, which is expected to be the file just
                                    // scanned.
                                    cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
                                    // An empty result, or a newest row whose bucket name differs
                                    // from the folder name, adds no album and leaves TotalPhotos
                                    // unchanged.
                                    if (cursor.moveToFirst()) {
                                        AlbumDetail albumDetail = new AlbumDetail();
                                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                                        int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                                        int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                                        albumDetail.bucket_id = cursor.getString(bucketIdIndex);
                                        String bucketName = cursor.getString(bucketNameIndex);
                                        // The new album is built only when the newest image's
                                        // bucket name equals the file's folder name, ignoring
                                        // case; an empty bucket name never matches.
                                        if (!TextUtils.isEmpty(bucketName) && bucketName.equalsIgnoreCase(folderName)) {
                                            albumDetail.foldername = cursor.getString(bucketNameIndex);
                                            if (cursor.getString(bucketNameIndex) != null) {
                                                String imagePath = cursor.getString(dataIndex);
                                                // The folder path is the parent directory of the
                                                // newest image's DATA path.
                                                albumDetail.FolderPath = new File(imagePath).getAbsoluteFile().getParent();
                                                albumDetail.id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                                                // The path list is filled by querying every image in
                                                // the same bucket (see getCameraCover). The album is
                                                // marked type 0, so 22 and 23 treat it as a regular
                                                // album.
                                                albumDetail.pathlist = getCameraCover("" + albumDetail.bucket_id);
                                                albumDetail.setType(0);
                                                Log.d("TAG", "GetPhotoAlbumLis: " + albumDetail.foldername + " : "
                                                        + albumDetail.pathlist.size());
                                                // The album is added only if its bucket holds at
                                                // least one non-empty file. In that case all of its
                                                // files are added to TotalPhotos, not just the new
                                                // one.
                                                if (albumDetail.pathlist.size() > 0) {
                                                    GetFileListData.TotalPhotos += albumDetail.pathlist.size();
                                                    // The new album goes in at index 1, just after the
                                                    // header, on the main thread. The latch holds this
                                                    // worker until that insert finishes, so the
                                                    // CopyPastAlbum_Array rebuild below sees it.
                                                    // countDown runs in finally so that await cannot
                                                    // hang if the insert throws.
                                                    CountDownLatch added = new CountDownLatch(1);
                                                    activity.runOnUiThread(() -> {
                                                        try {
                                                            Datalist.add(1, albumDetail);
                                                            mAdapter.Addall(Datalist);
                                                        } finally {
                                                            added.countDown();
                                                        }
                                                    });
                                                    // An interrupt while waiting is only logged, and the
                                                    // worker goes on without knowing whether the insert
                                                    // ran.
                                                    try {
                                                        added.await();
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Posted after the insert has finished, so the
                                                    // counter already includes the new album's photos.
                                                    activity.runOnUiThread(() -> SlidingDrawer.photocounter.setText(""
                                                            + GetFileListData.TotalPhotos));
                                                }
                                            }
                                        }
                                    }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } else {
                                // Exactly one file was appended to an existing album, so the total
                                // grows by one.
                                GetFileListData.TotalPhotos++;
                                activity.runOnUiThread(() -> SlidingDrawer.photocounter.setText("" + GetFileListData.TotalPhotos));
                            }
                            // Rebuilds the copy and paste album list from the changed Datalist,
                            // leaving out "Place" and "Favourite" as in message 21.
                            Utills.CopyPastAlbum_Array = new ArrayList<>(Datalist);
                            if (Utills.CopyPastAlbum_Array.size() > 0) {
                                AlbumDetail albumDetail = new AlbumDetail();
                                albumDetail.setFoldername("Place");
                                if (Utills.CopyPastAlbum_Array.contains(albumDetail)) {
                                    Utills.CopyPastAlbum_Array.remove(albumDetail);
                                }
                                albumDetail.setFoldername("Favourite");
                                if (Utills.CopyPastAlbum_Array.contains(albumDetail)) {
                                    Utills.CopyPastAlbum_Array.remove(albumDetail);
                                }
                            }
                        }
                    }
                    // Runs whether or not anything was added, including when file is null, so
                    // callers always learn that the update finished.
                    if (loadDataCallBack != null) {
                        loadDataCallBack.onLoadComplated();
                    }
                    activity.runOnUiThread(() -> marker_progress.setVisibility(View.GONE));
                    // Puts the handler back into the mode where only codes 21 and 31 are handled.
                    // Message 23 does not do this.
                    isUpdateList = false;
                }).start();
            } else if (what == 23) {
                SplashActivity.isSplashOpen = false;
                ArrayList<File> files = (ArrayList<File>) message.obj;
                // A null or empty list skips all updates, but the callback and the progress hiding
                // at the end still run.
                new Thread(() -> {
                    // Each file must have a parent directory, because getParentFile().getName()
                    // below is called without a null check.
                    if (files != null && files.size() != 0) {
                        boolean isFound = false;
                        int addedCount = 0;
                        for (File file : files) {
                            // The folder name is taken again for every file, so files from
                            // different folders can land in different albums.
                            String folderName = file.getParentFile().getName();
                            for (int i = 0; i < Datalist.size(); i++) {
                                // The scan is requested as soon as the name matches, even when the
                                // match is the header, which is then passed over without being
                                // changed.
                                if (Datalist.get(i).foldername.equalsIgnoreCase(folderName)) {
                                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.fromFile(file)));
                                    if (Datalist.get(i).getType() != 1) {
                                        if (Datalist.get(i).getPathlist() != null) {
                                            Datalist.get(i).getPathlist().add(0, file.getAbsolutePath());
                                        } else {
                                            ArrayList<String> pathList = new ArrayList<>();
                                            pathList.add(file.getAbsolutePath());
                                            Datalist.get(i).setPathlist(pathList);
                                        }
                                        int index = i;
                                        activity.runOnUiThread(() -> mAdapter.notifyItemChanged(index));
                                        isFound = true;
                                        // Counts the files placed in existing albums. For example,
                                        // three files of which two match "Camera" gives addedCount
                                        // = 2 and isFound = true.
                                        addedCount++;
                                        break;
                                    }
                                }
                            }
                        }
                        // isFound is true as soon as any file matched. In that case a file whose
                        // folder has no album is neither scanned nor counted.
                        if (!isFound) {
                            for (File file : files) {
                                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)));
                            }
                            // Waits so that the scanner has time to index the files before
                            // MediaStore is queried.
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Cursor cursor = null;
                            try {
                                String[] projection = {MediaStore.Images.ImageColumns._ID,
                                        MediaStore.Images.ImageColumns.BUCKET_ID,
                                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                                        MediaStore.Images.ImageColumns.DATA};
                                // As in message 22, only the newest image by DATE_ADDED is read.
                                cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
                                if (cursor.moveToFirst()) {
                                    AlbumDetail albumDetail = new AlbumDetail();
                                    int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                                    int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                                    int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                                    albumDetail.bucket_id = cursor.getString(bucketIdIndex);
                                    String bucketName = cursor.getString(bucketNameIndex);
                                    // The album is named only from the first file's folder, so a
                                    // batch spread over several new folders yields at most one new
                                    // album.
                                    if (!TextUtils.isEmpty(bucketName)
                                            && bucketName.equalsIgnoreCase(files.get(0).getParentFile().getName())) {
                                        albumDetail.foldername = cursor.getString(bucketNameIndex);
                                        if (cursor.getString(bucketNameIndex) != null) {
                                            String imagePath = cursor.getString(dataIndex);
                                            albumDetail.FolderPath = new File(imagePath).getAbsoluteFile().getParent();
                                            albumDetail.id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                                            albumDetail.pathlist = getCameraCover("" + albumDetail.bucket_id);
                                            albumDetail.setType(0);
                                            Log.d("TAG", "GetPhotoAlbumLis: " + albumDetail.foldername + " : "
                                                    + albumDetail.pathlist.size());
                                            if (albumDetail.pathlist.size() > 0) {
                                                // Here Datalist is changed on the worker thread
                                                // itself, and only the adapter refresh and the
                                                // counter update are posted to the main thread.
                                                Datalist.add(1, albumDetail);
                                                GetFileListData.TotalPhotos += albumDetail.pathlist.size();
                                                // Addall receives the entire list again, which now
                                                // includes the new album at index 1.
                                                activity.runOnUiThread(() -> mAdapter.Addall(Datalist));
                                                activity.runOnUiThread(() -> SlidingDrawer.photocounter.setText(""
                                                        + GetFileListData.TotalPhotos));
                                            }
                                        }
                                    }
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        } else {
                            // Adds only the files placed in existing albums, for example 2 in the
                            // three-file case above.
                            GetFileListData.TotalPhotos += addedCount;
                            activity.runOnUiThread(() -> SlidingDrawer.photocounter.setText("" + GetFileListData.TotalPhotos));
                        }
                        // Rebuilds the copy and paste album list, leaving out "Place" and
                        // "Favourite", only when the file list was not empty.
                        Utills.CopyPastAlbum_Array = new ArrayList<>(Datalist);
                        if (Utills.CopyPastAlbum_Array.size() > 0) {
                            AlbumDetail albumDetail = new AlbumDetail();
                            albumDetail.setFoldername("Place");
                            if (Utills.CopyPastAlbum_Array.contains(albumDetail)) {
                                Utills.CopyPastAlbum_Array.remove(albumDetail);
                            }
                            albumDetail.setFoldername("Favourite");
                            if (Utills.CopyPastAlbum_Array.contains(albumDetail)) {
                                Utills.CopyPastAlbum_Array.remove(albumDetail);
                            }
                        }
                    }
                    // Fires after all of the worker's list changes have been made.
                    if (loadDataCallBack != null) {
                        loadDataCallBack.onLoadComplated();
                    }
                    activity.runOnUiThread(() -> marker_progress.setVisibility(View.GONE));
                }).start();
            } else if (what == 31) {
                if (mAdapter.getItemCount() > 0) {
                    img_nomedia.setVisibility(View.GONE);
                    txt_msg.setVisibility(View.GONE);
                } else {
                    img_nomedia.setVisibility(View.VISIBLE);
                    txt_msg.setVisibility(View.VISIBLE);
                }
            }
            // Runs after every message, including ones that no branch handled. For 22 and 23 this
            // happens right away on the main thread, before the worker has finished, so the
            // progress bar is hidden before the list update.
            if (loadDataCallBack != null) {
                loadDataCallBack.onLoadComplated();
            }
            // The handler runs on the main thread, so this hides the progress bar at once.
            activity.runOnUiThread(() -> marker_progress.setVisibility(View.GONE));
            // Returning false lets Handler.handleMessage run too, which adds nothing for a plain
            // Handler.
            return false;
        });
        // The cached list is sent only when the loader has finished and is not in update mode, and
        // only if it holds at least one folder. An empty cache leaves the view empty until someone
        // sends message 21.
        if (!isUpdateList && GetFileListData.isLoadComplete) {
            /* Send the already loaded folder list to the handler */
            if (GetFileListData.folderListArray != null && GetFileListData.folderListArray.size() != 0) {
                // The handler was assigned just above, so the message is queued on the main looper
                // and handled after onCreateView returns.
                Message message = new Message();
                message.what = 21;
                message.obj = GetFileListData.folderListArray;
                if (albumfragment_handler != null) {
                    Log.e("@@@@@", "========albumfragment_handler====> 11");
                    albumfragment_handler.sendMessage(message);
                }
            }

        }
    }

    /**
     * Undoes what onResume set up, so the next onResume does not attach the same watcher twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Any update mode in progress ends when the fragment leaves the foreground, so later
        // messages are handled as codes 21 and 31 again.
        isUpdateList = false;
        // Clears an active filter so that the full album list is shown when the user comes back.
        // The search box text itself is left as it is.
        if (SlidingDrawer.edt_Search.getText().toString().trim().length() != 0) {
            SlidingDrawer.HideSearchingCloseMenu();
            mAdapter.getFilter().filter("");
        }
        // The shared search box belongs to SlidingDrawer and outlives this fragment, so the
        // watcher has to be detached or it would keep filtering this adapter.
        SlidingDrawer.edt_Search.removeTextChangedListener(textWatcher);
    }

    /**
     * Listeners are re-attached each time the menu is prepared. Any exception, for example a menu
     * without these items, is swallowed, and the base implementation still runs.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            MenuItem settingsItem = menu.findItem(R.id.action_setting_menu);
            final MenuItem closeMenuItem = menu.findItem(R.id.action_close);

            // The popup is anchored to the settings item's view looked up in the activity and
            // styled with popupMenuStyle.
            settingsItem.setOnMenuItemClickListener(menuItem -> {

                final ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.popupMenuStyle);
                PopupMenu popup_menu = new PopupMenu(wrapper, activity.findViewById(R.id.action_setting_menu));
                popup_menu.getMenuInflater().inflate(R.menu.app_setting_menu, popup_menu.getMenu());

                // Ticks the saved column count. Any value other than 2, 3 or 4, including an unset
                // one, ticks 3, matching the default grid width.
                int i_size = LoginPreferenceManager.GetIntData(activity, Utills.GRIDESIZE);

                if (i_size == 2) {
                    popup_menu.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_menu);
                    popup_menu.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_invisible);
                    popup_menu.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_invisible);
                } else if (i_size == 3) {
                    popup_menu.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_menu);
                    popup_menu.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_invisible);
                    popup_menu.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_invisible);
                } else if (i_size == 4) {
                    popup_menu.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_menu);
                    popup_menu.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_invisible);
                    popup_menu.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_invisible);
                } else {
                    popup_menu.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_menu);
                    popup_menu.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_invisible);
                    popup_menu.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_invisible);
                }

                // Every branch returns true, so the popup consumes all clicks; the thumbnail and
                // favorite items do nothing else.
                popup_menu.setOnMenuItemClickListener(menuItem1 -> {
                    // The create album entry calls SlidingDrawer.showChangeLangDialog. The
                    // getActivity() check skips the call once the fragment is detached.
                    if (menuItem1.getItemId() == R.id.create_album) {
                        if (getActivity() != null) {
                            ((SlidingDrawer) activity).showChangeLangDialog();
                        }
                        return true;
                    } else if (menuItem1.getItemId() == R.id.sort_by) {
                        if (selectEffect != null) {
                            selectEffect.showSortingDialog();
                        }
                        return true;
                    } else if (menuItem1.getItemId() == R.id.item_list) {
                        // Saves the list mode and sends code 2001 to VideoFragment's handler so
                        // that the video tab switches layout too. VideoFragment_Handler must
                        // already exist or sendMessage throws, and the exception is not caught
                        // here.
                        LoginPreferenceManager.SaveStringData(activity, Utills.VIEWTYPE, "list");

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        message = new Message();
                        message.what = 2001;
                        // Sent from the main thread, so VideoFragment handles the message after
                        // this click returns.
                        VideoFragment.VideoFragment_Handler.sendMessage(message);
                        return true;
                    } else if (menuItem1.getItemId() == R.id.item_grid) {
                        LoginPreferenceManager.SaveStringData(activity, Utills.VIEWTYPE, "grid");

                        // The plain grid entry keeps the saved column count (default 3). The
                        // column entries below save a new count and also force the view type to
                        // grid.
                        int i = LoginPreferenceManager.GetIntData(activity, Utills.GRIDESIZE);
                        int griglyOut = 3;
                        if (i > 0) {
                            griglyOut = i;
                        }
                        npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), griglyOut);

                        recyclerView.setLayoutManager(npaGridLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        message = new Message();
                        message.what = 2000;
                        VideoFragment.VideoFragment_Handler.sendMessage(message);
                        return true;
                    } else if (menuItem1.getItemId() == R.id.thumbnail) {
                        return true;
                    } else if (menuItem1.getItemId() == R.id.column_2) {
                        // Each column entry saves both the view type and the size before
                        // rebuilding, so IntializeRecycleview and code 2000 both use the new width
                        // later.
                        LoginPreferenceManager.SaveStringData(activity, Utills.VIEWTYPE, "grid");
                        LoginPreferenceManager.SaveIntgData(activity, Utills.GRIDESIZE, 2);
                        npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), 2);

                        recyclerView.setLayoutManager(npaGridLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        message = new Message();
                        message.what = 2000;
                        VideoFragment.VideoFragment_Handler.sendMessage(message);
                        return true;
                    } else if (menuItem1.getItemId() == R.id.column_3) {
                        LoginPreferenceManager.SaveStringData(activity, Utills.VIEWTYPE, "grid");
                        LoginPreferenceManager.SaveIntgData(activity, Utills.GRIDESIZE, 3);
                        npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), 3);

                        recyclerView.setLayoutManager(npaGridLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        message = new Message();
                        message.what = 2000;
                        VideoFragment.VideoFragment_Handler.sendMessage(message);
                        return true;
                    } else if (menuItem1.getItemId() == R.id.column_4) {
                        LoginPreferenceManager.SaveStringData(activity, Utills.VIEWTYPE, "grid");
                        LoginPreferenceManager.SaveIntgData(activity, Utills.GRIDESIZE, 4);
                        npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), 4);

                        recyclerView.setLayoutManager(npaGridLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        message = new Message();
                        message.what = 2000;
                        VideoFragment.VideoFragment_Handler.sendMessage(message);
                        return true;
                    } else if (menuItem1.getItemId() == R.id.favorite) {
                        return true;
                    }
                    return true;
                });

                popup_menu.show();
                // Returning false leaves the settings item click open to the default menu
                // handling.
                return false;
            });

            // The close item clears the search. Clearing the text also fires textWatcher with an
            // empty value, which again hides the close item and resets the filter.
            closeMenuItem.setOnMenuItemClickListener(item -> {
                if (SlidingDrawer.edt_Search.getText().length() > 0) {
                    SlidingDrawer.edt_Search.getText().clear();
                    SlidingDrawer.HideSearchingCloseMenu();
                    mAdapter.getFilter().filter("");
                }
                return false;
            });
        } catch (Exception e) {
        }
        // Called after the listeners are attached, even when setting them up failed.
        super.onPrepareOptionsMenu(menu);

    }

    /**
     * Each return to the foreground re-attaches the search watcher that onPause removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared search box and enables it for this fragment's adapter.
        IntializeSearchingEvent();
    }

    /**
     * Binds the views and picks the layout manager from the saved view type. This must run before
     * intializeSortingAlbum and intializehandler, which both use selectEffect and mAdapter created
     * here.
     */
    public void IntializeRecycleview(View myView) {
        int i_gridsize;
        // selectEffect holds the current sort order that sortingAlbumList reads and owns the sort
        // dialog.
        selectEffect = new SelectEffect(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        // Checked once per view creation; the value is not refreshed later.
        isPresentinternet = connectionDetector.isConnectingToInternet();
        prgTop = myView.findViewById(R.id.prgTop);
        marker_progress = (ProgressBar) myView.findViewById(R.id.marker_progress);
        img_nomedia = (ImageView) myView.findViewById(R.id.img_nomedia);
        txt_msg = (TextView) myView.findViewById(R.id.txt_msg);
        recyclerView = (RecyclerView) myView.findViewById(R.id.recyclerView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = 4;
        layoutParams.rightMargin = 4;
        layoutParams.topMargin = 4;
        // A saved column count of zero or below falls back to 3, as in message 2000.
        int i = LoginPreferenceManager.GetIntData(activity, Utills.GRIDESIZE);
        if (i > 0) {
            i_gridsize = i;
        } else {
            i_gridsize = 3;
        }
        // No saved type gives a grid, "list" gives a list, and "grid" gives a grid, ignoring case.
        // Any other saved value sets no layout manager here.
        String view_type = LoginPreferenceManager.GetStringData(activity, Utills.VIEWTYPE);
        if (view_type == null) {
            npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), i_gridsize);
            recyclerView.setLayoutManager(npaGridLayoutManager);
        } else if (view_type.equalsIgnoreCase("list")) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
        } else if (view_type.equalsIgnoreCase("grid")) {
            npaGridLayoutManager = new NpaGridLayoutManager(getActivity(), i_gridsize);

            recyclerView.setLayoutManager(npaGridLayoutManager);
        }

        // The adapter is built with the host activity cast to SlidingDrawer, so it has to run
        // while the fragment is attached.
        mAdapter = new PhotoAlbumAdapter((SlidingDrawer) getActivity());
        // A new decoration is added each time this runs. Each onCreateView inflates a new
        // RecyclerView, so each view gets exactly one.
        recyclerView.addItemDecoration(new GridDividerDecoration(getActivity(), 5));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Only afterTextChanged acts: non-empty text filters the adapter and shows the close item,
     * while empty text hides it and resets the filter.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {


        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {


        }

        // Runs after every edit, so each keystroke filters again with the whole current text.
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                SlidingDrawer.ShowSearchingCloseMenu();
                mAdapter.getFilter().filter(s.toString());
            } else {
                SlidingDrawer.HideSearchingCloseMenu();
                mAdapter.getFilter().filter("");
            }
        }
    };

    /**
     * Called from onResume and paired with the removal in onPause.
     */
    public void IntializeSearchingEvent() {
        // The text is cleared before the watcher is attached, so the clear does not trigger a
        // filter pass on this adapter.
        SlidingDrawer.edt_Search.getText().clear();
        SlidingDrawer.edt_Search.addTextChangedListener(textWatcher);
        SlidingDrawer.edt_Search.setEnabled(true);
    }

    /**
     * Returns the paths of every image in the MediaStore bucket whose BUCKET_ID equals folderID,
     * most recently modified first. The result is empty when there is no match.
     */
    public ArrayList<String> getCameraCover(String folderID) {
        ArrayList<String> listname = new ArrayList<>();
        Uri photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        String columnName = MediaStore.Images.ImageColumns.BUCKET_ID;
        // The id is passed as a selection argument rather than joined into the SQL.
        String where = columnName + " = ?";
        String[] argument = {folderID};

        ContentResolver resolver = activity.getContentResolver();
        // The resolver comes from activity, so this must not run after the fragment has lost its
        // host.
        Cursor cursor = resolver.query(photoUri, projection, where, argument, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

        if (cursor.moveToFirst()) {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            do {
                String ImageLocation = cursor.getString(dataColumn);
                File ImageFile = new File(ImageLocation);
                // File.length() gives 0 for missing or empty files, so rows whose file is gone
                // from disk are left out.
                if (ImageFile.length() > 0) {
                    listname.add(ImageLocation);
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed once every row has been read; the returned list does not depend on
        // it.
        cursor.close();
        return listname;
    }

    /**
     * Sorts the given album list in place by the order stored in selectEffect, puts a type-1
     * header back at index 0 and pushes the result to the adapter. Every album needs a non-empty
     * path list for the count and date sorts.
     */
    public void sortingAlbumList(ArrayList<AlbumDetail> array) {
        try {
            // The values 0 to 5 pick the comparators below. Any other value leaves the order as it
            // is but still adds the header and refreshes the adapter.
            final int SELECTION_SORT_TYPE = selectEffect.getSelectionSortType();
            if (array.size() > 0) {
                // Order 0 puts larger albums first. For example, with A holding 5 photos and B
                // holding 2, compare(A, B) finds A not smaller and returns -1, so A comes first.
                if (SELECTION_SORT_TYPE == 0) {
                    // Equal counts return 0, so albums with the same count keep their relative
                    // order, since Collections.sort is stable.
                    Collections.sort(array, (obj1, obj2) -> {
                        if (obj1.getPathlist().size() == obj2.getPathlist().size()) return 0;
                        if (obj1.getPathlist().size() < obj2.getPathlist().size()
                                && !obj1.getPathlist().get(0).equalsIgnoreCase("empty")) return 1;
                        else return -1;
                    });
                    // A second pass with the same count rule, except the literal "empty"
                    // first-path check applies to obj2 instead of obj1.
                    Collections.sort(array, (obj1, obj2) -> {
                        if (obj1.getPathlist().size() == obj2.getPathlist().size()) return 0;
                        if (obj1.getPathlist().size() < obj2.getPathlist().size()
                                && !obj2.getPathlist().get(0).equalsIgnoreCase("empty")) return 1;
                        else return -1;
                    });
                } else if (SELECTION_SORT_TYPE == 1) {
                    // Order 1 puts smaller albums first. With A at 5 and B at 2, compare(A, B)
                    // returns 1 unless B's first path is "empty", so B comes first.
                    Collections.sort(array, (obj1, obj2) -> {
                        if (obj1.getPathlist().size() == obj2.getPathlist().size()) return 0;
                        if (obj2.getPathlist().size() < obj1.getPathlist().size()
                                && !obj2.getPathlist().get(0).equalsIgnoreCase("empty")) return 1;
                        else return -1;
                    });
                    Collections.sort(array, (obj1, obj2) -> {
                        if (obj1.getPathlist().size() == obj2.getPathlist().size()) return 0;
                        if (obj2.getPathlist().size() < obj1.getPathlist().size()
                                && !obj1.getPathlist().get(0).equalsIgnoreCase("empty")) return 1;
                        else return -1;
                    });
                } else if (SELECTION_SORT_TYPE == 2) {
                    // Order 2 compares the lastModified time of the folder holding each album's
                    // first path, newest folder first. Order 3 below is the same test in reverse.
                    Collections.sort(array, (obj1, obj2) -> {
                        String fileName1 = new File(obj1.getPathlist().get(0)).getAbsoluteFile().getParent();
                        Date date1 = new Date(new File(fileName1).lastModified());
                        String fileName2 = new File(obj2.getPathlist().get(0)).getAbsoluteFile().getParent();
                        Date date2 = new Date(new File(fileName2).lastModified());
                        return date2.compareTo(date1);
                    });
                } else if (SELECTION_SORT_TYPE == 3) {
                    Collections.sort(array, (obj1, obj2) -> {
                        String fileName1 = new File(obj1.getPathlist().get(0)).getAbsoluteFile().getParent();
                        Date date1 = new Date(new File(fileName1).lastModified());
                        String fileName2 = new File(obj2.getPathlist().get(0)).getAbsoluteFile().getParent();
                        Date date2 = new Date(new File(fileName2).lastModified());
                        return date1.compareTo(date2);
                    });
                } else if (SELECTION_SORT_TYPE == 4) {
                    // Order 4 sorts names from Z to A and order 5 from A to Z. Both lowercase the
                    // names first, so "apple" and "Apple" compare as equal.
                    Collections.sort(array, (obj1, obj2) -> obj2.foldername.toLowerCase().compareTo(obj1.foldername.toLowerCase()));
                } else if (SELECTION_SORT_TYPE == 5) {
                    Collections.sort(array, new Comparator<AlbumDetail>() {
                        public int compare(AlbumDetail obj1, AlbumDetail obj2) {
                            return obj1.foldername.toLowerCase().compareTo(obj2.foldername.toLowerCase());
                        }
                    });
                }
                // A type-1 header is added only if none is at index 0. Here it is labelled with
                // R.string.camera, not "Create Album" as in message 21.
                if (array.get(0).getType() != 1) {
                    AlbumDetail albumDetail = new AlbumDetail();
                    albumDetail.setFoldername(getString(R.string.camera));
                    albumDetail.setType(1);
                    array.add(0, albumDetail);
                }
                // Addall receives the same list object that was sorted, so the adapter and
                // Datalist keep sharing it.
                mAdapter.Addall(array);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception stops the sort, and the adapter is not refreshed. Only the message is
            // printed to standard output.
            System.out.println("Sorting Error=>" + e.getMessage());
        }
    }
}
