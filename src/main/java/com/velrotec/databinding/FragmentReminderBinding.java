/*
 * Collects typed references to the fourteen views of the reminder screen: list views, an
 * empty-state block, title entry, action buttons and a DateTimePicker. inflate builds the tree
 * from R.layout.fragment_reminder and passes it to bind. bind looks each view up in a fixed order
 * and constructs the binding only once all are present. At the first absent id it stops and throws
 * a NullPointerException naming that id. Callers hold the returned instance and read its final
 * fields. Nothing is looked up again after construction.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;
import com.velrotec.utils.datetimepicker.DateTimePicker;

public final class FragmentReminderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddReminder;

  @NonNull
  public final AppCompatButton cancelReminder;

  @NonNull
  public final ImageView clearTitle;

  @NonNull
  public final ImageView createReminder;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * A RecyclerView separate from reminderListView. The two are found by different ids and hold
   * different adapters, set by callers.
   */
  @NonNull
  public final RecyclerView reminderColorListView;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final RecyclerView reminderListView;

  @NonNull
  public final EditText reminderTitle;

  @NonNull
  public final AppCompatButton saveReminder;

  @NonNull
  public final LinearLayout setReminderLayout;

  /**
   * A custom view type, so the lookup cast below needs the layout to declare this id with
   * DateTimePicker or a subclass of it.
   */
  @NonNull
  public final DateTimePicker timePicker;

  @NonNull
  public final TextView tvEmptyViewDesc;

  @NonNull
  public final TextView tvEmptyViewTitle;

  /**
   * Many parameters share a type, such as the three AppCompatButton or the two RecyclerView.
   * Arguments in the wrong order would still compile but wire fields to the wrong views, so the
   * call in bind must match this order.
   */
  private FragmentReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddReminder, @NonNull AppCompatButton cancelReminder,
      @NonNull ImageView clearTitle, @NonNull ImageView createReminder,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView reminderColorListView,
      @NonNull LinearLayout reminderLayout, @NonNull RecyclerView reminderListView,
      @NonNull EditText reminderTitle, @NonNull AppCompatButton saveReminder,
      @NonNull LinearLayout setReminderLayout, @NonNull DateTimePicker timePicker,
      @NonNull TextView tvEmptyViewDesc, @NonNull TextView tvEmptyViewTitle) {
    this.rootView = rootView;
    this.btnAddReminder = btnAddReminder;
    this.cancelReminder = cancelReminder;
    this.clearTitle = clearTitle;
    this.createReminder = createReminder;
    this.emptyView = emptyView;
    this.reminderColorListView = reminderColorListView;
    this.reminderLayout = reminderLayout;
    this.reminderListView = reminderListView;
    this.reminderTitle = reminderTitle;
    this.saveReminder = saveReminder;
    this.setReminderLayout = setReminderLayout;
    this.timePicker = timePicker;
    this.tvEmptyViewDesc = tvEmptyViewDesc;
    this.tvEmptyViewTitle = tvEmptyViewTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is neither attached
    // nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag keeps the return value the inflated
    // root, and attachment is done by hand below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fourteen lookups, the error names only the first missing id in this order. If both
    // clearTitle and timePicker were absent, the message would name clearTitle alone.
    missingId: {
      id = R.id.btnAddReminder;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id. A null
      // result sends control past the block to the error.
      AppCompatButton btnAddReminder = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddReminder == null) {
        break missingId;
      }

      id = R.id.cancelReminder;
      AppCompatButton cancelReminder = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelReminder == null) {
        break missingId;
      }

      id = R.id.clearTitle;
      ImageView clearTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearTitle == null) {
        break missingId;
      }

      id = R.id.createReminder;
      ImageView createReminder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createReminder == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.reminderColorListView;
      RecyclerView reminderColorListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reminderColorListView == null) {
        break missingId;
      }

      id = R.id.reminderLayout;
      LinearLayout reminderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.reminderListView;
      RecyclerView reminderListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reminderListView == null) {
        break missingId;
      }

      id = R.id.reminderTitle;
      EditText reminderTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.saveReminder;
      AppCompatButton saveReminder = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveReminder == null) {
        break missingId;
      }

      id = R.id.setReminderLayout;
      LinearLayout setReminderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setReminderLayout == null) {
        break missingId;
      }

      // The resource id time_picker maps to the field timePicker; the casts and names below follow
      // the ids declared in the layout.
      id = R.id.time_picker;
      DateTimePicker timePicker = (DateTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvEmptyViewDesc;
      TextView tvEmptyViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyViewTitle;
      TextView tvEmptyViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen children are found. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new FragmentReminderBinding((LinearLayout) rootView, btnAddReminder, cancelReminder,
          clearTitle, createReminder, emptyView, reminderColorListView, reminderLayout,
          reminderListView, reminderTitle, saveReminder, setReminderLayout, timePicker,
          tvEmptyViewDesc, tvEmptyViewTitle);
    }
    // getResourceName returns a "package:type/entry" string. For example, a missing saveReminder
    // produces a message ending in ":id/saveReminder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
