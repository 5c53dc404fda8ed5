/*
 * Binds the item_partner_list layout, a ConstraintLayout with three Material text views, to typed
 * fields for a partner name and two URL texts. inflate builds the tree and passes its root to
 * bind. bind looks up the three children in a fixed order and returns a binding with all of them
 * set, or throws with the resource name of the first one missing.
 */
package com.quavidor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quavidor.location.R;

public final class ItemPartnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvAdPartner;

  @NonNull
  public final MaterialTextView tvPrivacyPolicyUrl;

  @NonNull
  public final MaterialTextView tvSecondOptionalUrl;

  private ItemPartnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvAdPartner, @NonNull MaterialTextView tvPrivacyPolicyUrl,
      @NonNull MaterialTextView tvSecondOptionalUrl) {
    this.rootView = rootView;
    this.tvAdPartner = tvAdPartner;
    this.tvPrivacyPolicyUrl = tvPrivacyPolicyUrl;
    this.tvSecondOptionalUrl = tvSecondOptionalUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.item_partner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_ad_partner;
      MaterialTextView tvAdPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPartner == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_url;
      MaterialTextView tvPrivacyPolicyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyUrl == null) {
        break missingId;
      }

      // This view is checked like the others, so the layout must contain it even if its text is
      // left empty, or bind throws.
      id = R.id.tv_second_optional_url;
      MaterialTextView tvSecondOptionalUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOptionalUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and getRoot later returns it unchanged.
      return new ItemPartnerListBinding((ConstraintLayout) rootView, tvAdPartner,
          tvPrivacyPolicyUrl, tvSecondOptionalUrl);
    }
    // If tv_privacy_policy_url is the first absent view, id holds R.id.tv_privacy_policy_url here,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
