/*
 * Binds the adapter_image layout, a RelativeLayout root with two ImageViews, cbPic and ivPic.
 * inflate builds the view tree, and bind finds both views, throwing with the missing id's name if
 * either one is absent.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class AdapterImageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbPic;

  @NonNull
  public final ImageView ivPic;

  private AdapterImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbPic,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.cbPic = cbPic;
    this.ivPic = ivPic;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given with attachToParent false, the root takes layout params from parent but
   * is not added to it.
   */
  @NonNull
  public static AdapterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here, leaving id set to R.id.cbPic or R.id.ivPic for the
    // message.
    missingId: {
      id = R.id.cbPic;
      ImageView cbPic = ViewBindings.findChildViewById(rootView, id);
      if (cbPic == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a non-RelativeLayout root throws
      // ClassCastException only when both views exist.
      return new AdapterImageBinding((RelativeLayout) rootView, cbPic, ivPic);
    }
    // For example, a missing ivPic yields a message ending in id/ivPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
