/*
 * Binds the activity_callerid_sdk_permission layout when it has no variables and no observed
 * fields. Construction walks the view tree once through mapBindings, puts each view with an id
 * into its slot and passes those views up to the parent's final fields. invalidateAll then marks
 * the binding dirty and asks for a rebind, and executeBindings only clears that flag, since there
 * are no expressions to evaluate.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photography.blackgallery.android.R;

public class ActivityCalleridSdkPermissionBindingImpl extends ActivityCalleridSdkPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root, so
        // the 11 ids take slots 1 to 11 and mapBindings is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permissionTitle, 1);
        sViewsWithIds.put(R.id.permissionDescription, 2);
        sViewsWithIds.put(R.id.contactIcon, 3);
        sViewsWithIds.put(R.id.callIcon, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.locationIcon, 6);
        sViewsWithIds.put(R.id.overlayIcon, 7);
        sViewsWithIds.put(R.id.allowPermission, 8);
        sViewsWithIds.put(R.id.skipPermission, 9);
        sViewsWithIds.put(R.id.privacy_txt, 10);
        sViewsWithIds.put(R.id.back, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCalleridSdkPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument, before any constructor body, walking root once and
        // placing each view listed in sViewsWithIds at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCalleridSdkPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers in sViewsWithIds, not in parameter order: allowPermission
        // is slot 8 and back is slot 11, so changing that table means changing these indices too.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag, then setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Access to mDirtyFlags is synchronized on this, so setting and clearing it from different
        // threads do not interleave.
        synchronized(this) {
                // The field initializer has already run after super returned, and this overwrites
                // its all-bits-set value with 1; any nonzero value keeps hasPendingBindings true
                // until executeBindings resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; resetting to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
