/*
 * Holds typed references to four child views of the location permission layout, whose root must be
 * a LinearLayout. Callers either use an inflate overload, which ends in bind, or pass an already
 * inflated view straight to bind. bind looks up each child by ID and either builds the binding or
 * throws. The fields are final, so the same views are returned for the binding's lifetime.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import photography.blackgallery.android.R;

public final class ActivityLocationPermissionBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView actionDecline;

  @NonNull
  public final MaterialButton tvEnable;

  @NonNull
  public final MaterialTextView tvPartner;

  @NonNull
  public final MaterialTextView tvPrivacyText;

  @NonNull
  private final LinearLayout rootView;

  private ActivityLocationPermissionBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialTextView actionDecline, @NonNull final MaterialButton tvEnable,
      @NonNull final MaterialTextView tvPartner, @NonNull final MaterialTextView tvPrivacyText) {
    this.rootView = rootView;
    this.actionDecline = actionDecline;
    this.tvEnable = tvEnable;
    this.tvPartner = tvPartner;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached view that takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so root is the
    // layout's own root and not the parent; attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // first view that was not found.
    int id;
    // Each null lookup breaks out of this block before the constructor runs; for example, if
    // tvEnable is absent, id holds R.id.tvEnable and the later lookups are skipped.
    missingId: {
      id = R.id.actionDecline;
      final MaterialTextView actionDecline = ViewBindings.findChildViewById(rootView, id);
      if (actionDecline == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      final MaterialButton tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      final MaterialTextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText;
      final MaterialTextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or a ClassCastException is thrown here.
      return new ActivityLocationPermissionBinding((LinearLayout) rootView, actionDecline, tvEnable,
          tvPartner, tvPrivacyText);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
