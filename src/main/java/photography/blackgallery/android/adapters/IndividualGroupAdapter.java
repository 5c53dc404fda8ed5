/*
 * Lets the user mark images for deletion in groups of similar images, one by one in a row's grid
 * or all but the first through the row's checkbox. Both paths go through mark, which keeps each
 * ImageItem's checkbox flag, the shared static list file_To_Be_Deleted_Exact and the running size
 * from addSizeSimilar in step. They then call markedChanged, which updates the delete menu item
 * and the MarkedListener. The group checkbox state lives on NewIndividualGroup, and the outer row
 * and inner grid rebind each other after every change so both checkboxes agree.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.ImageItem;
import photography.blackgallery.android.similardemo.MarkedListener;
import photography.blackgallery.android.similardemo.NewGlobalVarsAndFunc;
import photography.blackgallery.android.similardemo.NewGridviewLoader;
import photography.blackgallery.android.similardemo.NewIndividualGroup;
import photography.blackgallery.android.similardemo.NewSimilarDuplicates;

/**
 * One row per group of similar images: the group name, a group checkbox that marks every image
 * but the first, and a grid of the images, each with its own checkbox and size. Marked images are
 * kept in NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact, which the delete reads.
 */
public class IndividualGroupAdapter extends RecyclerView.Adapter<IndividualGroupAdapter.ViewHolder> {
    Context context;
    Activity activity;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<NewIndividualGroup> groupList;
    MarkedListener markedListener;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public IndividualGroupAdapter(Context context, Activity activity, List<NewIndividualGroup> groupList, MarkedListener markedListener, ImageLoader imageLoader, DisplayImageOptions options) {
        this.context = context;
        this.activity = activity;
        this.groupList = groupList;
        this.markedListener = markedListener;
        this.imageLoader = imageLoader;
        this.options = options;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.individualgroupelement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewIndividualGroup group = groupList.get(position);
        // Groups are numbered from 1 on screen: position 0 shows the group_ string followed by 1.
        holder.tv_grp_name.setText(context.getString(R.string.group_) + (position + 1));
        holder.cb_grp_checkbox.setChecked(group.isGroupSetCheckBox());
        // When this listener runs the CheckBox has already toggled, so isChecked gives the new
        // state to apply to the images.
        holder.cb_grp_checkbox.setOnClickListener(v -> {
            List<ImageItem> items = group.getIndividualGrpOfDupes();
            // Starts at index 1, so the group checkbox never marks or unmarks the first image of a
            // group.
            for (int i = 1; i < items.size(); i++) {
                mark(items.get(i), holder.cb_grp_checkbox.isChecked());
            }
            group.setGroupSetCheckBox(holder.cb_grp_checkbox.isChecked());
            ((BaseAdapter) holder.gv_images.getAdapter()).notifyDataSetChanged();
            markedChanged();
        });
        // A fresh grid adapter is set on each bind because a recycled row may still hold another
        // group's grid.
        holder.gv_images.setAdapter(new GroupImagesAdapter(group));
    }

    @Override
    public int getItemCount() {
        return groupList == null ? 0 : groupList.size();
    }

    /**
     * Adds the image to the delete list or takes it out, keeping the marked size in step.
     */
    void mark(ImageItem item, boolean marked) {
        // Comparing with the item's current flag makes repeated calls harmless: marking a
        // 2,000-byte image that is already marked neither adds it to the list again nor adds 2,000
        // to the total a second time.
        if (marked && !item.isImageCheckBox()) {
            NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.add(item);
            NewGlobalVarsAndFunc.addSizeSimilar(item.getSizeOfTheFile());
        } else if (!marked && item.isImageCheckBox()) {
            NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.remove(item);
            // The negated size subtracts the image from the running total.
            NewGlobalVarsAndFunc.addSizeSimilar(-item.getSizeOfTheFile());
        }
        // Set only after the branches, which must compare against the old flag.
        item.setImageCheckBox(marked);
    }

    void markedChanged() {
        // The menu item is a static that may not be set yet, so it is only updated when present;
        // it is visible exactly while the list is non-empty.
        if (NewSimilarDuplicates.menuItem_delete != null) {
            NewSimilarDuplicates.menuItem_delete.setVisible(NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.size() > 0);
        }
        markedListener.updateMarkedSimilar();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_grp_name;
        CheckBox cb_grp_checkbox;
        GridView gv_images;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_grp_name = itemView.findViewById(R.id.tv_grp_name);
            cb_grp_checkbox = itemView.findViewById(R.id.cb_grp_checkbox);
            gv_images = itemView.findViewById(R.id.gv_images);
        }
    }

    /**
     * The images of one group. Tapping an image or its checkbox marks or unmarks it; the group
     * checkbox follows whether every image but the first is marked.
     */
    class GroupImagesAdapter extends BaseAdapter {
        NewIndividualGroup group;

        GroupImagesAdapter(NewIndividualGroup group) {
            this.group = group;
        }

        @Override
        public int getCount() {
            // Read from the group on every call, so the grid follows changes to the group's list.
            return group.getIndividualGrpOfDupes().size();
        }

        @Override
        public Object getItem(int position) {
            return group.getIndividualGrpOfDupes().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused, but the checkbox state, size text and listeners are set again
            // below for the current item, so a recycled cell never acts on its previous image.
            View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.group_duplicate_image, parent, false);
            ImageView img_duplicate_image = view.findViewById(R.id.img_duplicate_image);
            CheckBox individualcheckbox = view.findViewById(R.id.individualcheckbox);
            TextView show_size_on_image = view.findViewById(R.id.show_size_on_image);
            ImageItem item = group.getIndividualGrpOfDupes().get(position);

            individualcheckbox.setChecked(item.isImageCheckBox());
            show_size_on_image.setText(Formatter.formatFileSize(context, item.getSizeOfTheFile()));
            new NewGridviewLoader(context, img_duplicate_image, individualcheckbox, imageLoader, options).execute(item);

            View.OnClickListener toggle = v -> {
                // Toggles from the item's own flag rather than the checkbox state, so a tap on the
                // image and a tap on the checkbox behave the same; the checkbox is then synced to
                // the flag.
                mark(item, !item.isImageCheckBox());
                individualcheckbox.setChecked(item.isImageCheckBox());
                // Starts true and is and-ed with each image after the first; a group with a single
                // image yields true because the loop never runs.
                boolean allButFirst = true;
                List<ImageItem> items = group.getIndividualGrpOfDupes();
                for (int i = 1; i < items.size(); i++) {
                    allButFirst &= items.get(i).isImageCheckBox();
                }
                group.setGroupSetCheckBox(allButFirst);
                // Rebinds the outer row so its group checkbox shows the recomputed state.
                notifyItemChanged(groupList.indexOf(group));
                markedChanged();
            };
            individualcheckbox.setOnClickListener(toggle);
            img_duplicate_image.setOnClickListener(toggle);
            return view;
        }
    }
}
