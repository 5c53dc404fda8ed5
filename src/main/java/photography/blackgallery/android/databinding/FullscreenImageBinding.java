/*
 * Binds the fullscreen_image layout, which has a RelativeLayout root, to four typed fields. They
 * hold a GestureImageView from the gestures library, a plain ImageView, a RelativeLayout and a
 * CustomTextview. inflate builds the tree and passes the root to bind. bind fills the fields and
 * throws if imgDisplay, imgDisplayvideo, video_bg or video_time cannot be found, checking them in
 * that order.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class FullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's GestureImageView, so the view under R.id.imgDisplay must be an instance
   * of that class.
   */
  @NonNull
  public final GestureImageView imgDisplay;

  @NonNull
  public final ImageView imgDisplayvideo;

  @NonNull
  public final RelativeLayout videoBg;

  @NonNull
  public final CustomTextview videoTime;

  private FullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureImageView imgDisplay, @NonNull ImageView imgDisplayvideo,
      @NonNull RelativeLayout videoBg, @NonNull CustomTextview videoTime) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.imgDisplayvideo = imgDisplayvideo;
    this.videoBg = videoBg;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break, where it identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.imgDisplay;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment, not with the missing-view message.
      GestureImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.imgDisplayvideo;
      ImageView imgDisplayvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayvideo == null) {
        break missingId;
      }

      id = R.id.video_bg;
      RelativeLayout videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_time;
      CustomTextview videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      return new FullscreenImageBinding((RelativeLayout) rootView, imgDisplay, imgDisplayvideo,
          videoBg, videoTime);
    }
    // Converts the last attempted id into its resource name for the exception message, for example
    // the video_time entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
