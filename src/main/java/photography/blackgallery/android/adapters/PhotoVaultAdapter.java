/*
 * Shows hidden media files as a grid of thumbnails, keyed by file path, and lets the user select
 * items and move them back to public storage. Addall fills the path list; onBindViewHolder binds
 * each cell with a Glide thumbnail and, for videos, a duration read on a worker thread. A tap
 * opens SlideShowActivity, and a long press starts a contextual action mode whose callback drives
 * select-all, clear and unhide. Unlockphotos moves the selected files off the main thread, then
 * RefreshAdapter drops them from the list and reports the rest through OnDataGetListener. The
 * selection list and the IsLongClick, IsSelectAll and actionMode flags are shared by all of these
 * paths.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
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

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.services.GetFileListData;

public class PhotoVaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Paths currently shown, one per cell. Addall refills this same list object, and
     * RefreshAdapter removes moved entries from it.
     */
    ArrayList<String> objects = new ArrayList<>();
    /**
     * IsLongClick makes a tap toggle selection instead of opening the slideshow. IsSelectAll
     * records which icon the select-all menu item shows.
     */
    boolean IsLongClick = false, IsSelectAll = false;
    /**
     * Set by a long press and set back to null in onDestroyActionMode; AddRemoveSelectionList and
     * UnSelectAllPhotos finish it.
     */
    ActionMode actionMode;
    /**
     * Selected paths, compared by value. Intialization and SelectAsynchTask assign new lists to
     * this field rather than clearing the old one.
     */
    ArrayList<String> SelecArraytList;
    /**
     * Captured in onCreateActionMode so the selection code can swap its icon; it stays null until
     * the first action mode is created.
     */
    MenuItem selectall_item = null;
    /**
     * RefreshAdapter calls this without a null check, so it must be set before an unhide finishes.
     */
    OnDataGetListener onDataGetListener;

    public PhotoVaultAdapter(Activity activity) {
        this.activity = activity;
        // Creates the selection list, so binding and clicks can use it from the first call.
        Intialization();
    }

    /**
     * Returns true without copying when both paths are the same file path. Otherwise it streams
     * the file in 1 KB chunks, creating or overwriting the target. Try-with-resources closes both
     * streams, so the method either returns true or throws.
     */
    private boolean copyFile(File source, File target) throws IOException {
        if (source.getAbsolutePath().equals(target.getAbsolutePath()))
            return true;

        try (InputStream inStream = new FileInputStream(source);
             OutputStream outStream = new FileOutputStream(target)) {

            byte[] buffer = new byte[1024];

            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
        }
        return true;

    }

    private boolean isValidFile(File file) {
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole name
        // is compared, so "clip.MP4" gives "MP4" and matches, case ignored.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        return extension.equalsIgnoreCase("m4v")
                || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("wmv")
                || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4")
                || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("webm") || extension.equalsIgnoreCase("vob")
                || extension.equalsIgnoreCase("ogv") || extension.equalsIgnoreCase("ogg")
                || extension.equalsIgnoreCase("mts") || extension.equalsIgnoreCase("m2ts")
                || extension.equalsIgnoreCase("ts") || extension.equalsIgnoreCase("qt")
                || extension.equalsIgnoreCase("yuv") || extension.equalsIgnoreCase("m4p")
                || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mp2")
                || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("m2v")
                || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("avi");
    }

    /**
     * Toggles the path at position in the selection and shows or hides that cell's overlay. It
     * then sets the mode flags and the select-all icon from the new count. The position is the one
     * captured when the cell was bound.
     */
    public void AddRemoveSelectionList(ViewHolder item, int position) {
        try {
            if (objects.size() > 0) {
                if (SelecArraytList.contains(objects.get(position))) {
                    SelecArraytList.remove(objects.get(position));
                    item.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                } else {
                    SelecArraytList.add(objects.get(position));
                    item.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                }

            } else {
                SelecArraytList.add(objects.get(position));
                item.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
            }

            // For example, 5 of 5 selected shows the select-all icon. 4 of 5 shows the unselect
            // icon, and 0 ends the action mode.
            if (SelecArraytList.size() == objects.size()) {
                IsLongClick = true;
                IsSelectAll = true;
                if (selectall_item != null)
                    selectall_item.setIcon(activity.getResources().getDrawable(R.drawable.ic_selectall));
            } else if (SelecArraytList.size() > 0) {
                IsSelectAll = false;
                if (selectall_item != null)
                    selectall_item.setIcon(activity.getResources().getDrawable(R.drawable.ic_unselectall));

            } else {
                IsLongClick = false;
                IsSelectAll = false;
                actionMode.finish();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Replaces the contents but keeps the same list object, then rebinds every cell. The selection
     * is not touched.
     */
    public void Addall(ArrayList<String> photos) {
        objects.clear();
        objects.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Uses the same extension test as isValidFile but on a path string. Any exception, such as
     * from a null path, gives false, so such an item is treated as a still image.
     */
    public boolean ISVideoFile(String path) {
        try {
            String extension = path.substring(path.lastIndexOf(".") + 1);
            if (extension.equalsIgnoreCase("m4v")
                    || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("wmv")
                    || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4")
                    || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv")
                    || extension.equalsIgnoreCase("webm") || extension.equalsIgnoreCase("vob")
                    || extension.equalsIgnoreCase("ogv") || extension.equalsIgnoreCase("ogg")
                    || extension.equalsIgnoreCase("mts") || extension.equalsIgnoreCase("m2ts")
                    || extension.equalsIgnoreCase("ts") || extension.equalsIgnoreCase("qt")
                    || extension.equalsIgnoreCase("yuv") || extension.equalsIgnoreCase("m4p")
                    || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mp2")
                    || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("m2v")
                    || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("avi")) {
                return true;
            }

        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Assigns a new list instead of clearing, so a reference taken earlier, such as the one given
     * to Unlockphotos, keeps its entries.
     */
    public void Intialization() {
        SelecArraytList = new ArrayList<>();
    }

    /**
     * The parameter hides the field. List.remove(Object) drops the first match of each path. No
     * rebind happens here, so callers notify the adapter themselves.
     */
    public void RefreshAdapter(ArrayList<String> SelecArraytList) {

        for (int i = 0; i < SelecArraytList.size(); i++) {
            objects.remove(SelecArraytList.get(i));
        }
        onDataGetListener.OnDataGetEvent(objects);
    }

    public void ResizeLayout(ViewHolder holder) {
        // Gives the cell frame and the centered check mark explicit sizes from Utills.getWidth and
        // getHeight. This replaces any size from the layout, which is inflated without a parent.
        LinearLayout.LayoutParams frame_params = new LinearLayout.LayoutParams(Utills.getWidth(33.0F), Utills.getHeight(19.0F));
        holder.frameLayout.setLayoutParams(frame_params);

        RelativeLayout.LayoutParams imgparams = new RelativeLayout.LayoutParams(Utills.getWidth(8.0F), Utills.getWidth(8.0F));
        imgparams.addRule(RelativeLayout.CENTER_IN_PARENT);

        holder.selected_img.setLayoutParams(imgparams);
    }

    /**
     * Starts a new SelectAsynchTask on every call, so the single-run limit of AsyncTask is never
     * reached.
     */
    public void SelctAllPhotos() {
        try {
            new SelectAsynchTask().execute((Void[]) null);
        } catch (Exception e) {
        }
    }

    public void UnHideAllPhotos() {
        try {
            // Passes the live selection list itself, so the task and onPostExecute see the same
            // entries. With nothing selected, a toast is shown and nothing moves.
            if (SelecArraytList.size() > 0) {
                new Unlockphotos(SelecArraytList).execute();

            } else {
                Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Clears the list in place and rebinds, so every overlay is hidden. Finishing the action mode
     * triggers onDestroyActionMode, which posts this method again; by then actionMode is null, so
     * the second run does not loop.
     */
    public void UnSelectAllPhotos() {
        IsLongClick = false;
        SelecArraytList.clear();
        notifyDataSetChanged();
        if (actionMode != null)
            actionMode.finish();
    }

    /**
     * Moves each listed file back to the folder recorded for its file name, or to DCIM, and
     * registers it with the media store. It removes the moved paths from the grid afterwards.
     */
    public class Unlockphotos extends AsyncTask<Void, Void, Void> {
        ArrayList<String> PhotList;
        ProgressDialog progress;
        /**
         * Maps a hidden file's name to its original full path. Video entries are merged over photo
         * entries that share a name.
         */
        HashMap<String, String> PhotoPathList;
        Gson gson;

        public Unlockphotos(ArrayList<String> photlist) {
            this.PhotList = photlist;
            this.progress = new ProgressDialog(activity);

            gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            try {
                // Gson returns null when nothing is stored, which is why both results are
                // null-checked below. If parsing throws, the map may stay null. The lookup in
                // doInBackground is inside its own try, so every file then goes to DCIM.
                PhotoPathList = gson.fromJson(LoginPreferenceManager.GetStringData(activity, Utills.ACTULPHOTOSPATHLIST), type);
                // Hidden videos keep their original paths under their own key.
                HashMap<String, String> VideoPathList = gson.fromJson(LoginPreferenceManager.GetStringData(activity, Utills.ACTULVIDEOSPATHLIST), type);
                if (PhotoPathList == null) PhotoPathList = new HashMap<>();
                if (VideoPathList != null) PhotoPathList.putAll(VideoPathList);
            } catch (Exception e) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(activity.getString(R.string.loading));
            // Style 0 is the spinner style. The non-cancelable dialog blocks the UI until
            // onPostExecute dismisses it.
            progress.setProgressStyle(0);
            progress.setIndeterminate(false);
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each file is handled in turn, in list order, on the background thread.
            for (int i = 0; i < PhotList.size(); i++) {
                String path = null;
                File source = new File(PhotList.get(i));
                try {
                    path = PhotoPathList.get(source.getName());
                } catch (Exception e) {
                }
                // For example, a stored "/sdcard/Pictures/a.jpg" sends the file to
                // "/sdcard/Pictures". An unknown name falls back to DCIM under external storage.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    path = file.getParent();
                } else {
                    path = Environment.getExternalStorageDirectory() + File.separator + "DCIM/";
                }


                createdir(path);
                // The extra slash after "DCIM/" is harmless, because java.io.File collapses
                // repeated separators.
                File dest = new File(path + "/" + source.getName());
                // Picks a free name by prefixing a counter to the original name. If "a.jpg" exists
                // it tries "1_a.jpg", then "2_a.jpg", and so on; prefixes are never stacked.
                for (int n = 1; dest.exists(); n++) {
                    dest = new File(path + "/" + n + "_" + source.getName());
                }
                final File target = dest;

                // A rename fails when source and target sit on different file systems. The else
                // branch then copies and deletes instead.
                boolean isMoved = source.renameTo(target);
                if (isMoved) {
                    // Only video extensions get a row in the video table, with the path and the
                    // file's modified time as date taken; insert errors are ignored. The change is
                    // then announced on the app's FileProvider URI.
                    if (isValidFile(target)) {
                        ContentValues content = new ContentValues();
                        content.put(MediaStore.Video.Media.DATA, target.getPath());
                        content.put(MediaStore.Video.Media.DATE_TAKEN, target.lastModified());
                        try {
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
                        } catch (Exception e) {

                        }
                        Uri imageUri = FileProvider.getUriForFile(
                                activity,
                                activity.getPackageName() + ".provider", target);
                        try {
                            activity.getContentResolver().notifyChange(imageUri, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            final boolean[] isScanned = {false};
                            final boolean[] isScanned2 = {false};
                            MediaScannerConnection.scanFile(activity,
                                    new String[]{source.toString()}, null,
                                    (s, uri) -> isScanned[0] = true);
                            MediaScannerConnection.scanFile(activity,
                                    new String[]{target.toString()}, null,
                                    (s, uri) -> {
                                        isScanned2[0] = true;
                                        Intent mediaScanIntent = new Intent(
                                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        Uri uris = Uri.fromFile(new File(s));
                                        mediaScanIntent.setData(uris);
                                        activity.sendBroadcast(mediaScanIntent);

                                    });
                            // Spins on this worker thread until a scan callback has run. The
                            // condition turns false as soon as either flag is set.
                            while (!isScanned[0] && !isScanned2[0]) {
                                Log.e("waiting:", isScanned[0] + " " + isScanned2[0]);
                            }
                        }
                    } else {
                        // Non-video files skip the table insert and only have both paths scanned.
                        // This waits the same way as the video branch.
                        final boolean[] isScanned = {false};
                        final boolean[] isScanned2 = {false};
                        MediaScannerConnection.scanFile(activity,
                                new String[]{source.toString()}, null,
                                (s, uri) -> isScanned[0] = true);
                        MediaScannerConnection.scanFile(activity,
                                new String[]{target.toString()}, null,
                                (s, uri) -> {
                                    isScanned2[0] = true;
                                    Intent mediaScanIntent = new Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uris = Uri.fromFile(new File(s));
                                    mediaScanIntent.setData(uris);
                                    activity.sendBroadcast(mediaScanIntent);
                                });
                        while (!isScanned[0] && !isScanned2[0]) {
                            Log.e("waiting:", isScanned[0] + " " + isScanned2[0]);
                        }
                    }
                } else {
                    try {
                        // copyFile either returns true or throws. On IOException the source stays
                        // in place and nothing is registered.
                        if (copyFile(source, target)) {
                            if (isValidFile(target)) {

                                ContentValues content = new ContentValues();
                                content.put(MediaStore.Video.Media.DATA, target.getPath());
                                content.put(MediaStore.Video.Media.DATE_TAKEN, target.lastModified());
                                try {
                                    activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
                                } catch (Exception e) {
                                }

                                Uri imageUri = FileProvider.getUriForFile(
                                        activity,
                                        activity.getPackageName() + ".provider", target);
                                try {
                                    activity.getContentResolver().notifyChange(imageUri, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    final boolean[] isScanned = {false};
                                    final boolean[] isScanned2 = {false};
                                    MediaScannerConnection.scanFile(activity,
                                            new String[]{source.toString()}, null,
                                            (s, uri) -> isScanned[0] = true);
                                    MediaScannerConnection.scanFile(activity,
                                            new String[]{target.toString()}, null,
                                            (s, uri) -> {
                                                isScanned2[0] = true;
                                                Intent mediaScanIntent = new Intent(
                                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                Uri uris = Uri.fromFile(new File(s));
                                                mediaScanIntent.setData(uris);
                                                activity.sendBroadcast(mediaScanIntent);
                                            });
                                    while (!isScanned[0] && !isScanned2[0]) {
                                        Log.e("waiting:", isScanned[0] + " " + isScanned2[0]);
                                    }
                                }
                            } else {
                                final boolean[] isScanned = {false};
                                final boolean[] isScanned2 = {false};
                                MediaScannerConnection.scanFile(activity,
                                        new String[]{source.toString()}, null,
                                        (s, uri) -> isScanned[0] = true);
                                MediaScannerConnection.scanFile(activity,
                                        new String[]{target.toString()}, null,
                                        (s, uri) -> {
                                            isScanned2[0] = true;
                                            Intent mediaScanIntent = new Intent(
                                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uris = Uri.fromFile(new File(s));
                                            mediaScanIntent.setData(uris);
                                            activity.sendBroadcast(mediaScanIntent);
                                        });
                                while (!isScanned[0] && !isScanned2[0]) {
                                    Log.e("waiting:", isScanned[0] + " " + isScanned2[0]);
                                }
                            }
                            // The source is deleted only after the copy and media registration, so
                            // a failed copy never loses the file.
                            source.delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            // After all files, one more scan broadcast covers the whole external storage root as a
            // file URI.
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
            mediaScanIntent.setData(uri);
            activity.sendBroadcast(mediaScanIntent);

            return null;

        }

        /**
         * Runs on the main thread in a fixed order. RefreshAdapter reads the selection field
         * before Intialization replaces it. Then GetFileListData reloads albums, and videos 300 ms
         * later.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                if (progress != null && !activity.isFinishing())
                    if (progress.isShowing())
                        progress.dismiss();
                if (actionMode != null)
                    actionMode.finish();
                RefreshAdapter(SelecArraytList);
                notifyDataSetChanged();
                Intialization();
                new GetFileListData(activity, new Intent().putExtra("action", "album"));
                new Handler().postDelayed(() -> new GetFileListData(activity, new Intent().putExtra("action", "video")), 300);
            } catch (Exception e) {
            }

        }
    }


    /**
     * mkdirs also creates missing parent folders. Its result is only printed, so a failure shows
     * up later when the move or copy fails.
     */
    public void createdir(final String path) {
        final File folder_main = new File(path);

        if (!(folder_main.exists() && folder_main.isDirectory())) {
            try {
                if (folder_main.mkdirs()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e("is directory", "true");
        }

    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            final ViewHolder item = (ViewHolder) holder;
            final Uri uri = Uri.fromFile(new File(objects.get(position)));
            item.mTime.setTag(uri);

            item.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
            try {
                if (SelecArraytList.size() > 0) {
                    if (SelecArraytList.contains(objects.get(position))) {
                        item.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                    } else {
                        item.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
            }
            if (ISVideoFile(objects.get(position))) {
                // The play button is hidden for both videos and images; videos show only the
                // duration label.
                item.relativelayout_videoplaybtn.setVisibility(View.GONE);

                // Reading metadata can block, so it runs on a new thread. Every outcome is sent
                // back through runOnUiThread, and the retriever is released in finally.
                new Thread(() -> {
                    MediaMetadataRetriever m = new MediaMetadataRetriever();
                    try {
                        m.setDataSource(activity, uri);
                        String duration = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        if (!TextUtils.isEmpty(duration)) {
                            // Example: 3,725,000 ms gives 3725 s, so 5 seconds, 2 minutes and 1
                            // hour, shown as "01:02:05". 65,000 ms shows "01:05". Hours wrap at
                            // 24, so 25 hours shows as 1.
                            long dur = Long.parseLong(duration);
                            int seconds = (int) (dur / 1000) % 60;
                            int minutes = (int) ((dur / (1000 * 60)) % 60);
                            int hours = (int) ((dur / (1000 * 60 * 60)) % 24);
                            activity.runOnUiThread(() -> {
                                // Skips the update when the cell has since been rebound to another
                                // file.
                                if (!uri.equals(item.mTime.getTag()))
                                    return;
                                item.mBottomLabel.setVisibility(View.VISIBLE);
                                String time;
                                if (hours != 0) {
                                    time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
                                } else {
                                    time = String.format(Locale.US, "%02d:%02d", minutes, seconds);
                                }
                                item.mTime.setText(time);
                            });
                        } else {
                            // A missing duration, or a failure below, shows "00:00" instead of
                            // leaving the label hidden.
                            activity.runOnUiThread(() -> {
                                if (!uri.equals(item.mTime.getTag()))
                                    return;
                                item.mBottomLabel.setVisibility(View.VISIBLE);
                                item.mTime.setText("00:00");
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            if (!uri.equals(item.mTime.getTag()))
                                return;
                            item.mBottomLabel.setVisibility(View.VISIBLE);
                            item.mTime.setText("00:00");
                        });
                    } finally {
                        try {
                            m.release();
                        } catch (Exception e) {
                        }
                    }

                }).start();
            } else {
                item.mBottomLabel.setVisibility(View.GONE);
                item.relativelayout_videoplaybtn.setVisibility(View.GONE);
            }

            // Position is captured at bind time. In selection mode a tap toggles the item;
            // otherwise the whole list and position go to SlideShowActivity.SetList before the
            // activity starts with the fromPhotoVault extra.
            item.img_hidephotos.setOnClickListener(view -> {
                if (IsLongClick) {
                    AddRemoveSelectionList(item, position);
                } else {
                    new SlideShowActivity().SetList(objects, position);
                    Intent intent = new Intent(activity, SlideShowActivity.class);
                    intent.putExtra(SlideShowActivity.fromPhotoVault, true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

            item.img_hidephotos.setOnLongClickListener(view -> {
                // The host activity must be a SlidingDrawer, or this cast throws. Each long press
                // starts an action mode and then toggles the pressed item.
                actionMode = ((SlidingDrawer) activity).startSupportActionMode(callback);
                IsLongClick = true;
                AddRemoveSelectionList(item, position);
                return true;
            });

            // Thumbnails use the disk cache but skip the memory cache, and are center-cropped to
            // the resized frame.
            Glide.with(activity).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true).centerCrop().into(item.img_hidephotos);

        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the root's layout parameters; ResizeLayout supplies
        // the sizes instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.displayhide_photos_adapter, null);
        ViewHolder viewholder = new ViewHolder(view);
        ResizeLayout(viewholder);
        return viewholder;
    }

    /**
     * Looks up each cell's views once, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_hidephotos, selected_img;

        FrameLayout frameLayout;
        RelativeLayout relativeLayout_selected_bg;
        RelativeLayout relativelayout_videoplaybtn;
        RelativeLayout mBottomLabel;
        CustomTextview mTime;

        public ViewHolder(View itemView) {
            super(itemView);

            img_hidephotos = itemView.findViewById(R.id.img_hidephotos);
            selected_img = itemView.findViewById(R.id.selected_img);
            frameLayout = itemView.findViewById(R.id.framelayout);
            mBottomLabel = itemView.findViewById(R.id.bottomLabel);
            mTime = itemView.findViewById(R.id.time);
            relativeLayout_selected_bg = itemView.findViewById(R.id.relativelayout_bg);
            relativelayout_videoplaybtn = itemView.findViewById(R.id.relativelayout_videoplaybtn);

            // The selection overlay does not take clicks or focus, so it does not consume taps
            // meant for the image under it.
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
        }
    }

    /**
     * Drives the contextual menu started by a long press. Its item clicks call the select, clear
     * and unhide methods above.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Keeps the select-all item so AddRemoveSelectionList can change its icon as the count
            // changes.
            mode.getMenuInflater().inflate(R.menu.photovault_menu, menu);
            selectall_item = menu.findItem(R.id.ic_selectall);
            return true;
        }


        // called each time the action mode is shown
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // clear the translucent status bar flag
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return true;
        }


        // called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Select-all toggles on IsSelectAll: the first press selects everything through a
            // background task, and the next clears the selection.
            if (item.getItemId() == R.id.ic_selectall) {
                if (!IsSelectAll) {

                    IsSelectAll = true;
                    item.setIcon(activity.getResources().getDrawable(R.drawable.ic_selectall));
                    SelctAllPhotos();
                } else {
                    IsSelectAll = false;
                    item.setIcon(activity.getResources().getDrawable(R.drawable.ic_unselectall));
                    UnSelectAllPhotos();
                }
                return true;
            } else if (item.getItemId() == R.id.ic_unlock) {
                // Unhide goes through UnHideAllPhotos, which shows a toast instead when nothing is
                // selected.
                UnHideAllPhotos();
                return true;
            } else {
                return false;
            }

        }

        // called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The clearing is posted to run after this callback. actionMode is set to null first,
            // so UnSelectAllPhotos does not finish the mode a second time.
            new Handler().post(() -> {
                UnSelectAllPhotos();
            });
            actionMode = null;
        }

    };




    /**
     * Must be called before any unhide completes, since RefreshAdapter reports through this
     * listener.
     */
    public void setDataListener(OnDataGetListener dataListener) {
        this.onDataGetListener = dataListener;

    }



    /**
     * Selects every item. The list is replaced in onPreExecute, the items are gathered in the
     * background, and the list is filled and the cells rebound afterwards.
     */
    public class SelectAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        ArrayList<String> allItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A new list is assigned, so the selection looks empty until onPostExecute fills it.
            SelecArraytList = new ArrayList<>();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Copies the displayed paths on the worker thread, reading the adapter's list there.
            allItems.addAll(objects);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressDialog != null && !activity.isFinishing())
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
            } catch (Exception e) {

            }
            // Every path becomes selected and all cells rebind. The select-all icon was already
            // set by the menu click that started this task.
            SelecArraytList.addAll(allItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the adapter's own path list after moved items are removed, not a copy.
     */
    public interface OnDataGetListener {
        void OnDataGetEvent(ArrayList<String> resultList);
    }
}
