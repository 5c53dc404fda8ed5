/*
 * Shows place albums in a RecyclerView, with one cell per AlbumDetail that holds a shortened name,
 * a photo count and the first photo as thumbnail. The list is swapped in whole through addAll,
 * which copies it and redraws every cell, and binding reads only that private copy. Tapping a cell
 * hands its album to InnerPhotoAlbumActivity through the static SaveList call and then starts that
 * screen, so the album is stored before the start intent is sent.
 */
package photography.blackgallery.android.places;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.SquareRelativeLayout;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the albums. Only addAll replaces it, and it is never edited in
     * place.
     */
    ArrayList<AlbumDetail> objects = new ArrayList<>();
    private final Activity activity;
    /**
     * Position of the most recently tapped cell; -1 until the first tap.
     */
    int positionval = -1;

    public LocationAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies listdata into a fresh list instead of keeping the caller's reference. A caller that
     * keeps adding to its own list changes nothing on screen until the next addAll.
     */
    public void addAll(ArrayList<AlbumDetail> listdata) {
        objects = new ArrayList<>();
        objects.addAll(listdata);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        int count = 0;
        try {
            if (objects != null && objects.size() > 0) {
                return this.objects.size();
            }
        } catch (Exception ignored) {
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // getItemViewType returns 1 for every position, so this branch always runs.
        if (getItemViewType(position) == 1) {
            try {
                final ViewHolder genericViewHolder = (ViewHolder) holder;
                final AlbumDetail data = objects.get(position);
                // Albums with no paths get a blank cell with no click, because the label count and
                // the thumbnail both need at least one path.
                if (data.getPathlist() == null || data.getPathlist().size() <= 0) {
                    genericViewHolder.txt_folder_name.setText("");
                    Glide.with(activity).clear(genericViewHolder.img_folder);
                    genericViewHolder.img_folder.setImageDrawable(null);
                    genericViewHolder.rootview.setOnClickListener(null);
                    return;
                }
                String text = "";
                try {
                    // Names longer than 18 characters keep only their first 17, so a 20-character
                    // name shows 17 and an 18-character name shows whole. A null name throws here
                    // and leaves the text empty.
                    text = data.getFoldername().length() > 18 ? data.getFoldername().substring(0, 17) : data.getFoldername();
                } catch (Exception ignored) {
                }

                // The label is the name followed by the photo count, for example "Beach (12)".
                genericViewHolder.txt_folder_name.setText(text + " (" + data.getPathlist().size() + ")");
                if (data.getPathlist().size() != 0) {
                    // The first path is the thumbnail. It is cached on disk but not in memory, and
                    // the placeholder shows until it loads.
                    Glide.with(activity).load(data.getPathlist().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(genericViewHolder.img_folder);
                    genericViewHolder.rootview.setOnClickListener(v -> {
                        // Uses the position captured at bind time; the full redraw in addAll
                        // rebinds it after each list swap.
                        positionval = position;
                        new InnerPhotoAlbumActivity();
                        // The album reaches the next screen through this static call, not through
                        // the intent, which carries only the IsShowFromPlace flag.
                        InnerPhotoAlbumActivity.SaveList(objects.get(position));
                        Intent intent = new Intent(activity, InnerPhotoAlbumActivity.class);
                        intent.putExtra("IsShowFromPlace",  true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    });

                }
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 gets a holder. Any other type returns null, but getItemViewType never
        // produces one.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_folder;
        private final TextView txt_folder_name;
        private final ImageView img_video;

        SquareRelativeLayout rootview;

        public ViewHolder(View v) {
            super(v);
            img_folder = v.findViewById(R.id.img_folder);
            txt_folder_name = v.findViewById(R.id.txt_folder_name);
            img_video = v.findViewById(R.id.img_video);
            rootview = v.findViewById(R.id.rootview);
            // TextView runs a marquee only while selected, so this keeps long labels scrolling if
            // the layout enables one.
            txt_folder_name.setSelected(true);
        }

    }
}
