/*
 * Binds an album tile layout whose root is a SquareRelativeLayout holding a name text, a rounded
 * image, an inner square layout and a title container. bind checks albumname, img_album,
 * relatice_layout and title by id. It exposes the root under two names: getRoot and the rootview
 * field both return the same object. Any missing child stops binding with a NullPointerException
 * naming its id.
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
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.SquareRelativeLayout;

public final class ItemCalldoradoAlbumBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final CustomTextview albumname;

  @NonNull
  public final RoundedCornerImageView imgAlbum;

  @NonNull
  public final SquareRelativeLayout relaticeLayout;

  /**
   * Differs from rootView only in case; it is the root view itself, filled by a cast in bind.
   */
  @NonNull
  public final SquareRelativeLayout rootview;

  @NonNull
  public final RelativeLayout title;

  private ItemCalldoradoAlbumBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull CustomTextview albumname, @NonNull RoundedCornerImageView imgAlbum,
      @NonNull SquareRelativeLayout relaticeLayout, @NonNull SquareRelativeLayout rootview,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.albumname = albumname;
    this.imgAlbum = imgAlbum;
    this.relaticeLayout = relaticeLayout;
    this.rootview = rootview;
    this.title = title;
  }

  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalldoradoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalldoradoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calldorado_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalldoradoAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.albumname;
      CustomTextview albumname = ViewBindings.findChildViewById(rootView, id);
      if (albumname == null) {
        break missingId;
      }

      id = R.id.img_album;
      RoundedCornerImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      // Looked up by id among the root's descendants, unlike rootview, which is the root cast
      // directly.
      id = R.id.relatice_layout;
      SquareRelativeLayout relaticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaticeLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-square root passes the first three checks and then
      // fails here with ClassCastException before title is examined.
      SquareRelativeLayout rootview = (SquareRelativeLayout) rootView;

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCalldoradoAlbumBinding((SquareRelativeLayout) rootView, albumname, imgAlbum,
          relaticeLayout, rootview, title);
    }
    // For example, if albumname, img_album and relatice_layout are found but title is missing, id
    // is left equal to R.id.title and the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
