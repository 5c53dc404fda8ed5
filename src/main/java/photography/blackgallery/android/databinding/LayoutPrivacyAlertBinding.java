/*
 * Binds the privacy alert layout, whose root is a LinearLayoutCompat, to typed references for
 * actionOk, imoji5 and the title text. Inflation passes through bind, which looks up the three
 * children in order. It either returns the holder or throws, naming the first child that was not
 * found.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import photography.blackgallery.android.R;

public final class LayoutPrivacyAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView actionOk;

  @NonNull
  public final AppCompatImageView imoji5;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * This constructor is reached only from bind, after all three children have been found non-null.
   */
  private LayoutPrivacyAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView actionOk, @NonNull AppCompatImageView imoji5,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.imoji5 = imoji5;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the manual addView below does the attaching. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_privacy_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and goes to the error path, with id still set to the view that
    // failed. For example, a layout that has actionOk and imoji_5 but lacks title_text reports
    // title_text.
    missingId: {
      id = R.id.actionOk;
      MaterialTextView actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.imoji_5;
      AppCompatImageView imoji5 = ViewBindings.findChildViewById(rootView, id);
      if (imoji5 == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type raises ClassCastException
      // rather than the missing-view exception.
      return new LayoutPrivacyAlertBinding((LinearLayoutCompat) rootView, actionOk, imoji5,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
