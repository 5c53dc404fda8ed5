/*
 * Concrete binding for the activity_language_select layout. Its static table maps view IDs to slot
 * numbers. ViewDataBinding.mapBindings fills a 14-slot array from the view tree using that table,
 * and the constructor casts each slot into the parent class's fields. It has no variables or
 * observable fields, so a binding pass only clears the dirty flags. An included layout in slot 2
 * is bound separately through LayoutBigNativeAdMobBinding.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;

public class ActivityLanguageSelectBindingImpl extends ActivityLanguageSelectBinding  {

    /**
     * Null because included layouts are not registered through this table; slot 2 is handled by
     * hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs listed here fill slots 3 to 13. Slots 0 to 2 are absent from this table, so
        // mapBindings must fill them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.langContainer, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.lout_toolbar, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.imgRight, 7);
        sViewsWithIds.put(R.id.listLanguages, 8);
        sViewsWithIds.put(R.id.native_ad_container, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.AdsRootContainer, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
        sViewsWithIds.put(R.id.tapToContinueButton, 13);
    }
    @Nullable
    private final LayoutBigNativeAdMobBinding mboundView1;
    /**
     * Starts as -1, with every bit set, so a new instance reports pending bindings before its
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityLanguageSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root, two tagged views, and the eleven IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Slot 0 is the root (langRoot) and slot 1 is adSimmer; the
        // rest follow the ID table, for example slot 11 is AdsRootContainer.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (ShimmerFrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (View) bindings[10]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (AppCompatButton) bindings[13]
            );
        // Clears the binding tags on the two tag-mapped views once they have been captured.
        this.adSimmer.setTag(null);
        this.langRoot.setTag(null);
        Object root1 = bindings[2];
        // Slot 2 is the root of the included layout. If it is absent, mboundView1 stays null
        // instead of failing.
        mboundView1 = (root1 != null) ? LayoutBigNativeAdMobBinding.bind((View) root1) : null;
        // Tags the root so the library can find this binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
