/*
 * Base type for a data-binding dialog layout with accept and privacy buttons; instances are
 * obtained through the data binding library rather than constructed here. Every static entry point
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal keyed on the
 * dialog_outlogic_policy layout, then casts the result to this type. The overloads without a
 * component argument pass null as the component.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photography.blackgallery.android.R;

public abstract class DialogOutlogicPolicyBinding extends ViewDataBinding {
   public final AppCompatButton btnAccept;

   public final AppCompatButton btnPrivacy;

   /**
    * localFieldCount tells the base class how many observable fields this binding tracks. The two
    * buttons arrive already resolved from the subclass, which looks them up before calling super.
    */
   protected DialogOutlogicPolicyBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnAccept, AppCompatButton btnPrivacy) {
      super(bindingComponent, root, localFieldCount);
      this.btnAccept = btnAccept;
      this.btnPrivacy = btnPrivacy;
   }

   public static DialogOutlogicPolicyBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static DialogOutlogicPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static DialogOutlogicPolicyBinding bind(View view, Object component) {
      return (DialogOutlogicPolicyBinding)ViewDataBinding.bind(component, view, R.layout.dialog_outlogic_policy);
   }

   public static DialogOutlogicPolicyBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   public static DialogOutlogicPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // Inflates dialog_outlogic_policy under parent and binds it in one step. Whether the view is
      // attached is left to the library, following attachToParent.
      return (DialogOutlogicPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_outlogic_policy, parent, attachToParent, component);
   }

   @Deprecated
   public static DialogOutlogicPolicyBinding inflate(LayoutInflater inflater, Object component) {
      // Same as the four-argument form with no parent and no attaching.
      return (DialogOutlogicPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_outlogic_policy, null, false, component);
   }
}
