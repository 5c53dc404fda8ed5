/*
 * Concrete binding for the activity_native_ad_loading layout. ViewDataBinding.mapBindings fills a
 * three-slot array from the view tree: slot 0 is the root found by tag, and the icon and progress
 * bar are found by ID. The constructor pulls the icon and progress bar out of that array for the
 * parent class and keeps the root privately. There are no variables or observed fields, so a
 * binding pass just clears mDirtyFlags.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import photography.blackgallery.android.R;

public class ActivityNativeAdLoadingBindingImpl extends ActivityNativeAdLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from these IDs; slot 0 is absent here and must be filled from the
        // root's binding tag.
        sViewsWithIds.put(R.id.img_appicon, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts as -1, with all bits set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityNativeAdLoadingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNativeAdLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearProgressIndicator) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once it has been captured.
        this.mboundView0.setTag(null);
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
