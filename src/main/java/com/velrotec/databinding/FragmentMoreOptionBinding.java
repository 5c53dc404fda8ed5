/*
 * Gives typed access to the five buttons of the more-options layout, which sit under a FrameLayout
 * root. inflate builds the tree from R.layout.fragment_more_option and hands it to bind. bind
 * finds calendar, editContact, messages, sendMail and web in that order and builds an instance
 * only when all five exist. At the first missing button it stops and puts that id's resource name
 * into a NullPointerException. All fields are final, so a returned binding keeps the same views
 * for its lifetime.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class FragmentMoreOptionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton calendar;

  @NonNull
  public final AppCompatButton editContact;

  @NonNull
  public final AppCompatButton messages;

  @NonNull
  public final AppCompatButton sendMail;

  @NonNull
  public final AppCompatButton web;

  private FragmentMoreOptionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton calendar, @NonNull AppCompatButton editContact,
      @NonNull AppCompatButton messages, @NonNull AppCompatButton sendMail,
      @NonNull AppCompatButton web) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.editContact = editContact;
    this.messages = messages;
    this.sendMail = sendMail;
    this.web = web;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attachment happens by hand below. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first lookup that returns null breaks out of this block with its id still stored. The
    // code after the block then uses that id for the error.
    missingId: {
      id = R.id.calendar;
      // Each lookup is cast to AppCompatButton, a subclass of Button. A plain Button with this id
      // would throw ClassCastException rather than the missing-view error.
      AppCompatButton calendar = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.editContact;
      AppCompatButton editContact = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.messages;
      AppCompatButton messages = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.sendMail;
      AppCompatButton sendMail = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.web;
      AppCompatButton web = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five buttons are found.
      return new FragmentMoreOptionBinding((FrameLayout) rootView, calendar, editContact, messages,
          sendMail, web);
    }
    // For example, if only web is absent, the four earlier lookups succeed and the message names
    // the web id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
