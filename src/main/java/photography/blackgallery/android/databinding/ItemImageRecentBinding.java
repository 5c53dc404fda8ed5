/*
 * Gives typed access to the views of one square recent-image cell: its rounded image, progress
 * layer and background layout. inflate loads the layout and passes it to bind. bind casts the
 * root, then finds the three children in order, and either returns a full binding or throws naming
 * the first one it could not find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.comix.rounded.RoundedCornerImageView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.SquaredFrameLayout;

public final class ItemImageRecentBinding {
  @NonNull
  private final SquaredFrameLayout rootView;

  /**
   * Same object as rootView, filled from the same cast in bind.
   */
  @NonNull
  public final SquaredFrameLayout framelayout;

  @NonNull
  public final RoundedCornerImageView imgInneradapter;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final RelativeLayout relativelayoutBg;

  private ItemImageRecentBinding(@NonNull SquaredFrameLayout rootView,
      @NonNull SquaredFrameLayout framelayout, @NonNull RoundedCornerImageView imgInneradapter,
      @NonNull RelativeLayout progressView, @NonNull RelativeLayout relativelayoutBg) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imgInneradapter = imgInneradapter;
    this.progressView = progressView;
    this.relativelayoutBg = relativelayoutBg;
  }

  @NonNull
  public SquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout parameters. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageRecentBinding bind(@NonNull View rootView) {
    // When a child view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById searches only below it. A root of
      // another type throws ClassCastException before any child lookup.
      SquaredFrameLayout framelayout = (SquaredFrameLayout) rootView;

      id = R.id.img_inneradapter;
      RoundedCornerImageView imgInneradapter = ViewBindings.findChildViewById(rootView, id);
      if (imgInneradapter == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.relativelayout_bg;
      RelativeLayout relativelayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBg == null) {
        break missingId;
      }

      return new ItemImageRecentBinding((SquaredFrameLayout) rootView, framelayout, imgInneradapter,
          progressView, relativelayoutBg);
    }
    // Example: if relativelayout_bg is absent, id still holds R.id.relativelayout_bg, so the
    // message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
