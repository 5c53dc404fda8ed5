/*
 * Backs a grid of photo and video paths in a RecyclerView and carries out actions on the items the
 * user has selected. The adapter keeps three lists of paths: objects is what the grid shows,
 * mArrayList is the unfiltered source that the filter searches, and SelecArraytList holds the
 * current selection, with IsLongClick marking selection mode. A long press starts selection mode,
 * later taps toggle items through AdRemoveData, and each action method (share, favourite, move,
 * copy, edit, set as, delete, hide) reads SelecArraytList. Delete and hide run through AsyncTasks
 * whose onPostExecute removes the handled paths from the lists, clears the selection and reports
 * back through callbackInterface.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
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

import photography.blackgallery.android.DeleteOperation.DeleteFileHelper;
import photography.blackgallery.android.DeleteOperation.FileUtil;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.CallbackInterface;
import photography.blackgallery.android.classes.CustomAlertDilaogue;
import photography.blackgallery.android.customview.CopyPastDialogue;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.editor.EditImageActivity;
import photography.blackgallery.android.places.LocationService;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Implements Filterable so a search query can narrow objects by file name while mArrayList keeps
 * the full list to filter from again.
 */
public class InnerPhotoAlbumAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Receives ordinary taps made outside selection mode; when it is null such taps do nothing.
     */
    InnerPhotoClick innerPhotoClick;
    Activity activity;
    /**
     * Paths currently shown, read by position in getItemCount and binding. After an empty filter
     * query it becomes the very same list object as mArrayList.
     */
    ArrayList<String> objects = new ArrayList<>();
    /**
     * True while in selection mode; decides whether a tap toggles the item or opens it.
     */
    boolean IsLongClick = false;
    /**
     * Selected paths in tap order. It is created in Intialization, so the constructor must run
     * that before any action method dereferences it.
     */
    ArrayList<String> SelecArraytList;
    /**
     * Told of selection-mode changes: LongPress on entering, SingleClick on leaving, and
     * ManullySelectAll with whether every shown item is selected.
     */
    CallbackInterface callbackInterface;

    /**
     * Full list as last given to Addall, minus removed items; performFiltering searches this list
     * rather than objects.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();
    /**
     * isShowFromFavorite picks the dialog type for move and copy, adds a video refresh after
     * delete or hide, and gates the folder check in HidePhotos; IsShowFromPlace starts
     * LocationService when a delete empties the grid.
     */
    boolean isShowFromFavorite, IsShowFromPlace;
    DeleteFileHelper mainActivityHelper;

    /**
     * Intialization runs last so the selection list, the folder at Utills.SDCARD_PATH and its
     * .nomedia file exist before the adapter is used.
     */
    public InnerPhotoAlbumAdapter(Activity activity, CallbackInterface callbackInterface, boolean isShowFromFavorite, boolean isShowFromPlace) {
        this.activity = activity;
        this.callbackInterface = callbackInterface;
        this.isShowFromFavorite = isShowFromFavorite;
        this.IsShowFromPlace = isShowFromPlace;
        mainActivityHelper = new DeleteFileHelper(activity);
        Intialization();
    }

    /**
     * Sizes each cell frame from Utills.getWidth(33) and Utills.getHeight(18) and makes the
     * selection tick a square of Utills.getWidth(7) centred in its parent; it runs once per holder
     * on creation, not on each bind.
     */
    public void ResizeLayout(final ViewHolder holder) {
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(Utills.getWidth(33.0f), Utills.getHeight(18.0f));
        holder.frameLayout.setLayoutParams(relativeLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utills.getWidth(7.0f), Utills.getWidth(7.0f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.selected_img.setLayoutParams(layoutParams);

    }

    /**
     * Copies in 1 KB chunks; try-with-resources closes both streams even if a read or write
     * throws, and the IOException reaches the caller.
     */
    private boolean copyFile(File srFile, File dtFile) throws IOException {
        // With the same path on both sides, opening the output stream would truncate the source
        // before it is read, so it returns early with nothing copied.
        if (srFile.getAbsolutePath().equals(dtFile.getAbsolutePath())) {
            return true;
        }
        try (InputStream in = new FileInputStream(srFile);
             OutputStream out = new FileOutputStream(dtFile)) {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; a zero-length read ends it as
            // well.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        return true;
    }

    /**
     * Sends every selected file in one ACTION_SEND_MULTIPLE intent; with nothing selected it only
     * shows a toast, and any exception is swallowed.
     */
    public void SharePhotos() {
        try {
            if (SelecArraytList.size() > 0) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.here_are_some_files));
                // The MIME type is image/jpeg for every item, whatever the files actually are.
                intent.setType("image/jpeg");

                ArrayList<Uri> files = new ArrayList<Uri>();
                for (int i = 0; i < SelecArraytList.size(); i++) {
                    File file = new File(SelecArraytList.get(i));
                    // Each file goes out as a content URI from the FileProvider whose authority is
                    // the package name plus .provider, so receiving apps read it through the
                    // provider rather than a raw file path.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    files.add(uri);
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Replaces both lists with fresh copies of the input, so objects and mArrayList are separate
     * objects and neither shares storage with the caller's list.
     */
    public void Addall(ArrayList<String> arrayList) {

        mArrayList = new ArrayList<>();
        objects = new ArrayList<>();
        objects.addAll(arrayList);
        mArrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Merges the selection into the favourites list stored as JSON under Utills.FAVORITE_LIST,
     * adding only paths not already present, then saves it and shows a toast. Example: stored [a,
     * b] with selection [b, c] becomes [a, b, c]. A missing or empty stored list is replaced by a
     * copy of the selection.
     */
    public void AddToFavourite() {
        try {
            if (SelecArraytList.size() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();

                // Gson uses the TypeToken type to rebuild an ArrayList of strings; a null result
                // is handled by the check below.
                ArrayList<String> arrayList = gson.fromJson(LoginPreferenceManager.GetStringData(activity, Utills.FAVORITE_LIST), type);

                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < SelecArraytList.size(); i++) {
                        if (arrayList.contains(SelecArraytList.get(i))) ;
                        else
                            arrayList.add(SelecArraytList.get(i));
                    }
                } else {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(SelecArraytList);
                }

                LoginPreferenceManager.SaveStringData(activity, Utills.FAVORITE_LIST, gson.toJson(arrayList, type));
                Toast.makeText(activity, activity.getString(R.string.added_favourites), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * AsyncTask.execute runs onPreExecute before it returns, so SelecArraytList is already a new
     * empty list when selection mode is set here; the paths are added on a worker thread and the
     * grid is redrawn in onPostExecute.
     */
    public void SelctAllPhotos() {
        new SelectAsynchTask().execute();
        IsLongClick = true;
        callbackInterface.LongPress();
    }

    /**
     * Leaves selection mode and clears the selection in place; the rebinding that follows hides
     * every overlay.
     */
    public void UnSelectAllPhotos() {
        IsLongClick = false;
        callbackInterface.SingleClick();
        SelecArraytList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list, not a copy, so later clears are seen by whoever holds the
     * reference.
     */
    public ArrayList<String> getSelectdFiles() {
        return SelecArraytList;
    }

    public void setInnerPhotoClick(InnerPhotoClick innerPhotoClick) {
        this.innerPhotoClick = innerPhotoClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied; ResizeLayout sets the sizes instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_gridview_adapter, null);
        ViewHolder viewHolder = new ViewHolder(view);
        ResizeLayout(viewHolder);
        return viewHolder;
    }

    /**
     * Hands the selection to CopyPastDialogue through the static Utills.MovePathList, which
     * receives the selection list itself rather than a copy. Only the folder of the first selected
     * path is checked: status 2 shows the permission toast, 0 or 1 opens the dialog, and any other
     * value does nothing.
     */
    public void MovePhotos() {
        try {

            if (SelecArraytList.size() > 0) {
                Utills.MovePathList = SelecArraytList;
                String path = Utills.MovePathList.get(0);
                int isStorageStatus = StorageHelper.checkFolder(new File(path).getParentFile(), activity);
                if (isStorageStatus == 2) {
                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();

                } else if (isStorageStatus == 1 || isStorageStatus == 0) {
                    // The dialog type is favourite when the grid lists favourites, otherwise
                    // photos.
                    String type = "photos";
                    if (isShowFromFavorite) {
                        type = "favourite";
                    }
                    CopyPastDialogue copyPastDialogue = new CopyPastDialogue(activity, type);
                    copyPastDialogue.VisibleDialogue();

                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_at_least_one_image), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as MovePhotos, except the selection is published through Utills.CopyPathList.
     */
    public void CopyPhotos() {
        try {

            if (SelecArraytList.size() > 0) {
                Utills.CopyPathList = SelecArraytList;
                String path = Utills.CopyPathList.get(0);
                int isStorageStatus = StorageHelper.checkFolder(new File(path).getParentFile(), activity);
                if (isStorageStatus == 2) {
                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();

                } else if (isStorageStatus == 1 || isStorageStatus == 0) {
                    String type = "photos";
                    if (isShowFromFavorite) {
                        type = "favourite";
                    }
                    CopyPastDialogue copyPastDialogue = new CopyPastDialogue(activity, type);
                    copyPastDialogue.VisibleDialogue();

                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_at_least_one_image), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which may be narrowed by the filter.
        return objects.size();
    }

    /**
     * Caches the cell views once per holder; onBindViewHolder resets their visibility and
     * listeners on each bind because holders are recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_inneradapter, selected_img;
        RelativeLayout relativeLayout_selected_bg, mBottomLabel, relativelayout_videoplaybtn;
        FrameLayout frameLayout;
        CustomTextview mTime;


        public ViewHolder(View itemView) {
            super(itemView);
            img_inneradapter = (ImageView) itemView.findViewById(R.id.img_inneradapter);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.framelayout);
            selected_img = (ImageView) itemView.findViewById(R.id.selected_img);
            mBottomLabel = (RelativeLayout) itemView.findViewById(R.id.bottomLabel);
            mTime = (CustomTextview) itemView.findViewById(R.id.time);
            relativeLayout_selected_bg = (RelativeLayout) itemView.findViewById(R.id.relativelayout_bg);
            // The selection overlay is made non-clickable and not focusable in touch mode so it
            // does not take taps itself.
            relativeLayout_selected_bg.setClickable(false);
            relativeLayout_selected_bg.setFocusableInTouchMode(false);
            relativelayout_videoplaybtn = (RelativeLayout) itemView.findViewById(R.id.relativelayout_videoplaybtn);
        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter; android.widget.Filter runs performFiltering on a worker
        // thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and matched as a substring of the lowercased file name
                // only, not the folder part. Example: query IMG matches /a/IMG_01.jpg but not
                // /img/x.jpg.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<String> result;

                if (charString.isEmpty()) {

                    // An empty query returns mArrayList itself, so after publishResults objects
                    // and mArrayList are one list; RefreshAdapter and the delete task check for
                    // this before removing from both.
                    result = mArrayList;
                } else {
                    ArrayList<String> filteredList = new ArrayList<>();
                    for (String name : mArrayList) {
                        File ff = new File(name);
                        String names = ff.getName();
                        if (names.toLowerCase().contains(charString)) {
                            filteredList.add(name);
                        }

                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result list and redraws; the selection is left untouched.
                objects = (ArrayList<String>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Creates a .nomedia marker holding one zero byte in Utills.SDCARD_PATH when none exists,
     * which tells the media scanner to skip that folder, then requests a scan from the external
     * storage root. An existing file is left alone, and errors are printed and ignored.
     */
    public void CreateNomediaFile() {
        try {
            File file = new File(Utills.SDCARD_PATH, ".nomedia");
            if (file.exists()) {
                Log.i("TAG", ".no media appears to exist already, returning without writing a new file");
            } else {

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(0);
                fos.close();
                Intent nomediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                nomediaIntent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                activity.sendBroadcast(nomediaIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openHomeScreen() {
        boolean IsCallDorado = activity.getIntent().getBooleanExtra("IsShowFromCall", false);

        if (IsCallDorado) {

            Intent intent = new Intent(activity, SlidingDrawer.class);
            intent.putExtra("isFromCalldorado", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }


    }

    /**
     * Acts only when something is selected and the shown list is not empty; the view argument may
     * be null. It neither clears the selection nor calls notifyDataSetChanged, leaving both to the
     * caller.
     */
    public void UnFavortite_Photo(View view) {
        try {
            if (SelecArraytList.size() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                // The stored favourites become exactly what is left in the unfiltered list after
                // removal, and the empty-state view is shown once nothing remains.
                if (objects != null && objects.size() > 0) {
                    for (int i = 0; i < SelecArraytList.size(); i++) {
                        objects.remove(SelecArraytList.get(i));
                        mArrayList.remove(SelecArraytList.get(i));
                    }
                    LoginPreferenceManager.SaveStringData(activity, Utills.FAVORITE_LIST, gson.toJson(mArrayList, type));
                    Toast.makeText(activity, activity.getString(R.string.removed_favourites), Toast.LENGTH_SHORT).show();

                    if (objects != null && objects.size() <= 0) {
                        if (view != null)
                            view.setVisibility(View.VISIBLE);

                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes each given path from the shown list and from mArrayList without redrawing. The
     * identity check prevents a second removal when both fields hold the same list after an empty
     * filter, which would drop another equal entry. Example: a shared list [a, a, b] with input
     * [a] ends as [a, b].
     */
    public void RefreshAdapter(ArrayList<String> selecArraytList) {
        for (int i = 0; i < selecArraytList.size(); i++) {
            objects.remove(selecArraytList.get(i));
            if (mArrayList != objects) {
                mArrayList.remove(selecArraytList.get(i));
            }
        }

    }
    //*********************Set Wallpaper from App***************************
    public void SetAsWallaper() {
        // Requires exactly one selected file and offers it through an ACTION_ATTACH_DATA chooser;
        // zero or several selected files show a toast instead.
        try {
            if (SelecArraytList.size() == 1) {

                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                File file = new File(SelecArraytList.get(0));
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                // The MIME type comes from the FileProvider for this URI and is passed both as the
                // intent type and as a mimeType extra.
                String mimetype = activity.getContentResolver().getType(uri);

                intent.setDataAndType(uri, mimetype);
                intent.putExtra("mimeType", mimetype);
                // Read permission lets the chosen app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.set_as)));
            } else {
                Toast.makeText(activity, activity.getString(R.string.select_no_more_then_one_image), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }


    /**
     * With exactly one selected, opens EditImageActivity with its path, then clears the selection
     * and leaves selection mode; unlike UnSelectAllPhotos it does not call
     * callbackInterface.SingleClick.
     */
    public void EditPhotos() {
        try {
            if (SelecArraytList.size() == 1) {
                String photo = SelecArraytList.get(0);
                Intent intent = new Intent(activity, EditImageActivity.class);
                intent.putExtra("path", photo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                SelecArraytList.clear();
                IsLongClick = false;
                notifyDataSetChanged();

            } else {
                Toast.makeText(activity, activity.getString(R.string.select_no_more_then_one_image), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Toggles the item at position in the selection and shows or hides its overlay directly on the
     * holder, then reports the new state. Example: with 3 shown and 2 selected, selecting the
     * third gives 3 of 3 and calls ManullySelectAll(true); deselecting the only selected item
     * leaves selection mode.
     */
    public void AdRemoveData(ViewHolder holder, int position) {
        try {
            if (SelecArraytList.size() > 0) {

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

            if (SelecArraytList.size() == objects.size()) {
                callbackInterface.ManullySelectAll(true);
            } else if (SelecArraytList.size() <= 0) {
                IsLongClick = false;
                callbackInterface.SingleClick();
            } else {
                callbackInterface.ManullySelectAll(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Binds one path: a missing file gets a blank cell without listeners, while an existing file
     * gets its thumbnail, selection overlay and tap handlers, plus, for videos, a duration label
     * filled in later from a worker thread.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final ViewHolder holder = (ViewHolder) viewholder;
        File file = new File(objects.get(position));
        final String boundPath = objects.get(position);
        // The path is stored as the tag of mTime so the duration thread can tell whether this
        // holder has since been bound to another item.
        holder.mTime.setTag(boundPath);
        if (!file.exists()) {
            holder.relativelayout_videoplaybtn.setVisibility(View.GONE);
            holder.mBottomLabel.setVisibility(View.GONE);
            // Clearing the Glide request and both listeners keeps a recycled holder from showing
            // or acting on its previous item.
            Glide.with(activity).clear(holder.img_inneradapter);
            holder.relativeLayout_selected_bg.setVisibility(View.INVISIBLE);
            holder.img_inneradapter.setOnClickListener(null);
            holder.img_inneradapter.setOnLongClickListener(null);
        } else {
            final Uri uri = Uri.fromFile(file);
            boolean isVideo = ISVideoFile(objects.get(position));
            if (isVideo) {
                // The label stays hidden until a duration is read; the play-button view is hidden
                // for videos as well as for images.
                holder.relativelayout_videoplaybtn.setVisibility(View.GONE);
                holder.mBottomLabel.setVisibility(View.GONE);
                // MediaMetadataRetriever does file I/O, so it runs off the main thread and the
                // text is applied back on the UI thread.
                new Thread(() -> {
                    try {
                        // Create a new MediaMetadataRetriever
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {

                        // Pick the data source call that matches the URI scheme
                        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                            retriever.setDataSource(activity, uri);
                        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                            retriever.setDataSource(uri.getPath());
                        }

                        // Extract duration of the media
                        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // parseLong throws when the duration is null or not numeric, which leaves
                        // the label hidden.
                        long timeInMillisec = Long.parseLong(time);

                        // Example: 3725000 ms is 3725 s, giving seconds 5, minutes 62 % 60 = 2 and
                        // hours 1, shown as 01:02:05; 65000 ms shows 01:05. Hours wrap at 24, so a
                        // 25-hour video shows 01.
                        int seconds = (int) (timeInMillisec / 1000) % 60;
                        int minutes = (int) (timeInMillisec / (1000 * 60) % 60);
                        int hours = (int) (timeInMillisec / (1000 * 60 * 60) % 24);

                        activity.runOnUiThread(() -> {
                            // Skips the update when the holder was rebound to another path while
                            // the duration was being read.
                            if (!boundPath.equals(holder.mTime.getTag())) return;
                            holder.mBottomLabel.setVisibility(View.VISIBLE);
                            String formattedTime;
                            if (hours != 0) {
                                // Format: 00:00:00
                                formattedTime = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
                            } else {
                                // Format: 00:00
                                formattedTime = String.format(Locale.US, "%02d:%02d", minutes, seconds);
                            }

                            holder.mTime.setText(formattedTime);
                        });

                        } finally {
                        // Release the MediaMetadataRetriever when done
                        retriever.release();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        // A missing duration or a file that setDataSource can't read.
                        e.printStackTrace();
                    }
                }).start();
            } else {
                holder.relativelayout_videoplaybtn.setVisibility(View.GONE);
                holder.mBottomLabel.setVisibility(View.GONE);

            }
            try {

                // The overlay is set on every bind, since a recycled holder may still show the
                // previous item's state.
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


            // position is the value captured at bind time; outside selection mode it is passed
            // with the current objects list to innerPhotoClick.
            holder.img_inneradapter.setOnClickListener(v -> {
                if (IsLongClick) {
                    AdRemoveData(holder, position);
                } else {
                    if (innerPhotoClick != null)
                        innerPhotoClick.onClickInnerPhotoEvent(objects, position);
                }
            });

            // A long press enters selection mode even when already in it, toggling this item and
            // calling LongPress again; returning true consumes the event so no tap follows.
            holder.img_inneradapter.setOnLongClickListener(v -> {

                IsLongClick = true;
                AdRemoveData(holder, position);
                callbackInterface.LongPress();
                return true;
            });


            // Thumbnails load at a fixed size from Utills.getWidth(32) and Utills.getHeight(19),
            // are cached on disk in all forms and are kept out of the memory cache.
            Glide.with(activity)
                    .load(uri)
                    .override(Utills.getWidth(32), Utills.getHeight(19))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true).centerCrop()
                    .into(holder.img_inneradapter);
        }

    }


    /**
     * Classifies a path as video by the text after its last dot, ignoring case, against a fixed
     * list of extensions. Example: clip.MP4 yields MP4 and true; a path with no dot is compared
     * whole, since lastIndexOf returns -1 and substring then starts at 0.
     */
    public boolean ISVideoFile(String extension) {
        boolean isVedio = false;
        try {
            extension = extension.substring(extension.lastIndexOf(".") + 1);

            if (extension != null && (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv")
                    || extension.equalsIgnoreCase("webm") || extension.equalsIgnoreCase("vob") || extension.equalsIgnoreCase("ogv") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("mts") || extension.equalsIgnoreCase("m2ts") || extension.equalsIgnoreCase("ts") || extension.equalsIgnoreCase("qt")
                    || extension.equalsIgnoreCase("yuv") || extension.equalsIgnoreCase("m4p") || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mp2") || extension.equalsIgnoreCase("mpeg")
                    || extension.equalsIgnoreCase("m2v") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("avi")
            )) {
                isVedio = true;
            }

        } catch (Exception e) {
        }

        return isVedio;
    }

    /**
     * Replaces the selection with a new empty list, creates Utills.SDCARD_PATH along with any
     * missing parents, and makes sure its .nomedia file exists. Runs from the constructor and
     * again after a hide.
     */
    public void Intialization() {
        SelecArraytList = new ArrayList<>();
        File folder = new File(Utills.SDCARD_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        CreateNomediaFile();

    }

    /**
     * Deletes each selected path behind a modal progress dialog, then updates the lists and either
     * redraws or closes the activity when nothing is left.
     */
    public class ASynchTaskDelete extends AsyncTask<Void, Integer, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            for (int i = 0; i < SelecArraytList.size(); i++) {
                // Paths starting with https are not local files; each one shows a failure toast on
                // the UI thread and stays in the lists.
                if (SelecArraytList.get(i).startsWith("https")) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.delete_failed_google), Toast.LENGTH_SHORT).show());

                } else {
                    FileUtil.deleteFile(new File(SelecArraytList.get(i)), activity);
                    // Progress is the 1-based index in the selection, so with five selected the
                    // third deletion reports 3/5; skipped https entries leave gaps in the count.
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
                progressDialog.setMessage(activity.getString(R.string.deleting_files) + values[0] + "/" + SelecArraytList.size());
            }


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The dialog is dismissed only while the activity is not finishing.
                if (progressDialog != null && !activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // Removes each local path from the shown list and from mArrayList, skipping the
                // second removal when both fields hold one list, as in RefreshAdapter.
                for (String selectedPath : SelecArraytList) {
                    if (!selectedPath.startsWith("https")) {
                        objects.remove(selectedPath);
                        if (mArrayList != objects) {
                            mArrayList.remove(selectedPath);
                        }
                    }
                }
                SelecArraytList.clear();
                Log.e("@@@@@", "========onPostExecute====> ");
                // GetFileListData is started with action album to reload album data; grids of
                // favourites also reload with action video.
                new GetFileListData(activity, new Intent().putExtra("action", "album"));

                if (isShowFromFavorite) {
                    new GetFileListData(activity, new Intent().putExtra("action", "video"));

                }
                IsLongClick = false;
                callbackInterface.SingleClick();

                // With nothing left, the activity closes, first starting LocationService when the
                // grid came from places; otherwise the grid is redrawn.
                if (objects == null || objects.size() == 0) {

                    if (IsShowFromPlace) {
                        activity.startService(new Intent(activity, LocationService.class));
                    }

                    activity.finish();


                } else
                    notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Checks the folder of the first selected path only: status 2 shows the permission toast, and
     * any other status asks for confirmation, running ASynchTaskDelete on Delete and doing nothing
     * on Cancel.
     */
    public void DeletePhotos() {
        try {
            if (SelecArraytList.size() > 0) {
                String Path = SelecArraytList.get(0);
                int isStorageStatus = StorageHelper.checkFolder(new File(Path).getParentFile(), activity);
                if (isStorageStatus == 2) {
                    Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();

                } else {
                    CustomAlertDilaogue.DeleteDialogueCallBack deleteDialogueCallBack = new CustomAlertDilaogue.DeleteDialogueCallBack() {
                        @Override
                        public void Delete() {
                            new ASynchTaskDelete().execute();
                        }

                        @Override
                        public void Cancel() {

                        }
                    };

                    CustomAlertDilaogue noInterNetDilaogue = new CustomAlertDilaogue(activity, deleteDialogueCallBack);
                    noInterNetDilaogue.VisibleDialogue(activity.getString(R.string.delete_ask), false);
                }

            } else
                Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the selection into Utills.SDCARD_PATH through LockImage behind a spinner dialog. For
     * favourites, each selected file's folder is first checked on a worker thread, and the first
     * status 2 stops the whole run with a toast.
     */
    public void HidePhotos() {

        if (SelecArraytList.size() > 0) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.loading));
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminate(false);
            dialog.show();
            new Thread(() -> {
                if (isShowFromFavorite) {
                    for (int i = 0; i < SelecArraytList.size(); i++) {
                        String path = SelecArraytList.get(i);
                        int isStorageStatus = StorageHelper.checkFolder(new File(path).getParentFile(), activity);
                        if (isStorageStatus == 2) {
                            activity.runOnUiThread(() -> {
                                Toast.makeText(activity, activity.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            });
                            return;
                        }

                    }

                }
                // LockImage is started on the UI thread because AsyncTask.execute must be called
                // there.
                activity.runOnUiThread(() -> {
                    // The selection list itself is passed, not a copy.
                    new LockImage(SelecArraytList, dialog).execute();

                });

            }).start();

        } else {
            Toast.makeText(activity, activity.getString(R.string.select_photos), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Moves each path into Utills.SDCARD_PATH, records the new file name against the original
     * absolute path in the JSON map under Utills.ACTULPHOTOSPATHLIST, and deletes the old path's
     * entry from the media store.
     */
    public class LockImage extends AsyncTask<Void, Void, Void> {
        ArrayList<String> patharraylist;
        /**
         * Paths moved or copied in this run; onPostExecute compares its size with the shown list
         * and removes these paths from the grid.
         */
        ArrayList<String> movedPaths = new ArrayList<>();
        Gson gson;

        ProgressDialog progress;

        public LockImage(ArrayList<String> aa, ProgressDialog pd) {
            patharraylist = aa;
            gson = new Gson();
            progress = pd;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String file_name;
            File from;
            HashMap<String, String> HASHMAP = gson.fromJson(LoginPreferenceManager.GetStringData(activity, Utills.ACTULPHOTOSPATHLIST), new TypeToken<HashMap<String, String>>() {
            }.getType());
            // A missing stored map starts a new one; when one exists, its earlier entries are
            // kept.
            if (HASHMAP == null) HASHMAP = new HashMap<>();
            for (int i = 0; i < patharraylist.size(); i++) {
                from = new File(patharraylist.get(i));

                file_name = Utills.SDCARD_PATH + from.getName();
                File save = new File(file_name);
                // Picks a free name by prefixing a counter. Example: if photo.jpg is taken, it
                // tries 1_photo.jpg, then 2_photo.jpg, and so on.
                for (int n = 1; save.exists(); n++) {
                    save = new File(Utills.SDCARD_PATH + n + "_" + from.getName());
                }
                // renameTo can fail, for example across storage volumes, in which case the else
                // branch copies the file and deletes the source.
                boolean rename = from.renameTo(save);
                if (rename) {

                    try {
                        // The map is keyed by the new file name, which a namesake already in the
                        // vault never shares.
                        HASHMAP.put(save.getName(), from.getAbsolutePath());
                        movedPaths.add(patharraylist.get(i));
                        // The media store row for the old path is deleted so galleries stop
                        // listing it.
                        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                                MediaStore.Images.Media.DATA + "=?", new String[]{from.getPath()});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    try {

                        // If the copy throws, nothing is recorded and the source stays where it
                        // was.
                        copyFile(from, save);


                        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                                MediaStore.Images.Media.DATA + "=?", new String[]{from.getPath()});

                        HASHMAP.put(save.getName(), from.getAbsolutePath());
                        movedPaths.add(patharraylist.get(i));

                        // The source is deleted only after the copy finished and the map entry was
                        // added.
                        from.delete();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


                final boolean[] isVisible = {false};
                final boolean[] isVisible2 = {false};

                MediaScannerConnection.OnScanCompletedListener onScanCompletedListener = (path, uri) -> {
                    isVisible[0] = true;
                };
                // Both the new and the old paths are scanned so the media store learns of the
                // move; the scans run asynchronously and the loop does not wait for them.
                MediaScannerConnection.scanFile(activity, new String[]{save.getPath()}, null, onScanCompletedListener);

                MediaScannerConnection.OnScanCompletedListener onScanCompletedListener2 = (path, uri) -> {
                    isVisible2[0] = true;
                };
                MediaScannerConnection.scanFile(activity, new String[]{from.getPath()}, null, onScanCompletedListener2);

            }

            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();


            // The files hidden in this run are added to the map saved under ACTULPHOTOSPATHLIST.
            LoginPreferenceManager.SaveStringData(activity, Utills.ACTULPHOTOSPATHLIST, gson.toJson(HASHMAP, type));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progress != null && !activity.isFinishing()) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }

                IsLongClick = false;

                // If every shown item was moved, the activity closes; otherwise the moved paths
                // leave the lists, Intialization supplies a new empty selection and rechecks the
                // folder, and the grid leaves selection mode and redraws.
                if (movedPaths.size() == objects.size()) {
                    activity.finish();
                } else {
                    // Removes only the paths that were actually moved in this run.
                    RefreshAdapter(movedPaths);
                    Intialization();
                    callbackInterface.SingleClick();
                    SelecArraytList.clear();
                    notifyDataSetChanged();
                    if (isShowFromFavorite) {
                        new GetFileListData(activity, new Intent().putExtra("action", "video"));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Selects every shown path behind a modal dialog: onPreExecute replaces the selection with a
     * new list, doInBackground adds all of objects on a worker thread, and onPostExecute dismisses
     * the dialog and redraws so every overlay shows.
     */
    public class SelectAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SelecArraytList = new ArrayList<>();

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            SelecArraytList.addAll(objects);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Selection mode is set here only when there is something to select.
            if (objects.size() > 0)
                IsLongClick = true;
            try {
                if (progressDialog != null && !activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();

        }
    }

}
