/*
 * Holds typed references to the views of the bug-report screen and tracks whether a rebind is
 * pending. The static table gives each view id a slot in the array that mapBindings fills from the
 * inflated root. The private constructor passes fifteen of those slots to the superclass and keeps
 * slot 0, the root, for itself. No variables or observable fields are bound, so a rebind only
 * clears the dirty flags that invalidateAll sets.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import photography.blackgallery.android.R;

public class ActivityReportBugBindingImpl extends ActivityReportBugBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slots 1 to 15 are listed here and slot 0 is left for the
     * root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.answer1, 2);
        sViewsWithIds.put(R.id.error1, 3);
        sViewsWithIds.put(R.id.answer5, 4);
        sViewsWithIds.put(R.id.answer5Spinner, 5);
        sViewsWithIds.put(R.id.error5, 6);
        sViewsWithIds.put(R.id.answer6, 7);
        sViewsWithIds.put(R.id.error6, 8);
        sViewsWithIds.put(R.id.answer7, 9);
        sViewsWithIds.put(R.id.attachmentBackground, 10);
        sViewsWithIds.put(R.id.selectImagesClick, 11);
        sViewsWithIds.put(R.id.attachmentView, 12);
        sViewsWithIds.put(R.id.attachmentList, 13);
        sViewsWithIds.put(R.id.addMoreAttachment, 14);
        sViewsWithIds.put(R.id.submitForm, 15);
    }
    private final RelativeLayout mboundView0;

    public ActivityReportBugBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover the root at index 0 plus the highest listed index, 15; a smaller count
        // would leave no room for submitForm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReportBugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Views are passed in the superclass's parameter
        // order, not slot order, so index 14 (addMoreAttachment) comes first and index 1 (toolbar)
        // comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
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
            // Reports pending work until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; every id yields true.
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
            // Nothing is bound, so clearing the flags under the same lock that invalidateAll uses
            // is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
