/*
 * Binds the spinner drop-down item layout, whose root is itself a CustomTextview, so the root and
 * the text1 field refer to one view and no child lookup happens. Both inflate methods end in bind.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class SpinnerDropdowntextviewBinding {
  @NonNull
  private final CustomTextview rootView;

  @NonNull
  public final CustomTextview text1;

  private SpinnerDropdowntextviewBinding(@NonNull CustomTextview rootView,
      @NonNull CustomTextview text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public CustomTextview getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdowntextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdowntextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdowntextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdowntextviewBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView even when a caller ignores the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    CustomTextview text1 = (CustomTextview) rootView;

    return new SpinnerDropdowntextviewBinding((CustomTextview) rootView, text1);
  }
}
