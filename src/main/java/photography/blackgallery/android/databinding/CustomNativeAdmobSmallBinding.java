/*
 * Binds a smaller native ad layout, again rooted at a NativeAdView, with body, headline,
 * call-to-action, a LinearLayout and a MediaView but no icon view. inflate creates the tree and
 * bind resolves and checks each child. Every field of a built instance therefore refers to a view
 * in that tree.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

public final class CustomNativeAdmobSmallBinding {
   public final TextView adBody;

   /**
    * A plain Button here, so any Button subclass under this id, AppCompatButton included, passes
    * the cast in bind.
    */
   public final Button adCallToAction;

   public final TextView adHeadline;

   public final LinearLayout linearLayout2;

   public final MediaView mediaview;

   private final NativeAdView rootView;

   private CustomNativeAdmobSmallBinding(NativeAdView rootView, TextView adBody, Button adCallToAction, TextView adHeadline, LinearLayout linearLayout2, MediaView mediaview) {
      this.rootView = rootView;
      this.adBody = adBody;
      this.adCallToAction = adCallToAction;
      this.adHeadline = adHeadline;
      this.linearLayout2 = linearLayout2;
      this.mediaview = mediaview;
   }

   /**
    * Lookups go ad_body, ad_call_to_action, ad_headline, linearLayout2, mediaview. The id variable
    * is updated before each one so the error can report whichever is missing first. The root view
    * is cast to NativeAdView last.
    */
   public static CustomNativeAdmobSmallBinding bind(View view) {
      int id = R.id.ad_body;
      TextView adBody = (TextView)ViewBindings.findChildViewById(view, id);
      if (adBody != null) {
         id = R.id.ad_call_to_action;
         Button adCallToAction = (Button)ViewBindings.findChildViewById(view, id);
         if (adCallToAction != null) {
            id = R.id.ad_headline;
            TextView adHeadline = (TextView)ViewBindings.findChildViewById(view, id);
            if (adHeadline != null) {
               id = R.id.linearLayout2;
               LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
               if (linearLayout2 != null) {
                  id = R.id.mediaview;
                  MediaView mediaview = (MediaView)ViewBindings.findChildViewById(view, id);
                  if (mediaview != null) {
                     return new CustomNativeAdmobSmallBinding((NativeAdView)view, adBody, adCallToAction, adHeadline, linearLayout2, mediaview);
                  }
               }
            }
         }
      }

      // Example: with ad_headline absent, id is R.id.ad_headline here and its resource name ends
      // the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CustomNativeAdmobSmallBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public View getRoot() {
      return getRoot_2();
   }

   /**
    * Inflates detached, letting parent contribute only layout params, then attaches through
    * addView when requested, which fails for a null parent.
    */
   public static CustomNativeAdmobSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.custom_native_admob_small, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public NativeAdView getRoot_2() {
      return this.rootView;
   }
}
