/*
 * Concrete binding for activity_pop_up that maps the inflated views into the fields declared by
 * ActivityPopUpBinding and tracks whether a rebind is pending. The public constructor lets
 * ViewDataBinding.mapBindings walk the tree into a six-slot array, and the private constructor
 * reads each slot by the index set in the static table. The layout declares no variables, so
 * executing bindings only clears the dirty flag.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;

public class ActivityPopUpBindingImpl extends ActivityPopUpBinding {

    /**
     * Nonzero means bindings are pending; it is read and written only under the instance lock.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; e.g. R.id.topLayout maps to 2, so bindings[2]
     * becomes the topLayout field. Slot 0 holds the view stored as mboundView0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anim_swipe, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.lout_bottom, 3);
        sViewsWithIds.put(R.id.enbaleLable, 4);
        sViewsWithIds.put(R.id.switchAnimation, 5);
    }

    public ActivityPopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: index 0 plus the five entries of sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LottieAnimationView) bindings[1],
                (TextView) bindings[4],
                (LinearLayout) bindings[3],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[2]);
        // Starts with every bit set; invalidateAll below replaces it with 1 and schedules a
        // rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings clearing the flag
            // on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to copy into views, so a rebind only marks the binding clean and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
