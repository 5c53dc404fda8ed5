/*
 * Binds the shimmer_native_admob_large layout, rooted at a NativeAdView, to six typed child
 * fields: body and headline TextViews, a call-to-action Button, an ImageView icon, a LinearLayout
 * and a MediaView. Either inflate overload builds the tree and delegates to bind. bind resolves
 * the six ids in a fixed order, returning a binding only when all are found, and otherwise throws
 * naming the first missing id.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

public final class ShimmerNativeAdmobLargeBinding {
  private final NativeAdView rootView;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final ImageView adIcon;

  public final LinearLayout linearLayout2;

  public final MediaView mediaview;

  private ShimmerNativeAdmobLargeBinding(NativeAdView rootView, TextView adBody,
      Button adCallToAction, TextView adHeadline, ImageView adIcon,
      LinearLayout linearLayout2, MediaView mediaview) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.linearLayout2 = linearLayout2;
    this.mediaview = mediaview;
  }

  /**
   * getRoot serves callers that need only a View; getRoot_2 returns the same instance typed as
   * NativeAdView.
   */
  public View getRoot() {
    return getRoot_2();
  }

  public NativeAdView getRoot_2() {
    return rootView;
  }

  public static ShimmerNativeAdmobLargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerNativeAdmobLargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is left to the addView call, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_native_admob_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup so the failure path after the labelled block can name it.
   * With no R.id.adIcon in the layout, body, call-to-action and headline resolve, the fourth
   * lookup returns null, and the message names adIcon's resource.
   */
  public static ShimmerNativeAdmobLargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mediaview;
      MediaView mediaview = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaview == null) {
        break missingId;
      }

      // Requires the root element to be a NativeAdView; otherwise a ClassCastException follows
      // even after all lookups pass.
      return new ShimmerNativeAdmobLargeBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, adIcon, linearLayout2, mediaview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
