/*
 * Gives typed access to the shimmer_lang_small layout, whose root is a Google Mobile Ads
 * NativeAdView holding body and headline text, a call-to-action button, a LinearLayout and a
 * MediaView. Instances come only from bind, reached directly or through either inflate overload;
 * bind checks the five child ids in declaration order and throws on the first one absent.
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

public final class ShimmerLangSmallBinding {
  /**
   * Typed as NativeAdView so getRoot_2 hands callers the ad container itself without a cast.
   */
  private final NativeAdView rootView;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final LinearLayout linearLayout2;

  public final MediaView mediaview;

  private ShimmerLangSmallBinding(NativeAdView rootView, TextView adBody,
      Button adCallToAction, TextView adHeadline, LinearLayout linearLayout2,
      MediaView mediaview) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.linearLayout2 = linearLayout2;
    this.mediaview = mediaview;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public NativeAdView getRoot_2() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a container.
   */
  public static ShimmerLangSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLangSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it when asked, and throws if parent is
    // null in that case.
    View root = inflater.inflate(R.layout.shimmer_lang_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerLangSmallBinding bind(View rootView) {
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

      // Fails with ClassCastException if the layout's root is not a NativeAdView, even though
      // every child lookup succeeded.
      return new ShimmerLangSmallBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, linearLayout2, mediaview);
    }
    // id still holds the id whose lookup returned null, for example R.id.ad_headline if adBody and
    // adCallToAction were found but no headline was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
