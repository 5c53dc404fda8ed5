/*
 * Shows album folders as grid or list tiles next to a camera tile, filters them by folder name,
 * and runs a selection mode for renaming or deleting whole albums. Addall loads both the shown
 * list and the full copy; the filter rebuilds the shown list from that copy and posts the result
 * to the album fragment's handler. A long click opens the contextual action mode, whose callback
 * stores the rename item that AddRemoveSelectionList shows or hides as the selection changes.
 * Rename and delete each run as an AsyncTask, then reload albums through GetFileListData, clear
 * the selection and finish the action mode.
 */
package photography.blackgallery.android.adapters;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.DeleteOperation.DeleteFileHelper;
import photography.blackgallery.android.DeleteOperation.FileUtil;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.TypefaceSpan1;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.classes.CustomAlertDilaogue;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.places.LocationDataActivity;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Adapter for the album screen; objects, mArrayList, AlbumSelecArraytList, IsLongClick, actionMode
 * and menu_rename are shared by the bind listeners, the action-mode callback and both tasks.
 */
public class PhotoAlbumAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Albums currently shown; getItemCount, getItemViewType and onBindViewHolder all read this
     * list, and publishResults replaces it after each filter.
     */
    ArrayList<AlbumDetail> objects = new ArrayList<AlbumDetail>();
    /**
     * Full album list from the last Addall; every filter pass searches this list, never the
     * filtered one.
     */
    private ArrayList<AlbumDetail> mArrayList = new ArrayList<AlbumDetail>();
    /**
     * Albums picked in selection mode; contains and remove match entries through
     * AlbumDetail.equals.
     */
    ArrayList<AlbumDetail> AlbumSelecArraytList = new ArrayList<>();
    /**
     * True while selection mode is on, so a tap toggles selection instead of opening the album.
     */
    boolean IsLongClick = false;
    SlidingDrawer activity;

    ActionMode actionMode;
    /**
     * Album handed to moveToNext by the tap listener just before it is called.
     */
    AlbumDetail tappedAlbum;
    DeleteFileHelper mainActivityHelper;


    public PhotoAlbumAdapter(SlidingDrawer activity) {
        this.activity = activity;
        mainActivityHelper = new DeleteFileHelper(activity);
        Intialization();
    }


    /**
     * Builds two new lists so the shown list and the search source are separate objects; a later
     * filter replaces objects without touching mArrayList.
     */
    public void Addall(ArrayList<AlbumDetail> list) {
        objects = new ArrayList<AlbumDetail>();
        mArrayList = new ArrayList<AlbumDetail>();
        objects.addAll(list);
        mArrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the tile root's layout params with a RelativeLayout size taken from
     * Utills.getWidth(33f) and Utills.getHeight(19f).
     */
    public void Resize(ViewHolder holder) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utills.getWidth(33f), Utills.getHeight(19f));
        holder.rootview.setLayoutParams(layoutParams);
    }


    @Override
    public Filter getFilter() {
        // performFiltering runs on the Filter's worker thread and publishResults on the UI thread.
        // Matching is a case-insensitive substring test, so the query "CAM" keeps a folder named
        // "Camera". An empty query returns the full list object itself, so objects then refers to
        // the same list as mArrayList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString().toLowerCase();
                ArrayList<AlbumDetail> result;
                if (charString.isEmpty()) {
                    result = getUnfilteredList(PhotoAlbumAdapter.this);
                } else {
                    ArrayList<AlbumDetail> filteredList = new ArrayList<>();
                    ArrayList<AlbumDetail> filterList = getUnfilteredList(PhotoAlbumAdapter.this);
                    for (AlbumDetail albumDetail : filterList) {
                        if (albumDetail.getFoldername().toLowerCase().contains(charString)) {
                            filteredList.add(albumDetail);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The new list goes to the album fragment's handler as message what 31, so that
                // screen can act on the filtered albums.
                objects = (ArrayList<AlbumDetail>) results.values;
                notifyDataSetChanged();


                Message message = new Message();
                message.what = 31;
                message.obj = objects;
                AlbumFragment.albumfragment_handler.sendMessage(message);
            }
        };
    }

    /**
     * Returns the live full list, not a copy.
     */
    static ArrayList getUnfilteredList(PhotoAlbumAdapter mTabAdapter) {
        return mTabAdapter.mArrayList;
    }

    @Override
    public int getItemCount() {
        // Yields 0 when objects is null or empty.
        int Size = 0;
        try {
            if (objects != null && objects.size() > 0) {
                Size = objects.size();
            }
        } catch (Exception e) {

        }
        return Size;
    }

    @Override
    public int getItemViewType(int position) {
        // Each AlbumDetail carries its own view type; onCreateViewHolder handles 0 as an album
        // tile and 1 as the camera tile. Null or empty data, or a position that throws, falls back
        // to 0.
        try {
            if (objects != null && objects.size() > 0) {
                return objects.get(position).getType();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int viewTypes = viewType;
        // The VIEWTYPE preference picks the layout: "list", in any letter case, inflates the
        // linear layouts, and any other value or null inflates the grid layouts. A type other than
        // 0 or 1 returns a null holder.
        switch (viewTypes) {
            // album item
            case 0:
                View view;
                String viewTypeS = LoginPreferenceManager.GetStringData(activity, Utills.VIEWTYPE);

                if (viewTypeS != null && viewTypeS.equalsIgnoreCase("list")) {
                    view = inflater.inflate(R.layout.photoalbum_linearlayout_adapter_view, viewGroup, false);
                } else {
                    view = inflater.inflate(R.layout.photoalbum_adapter_view, viewGroup, false);
                }
                holder = new ViewHolder(view);
                break;
            // camera item
            case 1:
                View created_view;
                String createViewType = LoginPreferenceManager.GetStringData(activity, Utills.VIEWTYPE);
                if (createViewType != null && createViewType.equalsIgnoreCase("list")) {
                    created_view = inflater.inflate(R.layout.create_camera_linearlayout_adapter_view, viewGroup, false);
                } else {
                    created_view = inflater.inflate(R.layout.create_camera, viewGroup, false);
                }
                holder = new ViewHolderAlbum(created_view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                try {
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    final AlbumDetail detail = objects.get(position);
                    // Holders are recycled, so the highlight is hidden first; otherwise a holder
                    // that last showed a selected album would keep its overlay.
                    viewHolder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                    try {
                        if (AlbumSelecArraytList.size() > 0 && AlbumSelecArraytList.size() > 0) {
                            if (AlbumSelecArraytList.contains(objects.get(position))) {
                                viewHolder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {

                    }

                    // A null folder name shows as empty text.
                    String folderName = detail.getFoldername() == null ? "" : detail.getFoldername();
                    String viewType = LoginPreferenceManager.GetStringData(activity, Utills.VIEWTYPE);
                    // List layout puts the photo count in its own view; the grid appends it, so
                    // "Trip" with 12 paths reads "Trip(12)".
                    if (viewType != null && viewType.equalsIgnoreCase("list")) {
                        viewHolder.txt_albumname.setText(folderName);
                        viewHolder.tv_folderTotal.setText("" + detail.getPathlist().size());
                    } else {
                        viewHolder.txt_albumname.setText(folderName + "(" + detail.getPathlist().size() + ")");
                        viewHolder.txt_albumname.setSingleLine(true);
                    }
                    // The first path in pathlist is the thumbnail. An album with no paths shows
                    // no image.
                    if (detail.getPathlist().size() > 0) {
                        Uri uri = Uri.fromFile(new File(detail.getPathlist().get(0)));
                        // Glide loads the first path center-cropped at the Utills-derived size,
                        // keeps it in the disk cache and skips the memory cache.
                        Glide.with(activity).load(uri).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(Utills.getWidth(32f), Utills.getHeight(19f)).into(ViewHolder.getImgAlbum(viewHolder));
                    } else {
                        // Clearing the Glide target cancels any load still pending for a recycled
                        // holder, so an earlier album's thumbnail cannot land on this tile.
                        Glide.with(activity).clear(ViewHolder.getImgAlbum(viewHolder));
                        ViewHolder.getImgAlbum(viewHolder).setImageDrawable(null);
                    }


                    // Both listeners use the position captured at bind time.
                    viewHolder.rootview.setOnClickListener(view -> {
                        if (IsLongClick) {
                            AddRemoveSelectionList(viewHolder, position);
                        } else {
                            tappedAlbum = detail;
                            moveToNext();
                        }
                    });
                    // Only the first long click starts the action mode; every long click then
                    // toggles this album. Returning true consumes the event so the tap listener
                    // does not also fire.
                    viewHolder.rootview.setOnLongClickListener(view -> {
                        if (!IsLongClick) {
                            actionMode = activity.startSupportActionMode(callback);
                        }
                        IsLongClick = true;
                        AddRemoveSelectionList(viewHolder, position);
                        return true;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            case 1:
                try {
                    // The instanceof check means this branch acts only on a camera holder,
                    // whichever case label was entered.
                    if (holder instanceof ViewHolderAlbum) {
                        ((ViewHolderAlbum) holder).rltrootview.setOnClickListener(view -> {
                            // With camera permission the picture intent starts at once; without
                            // it, a stored camera-permission count of 2 shows the activity's
                            // permission dialog, and any other count launches the permission
                            // request.
                            if (activity.Grant_Permission_Camera(activity)) {
                                activity.dispatchTakePictureIntent(activity);
                            } else {
                                if (PreferencesUtils.getCameraPermissionCount(activity) == 2) {
                                    activity.showPermissionDialog();
                                } else {
                                    activity.requestPermissionLauncher.launch(Manifest.permission.CAMERA, ActivityOptionsCompat.makeBasic());
                                }

                            }
                        });
                    }
                } catch (Exception e) {

                }
            case 2:
                try {
                    ViewHolderPlace viewHolderPlace = null;
                    // The instanceof check limits this branch to place holders.
                    if (holder instanceof ViewHolderPlace) {
                        viewHolderPlace = (ViewHolderPlace) holder;
                    }

                    if (viewHolderPlace != null) {
                        viewHolderPlace.rltrootview.setOnClickListener(view -> {
                            Intent intent = new Intent(activity, LocationDataActivity.class);
                            // Opens the location screen with FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        });
                    }
                } catch (Exception e) {

                }
        }

    }

    public void moveToNext() {
        // The album is handed to the next screen through the static SaveList before that activity
        // is started.
        InnerPhotoAlbumActivity.SaveList(tappedAlbum);
        Log.e("@@@@@", "=====InnerPhotoAlbumActivity=call=======> ");
        Intent intent = new Intent(activity, InnerPhotoAlbumActivity.class);
        activity.startActivity(intent);

        // When a search is active, it hides the search controls and filters with "", restoring the
        // full list for the return to this screen.
        if (SlidingDrawer.edt_Search.getText().toString().trim().length() != 0) {
            SlidingDrawer.HideSearchingCloseMenu();
            getFilter().filter("");
        }
    }

    /**
     * Callback for the contextual action mode that the first long click opens.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.top_menu_album, menu);
            // Kept so AddRemoveSelectionList can show the rename item only when exactly one album
            // is selected.
            menu_rename = menu.findItem(R.id.menu_rename);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.menu_rename) {

                // Rename needs exactly one selection. checkFolder on the album's parent folder
                // gives 2 for a toast, while 0 or 1 opens the rename dialog; any other value does
                // nothing, though the click is still reported as handled.
                if (AlbumSelecArraytList.size() == 1) {
                    int folderStatus = StorageHelper.checkFolder(new File(AlbumSelecArraytList.get(0).getFolderPath()).getParentFile(), activity);
                    if (folderStatus == 2) {
                        Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();


                    } else if (folderStatus == 1 || folderStatus == 0) {
                        RenameFileName(AlbumSelecArraytList.get(0));

                    }
                }
                return true;
            } else if (item.getItemId() == R.id.menu_delete) {
                DeletePhotos();
                return true;
            }
            return false;
        }

        // Called when the user exits the action mode
        public void onDestroyActionMode(ActionMode mode) {
            // The reset is posted to a Handler on the current thread, so it runs after this
            // callback returns; actionMode is nulled at once.
            Handler h = new Handler();
            h.post(() -> UnSelectAllPhotos());
            actionMode = null;
        }
    };
    MenuItem menu_rename = null;

    /**
     * Replaces the last path segment: "/sdcard/DCIM/Trip" with "Holiday" gives
     * "/sdcard/DCIM/Holiday". A path with no '/' makes substring(0, -1) throw.
     */
    public static String getAlbumPathRenamed(String albumPath, String newname) {
        String path = albumPath.substring(0, albumPath.lastIndexOf('/')) + "/" + newname;
        return path;
    }


    /**
     * Drops the last two segments, the folder and the file name, then inserts albumPath as the
     * folder and keeps the file name. For "/sdcard/DCIM/Trip/a.jpg" and "Holiday", the split gives
     * five parts starting with "", the loop rebuilds "/sdcard/DCIM/", and the result is
     * "/sdcard/DCIM/Holiday/a.jpg". renameAlbum passes the new folder name as albumPath.
     */
    public static String getPhotoPathRenamedAlbumChange(String photoPath, String albumPath) {
        String Photofolders[] = photoPath.split("/");
        String path = "";
        for (int i = 0; i < Photofolders.length - 2; i++) {
            path = path + Photofolders[i] + "/";
        }
        return path + albumPath + "/" + Photofolders[Photofolders.length - 1];
    }


    /**
     * Asks the media scanner to scan the paths, with null MIME types and no completion callback.
     */
    public void scanFile(Context context, String[] path) {
        MediaScannerConnection.scanFile(context, path, null, null);
    }


    /**
     * Same scan, with a listener called as each path finishes.
     */
    public void scanFile(Context context, String[] path, MediaScannerConnection.OnScanCompletedListener callback) {
        MediaScannerConnection.scanFile(context, path, null, callback);
    }

    /**
     * Called from ASynchTaskRename.doInBackground. It tries File.renameTo first and falls back to
     * FileUtil.renameDir; canCallMediaScan is set only on the fallback route. After a successful
     * rename, each photo's new path is built from its old path and the new name, and the media
     * store is brought up to date for every photo.
     */
    public boolean renameAlbum(Context context, AlbumDetail detail, String newNameOfFile) {
        boolean isSuccess = false;
        File folder = new File(getAlbumPathRenamed(detail.getFolderPath(), newNameOfFile));
        boolean canCallMediaScan = false;
        File oldFolder = new File(detail.getFolderPath());
        isSuccess = oldFolder.renameTo(folder);
        // A failing or throwing renameDir leaves isSuccess false, so no photo is touched and false
        // is returned.
        if (!isSuccess) {
            try {

                isSuccess = FileUtil.renameDir(oldFolder, newNameOfFile, context, true);
                canCallMediaScan = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isSuccess) {
            for (String oldPath : detail.getPathlist()) {

                File oldFile = new File(oldPath);
                File newFile = new File(getPhotoPathRenamedAlbumChange(oldPath, newNameOfFile));
                // Scanning the old path lets the scanner drop the stale entry; the new path's
                // callback, run on the scanner's thread, also broadcasts
                // ACTION_MEDIA_SCANNER_SCAN_FILE for it.
                if (canCallMediaScan) {
                    boolean[] scanOldFile = {false};
                    MediaScannerConnection.scanFile(activity, new String[]{oldFile.toString()}, null,
                            (path, uri) -> scanOldFile[0] = true);

                    boolean[] scanNewFile = {false};
                    MediaScannerConnection.scanFile(activity, new String[]{newFile.toString()}, null,
                            (path, uri) -> {
                                scanNewFile[0] = true;
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(new File(path)));
                                activity.sendBroadcast(intent);

                            });

                } else {
                    // The file name is unchanged by the rename, so this targets the photo's old
                    // row: the old folder path joined with its name.
                    String[] where = new String[1];
                    where[0] = detail.getFolderPath() + "/" + newFile.getName();
                    activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", where);
                    // A fresh row is inserted with the new path and the file's modified time as
                    // DATE_TAKEN.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, newFile.getPath());
                    values.put(MediaStore.Images.Media.DATE_TAKEN, newFile.lastModified());
                    try {
                        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        e.printStackTrace();

                        // If the insert throws, it falls back to scanning the old and new paths,
                        // as in the renameDir route.
                        boolean[] canScanOldFile = {false};
                        MediaScannerConnection.scanFile(activity, new String[]{oldFile.toString()}, null,
                                (path, uri) -> {
                                    canScanOldFile[0] = true;
                                });
                        boolean[] canScanNewFile = {false};
                        MediaScannerConnection.scanFile(activity, new String[]{newFile.toString()}, null,
                                (path, uri) -> {
                                    canScanNewFile[0] = true;
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(new File(path)));
                                    activity.sendBroadcast(intent);
                                });


                    }
                }

            }
        }

        return isSuccess;
    }


    /**
     * Runs renameAlbum off the UI thread behind a progress dialog that cannot be cancelled.
     */
    public class ASynchTaskRename extends AsyncTask<Void, Integer, Boolean> {
        ProgressDialog progressDialog;
        AlbumDetail albumDetail;
        String etName;

        public ASynchTaskRename(AlbumDetail albumDetail, String etName) {
            this.albumDetail = albumDetail;
            this.etName = etName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected Boolean doInBackground(Void... voids) {
            return renameAlbum(activity, albumDetail, etName);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            try {
                // On success, GetFileListData reloads albums with action "album"; in both outcomes
                // the selection is cleared and the action mode finished.
                if (aBoolean) {
                    new GetFileListData(activity, new Intent().putExtra("action", "album"));
                    Toast.makeText(activity, activity.getString(R.string.album_rename_successfully), Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.album_system_rename_failed), Toast.LENGTH_SHORT).show();
                }

                AlbumSelecArraytList.clear();
                IsLongClick = false;
                actionMode.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Shows the rename dialog filled with the folder name taken from the album's path.
     */
    public void RenameFileName(AlbumDetail detail) {
        if (detail != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.custom_dialog, null);
            builder.setView(dialogView);
            final CustomTextview tv_custom = dialogView.findViewById(R.id.tv_tital);
            final EditText editText = (EditText) dialogView.findViewById(R.id.edit1);
            final TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
            final TextView tvDone = (TextView) dialogView.findViewById(R.id.tvDone);

            tv_custom.setText(activity.getString(R.string.rename_album));
            editText.setText(new File(detail.getFolderPath()).getName());

            builder.setTitle("");
            final AlertDialog dialog = builder.create();
            dialog.show();

            tvDone.setOnClickListener(view -> {
                String ETNAME = editText.getText().toString().trim();
                // The trimmed input must be non-empty and differ from the current name ignoring
                // case, so "trip" for "Trip" counts as the same name and is refused. In every Done
                // case the dialog closes.
                if (!TextUtils.isEmpty(ETNAME)) {
                    if (!ETNAME.equalsIgnoreCase(detail.getFoldername())) {
                        new ASynchTaskRename(detail, ETNAME).execute();
                    } else {
                        AlbumSelecArraytList.clear();
                        IsLongClick = false;
                        actionMode.finish();
                        Toast.makeText(activity, activity.getString(R.string.album_same_name_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.enter_valid_file_name), Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            });
            tvCancel.setOnClickListener(view -> {
                dialog.cancel();
            });
        }

    }

    /**
     * Leaves selection mode and redraws so every highlight is hidden.
     */
    public void UnSelectAllPhotos() {
        IsLongClick = false;
        AlbumSelecArraytList.clear();
        notifyDataSetChanged();
    }


    /**
     * Holder for an album tile; the selection overlay is made non-clickable and non-focusable so
     * touches reach rootview.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_album;
        TextView txt_albumname;
        FrameLayout rootview;
        CustomTextview tv_folderTotal;
        RelativeLayout relativeLayout_selected_bg;

        public ViewHolder(View view) {
            super(view);
            img_album = view.findViewById(R.id.img_album);
            txt_albumname = view.findViewById(R.id.albumname);
            rootview = view.findViewById(R.id.rootview);
            tv_folderTotal = view.findViewById(R.id.tv_folderTotal);
            relativeLayout_selected_bg = (RelativeLayout) view.findViewById(R.id.relativelayout_bg);
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
        }

        static ImageView getImgAlbum(ViewHolder itemHolder) {
            return itemHolder.img_album;
        }
    }

    /**
     * Deletes every photo of every selected album off the UI thread and reports progress as a
     * running count; nofiles is the total, summed before any file is removed.
     */
    public class ASynchTaskDelete extends AsyncTask<Void, Integer, Void> {
        ProgressDialog progressDialog;
        int nofiles = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each task instance starts nofiles at 0, so the total covers only this run.
            for (int i = 0; i < AlbumSelecArraytList.size(); i++) {
                nofiles += AlbumSelecArraytList.get(i).pathlist.size();
            }

            int p = 0;
            for (int i = 0; i < AlbumSelecArraytList.size(); i++) {
                ArrayList<String> paths = AlbumSelecArraytList.get(i).getPathlist();
                for (int j = 0; j < paths.size(); j++) {
                    File f = new File(paths.get(j));
                    // Paths whose file is already gone are skipped but still counted, so the count
                    // always reaches nofiles.
                    if (f.exists()) {
                        FileUtil.deleteFile(f, activity);
                    }
                    p++;
                    publishProgress(p);
                    boolean[] canScanNewFile = {false};
                    // Each path is scanned after deletion so the media store drops its entry.
                    MediaScannerConnection.scanFile(activity,
                            new String[]{f.getPath()}, null,
                            (path, uri) -> {
                                canScanNewFile[0] = true;
                            });
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressDialog != null) {
                    // Dismisses only while the activity is not finishing and the dialog is still
                    // showing, then clears the selection, ends the action mode and reloads albums.
                    if (!activity.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                AlbumSelecArraytList.clear();
                IsLongClick = false;
                actionMode.finish();
                new GetFileListData(activity, new Intent().putExtra("action", "album"));
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (progressDialog != null) {
                progressDialog.setProgress(values[0]);
                // Shows the deleting_files text followed by the count, for example "3/10".
                progressDialog.setMessage(activity.getString(R.string.deleting_files) + values[0] + "/" + nofiles);
            }
        }
    }

    /**
     * With a non-empty selection, checkFolder runs on a background thread for each selected album;
     * the first result of 2 shows a toast and stops with no dialog. Otherwise the confirmation
     * dialog opens on the UI thread, and its Delete callback starts ASynchTaskDelete. An empty
     * selection only shows the select_album toast.
     */
    public void DeletePhotos() {
        try {
            if (AlbumSelecArraytList.size() > 0) {
                Thread thread = new Thread(() -> {
                    for (int i = 0; i < AlbumSelecArraytList.size(); i++) {
                        int mode = StorageHelper.checkFolder(new File(AlbumSelecArraytList.get(i).FolderPath), activity);
                        if (mode == 2) {
                            activity.runOnUiThread(() -> {
                                Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                            });
                            return;
                        }
                    }

                    activity.runOnUiThread(() -> {
                        CustomAlertDilaogue.DeleteDialogueCallBack callBack = new CustomAlertDilaogue.DeleteDialogueCallBack() {
                            @Override
                            public void Delete() {
                                ASynchTaskDelete asTask = new ASynchTaskDelete();
                                asTask.execute((Void) null);
                            }

                            @Override
                            public void Cancel() {

                            }
                        };
                        CustomAlertDilaogue customAlertDilaogue = new CustomAlertDilaogue(activity, callBack);
                        customAlertDilaogue.VisibleDialogue(activity.getString(R.string.delete_ask), false);
                    });
                });
                thread.start();

            } else {
                Toast.makeText(activity, activity.getString(R.string.select_album), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the album at position and updates that holder's overlay directly, with no rebind.
     * The rename item is visible only when exactly one album is selected; an empty selection
     * leaves selection mode and finishes the action mode. The title becomes the count followed by
     * the _selected string in the regular font. Any exception here is swallowed.
     */
    public void AddRemoveSelectionList(final ViewHolder viewHolder, int position) {
        try {
            if (objects.size() > 0) {
                if (AlbumSelecArraytList.contains(objects.get(position))) {
                    AlbumSelecArraytList.remove(objects.get(position));
                    viewHolder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                } else {
                    AlbumSelecArraytList.add(objects.get(position));
                    viewHolder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);

                }
            } else {
                AlbumSelecArraytList.add(objects.get(position));
                viewHolder.relativeLayout_selected_bg.setVisibility(View.VISIBLE);

            }
            menu_rename.setVisible(AlbumSelecArraytList.size() == 1 ? true : false);

            if (AlbumSelecArraytList.size() > 0) {
                IsLongClick = true;
            } else {
                int size = AlbumSelecArraytList.size();
                AlbumSelecArraytList = new ArrayList<AlbumDetail>();
                IsLongClick = false;
                actionMode.finish();
            }

            SpannableString spannableString = new SpannableString(AlbumSelecArraytList.size() + activity.getString(R.string._selected));
            spannableString.setSpan(new TypefaceSpan1(activity, activity.getResources().getString(R.string.font_regular)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionMode.setTitle(spannableString);
        } catch (Exception e) {

        }

    }

    /**
     * Called from the constructor to start with an empty selection.
     */
    public void Intialization() {
        AlbumSelecArraytList = new ArrayList<AlbumDetail>();
    }

    /**
     * Holder for the camera tile; rltrootview receives the click that starts the picture flow.
     */
    public static class ViewHolderAlbum extends RecyclerView.ViewHolder {
        public RelativeLayout rltrootview;

        public ViewHolderAlbum(View itemView) {
            super(itemView);
            rltrootview = itemView.findViewById(R.id.rltrootview);
        }
    }


    /**
     * Holder for a places tile; its rltrootview click opens the location screen.
     */
    public static class ViewHolderPlace extends RecyclerView.ViewHolder {
        public RelativeLayout rltrootview;

        public ViewHolderPlace(View itemView) {
            super(itemView);
            rltrootview = itemView.findViewById(R.id.rltrootview);
        }
    }


}
