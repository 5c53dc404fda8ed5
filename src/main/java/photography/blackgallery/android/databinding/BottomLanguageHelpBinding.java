/*
 * Binds the bottom_language_help layout, whose single required child, change_language, sits under
 * a RelativeLayout root. inflate creates the tree and hands it to bind, which either returns a
 * holder with that child or throws naming its ID.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class BottomLanguageHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextview changeLanguage;

  private BottomLanguageHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextview changeLanguage) {
    this.rootView = rootView;
    this.changeLanguage = changeLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLanguageHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLanguageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.bottom_language_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLanguageHelpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: if change_language is absent, id still holds it
    // and the exception below names it.
    missingId: {
      id = R.id.change_language;
      CustomTextview changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails on this cast with a ClassCastException, not the
      // missing-ID message.
      return new BottomLanguageHelpBinding((RelativeLayout) rootView, changeLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
