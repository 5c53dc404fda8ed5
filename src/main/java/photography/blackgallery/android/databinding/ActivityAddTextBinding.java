/*
 * Holds typed references to the activity_add_text layout's views. inflate builds the view tree and
 * hands its root to bind, which looks up twenty child views by id in a fixed order and stops at
 * the first one that is missing. Only when all twenty are found does bind call the private
 * constructor, so every public field of a returned instance refers to a view. The fields are final
 * and set once, so a binding stays tied to the tree it was built from.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.xiaopo.flying.sticker.StickerView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityAddTextBinding {
  /**
   * The layout root; it is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final FrameLayout frmSticker;

  @NonNull
  public final ImageView imgAddtext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgStyle;

  /**
   * Typed as a plain View because its lookup in bind applies no cast, so any widget class under
   * this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loutAddText;

  @NonNull
  public final LinearLayout loutColor;

  @NonNull
  public final LinearLayout loutTextstyle;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeBackground;

  /**
   * This child is a PercentRelativeLayout while the other relative containers are RelativeLayout;
   * the cast in bind throws ClassCastException if the view under this id has another class.
   */
  @NonNull
  public final PercentRelativeLayout relativeDone;

  @NonNull
  public final RelativeLayout reltiveBotoommenuView;

  @NonNull
  public final RelativeLayout squreframelayout;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final CustomTextview title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview txtPostTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddTextBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull FrameLayout frmSticker, @NonNull ImageView imgAddtext, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull ImageView imgColor, @NonNull ImageView imgStyle,
      @NonNull View line, @NonNull LinearLayout loutAddText, @NonNull LinearLayout loutColor,
      @NonNull LinearLayout loutTextstyle, @NonNull LinearLayout menu,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeBackground,
      @NonNull PercentRelativeLayout relativeDone, @NonNull RelativeLayout reltiveBotoommenuView,
      @NonNull RelativeLayout squreframelayout, @NonNull StickerView stickerView,
      @NonNull CustomTextview title, @NonNull Toolbar toolbar,
      @NonNull CustomTextview txtPostTitle) {
    this.rootView = rootView;
    this.frmSticker = frmSticker;
    this.imgAddtext = imgAddtext;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgColor = imgColor;
    this.imgStyle = imgStyle;
    this.line = line;
    this.loutAddText = loutAddText;
    this.loutColor = loutColor;
    this.loutTextstyle = loutTextstyle;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.relativeBackground = relativeBackground;
    this.relativeDone = relativeDone;
    this.reltiveBotoommenuView = reltiveBotoommenuView;
    this.squreframelayout = squreframelayout;
    this.stickerView = stickerView;
    this.title = title;
    this.toolbar = toolbar;
    this.txtPostTitle = txtPostTitle;
  }

  /**
   * Returns the same root object bind received, cast to PercentRelativeLayout.
   */
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent produce the root's layout
    // params without adding it; addView below does the attaching, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so getRoot on the result is this
    // layout's top view even after attaching.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; because id is
    // assigned before each search, it still holds the id that failed when the block is left.
    missingId: {
      id = R.id.frm_sticker;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when
      // nothing has that id; the cast throws if the view found has another class.
      FrameLayout frmSticker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmSticker == null) {
        break missingId;
      }

      id = R.id.img_addtext;
      ImageView imgAddtext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddtext == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_color;
      ImageView imgColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_style;
      ImageView imgStyle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lout_addText;
      LinearLayout loutAddText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutAddText == null) {
        break missingId;
      }

      id = R.id.lout_color;
      LinearLayout loutColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutColor == null) {
        break missingId;
      }

      id = R.id.lout_textstyle;
      LinearLayout loutTextstyle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutTextstyle == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_background;
      RelativeLayout relativeBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeBackground == null) {
        break missingId;
      }

      id = R.id.relative_done;
      PercentRelativeLayout relativeDone = (PercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeDone == null) {
        break missingId;
      }

      id = R.id.reltive_botoommenu_view;
      RelativeLayout reltiveBotoommenuView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reltiveBotoommenuView == null) {
        break missingId;
      }

      id = R.id.squreframelayout;
      RelativeLayout squreframelayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (squreframelayout == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      // The sticker view must exist like every other child; a layout without it makes bind throw
      // rather than return a partial binding.
      StickerView stickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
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

      // Reached only after all twenty lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a PercentRelativeLayout.
      return new ActivityAddTextBinding((PercentRelativeLayout) rootView, frmSticker, imgAddtext,
          imgBack, imgBg, imgColor, imgStyle, line, loutAddText, loutColor, loutTextstyle, menu,
          recyclerView, relativeBackground, relativeDone, reltiveBotoommenuView, squreframelayout,
          stickerView, title, toolbar, txtPostTitle);
    }
    // For example, if frm_sticker and img_addtext are found but img_back is not, id still holds
    // R.id.img_back here, and getResourceName turns it into a package:type/entry name, so the
    // NullPointerException message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
