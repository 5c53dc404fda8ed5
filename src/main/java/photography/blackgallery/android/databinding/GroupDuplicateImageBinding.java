/*
 * Binds the group_duplicate_image layout, which has a RelativeLayout root, to typed fields for an
 * ImageView, a CheckBox and a TextView. The root is exposed twice, through getRoot and through
 * imagelayout. inflate builds the tree and delegates to bind. bind casts the root first and then
 * looks up the three children, throwing a NullPointerException that names the first id it cannot
 * find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class GroupDuplicateImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken by cast in bind instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout imagelayout;

  @NonNull
  public final ImageView imgDuplicateImage;

  @NonNull
  public final CheckBox individualcheckbox;

  @NonNull
  public final TextView showSizeOnImage;

  private GroupDuplicateImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imagelayout, @NonNull ImageView imgDuplicateImage,
      @NonNull CheckBox individualcheckbox, @NonNull TextView showSizeOnImage) {
    this.rootView = rootView;
    this.imagelayout = imagelayout;
    this.imgDuplicateImage = imgDuplicateImage;
    this.individualcheckbox = individualcheckbox;
    this.showSizeOnImage = showSizeOnImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDuplicateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent; the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDuplicateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true it must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.group_duplicate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDuplicateImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if all ids exist. No break can occur before id is first assigned.
      RelativeLayout imagelayout = (RelativeLayout) rootView;

      // Lookups run in field order. For example, with individualcheckbox absent, the block exits
      // with id equal to R.id.individualcheckbox and show_size_on_image is never searched.
      id = R.id.img_duplicate_image;
      ImageView imgDuplicateImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDuplicateImage == null) {
        break missingId;
      }

      id = R.id.individualcheckbox;
      CheckBox individualcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (individualcheckbox == null) {
        break missingId;
      }

      id = R.id.show_size_on_image;
      TextView showSizeOnImage = ViewBindings.findChildViewById(rootView, id);
      if (showSizeOnImage == null) {
        break missingId;
      }

      return new GroupDuplicateImageBinding((RelativeLayout) rootView, imagelayout,
          imgDuplicateImage, individualcheckbox, showSizeOnImage);
    }
    // Reached only after a break, when id names the missing child. getResourceName renders it as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
