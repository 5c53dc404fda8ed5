/*
 * Holds typed references to the PercentRelativeLayout root of activity_edit_image and thirty-three
 * views beneath it: image views, linear and relative layouts, a seek bar, a list, a toolbar, two
 * text views, a GradientButton and a SpinKitView. inflate builds the tree, and bind resolves every
 * view by id in a fixed sequence before anything is constructed. The holder exists only when all
 * thirty-three lookups succeed and every cast matches. All fields are final and set once in the
 * private constructor, so the object is a read-only map from ids to views.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.gradientbutton.GradientButton;
import photography.blackgallery.android.spinkit.SpinKitView;

public final class ActivityEditImageBinding {
  /**
   * Kept private; getRoot exposes it with its concrete PercentRelativeLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCrop1;

  @NonNull
  public final ImageView imgCropMenu;

  @NonNull
  public final ImageView ivCloseBlur;

  @NonNull
  public final ImageView ivCloseCrop;

  @NonNull
  public final ImageView ivCloseFilter;

  @NonNull
  public final ImageView ivDoneBlur;

  @NonNull
  public final ImageView ivDoneCrop;

  @NonNull
  public final ImageView ivDoneFilter;

  /**
   * Typed only as View, so bind applies no cast here and any view class at this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loutAddTextMenu;

  @NonNull
  public final LinearLayout loutBlurMenu;

  @NonNull
  public final LinearLayout loutCrop;

  @NonNull
  public final LinearLayout loutCropMenu;

  @NonNull
  public final LinearLayout loutFilterMenu;

  @NonNull
  public final LinearLayout loutFlipHorizontal;

  @NonNull
  public final LinearLayout loutFlipVertical;

  @NonNull
  public final LinearLayout loutRotate;

  /**
   * Unlike the markerProgress fields in the album holders, this one is a RelativeLayout, so code
   * written for a ProgressBar under this name will not compile against this class.
   */
  @NonNull
  public final RelativeLayout markerProgress;

  @NonNull
  public final LinearLayout menuBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relBlur;

  @NonNull
  public final RelativeLayout relCrop;

  @NonNull
  public final RelativeLayout relFilter;

  @NonNull
  public final RelativeLayout relativeBackground;

  /**
   * GradientButton and SpinKitView come from this app's own packages, and bind's casts need the
   * layout to declare those classes, or subclasses, at relative_done and spin_kit.
   */
  @NonNull
  public final GradientButton relativeDone;

  @NonNull
  public final RelativeLayout reltiveBotoommenuView;

  @NonNull
  public final SeekBar seekBarblur;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final CustomTextview title;

  /**
   * This is the appcompat Toolbar; a plain android.widget.Toolbar at this id would fail bind's
   * cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview txtPostTitle;

  /**
   * Parameters match bind's argument list one for one. Since many share a type (ten ImageViews,
   * nine LinearLayouts, six RelativeLayouts), swapping two of the same type still compiles but
   * wires the wrong view to a field, so any new field must go into the signature, the assignments
   * and bind's call at the same position.
   */
  private ActivityEditImageBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull ImageView imgCrop1,
      @NonNull ImageView imgCropMenu, @NonNull ImageView ivCloseBlur,
      @NonNull ImageView ivCloseCrop, @NonNull ImageView ivCloseFilter,
      @NonNull ImageView ivDoneBlur, @NonNull ImageView ivDoneCrop, @NonNull ImageView ivDoneFilter,
      @NonNull View line, @NonNull LinearLayout loutAddTextMenu, @NonNull LinearLayout loutBlurMenu,
      @NonNull LinearLayout loutCrop, @NonNull LinearLayout loutCropMenu,
      @NonNull LinearLayout loutFilterMenu, @NonNull LinearLayout loutFlipHorizontal,
      @NonNull LinearLayout loutFlipVertical, @NonNull LinearLayout loutRotate,
      @NonNull RelativeLayout markerProgress, @NonNull LinearLayout menuBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relBlur,
      @NonNull RelativeLayout relCrop, @NonNull RelativeLayout relFilter,
      @NonNull RelativeLayout relativeBackground, @NonNull GradientButton relativeDone,
      @NonNull RelativeLayout reltiveBotoommenuView, @NonNull SeekBar seekBarblur,
      @NonNull SpinKitView spinKit, @NonNull CustomTextview title, @NonNull Toolbar toolbar,
      @NonNull CustomTextview txtPostTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgCrop1 = imgCrop1;
    this.imgCropMenu = imgCropMenu;
    this.ivCloseBlur = ivCloseBlur;
    this.ivCloseCrop = ivCloseCrop;
    this.ivCloseFilter = ivCloseFilter;
    this.ivDoneBlur = ivDoneBlur;
    this.ivDoneCrop = ivDoneCrop;
    this.ivDoneFilter = ivDoneFilter;
    this.line = line;
    this.loutAddTextMenu = loutAddTextMenu;
    this.loutBlurMenu = loutBlurMenu;
    this.loutCrop = loutCrop;
    this.loutCropMenu = loutCropMenu;
    this.loutFilterMenu = loutFilterMenu;
    this.loutFlipHorizontal = loutFlipHorizontal;
    this.loutFlipVertical = loutFlipVertical;
    this.loutRotate = loutRotate;
    this.markerProgress = markerProgress;
    this.menuBottom = menuBottom;
    this.recyclerView = recyclerView;
    this.relBlur = relBlur;
    this.relCrop = relCrop;
    this.relFilter = relFilter;
    this.relativeBackground = relativeBackground;
    this.relativeDone = relativeDone;
    this.reltiveBotoommenuView = reltiveBotoommenuView;
    this.seekBarblur = seekBarblur;
    this.spinKit = spinKit;
    this.title = title;
    this.toolbar = toolbar;
    this.txtPostTitle = txtPostTitle;
  }

  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the failed lookup and
    // later ids are never searched; if both iv_closeCrop and lout_rotate are absent, the message
    // names iv_closeCrop, the sixth lookup, and lout_rotate is not checked.
    missingId: {
      id = R.id.img_back;
      // findChildViewById searches only the subtrees of rootView's children, never rootView
      // itself, and returns the first match in child order; if rootView is not a ViewGroup it
      // returns null, so this first lookup breaks out.
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_crop1;
      ImageView imgCrop1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCrop1 == null) {
        break missingId;
      }

      id = R.id.img_cropMenu;
      ImageView imgCropMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCropMenu == null) {
        break missingId;
      }

      id = R.id.iv_closeBlur;
      ImageView ivCloseBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBlur == null) {
        break missingId;
      }

      id = R.id.iv_closeCrop;
      ImageView ivCloseCrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCrop == null) {
        break missingId;
      }

      id = R.id.iv_closeFilter;
      ImageView ivCloseFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilter == null) {
        break missingId;
      }

      id = R.id.iv_doneBlur;
      ImageView ivDoneBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDoneBlur == null) {
        break missingId;
      }

      id = R.id.iv_doneCrop;
      ImageView ivDoneCrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDoneCrop == null) {
        break missingId;
      }

      id = R.id.iv_doneFilter;
      ImageView ivDoneFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDoneFilter == null) {
        break missingId;
      }

      id = R.id.line;
      // With no cast this lookup fails only on absence, never on type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lout_addTextMenu;
      LinearLayout loutAddTextMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutAddTextMenu == null) {
        break missingId;
      }

      id = R.id.lout_blurMenu;
      LinearLayout loutBlurMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutBlurMenu == null) {
        break missingId;
      }

      id = R.id.lout_crop;
      LinearLayout loutCrop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutCrop == null) {
        break missingId;
      }

      id = R.id.lout_cropMenu;
      LinearLayout loutCropMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutCropMenu == null) {
        break missingId;
      }

      id = R.id.lout_filterMenu;
      LinearLayout loutFilterMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutFilterMenu == null) {
        break missingId;
      }

      id = R.id.lout_flipHorizontal;
      LinearLayout loutFlipHorizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.lout_flipVertical;
      LinearLayout loutFlipVertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutFlipVertical == null) {
        break missingId;
      }

      id = R.id.lout_rotate;
      LinearLayout loutRotate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutRotate == null) {
        break missingId;
      }

      id = R.id.marker_progress;
      // Any view at marker_progress that is not a RelativeLayout, for instance a ProgressBar,
      // makes this cast throw ClassCastException rather than reaching the missing-id path.
      RelativeLayout markerProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (markerProgress == null) {
        break missingId;
      }

      id = R.id.menu_bottom;
      LinearLayout menuBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_blur;
      RelativeLayout relBlur = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relBlur == null) {
        break missingId;
      }

      id = R.id.rel_crop;
      RelativeLayout relCrop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relCrop == null) {
        break missingId;
      }

      id = R.id.rel_filter;
      RelativeLayout relFilter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relFilter == null) {
        break missingId;
      }

      id = R.id.relative_background;
      RelativeLayout relativeBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeBackground == null) {
        break missingId;
      }

      id = R.id.relative_done;
      // A wrong class at relative_done throws ClassCastException here; only a null result leads to
      // the NullPointerException below.
      GradientButton relativeDone = (GradientButton) ViewBindings.findChildViewById(rootView, id);
      if (relativeDone == null) {
        break missingId;
      }

      id = R.id.reltive_botoommenu_view;
      RelativeLayout reltiveBotoommenuView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reltiveBotoommenuView == null) {
        break missingId;
      }

      id = R.id.seekBarblur;
      // The cast needs android.widget.SeekBar or a subclass at seekBarblur.
      SeekBar seekBarblur = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarblur == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextview title = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_post_title;
      CustomTextview txtPostTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
      if (txtPostTitle == null) {
        break missingId;
      }

      // Every local here is non-null, which matches the @NonNull fields; the root cast requires
      // the layout's top element to be a PercentRelativeLayout, otherwise ClassCastException.
      return new ActivityEditImageBinding((PercentRelativeLayout) rootView, imgBack, imgBg,
          imgCrop1, imgCropMenu, ivCloseBlur, ivCloseCrop, ivCloseFilter, ivDoneBlur, ivDoneCrop,
          ivDoneFilter, line, loutAddTextMenu, loutBlurMenu, loutCrop, loutCropMenu, loutFilterMenu,
          loutFlipHorizontal, loutFlipVertical, loutRotate, markerProgress, menuBottom, recyclerView,
          relBlur, relCrop, relFilter, relativeBackground, relativeDone, reltiveBotoommenuView,
          seekBarblur, spinKit, title, toolbar, txtPostTitle);
    }
    // getResourceName resolves the id left by the last failed step into a package:id/entry string,
    // for example one ending in id/spin_kit when the SpinKitView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
