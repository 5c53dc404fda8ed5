/*
 * Gives typed access to one square folder-location cell: its folder and video images and its
 * folder-name text. inflate loads the layout and passes it to bind. bind finds the children in
 * order, takes the root by cast, and either returns a full binding or throws naming the first
 * missing view.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.SquareRelativeLayout;

public final class ItemLocationBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Same object as rootView, differing from it in name only by letter case; bind fills both from
   * one cast.
   */
  @NonNull
  public final SquareRelativeLayout rootview;

  @NonNull
  public final CustomTextview txtFolderName;

  private ItemLocationBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgVideo, @NonNull SquareRelativeLayout rootview,
      @NonNull CustomTextview txtFolderName) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgVideo = imgVideo;
    this.rootview = rootview;
    this.txtFolderName = txtFolderName;
  }

  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout parameters. The addView below attaches
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // When a child view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only below the root. It runs
      // after both image lookups, so a missing image is reported before a wrong root type.
      SquareRelativeLayout rootview = (SquareRelativeLayout) rootView;

      id = R.id.txt_folder_name;
      CustomTextview txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      return new ItemLocationBinding((SquareRelativeLayout) rootView, imgFolder, imgVideo, rootview,
          txtFolderName);
    }
    // The message names the failed id, for example one ending in id/txt_folder_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
