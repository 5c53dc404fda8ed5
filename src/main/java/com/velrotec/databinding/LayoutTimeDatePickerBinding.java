/*
 * Gives typed access to the three WheelPicker wheels of the time and date picker layout: date,
 * hour and minutes, under a ConstraintLayout root. inflate builds the tree from
 * R.layout.layout_time_date_picker and hands it to bind. bind finds the wheels in that order and
 * returns an instance holding all three. At the first missing wheel it throws a
 * NullPointerException naming its id.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;
import com.velrotec.utils.datetimepicker.WheelPicker;

public final class LayoutTimeDatePickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker datePicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutesPicker;

  private LayoutTimeDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker datePicker, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutesPicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.hourPicker = hourPicker;
    this.minutesPicker = minutesPicker;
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
  public static LayoutTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens afterwards through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_time_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids date_picker, hour_picker and minutes_picker map to datePicker, hourPicker and
    // minutesPicker. A view with one of these ids that is not a WheelPicker throws
    // ClassCastException.
    missingId: {
      id = R.id.date_picker;
      WheelPicker datePicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      WheelPicker hourPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      WheelPicker minutesPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three wheels are found.
      return new LayoutTimeDatePickerBinding((ConstraintLayout) rootView, datePicker, hourPicker,
          minutesPicker);
    }
    // For example, a missing hour_picker yields a message ending in ":id/hour_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
