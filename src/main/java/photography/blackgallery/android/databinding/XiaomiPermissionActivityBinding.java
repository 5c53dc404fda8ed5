/*
 * Binds a screen layout whose ConstraintLayout root holds a CardView, two Guidelines, three
 * ImageViews and seven TextViews, giving each a public field. Both inflate methods end in bind,
 * which fetches thirteen children by id in declaration order and throws on the first one missing,
 * naming its resource. The root is stored both as the private rootView and as the public field
 * main, so the two references share one view object.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class XiaomiPermissionActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOverlayPermission;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivMainImage;

  /**
   * Not a child view: bind fills it with the root itself, so main and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances come only from bind, which passes the root twice, as rootView and as
   * main, and only views already checked for null.
   */
  private XiaomiPermissionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOverlayPermission, @NonNull CardView cvSecond,
      @NonNull Guideline guideline, @NonNull Guideline guideline4, @NonNull ImageView imageView5,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivMainImage,
      @NonNull ConstraintLayout main, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvAppName, @NonNull TextView tvAppName1,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnOverlayPermission = btnOverlayPermission;
    this.cvSecond = cvSecond;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.imageView5 = imageView5;
    this.ivAppIcon = ivAppIcon;
    this.ivMainImage = ivMainImage;
    this.main = main;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAppName = tvAppName;
    this.tvAppName1 = tvAppName1;
    this.tvCount = tvCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiaomiPermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiaomiPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xiaomi_permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiaomiPermissionActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Worked case: if the first seven lookups succeed and textView2 is absent, the break leaves id
    // at R.id.textView2 and the exception message names that view's resource, with the later
    // lookups skipped.
    missingId: {
      id = R.id.btnOverlayPermission;
      TextView btnOverlayPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlayPermission == null) {
        break missingId;
      }

      id = R.id.cvSecond;
      CardView cvSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout helper view with its own id, so it is found like any
      // other child and must be present.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      // main needs no lookup because it is the root; this cast runs after the first seven children
      // are found, so a root of another type fails here with ClassCastException before the
      // remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppName1;
      TextView tvAppName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside main, which holds the same reference.
      return new XiaomiPermissionActivityBinding((ConstraintLayout) rootView,
          btnOverlayPermission, cvSecond, guideline, guideline4, imageView5, ivAppIcon,
          ivMainImage, main, textView2, textView3, textView4, tvAppName, tvAppName1, tvCount);
    }
    // getResourceName yields a package:type/entry name, so the message shows the view's id name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
