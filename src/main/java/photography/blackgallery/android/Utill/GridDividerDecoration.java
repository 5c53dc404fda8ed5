package photography.blackgallery.android.Utill;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the tiles of a grid: each tile gets half the given gap (in dp) on every side, so
 * neighbouring tiles are one gap apart.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int mInsets;

    public GridDividerDecoration(Context context, int spaceDp) {
        mInsets = Math.round(spaceDp * context.getResources().getDisplayMetrics().density / 2f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mInsets, mInsets, mInsets, mInsets);
    }
}
