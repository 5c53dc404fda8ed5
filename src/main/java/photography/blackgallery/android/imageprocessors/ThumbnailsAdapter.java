/*
 * Binds each ThumbnailItem's image and label into a row item and colours each label by comparing
 * its position with selectedIndex. A tap calls the listener first, then moves selectedIndex and
 * rebinds every row, which recolours both the old and the new label.
 */
package photography.blackgallery.android.imageprocessors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photography.blackgallery.android.R;
import photography.blackgallery.android.imageprocessors.utils.ThumbnailItem;

/**
 * The filter row: each thumbnail with its filter's name. A tap hands the filter to the listener
 * and marks that entry's label; the first entry starts marked.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<ThumbnailItem> thumbnailItemList;
    private final ThumbnailsAdapterListener listener;
    /**
     * Position of the marked label, kept across rebinds and set only by a tap.
     */
    private int selectedIndex = 0;

    public ThumbnailsAdapter(Context context, List<ThumbnailItem> thumbnailItemList, ThumbnailsAdapterListener listener) {
        this.mContext = context;
        // The caller's list is kept, not copied, so changes to it must be followed by a notify
        // call.
        this.thumbnailItemList = thumbnailItemList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ThumbnailItem thumbnailItem = thumbnailItemList.get(position);
        holder.thumbnail.setImageBitmap(thumbnailItem.image);
        holder.filterName.setText(thumbnailItem.filterName);
        holder.filterName.setTextColor(ContextCompat.getColor(mContext,
                selectedIndex == position ? R.color.filter_label_selected : R.color.filter_label_normal));
        // The position is the one at bind time; a later insert or removal without a rebind would
        // leave it out of date.
        holder.thumbnail.setOnClickListener(view -> {
            listener.onFilterSelected(thumbnailItem.filter);
            selectedIndex = position;
            // A full rebind, rather than two item updates, because the previous position is not
            // kept separately.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return thumbnailItemList.size();
    }

    /**
     * Given the tapped entry's Filter; a default ThumbnailItem gives an empty one.
     */
    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView filterName;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            filterName = view.findViewById(R.id.filter_name);
        }
    }
}
