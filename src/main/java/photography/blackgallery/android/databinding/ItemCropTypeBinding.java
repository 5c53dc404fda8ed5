/*
 * Gives typed access to the views of one crop-type row. Both inflate overloads load the layout and
 * pass it to bind. bind resolves each child once and either returns a full binding or throws,
 * naming the first view it could not find. bind also works on a view inflated elsewhere.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class ItemCropTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCropType;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout linCrop;

  @NonNull
  public final TextView tvCropType;

  private ItemCropTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCropType,
      @NonNull LinearLayout linCrop, @NonNull TextView tvCropType) {
    this.rootView = rootView;
    this.ivCropType = ivCropType;
    this.linCrop = linCrop;
    this.tvCropType = tvCropType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_crop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropTypeBinding bind(@NonNull View rootView) {
    // When a child view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivCropType;
      ImageView ivCropType = ViewBindings.findChildViewById(rootView, id);
      if (ivCropType == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches only below the root. A root that
      // is not a LinearLayout fails here with ClassCastException, after ivCropType was already
      // found.
      LinearLayout linCrop = (LinearLayout) rootView;

      id = R.id.tvCropType;
      TextView tvCropType = ViewBindings.findChildViewById(rootView, id);
      if (tvCropType == null) {
        break missingId;
      }

      return new ItemCropTypeBinding((LinearLayout) rootView, ivCropType, linCrop, tvCropType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
