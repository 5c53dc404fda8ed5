/*
 * Exposes the views of a delete-style alert dialog layout under a LinearLayout root: two
 * CustomButtons, two RelativeLayouts, a Lottie animation view and three CustomTextviews. inflate
 * turns the layout resource into a view tree and forwards it to bind. bind resolves all eight
 * children by id before building the instance, so a constructed binding never holds a null field.
 * A caller that already has the dialog's view can call bind alone. getRoot and getRoot_2 return
 * the same root, the first typed as View and the second as LinearLayout.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.customview.CustomTextview;

public final class CustomAlertDialogueBinding {
   public final CustomButton btnDelete;

   public final CustomButton btnLater;

   public final LottieAnimationView lottieAnimationView;

   public final RelativeLayout rltCancel;

   public final RelativeLayout rltDelete;

   private final LinearLayout rootView;

   public final CustomTextview txtDeletetext;

   public final CustomTextview txtFilename;

   public final CustomTextview txtText;

   private CustomAlertDialogueBinding(LinearLayout rootView, CustomButton btnDelete, CustomButton btnLater, LottieAnimationView lottieAnimationView, RelativeLayout rltCancel, RelativeLayout rltDelete, CustomTextview txtDeletetext, CustomTextview txtFilename, CustomTextview txtText) {
      this.rootView = rootView;
      this.btnDelete = btnDelete;
      this.btnLater = btnLater;
      this.lottieAnimationView = lottieAnimationView;
      this.rltCancel = rltCancel;
      this.rltDelete = rltDelete;
      this.txtDeletetext = txtDeletetext;
      this.txtFilename = txtFilename;
      this.txtText = txtText;
   }

   /**
    * Looks children up in declaration order from btn_delete to txt_text, reassigning id before
    * each lookup so that a failure can name it. With btn_later missing, the chain of checks stops
    * there and the message names btn_later even if later views are also absent. The root is cast
    * to LinearLayout only after every child is found.
    */
   public static CustomAlertDialogueBinding bind(View view) {
      int id = R.id.btn_delete;
      CustomButton btnDelete = (CustomButton)ViewBindings.findChildViewById(view, id);
      if (btnDelete != null) {
         id = R.id.btn_later;
         CustomButton btnLater = (CustomButton)ViewBindings.findChildViewById(view, id);
         if (btnLater != null) {
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView != null) {
               id = R.id.rlt_cancel;
               RelativeLayout rltCancel = (RelativeLayout)ViewBindings.findChildViewById(view, id);
               if (rltCancel != null) {
                  id = R.id.rlt_delete;
                  RelativeLayout rltDelete = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                  if (rltDelete != null) {
                     id = R.id.txt_deletetext;
                     CustomTextview txtDeletetext = (CustomTextview)ViewBindings.findChildViewById(view, id);
                     if (txtDeletetext != null) {
                        id = R.id.txt_filename;
                        CustomTextview txtFilename = (CustomTextview)ViewBindings.findChildViewById(view, id);
                        if (txtFilename != null) {
                           id = R.id.txt_text;
                           CustomTextview txtText = (CustomTextview)ViewBindings.findChildViewById(view, id);
                           if (txtText != null) {
                              return new CustomAlertDialogueBinding((LinearLayout)view, btnDelete, btnLater, lottieAnimationView, rltCancel, rltDelete, txtDeletetext, txtFilename, txtText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id here is the first child whose lookup returned null; getResourceName turns it into a
      // readable package:type/entry name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CustomAlertDialogueBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * parent, if given, only supplies layout params to the inflater. Attaching happens afterwards
    * through addView, so attachToParent true with a null parent throws.
    */
   public static CustomAlertDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.custom_alert_dialogue, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public LinearLayout getRoot_2() {
      return this.rootView;
   }
}
