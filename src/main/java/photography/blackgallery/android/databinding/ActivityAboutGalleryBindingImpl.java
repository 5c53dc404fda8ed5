/*
 * Concrete binding for activity_about_gallery: it asks ViewDataBinding.mapBindings to walk the
 * inflated view tree once and gather the views into an array, then hands array slots to the parent
 * constructor in the parent's field order. No variables or expressions exist in this class, so the
 * dirty-flag cycle only records whether a rebind is pending: invalidateAll sets a flag and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photography.blackgallery.android.R;

public class ActivityAboutGalleryBindingImpl extends ActivityAboutGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from creation; 0 means
     * nothing is waiting.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so the ids take slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icBack, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.iconBackground, 3);
        sViewsWithIds.put(R.id.appName, 4);
        sViewsWithIds.put(R.id.appVersionlable, 5);
        sViewsWithIds.put(R.id.appVersion, 6);
        sViewsWithIds.put(R.id.view_m, 7);
        sViewsWithIds.put(R.id.LocationPermissionLayout, 8);
        sViewsWithIds.put(R.id.LocationIcon, 9);
        sViewsWithIds.put(R.id.LocationPermission, 10);
        sViewsWithIds.put(R.id.LocationDescription, 11);
        sViewsWithIds.put(R.id.switch_privacy_setting, 12);
        sViewsWithIds.put(R.id.view_nm, 13);
        sViewsWithIds.put(R.id.OutlogicConcentLayout, 14);
        sViewsWithIds.put(R.id.ConcentIcon, 15);
        sViewsWithIds.put(R.id.ConcentTitle, 16);
        sViewsWithIds.put(R.id.ConcentDescription, 17);
        sViewsWithIds.put(R.id.switch_Concent_setting, 18);
        sViewsWithIds.put(R.id.view_n, 19);
    }

    public ActivityAboutGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root at index 0 and the nineteen id entries, whose highest index
        // is 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAboutGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds: R.id.ConcentDescription was put at 17, so the
        // first view argument reads bindings[17], and icBack at 1 gives bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.Switch) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation, then setRootTag stores this binding on
        // the root so the library can later return it for that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags; requestRebind runs only after it is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id without storing anything, since this class has no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, as the local field count is 0, so a change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no bound expressions to evaluate or views to
            // update.
            mDirtyFlags = 0;
        }
    }
}
