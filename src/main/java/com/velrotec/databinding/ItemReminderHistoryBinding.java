/*
 * Binds the views of one reminder history row under a ConstraintLayout root. inflate builds the
 * row from R.layout.item_reminder_history and passes it to bind. bind finds eight required
 * children by id, casts each to its declared type, and returns an instance holding them. At the
 * first id it cannot find, it stops and throws a NullPointerException with that id's resource
 * name. The three-argument inflate lets a caller supply a parent for layout params while leaving
 * attachment off.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class ItemReminderHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView frameColorItem;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView reminderDetails;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtTime;

  /**
   * Typed as plain View with no cast in bind, so any widget class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Instances come only from bind, which passes the views in this exact order.
   */
  private ItemReminderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEdit, @NonNull ImageView frameColorItem, @NonNull ImageView imgDelete,
      @NonNull LinearLayout linearLayout, @NonNull TextView reminderDetails,
      @NonNull TextView txtDay, @NonNull TextView txtTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.frameColorItem = frameColorItem;
    this.imgDelete = imgDelete;
    this.linearLayout = linearLayout;
    this.reminderDetails = reminderDetails;
    this.txtDay = txtDay;
    this.txtTime = txtTime;
    this.view = view;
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
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the inflated layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attachment, when requested,
    // happens below through addView. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_reminder_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the error names the earliest missing id. If btnEdit is
    // present but frame_color_item is absent, the message names frame_color_item.
    missingId: {
      id = R.id.btnEdit;
      ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Snake-case ids such as frame_color_item, img_delete, txt_day and txt_time map to the
      // camel-case fields frameColorItem, imgDelete, txtDay and txtTime.
      id = R.id.frame_color_item;
      ImageView frameColorItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameColorItem == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.reminderDetails;
      TextView reminderDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderDetails == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup has no cast, unlike the others, matching the plain View field.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all eight children are found.
      return new ItemReminderHistoryBinding((ConstraintLayout) rootView, btnEdit, frameColorItem,
          imgDelete, linearLayout, reminderDetails, txtDay, txtTime, view);
    }
    // getResourceName turns the integer id into a readable "package:type/entry" name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
