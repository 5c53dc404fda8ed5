/*
 * Binds the item_feature_list layout, a ConstraintLayout holding a bullet text and an info text,
 * to two typed fields. inflate creates the tree and hands its root to bind. bind finds both
 * children by id and builds the binding, or throws naming the first id it could not find.
 */
package com.quavidor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavidor.location.R;

public final class ItemFeatureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBulletPoint;

  @NonNull
  public final TextView tvInfoText;

  private ItemFeatureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBulletPoint, @NonNull TextView tvInfoText) {
    this.rootView = rootView;
    this.tvBulletPoint = tvBulletPoint;
    this.tvInfoText = tvInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given with attachToParent false, the inflater still uses parent to build the
    // root's layout params but does not add the root to it.
    View root = inflater.inflate(R.layout.item_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvBulletPoint;
      TextView tvBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPoint == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, and the root must be a ConstraintLayout for the
      // cast.
      return new ItemFeatureListBinding((ConstraintLayout) rootView, tvBulletPoint, tvInfoText);
    }
    // If tvBulletPoint is absent, the break fires before tvInfoText is checked, so the message
    // names only tvBulletPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
