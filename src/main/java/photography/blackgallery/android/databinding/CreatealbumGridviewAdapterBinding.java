/*
 * Wraps one inflated grid-cell layout for album creation and hands out its views as typed fields.
 * Either inflate overload builds the view tree from the layout resource and passes it to bind.
 * bind looks up each required child by id and throws if any is absent. Calling bind directly on an
 * already inflated view skips inflation. The root FrameLayout also serves as the framelayout
 * field, and getRoot returns that same instance.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.SquareRelativeLayout;

public final class CreatealbumGridviewAdapterBinding {
   /**
    * Same object as framelayout, since bind passes the cast root for both.
    */
   private final FrameLayout rootView;

   public final FrameLayout framelayout;

   public final ImageView imgInneradapter;

   public final SquareRelativeLayout relaticeLayout;

   public final RelativeLayout relativelayoutBg;

   public final ImageView selectedImg;

   private CreatealbumGridviewAdapterBinding(FrameLayout rootView, FrameLayout framelayout, ImageView imgInneradapter, SquareRelativeLayout relaticeLayout, RelativeLayout relativelayoutBg, ImageView selectedImg) {
      this.rootView = rootView;
      this.framelayout = framelayout;
      this.imgInneradapter = imgInneradapter;
      this.relaticeLayout = relaticeLayout;
      this.relativelayoutBg = relativelayoutBg;
      this.selectedImg = selectedImg;
   }

   /**
    * Casts the given view itself to FrameLayout, so a root of another type fails with
    * ClassCastException before any lookup. Children are checked in the order img_inneradapter,
    * relatice_layout, relativelayout_bg, selected_img. The first one missing is the one named in
    * the exception: if only selected_img is absent, id ends at R.id.selected_img.
    */
   public static CreatealbumGridviewAdapterBinding bind(View view) {
      FrameLayout framelayout = (FrameLayout)view;
      // id holds the view being looked up, so a missing one can be named in the error
      int id = R.id.img_inneradapter;
      ImageView imgInneradapter = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imgInneradapter != null) {
         id = R.id.relatice_layout;
         SquareRelativeLayout relaticeLayout = (SquareRelativeLayout)ViewBindings.findChildViewById(view, id);
         if (relaticeLayout != null) {
            id = R.id.relativelayout_bg;
            RelativeLayout relativelayoutBg = (RelativeLayout)ViewBindings.findChildViewById(view, id);
            if (relativelayoutBg != null) {
               id = R.id.selected_img;
               ImageView selectedImg = (ImageView)ViewBindings.findChildViewById(view, id);
               if (selectedImg != null) {
                  return new CreatealbumGridviewAdapterBinding(framelayout, framelayout, imgInneradapter, relaticeLayout, relativelayoutBg, selectedImg);
               }
            }
         }
      }

      // Reached only when some lookup returned null; id then still holds that view's resource id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CreatealbumGridviewAdapterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * Inflates with attachToRoot false so parent only supplies layout params, then adds the view by
    * hand when asked. parent must be non-null when attachToParent is true, or addView throws.
    */
   public static CreatealbumGridviewAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.createalbum_gridview_adapter, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public FrameLayout getRoot_2() {
      return this.rootView;
   }
}
