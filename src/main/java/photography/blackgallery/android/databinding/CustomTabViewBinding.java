/*
 * Binds a tab layout holding an icon ImageView and a title CustomTextview inside a RelativeLayout
 * root. inflate builds it from the layout resource, and bind resolves both children, throwing if
 * either is absent.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class CustomTabViewBinding {
   public final ImageView icon;

   private final RelativeLayout rootView;

   public final CustomTextview title;

   private CustomTabViewBinding(RelativeLayout rootView, ImageView icon, CustomTextview title) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
   }

   /**
    * icon is checked before title, so if both are missing the message names icon only.
    */
   public static CustomTabViewBinding bind(View view) {
      int id = R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         id = R.id.title;
         CustomTextview title = (CustomTextview)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            return new CustomTabViewBinding((RelativeLayout)view, icon, title);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflated without a parent, the result is detached and the caller must add it to a hierarchy
    * itself.
    */
   public static CustomTabViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * parent supplies layout params alone; attachToParent true requires a non-null parent for
    * addView.
    */
   public static CustomTabViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.custom_tab_view, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public RelativeLayout getRoot_2() {
      return this.rootView;
   }
}
