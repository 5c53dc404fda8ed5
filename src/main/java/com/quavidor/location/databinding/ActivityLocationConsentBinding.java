/*
 * Gives typed access to the views of the activity_location_consent layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first one it could not find.
 * The root must be a LinearLayout, and it also fills the main field, so it needs no lookup. After
 * that, callers reach the text views, the button container, the list and the animation view
 * through the public final fields.
 */
package com.quavidor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavidor.location.R;

public final class ActivityLocationConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionContinue;

  @NonNull
  public final ConstraintLayout layoutButtonContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final LottieAnimationView paymentIndicatorLottie;

  @NonNull
  public final RecyclerView rvListCollect;

  @NonNull
  public final CardView tvEnable;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPrivacyText;

  @NonNull
  public final TextView txtDecline;

  @NonNull
  public final TextView txtDoNotSell;

  @NonNull
  public final TextView txtLimitUse;

  @NonNull
  public final TextView txtMoreSettings;

  @NonNull
  public final TextView txtNotice;

  /**
   * Takes views that bind has already found. The tvPrivacyPolicy argument fills the tvPrivacyText
   * field, and main is the same object as rootView.
   */
  private ActivityLocationConsentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionContinue, @NonNull ConstraintLayout layoutButtonContainer,
      @NonNull LinearLayout main, @NonNull LinearLayout manageLayout,
      @NonNull LottieAnimationView paymentIndicatorLottie, @NonNull RecyclerView rvListCollect,
      @NonNull CardView tvEnable, @NonNull TextView tvMainTitle, @NonNull TextView tvPartner,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView txtDecline,
      @NonNull TextView txtDoNotSell, @NonNull TextView txtLimitUse, @NonNull TextView txtMoreSettings,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.layoutButtonContainer = layoutButtonContainer;
    this.main = main;
    this.manageLayout = manageLayout;
    this.paymentIndicatorLottie = paymentIndicatorLottie;
    this.rvListCollect = rvListCollect;
    this.tvEnable = tvEnable;
    this.tvMainTitle = tvMainTitle;
    this.tvPartner = tvPartner;
    this.tvPrivacyText = tvPrivacyPolicy;
    this.txtDecline = txtDecline;
    this.txtDoNotSell = txtDoNotSell;
    this.txtLimitUse = txtLimitUse;
    this.txtMoreSettings = txtMoreSettings;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build the root's layout params from
    // parent, while the add waits for the branch below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_location_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any child fails here rather than later
    // on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityLocationConsentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one in this
      // order is reported.
      id = R.id.actionContinue;
      TextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.layoutButtonContainer;
      ConstraintLayout layoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonContainer == null) {
        break missingId;
      }

      // main is the root itself cast, not a child lookup. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.paymentIndicatorLottie;
      LottieAnimationView paymentIndicatorLottie = ViewBindings.findChildViewById(rootView, id);
      if (paymentIndicatorLottie == null) {
        break missingId;
      }

      id = R.id.rvListCollect;
      RecyclerView rvListCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvListCollect == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      CardView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      // The id tvPrivacyText is stored in a local named tvPrivacyPolicy, which the constructor
      // then assigns to the tvPrivacyText field.
      id = R.id.tvPrivacyText;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtDecline;
      TextView txtDecline = ViewBindings.findChildViewById(rootView, id);
      if (txtDecline == null) {
        break missingId;
      }

      id = R.id.txtDoNotSell;
      TextView txtDoNotSell = ViewBindings.findChildViewById(rootView, id);
      if (txtDoNotSell == null) {
        break missingId;
      }

      id = R.id.txtLimitUse;
      TextView txtLimitUse = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitUse == null) {
        break missingId;
      }

      id = R.id.txtMoreSettings;
      TextView txtMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreSettings == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups have succeeded. The same root is passed both
      // as rootView and as main.
      return new ActivityLocationConsentBinding((LinearLayout) rootView, actionContinue,
          layoutButtonContainer, main, manageLayout, paymentIndicatorLottie, rvListCollect,
          tvEnable, tvMainTitle, tvPartner, tvPrivacyPolicy, txtDecline, txtDoNotSell, txtLimitUse,
          txtMoreSettings, txtNotice);
    }
    // For example, if txtDecline is absent, id still holds R.id.txtDecline when the break fires.
    // getResourceName turns it into a name of the form package:id/txtDecline, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
