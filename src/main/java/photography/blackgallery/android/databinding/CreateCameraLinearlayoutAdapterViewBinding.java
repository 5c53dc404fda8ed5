/*
 * Binds the create_camera_linearlayout_adapter_view layout: one RoundedCornerImageView child is
 * looked up under a RelativeLayout root, which is also exposed as rltrootview. inflate creates the
 * tree and hands it to bind. bind returns the holder or throws naming img_album if that child is
 * absent.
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

public final class CreateCameraLinearlayoutAdapterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerImageView imgAlbum;

  /**
   * The same object as rootView; no lookup is needed because the root itself is this view.
   */
  @NonNull
  public final RelativeLayout rltrootview;

  private CreateCameraLinearlayoutAdapterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerImageView imgAlbum, @NonNull RelativeLayout rltrootview) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.rltrootview = rltrootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCameraLinearlayoutAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCameraLinearlayoutAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.create_camera_linearlayout_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCameraLinearlayoutAdapterViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only way out of the block early is img_album being absent,
    // in which case id still holds that ID for the message.
    missingId: {
      id = R.id.img_album;
      RoundedCornerImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never returns the root
      // itself; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rltrootview = (RelativeLayout) rootView;

      return new CreateCameraLinearlayoutAdapterViewBinding((RelativeLayout) rootView, imgAlbum,
          rltrootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
