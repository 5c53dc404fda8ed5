/*
 * Holds the seven child views of the similarphoto_activity_layout tree under a LinearLayout root,
 * including a Toolbar, a Lottie animation view and the app's own CustomButton and CustomTextview.
 * Callers obtain it from an inflate overload, which always ends in bind, or from bind on an
 * existing tree. bind fills locals in a fixed order and constructs the binding only when all seven
 * are present.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.customview.CustomTextview;

public final class SimilarphotoActivityLayoutBinding {
  /**
   * rootView and the rootview field differ only in case but are separate views: rootView is the
   * tree's top element, while rootview is a LinearLayout found by R.id.rootview among its
   * descendants.
   */
  private final LinearLayout rootView;

  public final CustomButton btnScan;

  public final FrameLayout container;

  public final LottieAnimationView lottieAnimationView;

  public final RelativeLayout rlt;

  public final LinearLayout rootview;

  public final Toolbar toolbar;

  public final CustomTextview txtNoofphotos;

  private SimilarphotoActivityLayoutBinding(LinearLayout rootView,
      CustomButton btnScan, FrameLayout container,
      LottieAnimationView lottieAnimationView, RelativeLayout rlt,
      LinearLayout rootview, Toolbar toolbar, CustomTextview txtNoofphotos) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.container = container;
    this.lottieAnimationView = lottieAnimationView;
    this.rlt = rlt;
    this.rootview = rootview;
    this.toolbar = toolbar;
    this.txtNoofphotos = txtNoofphotos;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static SimilarphotoActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimilarphotoActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only sets layout parameters, and addView
    // attaches when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.similarphoto_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If R.id.rlt were missing, the first three lookups would succeed and id would be left at
   * R.id.rlt. The break would then skip the constructor, and the message would name that id's
   * resource.
   */
  public static SimilarphotoActivityLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_scan;
      CustomButton btnScan = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The cast targets the Lottie library's LottieAnimationView, so the layout must declare that
      // class, or a subclass of it, for this id.
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rlt;
      RelativeLayout rlt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlt == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_noofphotos;
      CustomTextview txtNoofphotos = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
      if (txtNoofphotos == null) {
        break missingId;
      }

      // This cast requires the top element to be a LinearLayout.
      return new SimilarphotoActivityLayoutBinding((LinearLayout) rootView, btnScan, container,
          lottieAnimationView, rlt, rootview, toolbar, txtNoofphotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
