/*
 * Holds typed references to the crop screen's views: a crop image view, a RecyclerView, close and
 * done images, two layout containers, a toolbar and a title text. Unlike the other bindings here,
 * the layout is inflated straight into a caller-supplied parent, and that parent becomes the root.
 * That is why the root is typed as a plain View and there is no single-argument inflate. bind
 * checks the eight ids in order and throws on the first one not found.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ImageCropNewScreenBinding {
  /**
   * Declared as View rather than a layout class because it is whatever view was passed to bind;
   * inflate passes the parent container.
   */
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final com.isseiaoki.simplecropview.CropImageView cropImageView;

  @NonNull
  public final RecyclerView cropRecyclerview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout relBottom;

  @NonNull
  public final RelativeLayout relCropType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview txtPostTitle;

  private ImageCropNewScreenBinding(@NonNull android.view.View rootView,
      @NonNull com.isseiaoki.simplecropview.CropImageView cropImageView,
      @NonNull RecyclerView cropRecyclerview, @NonNull ImageView ivClose, @NonNull ImageView ivDone,
      @NonNull LinearLayout relBottom, @NonNull RelativeLayout relCropType,
      @NonNull Toolbar toolbar, @NonNull CustomTextview txtPostTitle) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.cropRecyclerview = cropRecyclerview;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.relBottom = relBottom;
    this.relCropType = relCropType;
    this.toolbar = toolbar;
    this.txtPostTitle = txtPostTitle;
  }

  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCropNewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added directly under it, leaving
    // nothing else to search. A null parent fails here with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than a separately inflated root.
    inflater.inflate(R.layout.image_crop_new_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageCropNewScreenBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.crop_recyclerview;
      RecyclerView cropRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cropRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      LinearLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.rel_cropType;
      RelativeLayout relCropType = ViewBindings.findChildViewById(rootView, id);
      if (relCropType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_post_title;
      CustomTextview txtPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPostTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as root. Only the eight
      // children must be present, each with a matching type.
      return new ImageCropNewScreenBinding(rootView, cropImageView, cropRecyclerview, ivClose, ivDone, relBottom, relCropType, toolbar, txtPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
