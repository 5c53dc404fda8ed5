/*
 * Binds the hide_photolist_fragment layout, which has a PercentRelativeLayout root, to typed
 * fields. The fields hold two ImageViews, a RecyclerView and a CustomTextview, plus the root again
 * under activityDisplayHidePhotos. inflate builds the tree and passes the root to bind. bind casts
 * the root first, then searches the four child ids in order, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class HidePhotolistFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The same object as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final PercentRelativeLayout activityDisplayHidePhotos;

  @NonNull
  public final ImageView addPhotos;

  @NonNull
  public final ImageView imgNomedia;

  @NonNull
  public final RecyclerView recyclerViewDisplayhidephotos;

  @NonNull
  public final CustomTextview txtMsg;

  private HidePhotolistFragmentBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout activityDisplayHidePhotos, @NonNull ImageView addPhotos,
      @NonNull ImageView imgNomedia, @NonNull RecyclerView recyclerViewDisplayhidephotos,
      @NonNull CustomTextview txtMsg) {
    this.rootView = rootView;
    this.activityDisplayHidePhotos = activityDisplayHidePhotos;
    this.addPhotos = addPhotos;
    this.imgNomedia = imgNomedia;
    this.recyclerViewDisplayhidephotos = recyclerViewDisplayhidephotos;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HidePhotolistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HidePhotolistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hide_photolist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HidePhotolistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked. id is still unassigned here, but no break can come before its
      // first assignment.
      PercentRelativeLayout activityDisplayHidePhotos = (PercentRelativeLayout) rootView;

      id = R.id.add_photos;
      ImageView addPhotos = ViewBindings.findChildViewById(rootView, id);
      if (addPhotos == null) {
        break missingId;
      }

      id = R.id.img_nomedia;
      ImageView imgNomedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNomedia == null) {
        break missingId;
      }

      // If this RecyclerView is missing, add_photos and img_nomedia were already found, and the
      // block exits with id equal to R.id.recyclerView_displayhidephotos.
      id = R.id.recyclerView_displayhidephotos;
      RecyclerView recyclerViewDisplayhidephotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDisplayhidephotos == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      // A CustomTextview, so the view under txt_msg must be of that class or the assignment throws
      // ClassCastException.
      CustomTextview txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new HidePhotolistFragmentBinding((PercentRelativeLayout) rootView,
          activityDisplayHidePhotos, addPhotos, imgNomedia, recyclerViewDisplayhidephotos, txtMsg);
    }
    // Reached only after a break. The message carries the resource name of whichever id the
    // lookups stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
