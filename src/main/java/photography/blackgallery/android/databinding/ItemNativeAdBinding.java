/*
 * Gives typed access to the views of a native ad card: advertiser, attribution, headline and body
 * texts, the app icon and image, the call-to-action button, and the NativeAdView that holds them.
 * inflate loads the layout and passes it to bind. bind resolves each child in order and either
 * returns a full binding or throws naming the first one missing. The NativeAdView is found as a
 * child of the card rather than being the root.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

public final class ItemNativeAdBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adAttribute;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final CardView adCardView;

  @NonNull
  public final AppCompatImageView appinstallAppIcon;

  @NonNull
  public final AppCompatTextView appinstallBody;

  @NonNull
  public final AppCompatButton appinstallCallToAction;

  @NonNull
  public final AppCompatTextView appinstallHeadline;

  @NonNull
  public final ImageView appinstallImage;

  /**
   * Looked up like the other children, so it must sit somewhere below the card, not be the card
   * itself.
   */
  @NonNull
  public final NativeAdView nativeAppInstallAdView;

  private ItemNativeAdBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adAttribute,
      @NonNull CardView adCardView, @NonNull AppCompatImageView appinstallAppIcon,
      @NonNull AppCompatTextView appinstallBody, @NonNull AppCompatButton appinstallCallToAction,
      @NonNull AppCompatTextView appinstallHeadline, @NonNull ImageView appinstallImage,
      @NonNull NativeAdView nativeAppInstallAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribute = adAttribute;
    this.adCardView = adCardView;
    this.appinstallAppIcon = appinstallAppIcon;
    this.appinstallBody = appinstallBody;
    this.appinstallCallToAction = appinstallCallToAction;
    this.appinstallHeadline = appinstallHeadline;
    this.appinstallImage = appinstallImage;
    this.nativeAppInstallAdView = nativeAppInstallAdView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout parameters. The addView below attaches
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    // When a child view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only the earliest absent view is
      // reported.
      id = R.id.adAdvertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAttribute;
      AppCompatTextView adAttribute = ViewBindings.findChildViewById(rootView, id);
      if (adAttribute == null) {
        break missingId;
      }

      // The card is taken by cast because findChildViewById searches only below the root. The cast
      // runs after the two text lookups, so a missing text is reported before a non-CardView root
      // raises ClassCastException.
      CardView adCardView = (CardView) rootView;

      id = R.id.appinstall_app_icon;
      AppCompatImageView appinstallAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (appinstallAppIcon == null) {
        break missingId;
      }

      id = R.id.appinstall_body;
      AppCompatTextView appinstallBody = ViewBindings.findChildViewById(rootView, id);
      if (appinstallBody == null) {
        break missingId;
      }

      id = R.id.appinstall_call_to_action;
      // Typed as AppCompatButton, so the view with this id must be one. Another type fails here
      // with ClassCastException, not the missing-view error.
      AppCompatButton appinstallCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (appinstallCallToAction == null) {
        break missingId;
      }

      id = R.id.appinstall_headline;
      AppCompatTextView appinstallHeadline = ViewBindings.findChildViewById(rootView, id);
      if (appinstallHeadline == null) {
        break missingId;
      }

      id = R.id.appinstall_image;
      ImageView appinstallImage = ViewBindings.findChildViewById(rootView, id);
      if (appinstallImage == null) {
        break missingId;
      }

      id = R.id.nativeAppInstallAdView;
      NativeAdView nativeAppInstallAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAppInstallAdView == null) {
        break missingId;
      }

      return new ItemNativeAdBinding((CardView) rootView, adAdvertiser, adAttribute, adCardView,
          appinstallAppIcon, appinstallBody, appinstallCallToAction, appinstallHeadline,
          appinstallImage, nativeAppInstallAdView);
    }
    // Example: if appinstall_image is absent, id still holds R.id.appinstall_image and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
