/*
 * Binds the displayhide_photos_adapter layout, which has a FrameLayout root, to typed fields for
 * seven child views and the root itself. inflate builds the view tree and hands the root to bind.
 * bind resolves the child ids in a fixed order, throws on the first one it cannot find, and then
 * stores every view in one object whose fields are all final. The framelayout field and getRoot
 * return the same FrameLayout object, so either can be used where the item's outer view is needed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class DisplayhidePhotosAdapterBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it with the narrower FrameLayout
   * type instead of View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLabel;

  /**
   * The same object as rootView. bind fills it by casting the root, not by searching for an id
   * among the children.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imgHidephotos;

  @NonNull
  public final ImageView imgVideoplay;

  @NonNull
  public final RelativeLayout relativelayoutBg;

  @NonNull
  public final RelativeLayout relativelayoutVideoplaybtn;

  @NonNull
  public final ImageView selectedImg;

  /**
   * A CustomTextview rather than a platform TextView, so the view under R.id.time must be an
   * instance of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTextview time;

  private DisplayhidePhotosAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLabel, @NonNull FrameLayout framelayout,
      @NonNull ImageView imgHidephotos, @NonNull ImageView imgVideoplay,
      @NonNull RelativeLayout relativelayoutBg,
      @NonNull RelativeLayout relativelayoutVideoplaybtn, @NonNull ImageView selectedImg,
      @NonNull CustomTextview time) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.framelayout = framelayout;
    this.imgHidephotos = imgHidephotos;
    this.imgVideoplay = imgVideoplay;
    this.relativelayoutBg = relativelayoutBg;
    this.relativelayoutVideoplaybtn = relativelayoutVideoplaybtn;
    this.selectedImg = selectedImg;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayhidePhotosAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayhidePhotosAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false and adding is done by hand
    // below. Passing attachToParent as true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.displayhide_photos_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayhidePhotosAdapterBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup returns null and breaks
    // out, the message built below names exactly that view.
    int id;
    missingId: {
      id = R.id.bottomLabel;
      RelativeLayout bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      // The root is cast here, after the bottomLabel lookup. If the root is not a FrameLayout this
      // throws ClassCastException, not the missing-view NullPointerException, and a missing
      // bottomLabel is reported first.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.img_hidephotos;
      ImageView imgHidephotos = ViewBindings.findChildViewById(rootView, id);
      if (imgHidephotos == null) {
        break missingId;
      }

      id = R.id.img_videoplay;
      ImageView imgVideoplay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoplay == null) {
        break missingId;
      }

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

      return new DisplayhidePhotosAdapterBinding((FrameLayout) rootView, bottomLabel, framelayout,
          imgHidephotos, imgVideoplay, relativelayoutBg, relativelayoutVideoplaybtn, selectedImg,
          time);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // missing id, for example with time absent it names the time resource after all six earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
