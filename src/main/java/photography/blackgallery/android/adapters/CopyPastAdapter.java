/*
 * Lists destination albums, with an optional create-album cell first, and moves or copies the
 * files queued in Utills.MovePathList or Utills.CopyPathList into the album the user picks. A tap
 * on an album row, or a confirmed name in the new-album dialog, stores the target in FolderPath,
 * checks it with StorageHelper.checkFolder and starts PasteAsynchTask when the move list has
 * items, otherwise CopyAsynchTask when the copy list has items. Each task shows a non-cancelable
 * progress dialog and handles the files one at a time on a background thread, asking the media
 * scanner to rescan both the old and new path. It then clears its list, reloads gallery data
 * through GetFileListData after a delay, choosing what to reload by Type, and finishes the
 * activity.
 */
package photography.blackgallery.android.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.FileUtils;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.services.GetFileListData;

public class CopyPastAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the caller, so item types, folder paths and path lists are read from
     * the caller's objects at bind and click time.
     */
    private final ArrayList<AlbumDetail> albumdetails;
    Activity activity;
    /**
     * The picker dialog that hosts this list; it is dismissed as soon as a target is chosen and
     * may be null.
     */
    Dialog dialog;
    /**
     * Null until a target is picked. It is written on the UI thread just before a task starts and
     * read by that task's doInBackground to build every new file path.
     */
    String FolderPath = null;
    /**
     * Compared ignoring case with "photos", "videos" and "favourite" after a task ends; any other
     * value reloads nothing.
     */
    String Type;

    public CopyPastAdapter(Activity context, ArrayList<AlbumDetail> AlbumList, String type, Dialog dialog) {
        this.albumdetails = AlbumList;
        this.activity = context;
        this.dialog = dialog;
        this.Type = type;
        Log.e("TAG", "CopyPastAdapter: " + AlbumList.size() + Type);
    }

    @Override
    public int getItemCount() {
        return albumdetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 consults its item's type, so a create-album cell (type 1) can appear
        // only as the first row; every other position, and any exception, yields type 0.
        int i = 0;

        try {
            if (albumdetails != null && albumdetails.size() > 0 && position == 0) {
                i = albumdetails.get(position).getType();
                Log.e("=>>>>", i + "");
            }
        } catch (Exception e) {
        }
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Type 0 has no break, so after binding it falls into case 1's break and reaches the code
        // after the switch; default returns for any other type.
        switch (holder.getItemViewType()) {
            case 0: {
                try {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    AlbumDetail albumDetail = albumdetails.get(position);

                    String AlbumName = null;

                    try {
                        // Names longer than 8 characters are cut to their first 9, so
                        // "Screenshots" shows as "Screensho"; a 9-character name is therefore
                        // shown whole, and a null name leaves AlbumName null through the catch.
                        if (albumDetail.getFoldername().length() > 8) {
                            AlbumName = albumDetail.getFoldername().substring(0, 9);
                        } else {
                            AlbumName = albumDetail.getFoldername();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    viewHolder.getTvAlbnumName().setText(AlbumName);
                    // The count is the number of paths in the album, and the first path alone
                    // supplies the thumbnail; an empty album starts no image load.
                    viewHolder.getTvAlbumTotal().setText("" + albumDetail.getPathlist().size());
                    if (albumDetail.getPathlist().size() > 0) {
                        Uri uriForFile = Uri.fromFile(new File(albumDetail.getPathlist().get(0)));
                        Glide.with(activity).load(uriForFile).centerCrop().override(Utills.getWidth(32), Utills.getHeight(19)).into(viewHolder.getAlbumimage());
                    }

                    // The listener uses the position captured at bind time to look up the folder
                    // path when tapped.
                    viewHolder.getFolderLayout().setOnClickListener(view -> {

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        FolderPath = albumdetails.get(position).getFolderPath();
                        if (FolderPath != null) {

                            // Moves take priority: the copy list is only considered when the move
                            // list is null or empty.
                            if (Utills.MovePathList != null && Utills.MovePathList.size() > 0) {
                                // For a move the access check runs on the target's parent
                                // directory, while the copy branch checks the target folder
                                // itself.
                                int permissionResult = StorageHelper.checkFolder(new File(FolderPath).getParentFile(), activity);
                                // A result of 2 shows the permission message, 0 or 1 starts the
                                // task, and any other result does nothing.
                                if (permissionResult == 2) {
                                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                                } else if (permissionResult == 0 || permissionResult == 1) {
                                    new PasteAsynchTask().execute((Void[]) null);
                                }
                            } else if (Utills.CopyPathList != null && Utills.CopyPathList.size() > 0) {
                                int permissionResult = StorageHelper.checkFolder(new File(FolderPath), activity);
                                if (permissionResult == 2) {
                                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                                } else if (permissionResult == 0 || permissionResult == 1) {
                                    new CopyAsynchTask().execute((Void[]) null);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1: {
                break;
            }
            default: {
                return;
            }
        }

        try {

            // Only holders built for view type 1 match, so album rows never get this listener.
            if (holder instanceof ViewHolderAlbum) {

                ((ViewHolderAlbum) holder).rltrootview.setOnClickListener(v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showChangeLangDialog();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        // Type 1 inflates the create-album cell and type 0 the album row; any other type returns
        // null.
        if (viewType == 1) {
            @SuppressLint("InflateParams") View inflate = from.inflate(R.layout.copypast_create_album, parent, false);
            return new ViewHolderAlbum(inflate);
        } else if (viewType == 0) {
            @SuppressLint("InflateParams") View inflate = from.inflate(R.layout.copypast_albumlist_view, parent, false);
            return new ViewHolder(inflate);
        } else {
            return null;
        }
    }

    public void scanFile(Context context, String[] paths) {

        // Passing null MIME types lets the media scanner infer each file's type from its
        // extension; no completion callback is given.
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    /**
     * Same scan as above, but the listener is called once per path when scanning completes, on a
     * thread other than the caller's.
     */
    public void scanFile(Context context, String[] paths, final MediaScannerConnection.OnScanCompletedListener listener) {

        MediaScannerConnection.scanFile(context, paths, null, listener);
    }

    /**
     * Opens the new-album dialog; on confirmation it creates the folder under external storage and
     * starts the same move-or-copy choice as a row tap, with access checked on the new folder
     * itself in both branches.
     */
    public void showChangeLangDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.custom_dialog, null);

        dialogBuilder.setView(dialogView);

        CustomTextview tv_tital = dialogView.findViewById(R.id.tv_tital);
        EditText edt = dialogView.findViewById(R.id.edit1);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvDone = dialogView.findViewById(R.id.tvDone);

        dialogBuilder.setTitle("");
        tv_tital.setText(activity.getString(R.string.add_album));
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        tvCancel.setOnClickListener(v -> alertDialog.cancel());

        tvDone.setOnClickListener(view -> {

            String name = edt.getText().toString().trim();
            // The trimmed name must be non-empty, contain no path separator and not be "." or
            // "..", so input such as "a/b" or ".." is rejected with a toast.
            if (name.length() > 0 && !name.contains(File.separator) && !name.equals(".") && !name.equals("..")) {
                // The path is built from the untrimmed text, so surrounding spaces in the input
                // stay in the folder name.
                String folderPath = Environment.getExternalStorageDirectory() + File.separator + edt.getText().toString();

                File folder = new File(folderPath);

                // An existing folder is reused; only a failed mkdirs on a missing folder aborts
                // with an error toast.
                if (!folder.exists() && !folder.mkdirs()) {
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    alertDialog.cancel();
                    return;
                }

                FolderPath = folderPath;
                if (Utills.MovePathList != null && Utills.MovePathList.size() > 0) {
                    int permissionResult = StorageHelper.checkFolder(new File(FolderPath), activity);
                    if (permissionResult == 2) {
                        Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (permissionResult == 0 || permissionResult == 1) {
                        new PasteAsynchTask().execute((Void[]) null);
                    }
                } else if (Utills.CopyPathList != null && Utills.CopyPathList.size() > 0) {
                    int permissionResult = StorageHelper.checkFolder(new File(FolderPath), activity);
                    if (permissionResult == 2) {
                        Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                    } else if (permissionResult == 0 || permissionResult == 1) {
                        new CopyAsynchTask().execute((Void[]) null);
                    }
                }

            } else {
                Toast.makeText(activity, activity.getString(R.string.enter_valid_file_name), Toast.LENGTH_SHORT).show();
            }

            // Runs after both valid and invalid names, so the dialog always closes once Done is
            // tapped.
            alertDialog.cancel();
        });
    }

    public class ViewHolderAlbum extends RecyclerView.ViewHolder {
        public RelativeLayout rltrootview;

        public ViewHolderAlbum(View view) {
            super(view);
            this.rltrootview = view.findViewById(R.id.folder_layout);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView albumimage;
        private final CustomTextview tvAlbnumName;
        private final CustomTextview tvAlbumTotal;
        private final RelativeLayout folderLayout;


        public ViewHolder(View view) {
            super(view);

            folderLayout = view.findViewById(R.id.folder_layout);
            albumimage = view.findViewById(R.id.albumimage);
            tvAlbnumName = view.findViewById(R.id.tv_albnumName);
            tvAlbumTotal = view.findViewById(R.id.tv_albumTotal);
        }

        private ImageView getAlbumimage() {
            return albumimage;
        }

        private CustomTextview getTvAlbnumName() {
            return tvAlbnumName;
        }

        private CustomTextview getTvAlbumTotal() {
            return tvAlbumTotal;
        }

        private RelativeLayout getFolderLayout() {
            return folderLayout;
        }
    }

    /**
     * Moves every queued file into FolderPath, updating the progress text per file, then reloads
     * gallery data and finishes the activity.
     */
    public class PasteAsynchTask extends AsyncTask<Void, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            // Built in onPreExecute because it runs on the UI thread before doInBackground; the
            // dialog cannot be dismissed by back or outside taps.
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setMessage(activity.getString(R.string.please_wait));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {

            // Iterates over a copy of the shared move list, so later changes to
            // Utills.MovePathList do not affect this loop; total is that copy's size.
            ArrayList<String> list = new ArrayList<>(Utills.MovePathList);
            int total = list.size();

            // A one-element array lets the UI-thread lambda increment the counter; starting at 1
            // makes the first message read 1/total.
            int[] count = {1};

            for (String item : list) {
                File oldPath = new File(item);
                String[] temp = oldPath.getName().split("\\.");
                // The new name is the text before the first dot, a random number from
                // Utills.GetRandomNumber and the text after the last dot: "IMG.2020.jpg" becomes
                // "IMG" + number + ".jpg". A name without a dot repeats itself as the extension.
                File newPath = new File(FolderPath + "/" + temp[0] + Utills.GetRandomNumber() + "." + temp[temp.length - 1]);

                String fileName = oldPath.getName();
                // The extension is the text after the last dot. It is compared ignoring case, so
                // "MP4" and "mp4" both take the video branch; every other extension takes the
                // image branch.
                String ext = fileName.substring(fileName.lastIndexOf(".") + 1);

                if (ext.equalsIgnoreCase("m4v")
                        || ext.equalsIgnoreCase("mov")
                        || ext.equalsIgnoreCase("wmv")
                        || ext.equalsIgnoreCase("3gp")
                        || ext.equalsIgnoreCase("mp4")
                        || ext.equalsIgnoreCase("mkv")
                        || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("webm")
                        || ext.equalsIgnoreCase("vob")
                        || ext.equalsIgnoreCase("ogv")
                        || ext.equalsIgnoreCase("ogg")
                        || ext.equalsIgnoreCase("mts")
                        || ext.equalsIgnoreCase("m2ts")
                        || ext.equalsIgnoreCase("ts")
                        || ext.equalsIgnoreCase("qt")
                        || ext.equalsIgnoreCase("yuv")
                        || ext.equalsIgnoreCase("m4p")
                        || ext.equalsIgnoreCase("mpg")
                        || ext.equalsIgnoreCase("mp2")
                        || ext.equalsIgnoreCase("mpeg")
                        || ext.equalsIgnoreCase("m2v")
                        || ext.equalsIgnoreCase("3g2")
                        || ext.equalsIgnoreCase("avi")) {
                    FileUtils.moveFileToOtherLocation(activity, Utills.OPERATION_FILE_TYPE_VIDEO, oldPath, newPath);
                } else {
                    FileUtils.moveFileToOtherLocation(activity, Utills.OPERATION_FILE_TYPE_IMAGE, oldPath, newPath);
                }

                // One-element arrays let the scan callbacks, which run on another thread, set
                // flags this loop can read.
                boolean[] isScanCompletedOldPath = new boolean[]{false};
                boolean[] isScanCompletedNewPath = new boolean[]{false};

                scanFile(activity, new String[]{oldPath.getAbsolutePath()}, (path, uri) -> {
                    isScanCompletedOldPath[0] = true;
                });
                scanFile(activity, new String[]{newPath.getAbsolutePath()}, (path, uri) -> {
                    isScanCompletedNewPath[0] = true;
                });

                // Spins until at least one of the two scans reports completion, not necessarily
                // both.
                while (!isScanCompletedOldPath[0] && !isScanCompletedNewPath[0]) {
                    Log.e("waiting:", isScanCompletedOldPath[0] + " " + isScanCompletedNewPath[0]);
                }

                // The counter is read and advanced on the UI thread, so messages appear in posting
                // order.
                activity.runOnUiThread(()->{
                    progressDialog.setMessage(activity.getString(R.string.please_wait) + count[0] + "/" + total);
                    count[0]++;
                } );
            }

            // The returned text is not used by onPostExecute.
            return "null";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The move list is reset only inside this runnable, 500 ms after the task ends; Type
            // photos reloads albums, videos reloads videos, and favourite reloads both.
            new Handler().postDelayed(() -> {
                Utills.MovePathList = new ArrayList<>();
                if (Type.equalsIgnoreCase("photos")) {
                    new GetFileListData(activity, new Intent().putExtra("action", "album"));
                } else if (Type.equalsIgnoreCase("videos")) {
                    new GetFileListData(activity, new Intent().putExtra("action", "video"));
                } else if (Type.equalsIgnoreCase("favourite")) {
                    new GetFileListData(activity, new Intent().putExtra("action", "album"));
                    new GetFileListData(activity, new Intent().putExtra("action", "video"));
                }
            }, 500);
            // The dialog is dismissed and the activity finished only when the activity is not
            // already finishing and the dialog is still showing.
            if (progressDialog != null && !activity.isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    activity.finish();
                }
            }
        }

    }

    /**
     * Copies every queued file into FolderPath, updating the progress text per file, then clears
     * the copy list, reloads gallery data and finishes the activity.
     */
    public class CopyAsynchTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setMessage(activity.getString(R.string.please_wait));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                // The shared copy list is read directly, with its size fixed once here before the
                // loop.
                int total = Utills.CopyPathList.size();

                for (int i = 0; i < total; i++) {
                    File oldPath = new File(Utills.CopyPathList.get(i));
                    String[] temp = oldPath.getName().split("\\.");
                    String name = oldPath.getName();
                    // Unlike the move task, the base name keeps everything before the last dot:
                    // "IMG.2020.jpg" becomes "IMG.2020" + number + ".jpg". A name with no dot
                    // makes substring throw, which the outer catch absorbs, skipping the remaining
                    // files.
                    File newPath = new File(FolderPath + "/" + name.substring(0, name.lastIndexOf(".")) + Utills.GetRandomNumber() + "." + temp[temp.length - 1]);

                    // FileUtils.copyFile runs first, then copyFileToOtherLocation is called with
                    // the same paths and the media type chosen from the extension.
                    FileUtils.copyFile(oldPath, newPath, activity);
                    String fileName = oldPath.getName();
                    String ext = fileName.substring(fileName.lastIndexOf(".") + 1);

                    if (ext.equalsIgnoreCase("m4v")
                            || ext.equalsIgnoreCase("mov")
                            || ext.equalsIgnoreCase("wmv")
                            || ext.equalsIgnoreCase("3gp")
                            || ext.equalsIgnoreCase("mp4")
                            || ext.equalsIgnoreCase("mkv")
                            || ext.equalsIgnoreCase("flv")
                            || ext.equalsIgnoreCase("webm")
                            || ext.equalsIgnoreCase("vob")
                            || ext.equalsIgnoreCase("ogv")
                            || ext.equalsIgnoreCase("ogg")
                            || ext.equalsIgnoreCase("mts")
                            || ext.equalsIgnoreCase("m2ts")
                            || ext.equalsIgnoreCase("ts")
                            || ext.equalsIgnoreCase("qt")
                            || ext.equalsIgnoreCase("yuv")
                            || ext.equalsIgnoreCase("m4p")
                            || ext.equalsIgnoreCase("mpg")
                            || ext.equalsIgnoreCase("mp2")
                            || ext.equalsIgnoreCase("mpeg")
                            || ext.equalsIgnoreCase("m2v")
                            || ext.equalsIgnoreCase("3g2")
                            || ext.equalsIgnoreCase("avi")) {
                        FileUtils.copyFileToOtherLocation(activity, Utills.OPERATION_FILE_TYPE_VIDEO, oldPath, newPath);
                    } else {
                        FileUtils.copyFileToOtherLocation(activity, Utills.OPERATION_FILE_TYPE_IMAGE, oldPath, newPath);
                    }

                    boolean[] isScanCompletedOldPath = new boolean[]{false};
                    boolean[] isScanCompletedNewPath = new boolean[]{false};

                    scanFile(activity, new String[]{oldPath.getAbsolutePath()}, (path, uri) -> {
                        isScanCompletedOldPath[0] = true;
                    });
                    scanFile(activity, new String[]{newPath.getAbsolutePath()}, (path, uri) -> {
                        isScanCompletedNewPath[0] = true;
                    });

                    // As in the move task, the wait ends once either scan callback has fired.
                    while (!isScanCompletedOldPath[0] && !isScanCompletedNewPath[0]) {
                        Log.e("waiting:", isScanCompletedOldPath[0] + " " + isScanCompletedNewPath[0]);
                    }

                    // Update the progress dialog with the current progress
                    int finalI = i;
                    // finalI copies the counter because the lambda can only capture effectively
                    // final locals; finalI + 1 makes the first message 1/total.
                    activity.runOnUiThread(() -> progressDialog.setMessage(activity.getString(R.string.please_wait) + (finalI + 1) + "/" + total));
                }

            } catch (Exception e) {
                // Any exception ends the loop early, but null is still returned, so onPostExecute
                // still clears the list and finishes the activity.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Unlike the move task, the list is reset immediately, before the delayed reload.
            Utills.CopyPathList = new ArrayList<>();

            // Reloads after 1500 ms using the same Type mapping as the move task.
            new Handler().postDelayed(() -> {
                if (Type.equalsIgnoreCase("photos")) {
                    new GetFileListData(activity, new Intent().putExtra("action", "album"));
                } else if (Type.equalsIgnoreCase("videos")) {
                    new GetFileListData(activity, new Intent().putExtra("action", "video"));
                } else if (Type.equalsIgnoreCase("favourite")) {
                    new GetFileListData(activity, new Intent().putExtra("action", "album"));
                    new GetFileListData(activity, new Intent().putExtra("action", "video"));
                }
            }, 1500);


            if (progressDialog != null && !activity.isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    activity.finish();
                }
            }
        }


    }

}
