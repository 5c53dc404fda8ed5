/*
 * Binds the spinner's selected-item layout, a lone CustomTextview root, so the binding carries
 * only that root. Both inflate methods end in bind, which checks for null and then casts.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class SpinnerTextviewBinding {
  @NonNull
  private final CustomTextview rootView;

  private SpinnerTextviewBinding(@NonNull CustomTextview rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public CustomTextview getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CustomTextview.
    return new SpinnerTextviewBinding((CustomTextview) rootView);
  }
}
