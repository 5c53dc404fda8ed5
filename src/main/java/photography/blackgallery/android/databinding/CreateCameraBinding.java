/*
 * Binds the create_camera layout: a text view, a rounded image view and a SquareRelativeLayout are
 * looked up under a RelativeLayout root, and rltrootview is that root. inflate builds the tree and
 * delegates to bind. bind resolves the three IDs in order and returns a holder, or throws naming
 * the first ID not found.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comix.rounded.RoundedCornerImageView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.SquareRelativeLayout;

public final class CreateCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextview albumname;

  @NonNull
  public final RoundedCornerImageView imgAlbum;

  @NonNull
  public final SquareRelativeLayout relaticeLayout;

  /**
   * The same object as rootView, so rltrootview and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rltrootview;

  private CreateCameraBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextview albumname,
      @NonNull RoundedCornerImageView imgAlbum, @NonNull SquareRelativeLayout relaticeLayout,
      @NonNull RelativeLayout rltrootview) {
    this.rootView = rootView;
    this.albumname = albumname;
    this.imgAlbum = imgAlbum;
    this.relaticeLayout = relaticeLayout;
    this.rltrootview = rltrootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view; e.g.
    // with albumname present but img_album absent, the exception names img_album.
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

      id = R.id.relatice_layout;
      SquareRelativeLayout relaticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaticeLayout == null) {
        break missingId;
      }

      // findChildViewById looks only beneath the root, so the root is cast instead of searched;
      // because this comes after all three lookups, a wrongly typed root shows up only as a
      // ClassCastException.
      RelativeLayout rltrootview = (RelativeLayout) rootView;

      return new CreateCameraBinding((RelativeLayout) rootView, albumname, imgAlbum,
          relaticeLayout, rltrootview);
    }
    // The numeric ID becomes its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
