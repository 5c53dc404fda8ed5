package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

/**
 * Holds the views of activity, the after-call bottom sheet: caller, call type, actions and the ad area.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout btnAddContact;

  @NonNull
  public final LinearLayout btnBlock;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnPhoto;

  @NonNull
  public final LinearLayout btnQuickReply;

  @NonNull
  public final LinearLayout btnReminder;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoto;

  private ActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull LinearLayout adLayout, @NonNull LinearLayout btnAddContact, @NonNull LinearLayout btnBlock, @NonNull LinearLayout btnCall, @NonNull ImageView btnClose, @NonNull LinearLayout btnInfo, @NonNull LinearLayout btnMessage, @NonNull ImageView btnMore, @NonNull LinearLayout btnPhoto, @NonNull LinearLayout btnQuickReply, @NonNull LinearLayout btnReminder, @NonNull LinearLayout btnShare, @NonNull ImageView ivAppIcon, @NonNull ImageView ivAvatar, @NonNull ImageView ivCallType, @NonNull ImageView ivPhoto, @NonNull TextView tvBlock, @NonNull TextView tvCallType, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.btnAddContact = btnAddContact;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.btnMessage = btnMessage;
    this.btnMore = btnMore;
    this.btnPhoto = btnPhoto;
    this.btnQuickReply = btnQuickReply;
    this.btnReminder = btnReminder;
    this.btnShare = btnShare;
    this.ivAppIcon = ivAppIcon;
    this.ivAvatar = ivAvatar;
    this.ivCallType = ivCallType;
    this.ivPhoto = ivPhoto;
    this.tvBlock = tvBlock;
    this.tvCallType = tvCallType;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnAddContact;
      LinearLayout btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      LinearLayout btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnCall;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      LinearLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnQuickReply;
      LinearLayout btnQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickReply == null) {
        break missingId;
      }

      id = R.id.btnReminder;
      LinearLayout btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCallType;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCallType;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new ActivityBinding((LinearLayout) rootView, adContainer, adLayout, btnAddContact, btnBlock, btnCall, btnClose, btnInfo, btnMessage, btnMore, btnPhoto, btnQuickReply, btnReminder, btnShare, ivAppIcon, ivAvatar, ivCallType, ivPhoto, tvBlock, tvCallType, tvName, tvNumber, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
