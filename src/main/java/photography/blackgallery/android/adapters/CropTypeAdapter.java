/*
 * Binds a list of CropType entries to rows showing an icon and a label, and reports which row the
 * user picked. lastPosition is the state shared by the two paths: onBindViewHolder picks each
 * row's colour from it, and a row click moves it and passes the position to the
 * OnCropTypeInterface callback.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.crop.CropType;

/**
 * Row of crop types. The item at lastPosition is drawn in the accent colour, and the first item
 * starts highlighted.
 */
public class CropTypeAdapter extends RecyclerView.Adapter {
    /**
     * Filled through Addall, which clears it, copies in the given list and redraws all rows;
     * lastPosition is kept as it was.
     */
    ArrayList<CropType> objects = new ArrayList<>();
    OnCropTypeInterface onCropTypeInterface;
    Activity activity;
    /**
     * Index of the highlighted row; it stays 0 until a row is clicked.
     */
    int lastPosition = 0;

    public CropTypeAdapter(Activity activity, OnCropTypeInterface onCropTypeInterface) {
        this.activity = activity;
        this.onCropTypeInterface = onCropTypeInterface;
    }

    public void Addall(ArrayList<CropType> arrayList) {
        objects.clear();
        objects.addAll(arrayList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderFavorite viewHolder = (ViewHolderFavorite) holder;
        viewHolder.tvCropType.setText(objects.get(position).mText);
        if (lastPosition == position) {
            viewHolder.tvCropType.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        } else {
            viewHolder.tvCropType.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // image_1 is used as a drawable resource id for the icon.
        viewHolder.ivCropType.setImageResource(objects.get(position).image_1);

        // Both the old and the new row are refreshed, so one loses the accent and the other gains
        // it. Example: with row 0 highlighted, tapping row 3 rebinds rows 0 and 3, so row 0 turns
        // white and row 3 turns accent. The callback is skipped when it is null.
        viewHolder.lin_crop.setOnClickListener(v -> {
            notifyItemChanged(lastPosition);
            notifyItemChanged(position);
            lastPosition = position;
            if (onCropTypeInterface != null) {
                onCropTypeInterface.onClickCropType(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_type, null);
        return new ViewHolderFavorite(view);
    }

    /**
     * Receives the adapter position of the tapped crop type.
     */
    public interface OnCropTypeInterface {
        void onClickCropType(int position);
    }

    /**
     * Looks up the row container, icon and label once for each inflated view.
     */
    public static class ViewHolderFavorite extends RecyclerView.ViewHolder {
        public LinearLayout lin_crop;
        public ImageView ivCropType;
        public TextView tvCropType;

        public ViewHolderFavorite(View itemView) {
            super(itemView);
            lin_crop = (LinearLayout) itemView.findViewById(R.id.lin_crop);
            ivCropType = (ImageView) itemView.findViewById(R.id.ivCropType);
            tvCropType = (TextView) itemView.findViewById(R.id.tvCropType);
        }
    }
}
