/*
 * Binds a grid cell layout: a FrameLayout root with a bottom label, a thumbnail image, a video
 * play icon inside its own layout, a background layout, a selection image and a time text. The
 * root is exposed twice, through getRoot and as the framelayout field. bind checks six child ids
 * in order and throws on the first absent one, naming its resource.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class InnerGridviewAdapterBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLabel;

  /**
   * Same reference as rootView; it is set by casting the root, not by looking up an id.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imgInneradapter;

  @NonNull
  public final ImageView imgVideoplay;

  @NonNull
  public final RelativeLayout relativelayoutBg;

  @NonNull
  public final RelativeLayout relativelayoutVideoplaybtn;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final CustomTextview time;

  private InnerGridviewAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLabel, @NonNull FrameLayout framelayout,
      @NonNull ImageView imgInneradapter, @NonNull ImageView imgVideoplay,
      @NonNull RelativeLayout relativelayoutBg, @NonNull RelativeLayout relativelayoutVideoplaybtn,
      @NonNull ImageView selectedImg, @NonNull CustomTextview time) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.framelayout = framelayout;
    this.imgInneradapter = imgInneradapter;
    this.imgVideoplay = imgVideoplay;
    this.relativelayoutBg = relativelayoutBg;
    this.relativelayoutVideoplaybtn = relativelayoutVideoplaybtn;
    this.selectedImg = selectedImg;
    this.time = time;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerGridviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerGridviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root's layout params for that parent
    // without attaching it. The actual attach is left to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.inner_gridview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerGridviewAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLabel;
      RelativeLayout bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      // The cast comes after bottomLabel's lookup. A missing bottomLabel is reported as a missing
      // id. A non-FrameLayout root with bottomLabel present raises ClassCastException before the
      // remaining ids are checked.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.img_inneradapter;
      ImageView imgInneradapter = ViewBindings.findChildViewById(rootView, id);
      if (imgInneradapter == null) {
        break missingId;
      }

      id = R.id.img_videoplay;
      ImageView imgVideoplay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoplay == null) {
        break missingId;
      }

      // The favorite tile binding looks up these same relativelayout_bg and selected_img ids, so
      // only the root passed in decides which views are found.
      id = R.id.relativelayout_bg;
      RelativeLayout relativelayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBg == null) {
        break missingId;
      }

      id = R.id.relativelayout_videoplaybtn;
      RelativeLayout relativelayoutVideoplaybtn = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutVideoplaybtn == null) {
        break missingId;
      }

      id = R.id.selected_img;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.time;
      CustomTextview time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new InnerGridviewAdapterBinding((FrameLayout) rootView, bottomLabel, framelayout,
          imgInneradapter, imgVideoplay, relativelayoutBg, relativelayoutVideoplaybtn, selectedImg,
          time);
    }
    // Example: if the five preceding lookups succeed and time is missing, id equals R.id.time and
    // the message ends with the time resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
