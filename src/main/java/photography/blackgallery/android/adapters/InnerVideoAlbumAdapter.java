/*
 * Shows video file paths as a thumbnail grid and runs batch actions on the paths the user picks.
 * The adapter keeps two path lists: objects is what is displayed, and mArrayList is the full set
 * that the filter searches. A long press turns on selection mode, held in IsLongClick and
 * SelecArraytList. In that mode taps toggle items instead of opening the slideshow, and
 * callbackInterface is told each time the mode changes. Hiding, deleting and selecting all run as
 * AsyncTasks: the work happens in the background, then onPostExecute updates the lists and calls
 * notifyDataSetChanged. Video durations are read on one shared background thread and tagged with
 * the item Uri, so results that arrive for a recycled cell are dropped.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import photography.blackgallery.android.DeleteOperation.DeleteFileHelper;
import photography.blackgallery.android.DeleteOperation.FileUtil;
import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.classes.CallbackInterface;
import photography.blackgallery.android.classes.CustomAlertDilaogue;
import photography.blackgallery.android.customview.CopyPastDialogue;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.services.GetFileListData;

public class InnerVideoAlbumAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * True while in selection mode. Long press and select-all set it; it is cleared when the
     * selection becomes empty, on unselect-all, and after a hide or delete finishes.
     */
    boolean IsLongClick = false;
    /**
     * Index of the item last tapped outside selection mode; moveToNext passes it to the slideshow.
     * It is -1 until the first such tap.
     */
    int position1 = -1;
    Activity activity;
    /**
     * Paths currently shown; getItemCount and binding read it. After a filter with an empty query
     * this is the very same list object as mArrayList.
     */
    ArrayList<String> objects = new ArrayList<>();
    /**
     * Full unfiltered path list, used as the source for every filter pass.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();

    // MultiSelect
    ArrayList<String> SelecArraytList;

    /**
     * Host callback that receives LongPress, SingleClick and ManullySelectAll when the selection
     * mode or its state changes.
     */
    CallbackInterface callbackInterface;

    DeleteFileHelper mainActivityHelper;

    /**
     * Static and single-threaded, so metadata reads from every adapter instance run one at a time,
     * in submission order, off the UI thread.
     */
    private static final ExecutorService DURATION_EXECUTOR = Executors.newSingleThreadExecutor();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Inflated without a parent, so the root's XML layout params are not applied; ResizeLayout
        // sets the sizes in code instead.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_gridview_adapter, null);
        holder = new ViewHolder(v);
        // Sizing is done once per holder here rather than on every bind, because the sizes do not
        // depend on the item.
        ResizeLayout(holder);
        return holder;
    }

    public InnerVideoAlbumAdapter(Activity activity, CallbackInterface callbackInterface) {
        this.activity = activity;
        this.callbackInterface = callbackInterface;
        // Must run before any bind, because onBindViewHolder reads SelecArraytList, which
        // Intialization creates.
        Intialization();
        mainActivityHelper = new DeleteFileHelper(activity);
    }

    /**
     * The frame takes its size from Utills.getWidth(33) and getHeight(18). The selection tick uses
     * getWidth(7) for both sides, so it stays square, and it is centred in its parent.
     */
    public void ResizeLayout(ViewHolder holder) {

        RelativeLayout.LayoutParams layoutParams;

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(Utills.getWidth(33), Utills.getHeight(18));
        holder.frameLayout.setLayoutParams(layoutParams1);

        layoutParams = new RelativeLayout.LayoutParams(Utills.getWidth(7), Utills.getWidth(7));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.selected_img.setLayoutParams(layoutParams);

    }

    /**
     * Toggles the path at position in the selection and shows or hides its overlay to match, then
     * reports the result. If every item is selected, ManullySelectAll gets true; if some are, it
     * gets false; if none are, selection mode ends through SingleClick. Example: with 3 items and
     * 2 selected, selecting the third gives size 3 == 3, so true is reported. Any exception, such
     * as a position past the end of objects, is swallowed.
     */
    public void AdRemoveData(final ViewHolder viewHolder, final int position) {
        try {
            if (SelecArraytList.size() > 0) {
                if (SelecArraytList.contains(objects.get(position))) {
                    SelecArraytList.remove(objects.get(position));
                    viewHolder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                } else {
                    SelecArraytList.add(objects.get(position));
                    viewHolder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                }
            } else {
                SelecArraytList.add(objects.get(position));
                viewHolder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
            }
            if (SelecArraytList.size() == objects.size()) {
                callbackInterface.ManullySelectAll(true);
            } else if (SelecArraytList.size() > 0) {
                callbackInterface.ManullySelectAll(false);
            } else {
                IsLongClick = false;
                callbackInterface.SingleClick();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Writes a one-byte .nomedia marker into the vault folder so media scanners skip that folder,
     * then asks for a scan of external storage. It returns early if the marker already exists, so
     * only the first call writes and broadcasts. Errors are only logged.
     */
    public void CreateNomediaFile() {
        try {
            // SDCARD_PATH is used here as a parent directory, but LockVideos builds paths as
            // SDCARD_PATH + name. Both point into the same folder only if SDCARD_PATH ends with a
            // separator.
            File file = new File(Utills.SDCARD_PATH, ".nomedia");
            if (file.exists()) {
                Log.i("TAG", ".no media appears to exist already, returning without writing a new file");
                return;
            }
            FileOutputStream f = new FileOutputStream(file);
            f.write(0);
            f.close();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            activity.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            Log.e("TAG", "error writing file");
            e.printStackTrace();
        }
    }


    /**
     * Moves each given video into the vault folder and records hidden name -> original absolute
     * path in the JSON map stored in preferences. It also removes each moved file's MediaStore
     * row, then removes the moved paths from the lists on the UI thread. A non-cancelable spinner
     * covers the whole run.
     */
    public class LockVideos extends AsyncTask<Void, Void, Void> {
        Gson gson;
        ArrayList<String> patharraylist;
        ArrayList<String> movedPaths = new ArrayList<>();
        ProgressDialog progress = new ProgressDialog(activity);

        /**
         * HideAllVideos passes the live selection list itself, so that list must not change while
         * the task runs.
         */
        public LockVideos(ArrayList<String> data) {
            this.patharraylist = data;
            gson = new Gson();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(activity.getString(R.string.loading));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setCancelable(false);
            progress.setIndeterminate(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            File sourceFile = null;
            File destFile = null;

            // A missing or empty stored string makes Gson return null, hence the fallback to a new
            // map on the next line.
            HashMap<String, String> map = gson.fromJson(LoginPreferenceManager.GetStringData(activity, Utills.ACTULVIDEOSPATHLIST), new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (map == null) map = new HashMap<>();

            for (int i = 0; i < patharraylist.size(); i++) {
                sourceFile = new File(patharraylist.get(i));
                destFile = new File(Utills.SDCARD_PATH + sourceFile.getName());
                // Finds a free name in the vault. If clip.mp4 is taken, it tries 1_clip.mp4, then
                // 2_clip.mp4, and so on until one does not exist.
                for (int n = 1; destFile.exists(); n++) {
                    destFile = new File(Utills.SDCARD_PATH + n + "_" + sourceFile.getName());
                }

                // renameTo can fail, for example across file systems. In that case the else branch
                // copies the file and deletes the source instead.
                if (sourceFile.renameTo(destFile)) {
                    try {
                        // Keyed by the hidden file name, which a namesake in the vault never shares.
                        map.put(destFile.getName(), sourceFile.getAbsolutePath());
                        movedPaths.add(patharraylist.get(i));
                        // Drops the MediaStore row matched by the old path so the file no longer
                        // appears in media queries.
                        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?",
                                new String[]{sourceFile.getPath()});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // If the copy throws, the path is neither recorded nor added to
                        // movedPaths, so it stays in the grid and its source is kept.
                        copyFile(sourceFile, destFile);
                        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?",
                                new String[]{sourceFile.getPath()});
                        map.put(destFile.getName(), sourceFile.getAbsolutePath());
                        movedPaths.add(patharraylist.get(i));
                        sourceFile.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // The files moved in this run are added to the stored map.
            LoginPreferenceManager.SaveStringData(activity, Utills.ACTULVIDEOSPATHLIST, gson.toJson(map, type));
            return null;
        }

        /**
         * Returns at once when source and target are the same path. Otherwise it streams in 1 KB
         * chunks, and try-with-resources closes both streams even when a read or write fails. It
         * either returns true or throws; it never returns false.
         */
        private boolean copyFile(File source, File dest) throws IOException {
            if (source.getAbsolutePath().equals(dest.getAbsolutePath())) {
                return true;
            }
            try (InputStream is = new FileInputStream(source);
                 OutputStream os = new FileOutputStream(dest)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progress != null && !activity.isFinishing()) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }
            } catch (Exception e) {

            }
            // Removes only the paths that were actually moved in this run.
            RefreshAdapter(movedPaths);
            // Besides installing a fresh selection list, this re-creates the vault folder and the
            // .nomedia marker if either is gone.
            Intialization();
            SelecArraytList.clear();
            IsLongClick = false;
            callbackInterface.SingleClick();
            notifyDataSetChanged();
        }

        /**
         * Removes each path from objects, and also from mArrayList when a filter has made them
         * separate lists. When they are the same object, a second remove would drop another copy
         * of the same path, so the identity check keeps it to one removal per path.
         */
        public void RefreshAdapter(ArrayList<String> parth) {
            for (int i = 0; i < parth.size(); i++) {
                objects.remove(parth.get(i));
                if (mArrayList != objects) {
                    mArrayList.remove(parth.get(i));
                }
            }
        }
    }

    /**
     * Checks only the parent folder of the first selected path. A checkFolder result of 2 stops
     * with the permission message; otherwise the user confirms, and Delete starts
     * ASynchTaskDelete. Cancel leaves the selection as it was.
     */
    public void DeletePhotos() {
        try {
            if (SelecArraytList.size() > 0) {

                if (StorageHelper.checkFolder(new File(SelecArraytList.get(0)).getParentFile(), activity) == 2) {
                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    return;
                }

                CustomAlertDilaogue.DeleteDialogueCallBack callBack = new CustomAlertDilaogue.DeleteDialogueCallBack() {
                    @Override
                    public void Delete() {
                        new ASynchTaskDelete().execute((Void[]) null);
                    }

                    @Override
                    public void Cancel() {

                    }
                };
                new CustomAlertDilaogue(activity, callBack).VisibleDialogue(activity.getString(R.string.delete_ask), false);
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the selection in the background. Paths starting with https are skipped with a toast
     * posted to the UI thread; every other path is passed to FileUtil.deleteFile and recorded in
     * deletedPaths. onPostExecute then removes the recorded paths from the lists.
     */
    public class ASynchTaskDelete extends AsyncTask<Void, Integer, Void> {

        ProgressDialog progressDialog;
        ArrayList<String> deletedPaths = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < SelecArraytList.size(); i++) {
                if (SelecArraytList.get(i).startsWith("https")) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.delete_failed_google), Toast.LENGTH_SHORT).show());
                } else {
                    FileUtil.deleteFile(new File(SelecArraytList.get(i)), activity);
                    deletedPaths.add(SelecArraytList.get(i));
                    // Progress is the loop index + 1, so skipped https entries still count.
                    // Example: for an https entry followed by /a.mp4, the value published is 2.
                    publishProgress(i + 1);
                }
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (progressDialog != null) {
                progressDialog.setProgress(values[0]);
                // The message is the deleting_files text with the count appended, for example the
                // text followed by 3.
                progressDialog.setMessage(activity.getString(R.string.deleting_files) + values[0]);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (progressDialog != null && !activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                // Same one-removal-per-list rule as RefreshAdapter, applied to the paths recorded
                // during deletion.
                for (String path : deletedPaths) {
                    objects.remove(path);
                    if (mArrayList != objects) {
                        mArrayList.remove(path);
                    }
                }

                SelecArraytList.clear();

                Intent intent = new Intent();
                intent.putExtra("action", "video");
                new GetFileListData(activity, intent);

                IsLongClick = false;
                callbackInterface.SingleClick();
                // An album emptied by the delete closes the activity instead of showing an empty
                // grid.
                if (objects.size() == 0) {
                    activity.finish();
                } else {
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends all selected files in one ACTION_SEND_MULTIPLE intent, using content Uris from the
     * FileProvider authority packageName + ".provider". getUriForFile throws
     * IllegalArgumentException for a path outside the provider's configured roots. The catch below
     * swallows it, so in that case nothing is shared.
     */
    public void SharePhotos() {
        try {
            if (SelecArraytList.size() > 0) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        activity.getString(R.string.here_are_some_files));
                sendIntent.setType("video/*");
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < SelecArraytList.size(); i++) {
                    File file = new File(SelecArraytList.get(i));
                    Uri u = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    uris.add(u);
                }
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                activity.startActivity(sendIntent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Replaces SelecArraytList with a new empty list and makes sure the vault folder and its
     * .nomedia marker exist. The mkdirs result is ignored; a missing folder then makes
     * CreateNomediaFile fail and log.
     */
    public void Intialization() {
        SelecArraytList = new ArrayList<>();
        File file = new File(Utills.SDCARD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        CreateNomediaFile();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderx, final int position) {

        final ViewHolder holder = (InnerVideoAlbumAdapter.ViewHolder) holderx;

        // The Uri built here is the key that ties background results to this bind.
        final Uri uri = Uri.fromFile(new File(objects.get(position)));

        holder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
        // The play-button overlay is hidden for every cell.
        holder.relativelayout_videoplaybtn.setVisibility(View.INVISIBLE);

        // Tagging mTime with the Uri lets both checks below tell whether the holder has since been
        // rebound to another video.
        holder.mTime.setTag(uri);
        DURATION_EXECUTOR.execute(() -> {
            // Skips the read when the holder was recycled before this queued task started.
            if (!uri.equals(holder.mTime.getTag())) {
                return;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(activity, uri);
                // A missing duration makes extractMetadata return null, and parseLong then throws,
                // so the catch shows 00:00.
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                int dur = (int) (duration / 1000);
                int second = (dur % 60);
                int minutes = dur / 60 % 60;
                // Example: 3725000 ms gives dur 3725, which is 1 h, 2 min, 5 s, shown as 01:02:05.
                // 125 s has no hours and shows as 02:05. Hours wrap at 24, so 25 h would show as
                // 01.
                int hours = dur / (60 * 60) % 24;

                activity.runOnUiThread(() -> {
                    // Checked again on the UI thread, because the holder may have been rebound
                    // while the metadata was being read.
                    if (!uri.equals(holder.mTime.getTag())) {
                        return;
                    }
                    holder.mBottomLabel.setVisibility(View.VISIBLE);

                    String text = hours != 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, second) : String.format(Locale.US, "%02d:%02d", minutes, second);
                    holder.mTime.setText(text);
                });

            } catch (final Exception e) {
                activity.runOnUiThread(() -> {
                    if (uri.equals(holder.mTime.getTag())) {
                        holder.mTime.setText("00:00");
                    }
                });
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception releaseError) {
                    releaseError.printStackTrace();
                }
            }
        });

        try {
            // The overlay is set from the selection list on every bind, so recycled cells never
            // keep another item's selected state.
            if (SelecArraytList.size() > 0) {
                if (SelecArraytList.contains(objects.get(position))) {
                    holder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                } else {
                    holder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listeners capture this bind's position. In selection mode a tap toggles the item;
        // otherwise it opens the slideshow at that position.
        holder.img_inneradapter.setOnClickListener(v -> {
            if (IsLongClick) {
                AdRemoveData(holder, position);
            } else {
                position1 = position;
                moveToNext();
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire and
        // toggle the item a second time.
        holder.img_inneradapter.setOnLongClickListener(v -> {
            IsLongClick = true;
            AdRemoveData(holder, position);
            callbackInterface.LongPress();
            return true;
        });

        // Glide decodes a frame from the local video file. The memory cache is skipped, but both
        // original and resized data are kept on disk.
        Glide.with(activity).load(uri).override(Utills.getWidth(32), Utills.getHeight(19)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).centerCrop().into(holder.img_inneradapter);

    }


    /**
     * The SlideShowActivity instance created here is never started. SetList can reach the launched
     * activity only through state shared across instances. The host receives the result under
     * request code 333.
     */
    public void moveToNext() {
        SlideShowActivity fragment = new SlideShowActivity();
        fragment.SetList(objects, position1);

        Intent intent = new Intent(activity, SlideShowActivity.class);
        intent.putExtra(SlideShowActivity.fromPhotoVault, false);
        intent.putExtra("isVideo", true);
        activity.startActivityForResult(intent, 333);
    }


    /**
     * Leaves selection mode, clears every pick and redraws every cell so that no overlay remains.
     */
    public void UnSelectAllPhotos() {
        IsLongClick = false;
        callbackInterface.SingleClick();
        SelecArraytList.clear();
        notifyDataSetChanged();
    }


    /**
     * Hands the selection list object itself to Utills.MovePathList, not a copy, so later changes
     * to that list show through it. A checkFolder result of 2 shows the permission message; 1 or 0
     * opens the videos copy/paste dialog; any other value does nothing.
     */
    public void MovePhotos() {
        try {
            if (SelecArraytList.size() > 0) {
                Utills.MovePathList = SelecArraytList;
                int value = StorageHelper.checkFolder(new File(Utills.MovePathList.get(0)).getParentFile(), activity);

                if (value == 2) {
                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    return;
                } else if (value == 1 || value == 0) {
                    CopyPastDialogue gridPopup = new CopyPastDialogue(activity, "videos");
                    gridPopup.VisibleDialogue();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_at_least_one_image), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Same flow as MovePhotos, but the shared selection list is stored in Utills.CopyPathList
     * instead.
     */
    public void CopyPhotos() {
        try {

            if (SelecArraytList.size() > 0) {
                Utills.CopyPathList = SelecArraytList;
                int value = StorageHelper.checkFolder(new File(Utills.CopyPathList.get(0)).getParentFile(), activity);

                if (value == 2) {
                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    return;
                } else if (value == 1 || value == 0) {
                    CopyPastDialogue gridPopup = new CopyPastDialogue(activity, "videos");
                    gridPopup.VisibleDialogue();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_at_least_one_image), Toast.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only when exactly one item is selected. The MIME type comes from the content resolver
     * for the FileProvider Uri. Any other selection count shows the toast below.
     */
    public void SetAsWallaper() {
        try {
            if (SelecArraytList.size() == 1) {
                Intent myIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                myIntent.addCategory(Intent.CATEGORY_DEFAULT);
                File file = new File(SelecArraytList.get(0));
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                String mimeType = activity.getContentResolver().getType(uri);
                myIntent.setDataAndType(uri, mimeType);
                myIntent.putExtra("mimeType", mimeType);
                activity.startActivity(Intent.createChooser(myIntent, activity.getString(R.string.set_as)));
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_at_least_one_image), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Merges the selection into the favourites JSON list stored in preferences and skips paths
     * already in it. A missing or empty stored list is replaced by a copy of the selection.
     * Nothing happens when the selection is empty.
     */
    public void AddToFavourite() {
        try {
            if (SelecArraytList.size() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> temlist = gson.fromJson(LoginPreferenceManager.GetStringData(activity, Utills.FAVORITE_LIST), type);
                if (temlist != null && temlist.size() > 0) {
                    for (int i = 0; i < SelecArraytList.size(); i++) {
                        if (!temlist.contains(SelecArraytList.get(i))) {
                            temlist.add(SelecArraytList.get(i));
                        }
                    }
                } else {
                    temlist = new ArrayList<>(SelecArraytList);
                }
                LoginPreferenceManager.SaveStringData(activity, Utills.FAVORITE_LIST, gson.toJson(temlist, type));
                Toast.makeText(activity, activity.getString(R.string.added_favourites), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {
        // Counts objects, so the item count follows the current filter.
        return objects.size();
    }


    /**
     * Looks up each child view once per holder so binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;
        ImageView img_inneradapter, selected_img;
        RelativeLayout relativeLayout_selected_bg, relativelayout_videoplaybtn, mBottomLabel;
        CustomTextview mTime;

        public ViewHolder(View itemView) {
            super(itemView);
            img_inneradapter = itemView.findViewById(R.id.img_inneradapter);
            frameLayout = itemView.findViewById(R.id.framelayout);
            selected_img = itemView.findViewById(R.id.selected_img);
            mBottomLabel = itemView.findViewById(R.id.bottomLabel);
            mTime = itemView.findViewById(R.id.time);
            relativeLayout_selected_bg = itemView.findViewById(R.id.relativelayout_bg);
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
            relativelayout_videoplaybtn = itemView.findViewById(R.id.relativelayout_videoplaybtn);

        }
    }


    /**
     * Sets selection mode and notifies the host right away, before SelectAsynchTask has filled the
     * selection list.
     */
    public void SelctAllPhotos() {

        new SelectAsynchTask().execute((Void[]) null);

        IsLongClick = true;
        callbackInterface.LongPress();
    }

    /**
     * Passes the live selection list; LockVideos reads it in the background and resets the
     * selection when it finishes.
     */
    public void HideAllVideos() {

        if (SelecArraytList.size() > 0) {
            new LockVideos(SelecArraytList).execute();
        } else {
            Toast.makeText(activity, activity.getString(R.string.select_videos), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * onPreExecute swaps in a fresh selection list, the background step copies every displayed
     * path into it, and onPostExecute redraws. Because it copies objects, only the items that pass
     * the current filter are selected.
     */
    public class SelectAsynchTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SelecArraytList = new ArrayList<>();

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SelecArraytList.addAll(objects);
            return null;
        }


        @Override
        protected void onPostExecute(Void res) {
            super.onPostExecute(res);
            if (objects.size() > 0) {
                IsLongClick = true;
            }

            try {
                if (progressDialog != null && !activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {

            }
            notifyDataSetChanged();
        }
    }


    /**
     * Gives objects and mArrayList separate new lists, so a filter starts from the full set and
     * later removals from one list need the identity checks used elsewhere.
     */
    public void Addall(ArrayList<String> Pathlist) {
        objects = new ArrayList<>();
        mArrayList = new ArrayList<>();
        objects.addAll(Pathlist);
        mArrayList.addAll(Pathlist);
        notifyDataSetChanged();
    }

    /**
     * Returns a new Filter on each call. performFiltering runs on a worker thread and keeps paths
     * whose file name, not the folder part, contains the query in lowercase. Example: cat matches
     * /x/MyCat.mp4 but not /cat/a.mp4.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString().toLowerCase();
                ArrayList<String> filtered;
                if (charString.isEmpty()) {
                    // The result is mArrayList itself, so once published, later removals from
                    // objects also shrink the full list.
                    filtered = mArrayList;
                } else {
                    ArrayList<String> tempList = new ArrayList<>();

                    for (String addRemovableElement : mArrayList) {
                        File f = new File(addRemovableElement);
                        if (f.getName().toLowerCase().contains(charString)) {
                            tempList.add(addRemovableElement);
                        }
                    }
                    filtered = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the displayed list is replaced; the selection is left as it is, so selected
                // items hidden by the filter stay selected.
                objects = (ArrayList<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
