/*
 * Binds a small input dialog layout: an EditText plus three CustomTextviews under a LinearLayout
 * root. inflate builds the views from the layout resource and hands them to bind. bind requires
 * every child and throws, naming the first absent one.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class CustomDialogBinding {
   public final EditText edit1;

   private final LinearLayout rootView;

   public final CustomTextview tvCancel;

   public final CustomTextview tvDone;

   public final CustomTextview tvTital;

   private CustomDialogBinding(LinearLayout rootView, EditText edit1, CustomTextview tvCancel, CustomTextview tvDone, CustomTextview tvTital) {
      this.rootView = rootView;
      this.edit1 = edit1;
      this.tvCancel = tvCancel;
      this.tvDone = tvDone;
      this.tvTital = tvTital;
   }

   /**
    * Checks run edit1, tvCancel, tvDone, tv_tital in that order. The root is cast to LinearLayout
    * only once all four are found, so with all four present a root of another type surfaces as
    * ClassCastException.
    */
   public static CustomDialogBinding bind(View view) {
      int id = R.id.edit1;
      EditText edit1 = (EditText)ViewBindings.findChildViewById(view, id);
      if (edit1 != null) {
         id = R.id.tvCancel;
         CustomTextview tvCancel = (CustomTextview)ViewBindings.findChildViewById(view, id);
         if (tvCancel != null) {
            id = R.id.tvDone;
            CustomTextview tvDone = (CustomTextview)ViewBindings.findChildViewById(view, id);
            if (tvDone != null) {
               id = R.id.tv_tital;
               CustomTextview tvTital = (CustomTextview)ViewBindings.findChildViewById(view, id);
               if (tvTital != null) {
                  return new CustomDialogBinding((LinearLayout)view, edit1, tvCancel, tvDone, tvTital);
               }
            }
         }
      }

      // id still holds the failed lookup, e.g. R.id.tvDone when tvCancel was found but tvDone was
      // not.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CustomDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * Inflates without attaching so parent only provides layout params; attachToParent true with a
    * null parent throws on addView.
    */
   public static CustomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.custom_dialog, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public LinearLayout getRoot_2() {
      return this.rootView;
   }
}
