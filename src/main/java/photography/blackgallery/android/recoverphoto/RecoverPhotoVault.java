/*
 * Shows a grid of file paths in a RecyclerView, lets the user pick several of them by long press,
 * and moves the picked files into the shared DCIM folder. A long press starts an action mode, and
 * its callback drives select-all, deselect-all and restore; a plain tap opens SlideShowActivity at
 * the tapped position instead. The selection list SelecArraytList is shared by the click handlers,
 * the binder, the callback and both AsyncTasks, and the binder reads it to paint each cell's
 * highlight. Restore runs in Unlockphotos off the main thread. Its onPostExecute drops the moved
 * paths from the grid, closes the host activity once nothing is left, and asks GetFileListData to
 * reload the album and video lists.
 */
package photography.blackgallery.android.recoverphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base holder type and
 * casts it to the nested ViewHolder.
 */
public class RecoverPhotoVault extends RecyclerView.Adapter {

    /**
     * Paths shown in the grid, one cell per entry; Addall replaces the whole list and
     * RefreshAdapter removes paths from it.
     */
    ArrayList<String> objects = new ArrayList<>();
    /**
     * Paths currently selected, matched against objects by String equality; the constructor,
     * SelectAsynchTask and each finished restore replace it with a new list.
     */
    ArrayList<String> SelecArraytList;
    /**
     * True while selection mode is active; it switches a tap from opening the slideshow to
     * toggling that cell's selection.
     */
    boolean IsLongClick = false;
    /**
     * Records which way the select-all button toggles on its next press.
     */
    boolean IsSelectAll = false;
    Activity activity;
    /**
     * Set by the long-press listener and cleared in onDestroyActionMode, so it is null whenever no
     * selection bar is showing.
     */
    ActionMode actionMode;
    /**
     * Kept so that selection changes can swap its icon; it stays null until the action mode menu
     * is inflated, hence the null checks before use.
     */
    MenuItem selectall_item = null;


    /**
     * Intialization must run here because SelecArraytList has no initializer and every other
     * method dereferences it.
     */
    public RecoverPhotoVault(Activity activity) {
        this.activity = activity;
        Intialization();
    }

