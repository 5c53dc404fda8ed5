/*
 * Holds typed references to the views of the activity_inner_video_album layout, so callers can
 * skip repeated lookups. Both inflate overloads load that layout and pass its root to bind. bind
 * looks up each required child by ID and builds an instance only when every one is found. The root
 * PercentRelativeLayout is stored twice: once as rootView and once as activityInnerPhotoAlbum. If
 * any child is absent, bind throws a NullPointerException naming the first missing resource.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityInnerVideoAlbumBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout activityInnerPhotoAlbum;

  @NonNull
  public final PercentRelativeLayout footerview;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNomedia;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgWallaper;

  @NonNull
  public final LinearLayout lnrDelete;

  @NonNull
  public final LinearLayout lnrHide;

  @NonNull
  public final LinearLayout lnrMore;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout lnrWallpaper;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PercentRelativeLayout rltActionview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview txtDrawerTitle;

  @NonNull
  public final CustomTextview txtMsg;

  @NonNull
  public final CustomTextview txtNodata;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityInnerVideoAlbumBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout activityInnerPhotoAlbum,
      @NonNull PercentRelativeLayout footerview, @NonNull ImageView imgDelete,
      @NonNull ImageView imgHide, @NonNull ImageView imgMore, @NonNull ImageView imgNomedia,
      @NonNull ImageView imgShare, @NonNull ImageView imgWallaper, @NonNull LinearLayout lnrDelete,
      @NonNull LinearLayout lnrHide, @NonNull LinearLayout lnrMore, @NonNull LinearLayout lnrShare,
      @NonNull LinearLayout lnrWallpaper, @NonNull RelativeLayout noData,
      @NonNull RecyclerView recyclerView, @NonNull PercentRelativeLayout rltActionview,
      @NonNull Toolbar toolbar, @NonNull CustomTextview txtDrawerTitle,
      @NonNull CustomTextview txtMsg, @NonNull CustomTextview txtNodata) {
    this.rootView = rootView;
    this.activityInnerPhotoAlbum = activityInnerPhotoAlbum;
    this.footerview = footerview;
    this.imgDelete = imgDelete;
    this.imgHide = imgHide;
    this.imgMore = imgMore;
    this.imgNomedia = imgNomedia;
    this.imgShare = imgShare;
    this.imgWallaper = imgWallaper;
    this.lnrDelete = lnrDelete;
    this.lnrHide = lnrHide;
    this.lnrMore = lnrMore;
    this.lnrShare = lnrShare;
    this.lnrWallpaper = lnrWallpaper;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.rltActionview = rltActionview;
    this.toolbar = toolbar;
    this.txtDrawerTitle = txtDrawerTitle;
    this.txtMsg = txtMsg;
    this.txtNodata = txtNodata;
  }

  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityInnerVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, lets the inflater build suitable LayoutParams for the root.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityInnerVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach on, inflate would return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_inner_video_album, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own top view while
      // still adding it to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree whose root is a PercentRelativeLayout, such as an
   * activity's content view. Lookups run in a fixed order and the first one missing ends the
   * search.
   */
  @NonNull
  public static ActivityInnerVideoAlbumBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the ID of the failed lookup after a
    // break.
    int id;
    // Each break leaves this block with id set to the view just searched for, which skips the
    // constructor call and goes to the error path.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      PercentRelativeLayout activityInnerPhotoAlbum = (PercentRelativeLayout) rootView;

      id = R.id.footerview;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // descendant has the ID.
      PercentRelativeLayout footerview = ViewBindings.findChildViewById(rootView, id);
      if (footerview == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_hide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_nomedia;
      ImageView imgNomedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNomedia == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_wallaper;
      ImageView imgWallaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallaper == null) {
        break missingId;
      }

      id = R.id.lnr_delete;
      LinearLayout lnrDelete = ViewBindings.findChildViewById(rootView, id);
      if (lnrDelete == null) {
        break missingId;
      }

      id = R.id.lnr_hide;
      LinearLayout lnrHide = ViewBindings.findChildViewById(rootView, id);
      if (lnrHide == null) {
        break missingId;
      }

      id = R.id.lnr_more;
      LinearLayout lnrMore = ViewBindings.findChildViewById(rootView, id);
      if (lnrMore == null) {
        break missingId;
      }

      id = R.id.lnr_share;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lnr_wallpaper;
      LinearLayout lnrWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (lnrWallpaper == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_actionview;
      PercentRelativeLayout rltActionview = ViewBindings.findChildViewById(rootView, id);
      if (rltActionview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_drawer_title;
      CustomTextview txtDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawerTitle == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      CustomTextview txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      CustomTextview txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; the result is the same object as
      // activityInnerPhotoAlbum.
      return new ActivityInnerVideoAlbumBinding((PercentRelativeLayout) rootView,
          activityInnerPhotoAlbum, footerview, imgDelete, imgHide, imgMore, imgNomedia, imgShare,
          imgWallaper, lnrDelete, lnrHide, lnrMore, lnrShare, lnrWallpaper, noData, recyclerView,
          rltActionview, toolbar, txtDrawerTitle, txtMsg, txtNodata);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message. For an ID unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so callers get one failure type for any absent required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
