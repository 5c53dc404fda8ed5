/*
 * Binds the activity_caller_id layout to typed fields. inflate builds the layout without attaching
 * it, adds it to the parent only when asked, then hands the root to bind. bind looks up sixteen
 * required views by id in a fixed order and passes them, with the root cast to ConstraintLayout,
 * to the private constructor. The first id that finds no view stops the lookups and raises a
 * NullPointerException naming it, so a binding never comes back with a null field, and its final
 * references do not change afterwards.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotec.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private; callers read the public view
 * fields directly.
 */
public final class ActivityCallerIdBinding {
  /**
   * Root of the inflated layout: the same view passed to bind, cast to ConstraintLayout, and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ConstraintLayout clUserProfile;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView textCallDateTime;

  @NonNull
  public final TextView textCallDuration;

  @NonNull
  public final TextView textCallType;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView txtUserProName;

  @NonNull
  public final TabLayout viewTabLayout;

  /**
   * Stores each reference as given with no checks; bind has already confirmed every one is
   * non-null.
   */
  private ActivityCallerIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnCall,
      @NonNull ConstraintLayout clUserProfile, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout firstLayout, @NonNull ImageView ivAppIcon,
      @NonNull ViewPager2 pagerView, @NonNull ImageView profileImage,
      @NonNull RelativeLayout profileLayout, @NonNull RelativeLayout secondLayout,
      @NonNull TextView textCallDateTime, @NonNull TextView textCallDuration,
      @NonNull TextView textCallType, @NonNull TextView textUsername,
      @NonNull TextView txtUserProName, @NonNull TabLayout viewTabLayout) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnCall = btnCall;
    this.clUserProfile = clUserProfile;
    this.constraintLayout = constraintLayout;
    this.firstLayout = firstLayout;
    this.ivAppIcon = ivAppIcon;
    this.pagerView = pagerView;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.secondLayout = secondLayout;
    this.textCallDateTime = textCallDateTime;
    this.textCallDuration = textCallDuration;
    this.textCallType = textCallType;
    this.textUsername = textUsername;
    this.txtUserProName = txtUserProName;
    this.viewTabLayout = viewTabLayout;
  }

  /**
   * Returns the root that bind received; when inflate ran with attachToParent false, the caller
   * still has to place this view to show it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so XML layout params on the root are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, so the parent only supplies layout params and any
   * attaching is done by addView afterwards; attachToParent true needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_caller_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id rather than collecting all of them; a root that is not a
   * ConstraintLayout throws ClassCastException at the return, but only after all sixteen lookups
   * succeed.
   */
  @NonNull
  public static ActivityCallerIdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Every failed lookup breaks out of this block, and success returns from inside it, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById returns null when no view under rootView carries this id.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.cl_user_profile;
      ConstraintLayout clUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (clUserProfile == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.textCallDateTime;
      TextView textCallDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCallDateTime == null) {
        break missingId;
      }

      id = R.id.textCallDuration;
      TextView textCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (textCallDuration == null) {
        break missingId;
      }

      id = R.id.textCallType;
      TextView textCallType = ViewBindings.findChildViewById(rootView, id);
      if (textCallType == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.txt_user_pro_name;
      TextView txtUserProName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProName == null) {
        break missingId;
      }

      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; three are ConstraintLayouts and
      // five are TextViews, so a swap among them would still compile.
      return new ActivityCallerIdBinding((ConstraintLayout) rootView, adViewContainer, btnCall,
          clUserProfile, constraintLayout, firstLayout, ivAppIcon, pagerView, profileImage,
          profileLayout, secondLayout, textCallDateTime, textCallDuration, textCallType,
          textUsername, txtUserProName, viewTabLayout);
    }
    // id still holds the failed lookup: if btnCall is absent after adViewContainer was found, id
    // is R.id.btnCall and the message ends with btnCall's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