    /**
     * Handles the selection bar that a long press opens: menu setup, the select-all toggle,
     * restore, and teardown.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The shared vault menu is reused, with the unlock entry given the restore icon in
            // place of its own.
            mode.getMenuInflater().inflate(R.menu.photovault_menu, menu);
            selectall_item = menu.findItem(R.id.ic_selectall);
            menu.findItem(R.id.ic_unlock).setIcon(R.drawable.ic_restore);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed here, so the icons set
            // in other methods are left as they are.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.ic_selectall) {
                // Pressing the button flips between selecting every path and clearing the
                // selection, and its icon is set to match the new state.
                if (IsSelectAll == false) {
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
                // Restores whatever is selected now; with an empty selection UnHideAllPhotos only
                // shows a toast.
                UnHideAllPhotos();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The clear is posted to the main looper, so it runs after the teardown returns; it
            // turns off selection mode and repaints every cell without highlight.
            new Handler().post(() -> UnSelectAllPhotos());
            actionMode = null;
        }
    };

    /**
     * Toggles the path at position in the selection and shows or hides the overlay on this holder
     * directly, without a rebind. It then syncs the mode: all selected sets the select-all icon,
     * some selected sets the unselect icon, and none ends the action mode. For example, with 3
     * items and one selected, tapping that one again leaves size 0, so finish runs and
     * onDestroyActionMode clears the rest.
     */
    public void AddRemoveSelectionList(ViewHolder holder, int position) {
        try {
            if (objects.size() > 0) {
                if (SelecArraytList.contains(objects.get(position))) {
                    SelecArraytList.remove(objects.get(position));
                    holder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                } else {
                    SelecArraytList.add(objects.get(position));
                    holder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                }
            } else {
                SelecArraytList.add(objects.get(position));
                holder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
            }

            // "All selected" is decided by count alone: a selection as large as objects counts as
            // every path chosen.
            if (SelecArraytList.size() == objects.size()) {
                IsLongClick = true;
                if (selectall_item != null) {
                    selectall_item.setIcon(activity.getResources().getDrawable(R.drawable.ic_selectall));
                }
            } else if (SelecArraytList.size() > 0) {
                if (selectall_item != null)
                    selectall_item.setIcon(activity.getResources().getDrawable(R.drawable.ic_unselectall));
            } else {
                IsLongClick = false;
                // Ending the mode here triggers onDestroyActionMode, which posts the full unselect
                // and nulls actionMode.
                actionMode.finish();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Replaces the shown paths with the given ones and redraws every cell; the selection list is
     * left untouched.
     */
    public void Addall(ArrayList<String> strings) {
        objects.clear();
        objects.addAll(strings);
        notifyDataSetChanged();
    }

    public void Intialization() {
        SelecArraytList = new ArrayList<>();
    }

    /**
     * Removes each given path from the grid, using ArrayList.remove(Object), which drops the first
     * equal entry. It closes the host activity when the grid ends up empty. It does not notify the
     * adapter itself; Unlockphotos calls notifyDataSetChanged right after.
     */
    public void RefreshAdapter(ArrayList<String> paths) {
        try {
            if (paths != null && paths.size() > 0) {
                for (int i = 0; i < paths.size(); i++) {
                    this.objects.remove(paths.get(i));
                }
            }
            // When every path has been restored the screen has nothing left to show, so the
            // activity is finished unless it is already finishing.
            if (objects != null && objects.size() <= 0) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the layout_ attributes of the XML root, which is
        // why ResizeLayout then sets the cell's size explicitly.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.displayhide_photos_adapter, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        ResizeLayout(viewHolder);
        return viewHolder;
    }


    /**
     * Sizes each cell from Utills.getWidth(33f) and Utills.getHeight(19f), and the check mark from
     * getWidth(8f) on both sides so it stays square, centered in its parent.
     */
    public void ResizeLayout(ViewHolder viewHolder) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utills.getWidth(33f), Utills.getHeight(19f));
        viewHolder.frameLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams relativLayoutparm = new RelativeLayout.LayoutParams(Utills.getWidth(8f), Utills.getWidth(8f));
        relativLayoutparm.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.selected_img.setLayoutParams(relativLayoutparm);
    }

    /**
     * Runs SelectAsynchTask, which swaps in a selection holding every path and then redraws the
     * grid.
     */
    public void SelctAllPhotos() {
        try {
            new SelectAsynchTask().execute((Void[]) null);
        } catch (Exception e) {

        }
    }

    /**
     * Hands the live selection list itself to Unlockphotos, so the task and its onPostExecute work
     * on the same list object the adapter holds at this moment.
     */
    public void UnHideAllPhotos() {
        try {
            if (SelecArraytList.size() > 0) {
                new Unlockphotos(SelecArraytList).execute();
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Leaves selection mode, empties the selection and repaints every cell; onDestroyActionMode
     * and the select-all toggle both rely on this.
     */
    public void UnSelectAllPhotos() {
        IsLongClick = false;
        SelecArraytList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Holders are recycled, so the overlay is reset to hidden first; otherwise a cell could keep
     * the previous path's highlight.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
            try {
                // Membership is only checked when something is selected; with an empty selection
                // the reset above already leaves the overlay hidden.
                if (SelecArraytList.size() > 0) {
                    if (SelecArraytList.contains(objects.get(position))) {
                        viewHolder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {

            }

            // The listener captures position at bind time. In selection mode a tap toggles this
            // cell. Otherwise the whole list and the position go to SlideShowActivity through
            // SetList on a new instance, and the activity is started with the fromPhotoVault extra
            // set to false.
            viewHolder.img_hidephotos.setOnClickListener( v  ->  {
                if (IsLongClick) {
                    AddRemoveSelectionList(viewHolder, position);
                } else {
                    new SlideShowActivity().SetList(objects, position);
                    Intent intent = new Intent(activity, SlideShowActivity.class);
                    intent.putExtra(SlideShowActivity.fromPhotoVault , false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

            // A long press opens the selection bar on the host, which must be a
            // RecoverLoassPhotoActivity for the cast to hold. It then toggles this cell, so a long
            // press on a cell that is already selected deselects it.
            viewHolder.img_hidephotos.setOnLongClickListener( v -> {
                actionMode = ((RecoverLoassPhotoActivity) activity).startSupportActionMode(callback);
                IsLongClick = true;
                AddRemoveSelectionList(viewHolder, position);
                return true;
            });

            // Loads the image from a file Uri with a center crop. The disk cache keeps both the
            // original and the resized result, while the memory cache is skipped.
            File file = new File(objects.get(position));
            Uri uri = Uri.fromFile(file);
            Glide.with(activity).load(uri).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(true).into(viewHolder.img_hidephotos);
        } catch (Exception e) {

        }

    }


    /**
     * Looks up the cell's views once per holder; ResizeLayout then sizes frameLayout and
     * selected_img.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_hidephotos, selected_img;
        FrameLayout frameLayout;
        RelativeLayout relativeLayout_selected_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_hidephotos = itemView.findViewById(R.id.img_hidephotos);
            selected_img = itemView.findViewById(R.id.selected_img);
            frameLayout = itemView.findViewById(R.id.framelayout);
            relativeLayout_selected_bg = itemView.findViewById(R.id.relativelayout_bg);

            // The selection overlay is made non-clickable and not focusable in touch mode, so it
            // does not take clicks or focus itself.
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
        }
    }

    /**
     * Moves each given path into DCIM on a background thread and collects the paths whose copy
     * threw in failedPaths. The progress dialog is built when the task is constructed, so
     * construction needs a live activity.
     */
    public class Unlockphotos extends AsyncTask<Void, Void, Void> {
        ArrayList<String> PhotList;
        ArrayList<String> failedPaths = new ArrayList<>();
        ProgressDialog progress = new ProgressDialog(activity);

        public Unlockphotos(ArrayList<String> photoPaths) {
            PhotList = photoPaths;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(activity.getString(R.string.loading));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 0; i < PhotList.size(); i++) {
                File file_in = new File(PhotList.get(i));
                // Every file goes to the top-level DCIM folder under its bare name, prefixed with a
                // number when that name is already taken.
                String path = Environment.getExternalStorageDirectory() + File.separator + "DCIM/";
                // The folder is checked on every pass; createdir only creates it when it is
                // missing.
                createdir(path);
                // The path already ends in a slash, and java.io.File collapses the doubled
                // separator when it normalizes the path.
                File file_out = new File(path + "/" + file_in.getName());
                // Finds a free name by numbering: if DCIM/a.jpg exists it tries DCIM/1_a.jpg, then
                // DCIM/2_a.jpg, and so on until a name is unused.
                for (int n = 1; file_out.exists(); n++) {
                    file_out = new File(path + "/" + n + "_" + file_in.getName());
                }
                // A rename is tried first; when renameTo returns false, the else branch copies the
                // file and then deletes the original.
                if (file_in.renameTo(file_out)) {
                    // Video extensions get a MediaStore row and a change notification, and
                    // scanning then runs only if notifyChange throws; other files go straight to
                    // the scan branch.
                    if (isValidFile(file_out)) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, file_out.getPath());
                        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file_out.lastModified());
                        try {
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The authority is the package name plus ".provider", so it must match a
                        // declared FileProvider whose paths cover the DCIM folder.
                        Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file_out);
                        try {
                            activity.getContentResolver().notifyChange(fileUri, null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            final boolean[] mScanSuccessful = {false};
                            final boolean[] mScanSuccessful2 = {false};
                            // Both the old and the new path are scanned; the second callback also
                            // broadcasts a scan intent for the path it reports.
                            MediaScannerConnection.scanFile(activity, new String[]{file_in.toString()},
                                    null,
                                    (path1, uri) -> mScanSuccessful[0] = true);
                            MediaScannerConnection.scanFile(activity, new String[]{file_out.toString()},
                                    null,
                                    (path1, uri) -> {
                                        mScanSuccessful2[0] = true;
                                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        File file = new File(path1);
                                        Uri contentUri = Uri.fromFile(file);
                                        mediaScanIntent.setData(contentUri);
                                        activity.sendBroadcast(mediaScanIntent);
                                    });

                            // wait until one of the scans has finished
                            while (!mScanSuccessful[0] && !mScanSuccessful2[0]) {
                                // Spins on this background thread until either scan callback sets
                                // its flag; the one-element arrays let the lambdas write to them.
                                Log.e("waiting:", mScanSuccessful[0] + " " + mScanSuccessful2[0]);
                            }
                        }
                    } else {
                        // Non-video files skip the MediaStore insert and always go through both
                        // scans.
                        final boolean[] mScanSuccessful = {false};
                        final boolean[] mScanSuccessful2 = {false};
                        MediaScannerConnection.scanFile(activity, new String[]{file_in.toString()},
                                null,
                                (path1, uri) -> mScanSuccessful[0] = true);
                        MediaScannerConnection.scanFile(activity, new String[]{file_out.toString()},
                                null,
                                (path1, uri) -> {
                                    mScanSuccessful2[0] = true;
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File file = new File(path1);
                                    Uri contentUri = Uri.fromFile(file);
                                    mediaScanIntent.setData(contentUri);
                                    activity.sendBroadcast(mediaScanIntent);
                                });

                        // wait until one of the scans has finished
                        while (!mScanSuccessful[0] && !mScanSuccessful2[0]) {
                            Log.e("waiting:", mScanSuccessful[0] + " " + mScanSuccessful2[0]);
                        }
                    }
                } else {
                    try {
                        // Copying covers the cases where the rename failed; a thrown IOException
                        // skips the registration below and goes to the catch.
                        copyFile(file_in, file_out);
                        if (isValidFile(file_out)) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, file_out.getPath());
                            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file_out.lastModified());

                            try {
                                activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file_out);
                            try {
                                activity.getContentResolver().notifyChange(fileUri, null);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                final boolean[] mScanSuccessful = {false};
                                final boolean[] mScanSuccessful2 = {false};
                                MediaScannerConnection.scanFile(activity, new String[]{file_in.toString()},
                                        null,
                                        (path1, uri) -> mScanSuccessful[0] = true);
                                MediaScannerConnection.scanFile(activity, new String[]{file_out.toString()},
                                        null,
                                        (path1, uri) -> {
                                            mScanSuccessful2[0] = true;
                                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            File file = new File(path1);
                                            Uri contentUri = Uri.fromFile(file);
                                            mediaScanIntent.setData(contentUri);
                                            activity.sendBroadcast(mediaScanIntent);
                                        });

                                // wait until one of the scans has finished
                                while (!mScanSuccessful[0] && !mScanSuccessful2[0]) {
                                    Log.e("waiting:", mScanSuccessful[0] + " " + mScanSuccessful2[0]);
                                }
                            }
                        } else {
                            final boolean[] mScanSuccessful = {false};
                            final boolean[] mScanSuccessful2 = {false};
                            MediaScannerConnection.scanFile(activity, new String[]{file_in.toString()},
                                    null,
                                    (path1, uri) -> mScanSuccessful[0] = true);
                            MediaScannerConnection.scanFile(activity, new String[]{file_out.toString()},
                                    null,
                                    (path1, uri) -> {
                                        mScanSuccessful2[0] = true;
                                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        File file = new File(path1);
                                        Uri contentUri = Uri.fromFile(file);
                                        mediaScanIntent.setData(contentUri);
                                        activity.sendBroadcast(mediaScanIntent);
                                    });

                            // wait until one of the scans has finished
                            while (!mScanSuccessful[0] && !mScanSuccessful2[0]) {
                                Log.e("waiting:", mScanSuccessful[0] + " " + mScanSuccessful2[0]);
                            }
                        }
                        // The source is deleted only after the copy has finished and been
                        // registered, and the result of delete is not checked.
                        file_in.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, and the source path is recorded so that
                        // onPostExecute keeps it in the grid.
                        file_out.delete();
                        failedPaths.add(PhotList.get(i));
                    }
                }
            }
            // After every file is handled, one scan intent is broadcast for the whole external
            // storage root.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(Environment.getExternalStorageDirectory().toString());
            Uri contentUri = Uri.parse("file://" + file);
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                if (progress != null && !activity.isFinishing()) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }
                if (actionMode != null) {
                    actionMode.finish();
                }

                SelecArraytList.removeAll(failedPaths);
                RefreshAdapter(SelecArraytList);
                notifyDataSetChanged();
                // The selection gets a new empty list for the next round, and the list the task
                // worked on is dropped.
                Intialization();

                try {
                    // The album reload starts at once, and the video reload is posted 50
                    // milliseconds later on the main thread.
                    new GetFileListData(activity, new Intent().putExtra("action", "album"));
                    new Handler().postDelayed(() -> {
                        new GetFileListData(activity, new Intent().putExtra("action", "video"));
                    }, 50);
                } catch (Exception e) {

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Makes the folder and any missing parents. A false result from mkdirs is only printed, so the
     * caller goes on with the move either way.
     */
    public void createdir(String outFilePath) {
        File dir = new File(outFilePath);
        if (dir.exists() && dir.isDirectory()) {
            Log.e("is directory", "true");
        } else {
            try {
                if (dir.mkdirs()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Returns true at once when source and destination are the same absolute path. Otherwise it
     * streams the bytes in 1024-byte chunks, and try-with-resources closes both streams again
     * after the explicit closes. It returns true or throws IOException.
     */
    private boolean copyFile(File sourceFile, File destFile) throws IOException {
        if (sourceFile.getAbsolutePath().equals(destFile.getAbsolutePath())) {
            return true;
        }
        try (InputStream in = new FileInputStream(sourceFile);
             OutputStream out = new FileOutputStream(destFile)) {

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of file, so the loop stops there once every byte has been
        // written.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        }
        return true;
    }

    /**
     * Takes the text after the last dot and compares it, ignoring case, with a fixed list of video
     * extensions. With no dot, lastIndexOf gives -1, so the whole name is compared. For example,
     * "clip.MP4" gives "MP4", which returns true, and "a.tar.gz" gives "gz", which returns false.
     */
    private boolean isValidFile(File outputFile) {
        String name = outputFile.getName();
        String ext = name.substring(name.lastIndexOf(".") + 1);
        return ext.equalsIgnoreCase("m4v") || ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("wmv")
                || ext.equalsIgnoreCase("3gp") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mkv")
                || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("webm") || ext.equalsIgnoreCase("vob")
                || ext.equalsIgnoreCase("ogv") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("mts")
                || ext.equalsIgnoreCase("m2ts") || ext.equalsIgnoreCase("ts") || ext.equalsIgnoreCase("qt")
                || ext.equalsIgnoreCase("yuv") || ext.equalsIgnoreCase("m4p") || ext.equalsIgnoreCase("mpg")
                || ext.equalsIgnoreCase("mp2") || ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("m2v")
                || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("avi");
    }

    /**
     * Selects every path: the list is swapped on the main thread, filled in the background, and
     * the grid is redrawn afterwards.
     */
    public class SelectAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new list object replaces the selection, so a restore already holding the old list
            // keeps its own paths.
            SelecArraytList = new ArrayList<>();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Copies every current path into the selection, so its size matches objects and
            // AddRemoveSelectionList treats it as all selected.
            SelecArraytList.addAll(objects);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                if (progressDialog != null && !activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {

            }
            // The redraw shows the overlay on every cell, because each path is now in the
            // selection.
            notifyDataSetChanged();
        }
    }
}
