/*
 * Binds a large native ad layout whose root is a NativeAdView, exposing body, headline, icon,
 * call-to-action button, a LinearLayout container and the MediaView as fields. inflate produces
 * the tree from the layout resource and passes it to bind. bind demands all six children and the
 * NativeAdView root, so callers get either a complete binding or an exception. getRoot_2 returns
 * the root typed as NativeAdView, while getRoot returns it as a plain View.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

public final class CustomNativeAdmobLargeBinding {
   public final TextView adBody;

   /**
    * Typed as AppCompatButton here, unlike the small ad binding, so the view under this id must be
    * of that class or the cast in bind fails.
    */
   public final AppCompatButton adCallToAction;

   public final TextView adHeadline;

   public final ImageView adIcon;

   public final LinearLayout linearLayout2;

   public final MediaView mediaview;

   private final NativeAdView rootView;

   private CustomNativeAdmobLargeBinding(NativeAdView rootView, TextView adBody, AppCompatButton adCallToAction, TextView adHeadline, ImageView adIcon, LinearLayout linearLayout2, MediaView mediaview) {
      this.rootView = rootView;
      this.adBody = adBody;
      this.adCallToAction = adCallToAction;
      this.adHeadline = adHeadline;
      this.adIcon = adIcon;
      this.linearLayout2 = linearLayout2;
      this.mediaview = mediaview;
   }

   /**
    * Runs six lookups in fixed order, ad_body first and mediaview last; whichever returns null
    * first decides the reported id. Each result is cast straight to its field type, so an id used
    * on a view of another class raises ClassCastException rather than the missing-view error.
    */
   public static CustomNativeAdmobLargeBinding bind(View view) {
      int id = R.id.ad_body;
      TextView adBody = (TextView)ViewBindings.findChildViewById(view, id);
      if (adBody != null) {
         id = R.id.ad_call_to_action;
         AppCompatButton adCallToAction = (AppCompatButton)ViewBindings.findChildViewById(view, id);
         if (adCallToAction != null) {
            id = R.id.ad_headline;
            TextView adHeadline = (TextView)ViewBindings.findChildViewById(view, id);
            if (adHeadline != null) {
               id = R.id.adIcon;
               ImageView adIcon = (ImageView)ViewBindings.findChildViewById(view, id);
               if (adIcon != null) {
                  id = R.id.linearLayout2;
                  LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                  if (linearLayout2 != null) {
                     id = R.id.mediaview;
                     MediaView mediaview = (MediaView)ViewBindings.findChildViewById(view, id);
                     if (mediaview != null) {
                        return new CustomNativeAdmobLargeBinding((NativeAdView)view, adBody, adCallToAction, adHeadline, adIcon, linearLayout2, mediaview);
                     }
                  }
               }
            }
         }
      }

      // Only reached on a failed lookup, with id left at that view's resource id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CustomNativeAdmobLargeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * parent is passed to the inflater just for layout params; if attachToParent is true, parent
    * must be non-null for addView.
    */
   public static CustomNativeAdmobLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.custom_native_admob_large, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public NativeAdView getRoot_2() {
      return this.rootView;
   }
}
