/*
 * Collects typed references to the slide-show screen's views, including the shimmer placeholder,
 * banner containers, action icons, pager and toolbar. inflate inflates the layout and delegates to
 * bind. bind takes the root itself as activitySlidShow and then resolves eighteen required
 * children by id, one after another, stopping at the first absent one with an exception naming it.
 * Only after every lookup succeeds are all twenty references stored in final fields.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.CustomViewPager;

public final class ActivitySlideShowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root view, so this field has no separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout activitySlidShow;

  /**
   * Typed as ShimmerFrameLayout, so the view with id adSimmer must be that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout adSimmer;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RelativeLayout bannerviewContainer;

  @NonNull
  public final LinearLayout editBtnView;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icEdit;

  /**
   * Typed as LinearLayout, not ImageView, as is icUnHide; callers must treat them as containers.
   */
  @NonNull
  public final LinearLayout icFbshare;

  @NonNull
  public final ImageView icSlideshow;

  @NonNull
  public final LinearLayout icUnHide;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final LinearLayout linearSlideshow;

  /**
   * CustomViewPager comes from the app's customview package; the pager id must refer to that
   * class.
   */
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final LinearLayout relativeSlideshow;

  @NonNull
  public final LinearLayout slideshowView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarActionview;

  /**
   * Last required child; its check is the final gate before construction.
   */
  @NonNull
  public final CustomTextview txtSelection;

  /**
   * Private: instances come only from bind, which has already confirmed every argument non-null.
   */
  private ActivitySlideShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySlidShow, @NonNull ShimmerFrameLayout adSimmer,
      @NonNull FrameLayout bannerView, @NonNull RelativeLayout bannerviewContainer,
      @NonNull LinearLayout editBtnView, @NonNull ImageView icDelete, @NonNull ImageView icEdit,
      @NonNull LinearLayout icFbshare, @NonNull ImageView icSlideshow,
      @NonNull LinearLayout icUnHide, @NonNull ImageView imgFavorite, @NonNull ImageView imgRotate,
      @NonNull LinearLayout linearSlideshow, @NonNull CustomViewPager pager,
      @NonNull LinearLayout relativeSlideshow, @NonNull LinearLayout slideshowView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarActionview,
      @NonNull CustomTextview txtSelection) {
    this.rootView = rootView;
    this.activitySlidShow = activitySlidShow;
    this.adSimmer = adSimmer;
    this.bannerView = bannerView;
    this.bannerviewContainer = bannerviewContainer;
    this.editBtnView = editBtnView;
    this.icDelete = icDelete;
    this.icEdit = icEdit;
    this.icFbshare = icFbshare;
    this.icSlideshow = icSlideshow;
    this.icUnHide = icUnHide;
    this.imgFavorite = imgFavorite;
    this.imgRotate = imgRotate;
    this.linearSlideshow = linearSlideshow;
    this.pager = pager;
    this.relativeSlideshow = relativeSlideshow;
    this.slideshowView = slideshowView;
    this.toolbar = toolbar;
    this.toolbarActionview = toolbarActionview;
    this.txtSelection = txtSelection;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment, if asked for, happens just below through addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as activitySlidShow with only a cast; a root that is not a
      // RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout activitySlidShow = (RelativeLayout) rootView;

      // From here each step sets id before searching, so the break carries the failing id to the
      // throw.
      id = R.id.adSimmer;
      ShimmerFrameLayout adSimmer = ViewBindings.findChildViewById(rootView, id);
      if (adSimmer == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerviewContainer;
      RelativeLayout bannerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerviewContainer == null) {
        break missingId;
      }

      id = R.id.edit_btn_view;
      LinearLayout editBtnView = ViewBindings.findChildViewById(rootView, id);
      if (editBtnView == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      // Declared LinearLayout; a view with this id of another class fails with ClassCastException
      // rather than the missing-view error.
      id = R.id.ic_fbshare;
      LinearLayout icFbshare = ViewBindings.findChildViewById(rootView, id);
      if (icFbshare == null) {
        break missingId;
      }

      id = R.id.ic_slideshow;
      ImageView icSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (icSlideshow == null) {
        break missingId;
      }

      id = R.id.ic_unHide;
      LinearLayout icUnHide = ViewBindings.findChildViewById(rootView, id);
      if (icUnHide == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.linear_slideshow;
      LinearLayout linearSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (linearSlideshow == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both pager and toolbar absent, only pager
      // is named because it is searched first.
      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.relative_slideshow;
      LinearLayout relativeSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (relativeSlideshow == null) {
        break missingId;
      }

      id = R.id.slideshow_view;
      LinearLayout slideshowView = ViewBindings.findChildViewById(rootView, id);
      if (slideshowView == null) {
        break missingId;
      }

      // The toolbar id is looked up under rootView only, so the toolbar has to be inside this
      // layout rather than elsewhere in the activity.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_actionview;
      RelativeLayout toolbarActionview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionview == null) {
        break missingId;
      }

      id = R.id.txt_selection;
      CustomTextview txtSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as activitySlidShow, so getRoot and
      // activitySlidShow return the same view.
      return new ActivitySlideShowBinding((RelativeLayout) rootView, activitySlidShow, adSimmer,
          bannerView, bannerviewContainer, editBtnView, icDelete, icEdit, icFbshare, icSlideshow,
          icUnHide, imgFavorite, imgRotate, linearSlideshow, pager, relativeSlideshow, slideshowView,
          toolbar, toolbarActionview, txtSelection);
    }
    // Only reached by break; the name is resolved from the current resources, so an absent
    // txt_selection is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
