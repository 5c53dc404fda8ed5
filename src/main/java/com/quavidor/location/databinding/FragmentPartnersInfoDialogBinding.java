/*
 * Binds the fragment_partners_info_dialog layout to a drag handle view, a partner list and two
 * Material text views under a ConstraintLayout root. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and returns a binding
 * only when all four exist; otherwise it throws with the first missing id's resource name. The
 * fields are public and final, so callers read them directly.
 */
package com.quavidor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;
import com.quavidor.location.R;

public final class FragmentPartnersInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final MaterialTextView tvDetails;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  private FragmentPartnersInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull RecyclerView rvPartners,
      @NonNull MaterialTextView tvDetails, @NonNull MaterialTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.rvPartners = rvPartners;
    this.tvDetails = tvDetails;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form yields a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the add under this method's own flag. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_partners_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersInfoDialogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids here use snake_case resource names while the fields are camelCase, so the error text
      // shows the resource form, such as drag_handle.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.rv_partners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = R.id.tv_details;
      MaterialTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // tv_privacy_policy is the last check; reaching the constructor means all four lookups
      // returned non-null.
      id = R.id.tv_privacy_policy;
      MaterialTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPartnersInfoDialogBinding((ConstraintLayout) rootView, dragHandle,
          rvPartners, tvDetails, tvPrivacyPolicy);
    }
    // If rv_partners is the first absent view, id is R.id.rv_partners, and the exception message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
