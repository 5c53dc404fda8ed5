/*
 * Binds image file paths into Glide-loaded cells and tracks one selected position plus three
 * flags. Two are set by the host: progress shown on the selected cell, and whether that cell was
 * edited. The third, selection mode, starts with the first long press and is never turned off
 * inside the adapter. After that, plain taps move the selection through select, which rebinds the
 * old and new cells. The host reads getMLastSelectedPos and getImageArrayList to learn which file
 * to act on, and its setters do not refresh any cell themselves.
 */
package photography.blackgallery.android.aftercall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.databinding.ItemImageRecentBinding;

/**
 * The recent photos of the after-call tab. A long press selects a photo for rotate, crop or edit;
 * once selecting, a tap moves the selection. The selected cell shows the selection frame, and the
 * progress while a rotation is saved; an edited cell is reloaded from its file, not the cache.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> imageArrayList;
    /**
     * -1 means nothing is selected; select then skips refreshing a previous cell.
     */
    private int mLastSelectedPos = -1;
    private boolean isLongClick = false;
    private boolean isShowProgress = false;
    /**
     * Only affects how the selected cell loads; after setting it the host must notify the adapter
     * itself for the cell to reload.
     */
    private boolean isEdited = false;

    public ImageAdapter(Context context, ArrayList<String> imageArrayList) {
        this.context = context;
        this.imageArrayList = imageArrayList;
    }

    public int getMLastSelectedPos() {
        return mLastSelectedPos;
    }

    public List<String> getImageArrayList() {
        return imageArrayList;
    }

    public boolean getIsLongClick() {
        return isLongClick;
    }

    public void setIsShowProgress(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
    }

    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageRecentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = imageArrayList.get(position);
        boolean isSelected = position == mLastSelectedPos;
        // Skipping both Glide caches makes the selected cell read the file again, so new content
        // written under the same path shows instead of the cached bitmap.
        if (isEdited && isSelected) {
            Glide.with(context).load(new File(path)).centerCrop()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.imgInneradapter);
        } else {
            Glide.with(context).load(new File(path)).centerCrop().into(holder.binding.imgInneradapter);
        }
        holder.binding.relativelayoutBg.setVisibility(isLongClick && isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.binding.progressView.setVisibility(isShowProgress && isSelected ? View.VISIBLE : View.GONE);

        holder.binding.getRoot().setOnLongClickListener(v -> {
            isLongClick = true;
            // The position is read at click time, since the position passed to onBindViewHolder
            // can be stale after items move.
            select(holder.getBindingAdapterPosition());
            return true;
        });
        holder.binding.getRoot().setOnClickListener(v -> {
            if (isLongClick) {
                select(holder.getBindingAdapterPosition());
            }
        });
    }

    private void select(int position) {
        // NO_POSITION is reported when the holder no longer maps to an item, and selecting it
        // would corrupt mLastSelectedPos.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = mLastSelectedPos;
        mLastSelectedPos = position;
        // Example: selecting 5 while 2 is selected rebinds 2, hiding its frame and progress, then
        // 5, showing them; selecting 5 again rebinds it twice.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return imageArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImageRecentBinding binding;

        ViewHolder(ItemImageRecentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
