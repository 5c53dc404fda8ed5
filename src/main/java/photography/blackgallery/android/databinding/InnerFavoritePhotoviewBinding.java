/*
 * Binds the favorite photo tile: a SquareRelativeLayout root holding an image, a background layout
 * and a selection image. bind resolves the three children by id. It also reuses the root view
 * itself as the rltFavorite field, so getRoot and rltFavorite return the same object.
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
import photography.blackgallery.android.customview.SquareRelativeLayout;

public final class InnerFavoritePhotoviewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout relativelayoutBg;

  /**
   * Same object as rootView; it is filled by casting the root rather than by an id search.
   */
  @NonNull
  public final SquareRelativeLayout rltFavorite;

  @NonNull
  public final ImageView selectedImg;

  private InnerFavoritePhotoviewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout relativelayoutBg,
      @NonNull SquareRelativeLayout rltFavorite, @NonNull ImageView selectedImg) {
    this.rootView = rootView;
    this.img = img;
    this.relativelayoutBg = relativelayoutBg;
    this.rltFavorite = rltFavorite;
    this.selectedImg = selectedImg;
  }

  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerFavoritePhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerFavoritePhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inner_favorite_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerFavoritePhotoviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.relativelayout_bg;
      RelativeLayout relativelayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBg == null) {
        break missingId;
      }

      // The root is cast here, between the child lookups, so a non-square root fails with
      // ClassCastException before selected_img is checked. A missing selected_img is reported only
      // when the root has the right type.
      SquareRelativeLayout rltFavorite = (SquareRelativeLayout) rootView;

      id = R.id.selected_img;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      return new InnerFavoritePhotoviewBinding((SquareRelativeLayout) rootView, img, relativelayoutBg, rltFavorite, selectedImg);
    }
    // Reached only through a break, so id holds whichever of img, relativelayout_bg or
    // selected_img was last assigned. For example, with img and relativelayout_bg found but
    // selected_img absent, the message reports selected_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
