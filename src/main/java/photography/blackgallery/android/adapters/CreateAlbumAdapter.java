/*
 * Shows a grid of image file paths, lets the user select several of them, and then moves the
 * selected files into a target folder. Paths arrive through Addall. SelecArraytList holds the
 * selected paths and IsLongClick marks selection mode; the click handlers in onBindViewHolder and
 * AdRemoveData both read and change them. MoveImage first checks each selected file's parent
 * folder on a worker thread, then starts PasteAsynchTask on the UI thread. That task renames the
 * files, has the media scanner index the old and new paths, shows progress in a dialog, and
 * finally finishes the activity and reloads the album list.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.services.GetFileListData;

public class CreateAlbumAdapter extends RecyclerView.Adapter {

    /**
     * Used for the Glide loads and the slideshow launch, and inside PasteAsynchTask for scans,
     * strings and the reload after the move.
     */
    Activity activity;
    /**
     * True while in selection mode. A long press sets it and AdRemoveData clears it once nothing
     * is selected; while it is true, plain taps toggle selection instead of opening the slideshow.
     */
    boolean IsLongClick = false;
    /**
     * File paths shown in the grid, in display order; Addall replaces them as a whole.
     */
    ArrayList<String> objects = new ArrayList();
    /**
     * Paths the user has selected, matched by string value, so duplicate paths in objects select
     * and deselect together. It is replaced with a fresh list after a move completes.
     */
    ArrayList<String> SelecArraytList;

    public CreateAlbumAdapter(Activity activity) {
        this.activity = activity;
        SelecArraytList = new ArrayList();
    }

    /**
     * Toggles the path at position in or out of the selection and shows or hides that row's
     * highlight to match. Example: with one path selected, tapping it again removes it, the list
     * becomes empty and selection mode ends. Any exception, such as one from a stale position, is
     * swallowed, so the tap does nothing.
     */
    public void AdRemoveData(ViewHolder vh, int position) {
        try {
            if (SelecArraytList.size() > 0) {
                if (SelecArraytList.contains(objects.get(position))) {
                    SelecArraytList.remove(objects.get(position));
                    vh.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                } else {
                    SelecArraytList.add(objects.get(position));
                    vh.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
                }
            } else {
                SelecArraytList.add(objects.get(position));
                vh.relativeLayout_selected_bg.setVisibility(View.VISIBLE);
            }

            if (SelecArraytList.size() <= 0) {
                IsLongClick = false;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the shown paths with mList's contents and redraws every row; the selection is left
     * unchanged.
     */
    public void Addall(ArrayList<String> mList) {
        objects.clear();
        objects.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Needs at least one selected path, otherwise it only shows a toast. The dialog is shown here
     * and handed on to PasteAsynchTask, which dismisses it when the move ends.
     */
    public void MoveImage(String FolderPath, Activity activity) {
        if (SelecArraytList.size() > 0) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.show();
            new Thread(() -> {

                for (int i = 0; i < SelecArraytList.size(); i++) {
                    File FilePath = new File(SelecArraytList.get(i));
                    // If StorageHelper.checkFolder returns 2 for any selected file's folder, the
                    // whole move stops before anything is renamed, with the permission message
                    // shown and the dialog closed.
                    if (StorageHelper.checkFolder(FilePath.getParentFile(), activity) == 2) {
                        activity.runOnUiThread(() -> {
                            Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        });
                        return;
                    }
                }
                // AsyncTask must be created and executed on the main thread, hence the hop back
                // from the worker thread.
                activity.runOnUiThread(() -> new PasteAsynchTask(FolderPath, activity, progressDialog).execute((Void[]) null));

            }).start();

        } else {
            Toast.makeText(activity, activity.getString(R.string.select_images), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        // The highlight is cleared first because the holder may be recycled from a selected row;
        // it is turned back on only if this path is in the selection.
        vh.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
        try {
            if (SelecArraytList.size() > 0) {
                if (SelecArraytList.contains(objects.get(position))) {
                    vh.relativeLayout_selected_bg.setVisibility(View.VISIBLE);

                } else {
                    vh.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ignored) {
        }
        // In selection mode a tap toggles this item. Otherwise the whole list and the tapped
        // position go to SlideShowActivity.SetList, and the slideshow is opened with
        // fromPhotoVault set to false.
        vh.img_inneradapter.setOnClickListener(view -> {
            if (IsLongClick) {
                AdRemoveData(vh, position);
            } else {
                new SlideShowActivity().SetList(CreateAlbumAdapter.this.objects, position);
                Intent intent = new Intent(activity, SlideShowActivity.class);
                intent.putExtra(SlideShowActivity.fromPhotoVault, false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        // A long press switches on selection mode and toggles this item; returning true consumes
        // the event, so no click follows.
        vh.img_inneradapter.setOnLongClickListener(view -> {
            IsLongClick = true;
            AdRemoveData(vh, position);
            return true;
        });

        // For a file that no longer exists, the pending Glide load is cleared so a recycled view
        // does not keep showing the previous image.
        File imgFile = new File(objects.get(position));
        if (imgFile.exists()) {
            Uri pic_uri = Uri.fromFile(imgFile);
            // Decoded at the size given by Utills and center-cropped; results go to the disk cache
            // but bypass the memory cache.
            Glide.with(activity)
                    .load(pic_uri)
                    .override(Utills.getWidth(32), Utills.getHeight(19))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(vh.img_inneradapter);
        } else {
            Glide.with(activity).clear(vh.img_inneradapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.createalbum_gridview_adapter, null);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views. The selection overlay is made non-clickable so it does not consume
     * taps meant for the image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_inneradapter, selected_img;
        FrameLayout frameLayout;
        RelativeLayout relativeLayout_selected_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            img_inneradapter = (ImageView) itemView.findViewById(R.id.img_inneradapter);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.framelayout);
            selected_img = (ImageView) itemView.findViewById(R.id.selected_img);
            relativeLayout_selected_bg = (RelativeLayout) itemView.findViewById(R.id.relativelayout_bg);
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
        }
    }


    /**
     * Moves every selected file into folderName in the background and updates the dialog after
     * each file, then closes the screen and reloads the album list.
     */
    public class PasteAsynchTask extends AsyncTask<Void, Integer, Void> {
        String folderName;
        Activity mActivity;
        ProgressDialog progressDialog;

        public PasteAsynchTask(String folderName, Activity mActivity, ProgressDialog progressDialog) {
            this.mActivity = mActivity;
            this.progressDialog = progressDialog;
            this.folderName = folderName;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Counts processed files, failed renames included, for the progress text.
            int count = 0;
            for (int i = 0; i < SelecArraytList.size(); i++) {
                File oldimg = new File(SelecArraytList.get(i));
                // The target keeps the file name: for example, /a/b/pic.jpg with folder /x becomes
                // /x/pic.jpg.
                File newimg = new File(this.folderName + "/" + oldimg.getName());
                // renameTo moves the file without copying and returns false on failure, for
                // example across mount points; failures are only logged and the loop carries on.
                boolean success = oldimg.renameTo(newimg);
                if (!success) {
                    Log.e("count: ", String.valueOf(i));
                }
                // Single-element arrays let the scan callbacks, which run on another thread, set
                // flags that the loop below reads.
                final boolean[] old = {false};
                final boolean[] new_ = {false};
                // Scanning both paths lets the media store drop the entry for the old location and
                // add one for the new location.
                MediaScannerConnection.scanFile(activity, new String[]{oldimg.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        old[0] = true;
                    }
                });

                MediaScannerConnection.scanFile(activity, new String[]{newimg.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        new_[0] = true;
                    }
                });

                while (old[0] != true && new_[0] != true) {
                    Log.e("waiting:", old[0] + " " + new_[0]);
                }
                publishProgress(++count);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // Starts from an empty selection for any later use of the adapter.
            SelecArraytList = new ArrayList();
            try {
                // Dismisses only while the activity is not finishing. If the check or the dismiss
                // throws, dismiss is called again and the field is set to null.
                if (!activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception ignored) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // After half a second, GetFileListData is created with an intent whose action extra is
            // album; the current activity is finished at once, without waiting for that delay.
            new Handler().postDelayed(() -> new GetFileListData(activity, (new Intent().putExtra("action", "album"))), 500);
            mActivity.finish();
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (progressDialog != null) {
                activity.runOnUiThread(() -> {
                    progressDialog.setProgress(progress[0]);
                    // The text is the moving-files string followed by the count over the total,
                    // for example 3/10 after the third file.
                    progressDialog.setMessage(activity.getString(R.string.moving_files) + progress[0] + "/" + SelecArraytList.size());
                });

            }

        }
    }
}
