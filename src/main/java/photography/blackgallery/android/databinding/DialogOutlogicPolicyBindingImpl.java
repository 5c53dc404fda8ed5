/*
 * Concrete binding for the policy dialog layout. The static table maps the two button ids to slots
 * 1 and 2 of the array that mapBindings fills, with slot 0 holding the root LinearLayout; the
 * constructor passes those views to the base class. A single dirty bit tracks whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view, since this binding binds no data.
 */
package photography.blackgallery.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photography.blackgallery.android.R;

public class DialogOutlogicPolicyBindingImpl extends DialogOutlogicPolicyBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final LinearLayout mboundView0;

   static {
      ViewDataBinding.IncludedLayouts includes = null;
      sIncludes = includes;
      // The 3 slots passed to mapBindings cover index 0 for the root plus these two entries.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.btnAccept, 1);
      sViewsWithIds.put(R.id.btnPrivacy, 2);
   }

   public DialogOutlogicPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private DialogOutlogicPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatButton)bindings[1], (AppCompatButton)bindings[2]);
      // Overwritten at once by invalidateAll, which sets the flags to 1 and schedules the first
      // executeBindings.
      this.mDirtyFlags = -1L;
      LinearLayout boundView = (LinearLayout)bindings[0];
      this.mboundView0 = boundView;
      // Clears the root LinearLayout's tag; setRootTag then records this binding on root.
      boundView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Nonzero only between invalidateAll and the next executeBindings.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
