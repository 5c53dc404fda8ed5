/*
 * Gives typed access to the scanner screen's views. Both inflate overloads inflate the scanner
 * layout and pass its root to bind. bind looks up five required children in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. On success all
 * six references are stored in final fields.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class ActivityScannerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final GridView gvGallery;

  @NonNull
  public final ImageView ivStartScanAnim;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItems;

  private ActivityScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull GridView gvGallery,
      @NonNull ImageView ivStartScanAnim, @NonNull Toolbar toolbar, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.gvGallery = gvGallery;
    this.ivStartScanAnim = ivStartScanAnim;
    this.toolbar = toolbar;
    this.tvItems = tvItems;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into the error.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.gvGallery;
      GridView gvGallery = ViewBindings.findChildViewById(rootView, id);
      if (gvGallery == null) {
        break missingId;
      }

      id = R.id.iv_start_scan_anim;
      ImageView ivStartScanAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivStartScanAnim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast throws.
      return new ActivityScannerBinding((RelativeLayout) rootView, bannerContainer, gvGallery,
          ivStartScanAnim, toolbar, tvItems);
    }
    // getResourceName yields the full package:type/entry name, so a missing tvItems is reported by
    // that full name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
