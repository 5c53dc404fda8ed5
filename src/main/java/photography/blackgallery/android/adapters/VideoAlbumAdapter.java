/*
 * Shows video albums as grid or list rows, choosing the layout from the stored view-type
 * preference. Two lists are kept: mArrayList holds every album and objects holds what is shown.
 * Addall fills both lists, and the search filter rebuilds objects from mArrayList by folder name.
 * After each filter it sends the result to VideoFragment's handler. A row tap records the album
 * and opens InnerVideoAlbumActivity, and if a search is active it clears it.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.InnerVideoAlbumActivity;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.fragments.VideoFragment;

public class VideoAlbumAdapter extends RecyclerView.Adapter implements Filterable
{
    Activity activity;
    /**
     * Album of the row tapped last, which moveToNext hands on.
     */
    AlbumDetail tappedAlbum;
    /**
     * Rows currently shown, which may be a filtered subset of mArrayList.
     */
    ArrayList<AlbumDetail> objects = new ArrayList();
    /**
     * Full, unfiltered album set that every search starts from.
     */
    private ArrayList<AlbumDetail> mArrayList = new ArrayList();

    public VideoAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void Addall(ArrayList<AlbumDetail> list) {
        // Both lists are replaced with fresh copies, so the caller's list is not shared and a
        // later search runs over the new set.
        this.objects = new ArrayList();
        this.mArrayList = new ArrayList();
        this.objects.addAll(list);
        this.mArrayList.addAll(list);
        notifyDataSetChanged();
    }

    public void Resize(ViewHolder viewHolder) {
        // Sizes the row frame from Utills.getWidth(33) and Utills.getHeight(19).
        viewHolder.rootview.setLayoutParams(new FrameLayout.LayoutParams(Utills.getWidth(33.0F), Utills.getHeight(19.0F)));
    }

    public Filter getFilter() {
        return new Filter() {
            // Runs on the main thread after filtering. For an empty query, objects becomes the
            // mArrayList instance itself.
            protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                objects = ((ArrayList) filterResults.values);
                notifyDataSetChanged();
                Message message = new Message();
                message.what = 31;
                message.obj = objects;
                // Message code 31 carries the visible list to VideoFragment's static handler.
                VideoFragment.VideoFragment_Handler.sendMessage(message);
            }

            // Filter runs this step off the main thread and does not change objects itself.
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case. For example, "Cam" becomes "cam" and matches "Camera" and
                // "MyCamVids" but not "Downloads".
                String query = constraint.toString().toLowerCase();
                if (query.isEmpty()) {
                    Filter.FilterResults results = new Filter.FilterResults();
                    results.values = mArrayList;
                    return results;
                }
                ArrayList filteredList = new ArrayList();
                Iterator iterator = mArrayList.iterator();
                while (iterator.hasNext()) {
                    AlbumDetail albumDetail = (AlbumDetail) iterator.next();
                    // Albums with an empty or null folder name never match a non-empty query.
                    if ((TextUtils.isEmpty(albumDetail.getFoldername())) || (albumDetail.getFoldername() == null) || (!albumDetail.getFoldername().toLowerCase().contains(query)))
                        continue;
                    filteredList.add(albumDetail);
                }
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = filteredList;
                return results;
            }
        };
    }

    public int getItemCount() {
        int i = 0;
        try {
            // Returns 0 when objects is null or empty.
            if ((objects != null) && (objects.size() > 0)) {
                i = this.objects.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public void moveToNext() {
        // The tapped album is passed to SaveList on a new InnerVideoAlbumActivity instance before
        // the activity is started.
        new InnerVideoAlbumActivity().SaveList(tappedAlbum);
        Intent intent = new Intent(activity, InnerVideoAlbumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        // A non-empty search box is closed and the filter is reset with "", so all albums are
        // listed again.
        if (SlidingDrawer.edt_Search.getText().toString().trim().length() != 0) {
            SlidingDrawer.HideSearchingCloseMenu();
            getFilter().filter("");
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ViewHolder holder = (ViewHolder) viewHolder;
            AlbumDetail albumDetail = (AlbumDetail) this.objects.get(position);
            String folderName = "";
            try {
                // Names longer than 13 characters are cut to their first 12. For example, a
                // 20-character name shows 12 characters, while a 13-character name shows whole. A
                // null name throws here, and folderName stays empty.
                if (albumDetail.getFoldername().length() > 13) {
                    folderName = albumDetail.getFoldername().substring(0, 12);
                } else {
                    folderName = albumDetail.getFoldername();
                }
            } catch (Exception ignored) {
            }
            // The preference is read on every bind, and "list" is matched without regard to case.
            String viewType = LoginPreferenceManager.GetStringData(this.activity, Utills.VIEWTYPE);
            if ((viewType != null) && (viewType.equalsIgnoreCase("list"))) {
                holder.txt_albumname.setText(folderName);
                // In list mode the name and count go to separate views. Otherwise they are joined,
                // for example "Camera(42)".
                holder.tv_folderTotal.setText(albumDetail.getPathlist().size() + "");
            } else {
                holder.txt_albumname.setText(folderName + "(" + albumDetail.getPathlist().size() + ")");
                holder.txt_albumname.setSingleLine(true);
            }
            // Each listener captures its own row's album, and tappedAlbum keeps the last one tapped
            // for moveToNext.
            holder.rootview.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    tappedAlbum = albumDetail;
                    moveToNext();
                }
            });
            // The thumbnail comes from the first path only. An album with no paths shows no image.
            if (albumDetail.getPathlist().size() > 0) {
                Uri uri = Uri.fromFile(new File(albumDetail.getPathlist().get(0)));
                // The thumbnail is cached on disk only, skips the memory cache, and is sized from
                // Utills.getWidth(32) and Utills.getHeight(19).
                Glide.with(this.activity).load(uri).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(Utills.getWidth(32.0F), Utills.getHeight(19.0F)).into(holder.img_album);
            } else {
                // Clearing cancels any load still pending for a recycled holder, so a previous
                // album's picture cannot land in this row.
                Glide.with(this.activity).clear(holder.img_album);
                holder.img_album.setImageDrawable(null);
            }
        } catch (Exception e) {
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed when the holder is created, so each holder keeps the layout of the
        // preference it was made under.
        String layoutType = LoginPreferenceManager.GetStringData(this.activity, Utills.VIEWTYPE);
        View view;
        if ((layoutType != null) && (layoutType.equalsIgnoreCase("list"))) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photoalbum_linearlayout_adapter_view, parent, false);
        } else {
            // Inflated without a parent, so the root's XML layout parameters are not applied.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photoalbum_adapter_view, null);
        }
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_album;
        TextView txt_albumname;
        FrameLayout rootview;
        RelativeLayout relativeLayout_selected_bg;
        ImageView selected_img;
        CustomTextview tv_folderTotal;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both layouts need a view with the relativelayout_bg id. Otherwise findViewById
            // returns null, and the setClickable call below throws.
            img_album = itemView.findViewById(R.id.img_album);
            this.txt_albumname = itemView.findViewById(R.id.albumname);
            this.rootview = itemView.findViewById(R.id.rootview);
            this.selected_img = itemView.findViewById(R.id.selected_img);
            this.tv_folderTotal = itemView.findViewById(R.id.tv_folderTotal);
            this.relativeLayout_selected_bg = itemView.findViewById(R.id.relativelayout_bg);
            // The background overlay is made non-clickable and unfocusable in touch mode, so it
            // does not take taps or touch focus itself.
            this.relativeLayout_selected_bg.setClickable(false);
            this.relativeLayout_selected_bg.setFocusableInTouchMode(false);
        }
    }

}
