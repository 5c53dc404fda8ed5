/*
 * Binds one color item layout to its two ImageViews, imageView and ivChecked, under a
 * ConstraintLayout root. inflate builds it from R.layout.list_item_reminder_color and calls bind.
 * bind looks up both views in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class ListItemReminderColorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivChecked;

  private ListItemReminderColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivChecked) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivChecked = ivChecked;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is by hand below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_reminder_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReminderColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // ViewBindings.findChildViewById looks below rootView, not at rootView itself.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after both children are found; a different root type
      // throws ClassCastException.
      return new ListItemReminderColorBinding((ConstraintLayout) rootView, imageView, ivChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
