/*
 * Binds the option row layout: a label and two icons under a LinearLayout root. It can be inflated
 * on its own from R.layout.message_option_item. FragmentMessageBinding also calls bind on the
 * three included rows it finds. bind looks up optionText, selectIcon and sendIcon in that order.
 * It throws a NullPointerException naming the first missing id, and that error also surfaces from
 * FragmentMessageBinding.bind.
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
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class MessageOptionItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView sendIcon;

  /**
   * Instances come only from bind, whether called directly or through FragmentMessageBinding.
   */
  private MessageOptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView optionText,
      @NonNull ImageView selectIcon, @NonNull ImageView sendIcon) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.selectIcon = selectIcon;
    this.sendIcon = sendIcon;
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
  public static MessageOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated row; parent, if given, supplies layout params, and
    // attachment happens below.
    View root = inflater.inflate(R.layout.message_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first missing id among the three breaks out of the block with that id kept for the
    // error.
    missingId: {
      id = R.id.optionText;
      TextView optionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      // The root passed in, which may be an included row found by FragmentMessageBinding, must be
      // a LinearLayout, or this cast throws ClassCastException.
      return new MessageOptionItemBinding((LinearLayout) rootView, optionText, selectIcon,
          sendIcon);
    }
    // For example, a row missing sendIcon gives a message ending in ":id/sendIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
