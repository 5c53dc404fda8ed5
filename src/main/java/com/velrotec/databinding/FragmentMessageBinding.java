/*
 * Holds typed references to the views of the message screen layout, so callers never repeat id
 * lookups. Both inflate methods build the tree from R.layout.fragment_message and pass it to bind.
 * bind looks up seven required descendants in a fixed order and either returns a fully filled
 * instance or throws with the first missing id. Three fields are MessageOptionItemBinding objects
 * made by binding the included option rows, so the inner views of those rows are checked in the
 * same call.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class FragmentMessageBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Wraps the included option row rather than exposing a bare View, so callers reach its
   * optionText, selectIcon and sendIcon through this object.
   */
  @NonNull
  public final MessageOptionItemBinding callLaterLayout;

  @NonNull
  public final LinearLayout liMain;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final MessageOptionItemBinding notTalkLayout;

  @NonNull
  public final MessageOptionItemBinding onWayLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageView sendMessage;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull MessageOptionItemBinding callLaterLayout, @NonNull LinearLayout liMain,
      @NonNull EditText messageText, @NonNull MessageOptionItemBinding notTalkLayout,
      @NonNull MessageOptionItemBinding onWayLayout, @NonNull LinearLayout sendLayout,
      @NonNull ImageView sendMessage) {
    this.rootView = rootView;
    this.callLaterLayout = callLaterLayout;
    this.liMain = liMain;
    this.messageText = messageText;
    this.notTalkLayout = notTalkLayout;
    this.onWayLayout = onWayLayout;
    this.sendLayout = sendLayout;
    this.sendMessage = sendMessage;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, and keeps the return value the inflated root instead of parent. parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.callLaterLayout;
      View callLaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLaterLayout == null) {
        break missingId;
      }
      // Binding the row here means a row that lacks one of its own views fails inside
      // MessageOptionItemBinding.bind, with that inner id in the message, before the later lookups
      // run.
      MessageOptionItemBinding binding_callLaterLayout = MessageOptionItemBinding.bind(callLaterLayout);

      id = R.id.li_main;
      // The cast expects this id to be a LinearLayout. A view of another class throws
      // ClassCastException instead of the missing-view error. Resource id li_main maps to the
      // field liMain.
      LinearLayout liMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liMain == null) {
        break missingId;
      }

      id = R.id.messageText;
      EditText messageText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notTalkLayout;
      View notTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (notTalkLayout == null) {
        break missingId;
      }
      MessageOptionItemBinding binding_notTalkLayout = MessageOptionItemBinding.bind(notTalkLayout);

      id = R.id.onWayLayout;
      View onWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (onWayLayout == null) {
        break missingId;
      }
      MessageOptionItemBinding binding_onWayLayout = MessageOptionItemBinding.bind(onWayLayout);

      id = R.id.sendLayout;
      LinearLayout sendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageView sendMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, so a root that is not a
      // NestedScrollView fails here.
      return new FragmentMessageBinding((NestedScrollView) rootView, binding_callLaterLayout,
          liMain, messageText, binding_notTalkLayout, binding_onWayLayout, sendLayout, sendMessage);
    }
    // getResourceName turns the integer id into a readable "package:type/entry" name. For example,
    // a missing messageText gives a message ending in ":id/messageText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
