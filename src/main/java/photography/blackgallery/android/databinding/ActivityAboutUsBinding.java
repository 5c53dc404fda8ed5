/*
 * View-binding holder for the activity_about_us layout: inflate builds the view tree and bind
 * looks up the apptitle and img_appicon views, throwing as soon as either id is absent instead of
 * returning a partial binding.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityAboutUsBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CustomTextview apptitle;

  @NonNull
  public final ImageView imgAppicon;

  private ActivityAboutUsBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CustomTextview apptitle, @NonNull ImageView imgAppicon) {
    this.rootView = rootView;
    this.apptitle = apptitle;
    this.imgAppicon = imgAppicon;
  }

  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the layout params come from parent, then adds
    // the view only when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view;
    // for example, if apptitle is found but img_appicon is not, the block exits with id equal to
    // R.id.img_appicon.
    missingId: {
      id = R.id.apptitle;
      CustomTextview apptitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
      if (apptitle == null) {
        break missingId;
      }

      id = R.id.img_appicon;
      ImageView imgAppicon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppicon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a PercentRelativeLayout.
      return new ActivityAboutUsBinding((PercentRelativeLayout) rootView, apptitle, imgAppicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
