/*
 * Collects the views of the activity_subscription layout into typed, non-null fields. inflate
 * builds the tree from the layout resource. bind then looks up each of the seventeen child views
 * by id, in the order the fields are declared, and throws at the first one absent. Unlike the
 * drawer and splash bindings, the root here is a ConstraintLayout and no field refers to it, so
 * getRoot is the only way to reach the top view.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class ActivitySubscriptionBinding {
  /**
   * Typed as ConstraintLayout, so the layout's top element must be one. bind casts to it only
   * after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BtnClose;

  /**
   * MonthlySub and YearlySubSection are RelativeLayout containers. The TextViews tvMonthlySub and
   * tvYearlySub are separate lookups with their own ids.
   */
  @NonNull
  public final RelativeLayout MonthlySub;

  @NonNull
  public final RelativeLayout YearlySubSection;

  @NonNull
  public final TextView actionRestore;

  @NonNull
  public final TextView appLable;

  @NonNull
  public final TextView cancleAnyTime;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final LinearLayout featureTable;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout privcyPolicySection;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final TextView terms;

  @NonNull
  public final ImageView trustedUser;

  @NonNull
  public final TextView tvMonthlySub;

  @NonNull
  public final TextView tvTitleYearly;

  @NonNull
  public final TextView tvYearlySub;

  /**
   * Typed as a plain View, so any widget class under the viewSperator id passes the lookup.
   */
  @NonNull
  public final View viewSperator;

  /**
   * The constructor is private, so a binding exists only after bind has found all seventeen views.
   * It stores each reference as given.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BtnClose, @NonNull RelativeLayout MonthlySub,
      @NonNull RelativeLayout YearlySubSection, @NonNull TextView actionRestore,
      @NonNull TextView appLable, @NonNull TextView cancleAnyTime, @NonNull TextView continueBtn,
      @NonNull LinearLayout featureTable, @NonNull TextView privacyPolicy,
      @NonNull RelativeLayout privcyPolicySection, @NonNull TextView proLabel,
      @NonNull TextView terms, @NonNull ImageView trustedUser, @NonNull TextView tvMonthlySub,
      @NonNull TextView tvTitleYearly, @NonNull TextView tvYearlySub, @NonNull View viewSperator) {
    this.rootView = rootView;
    this.BtnClose = BtnClose;
    this.MonthlySub = MonthlySub;
    this.YearlySubSection = YearlySubSection;
    this.actionRestore = actionRestore;
    this.appLable = appLable;
    this.cancleAnyTime = cancleAnyTime;
    this.continueBtn = continueBtn;
    this.featureTable = featureTable;
    this.privacyPolicy = privacyPolicy;
    this.privcyPolicySection = privcyPolicySection;
    this.proLabel = proLabel;
    this.terms = terms;
    this.trustedUser = trustedUser;
    this.tvMonthlySub = tvMonthlySub;
    this.tvTitleYearly = tvTitleYearly;
    this.tvYearlySub = tvYearlySub;
    this.viewSperator = viewSperator;
  }

  /**
   * Returns the ConstraintLayout that bind was built from. No field duplicates this reference.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent contributes only layout params, then adds the root when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. For example, with
   * both terms and viewSperator absent, the error names terms, because it is reached first.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.BtnClose;
      ImageView BtnClose = ViewBindings.findChildViewById(rootView, id);
      if (BtnClose == null) {
        break missingId;
      }

      id = R.id.MonthlySub;
      RelativeLayout MonthlySub = ViewBindings.findChildViewById(rootView, id);
      if (MonthlySub == null) {
        break missingId;
      }

      id = R.id.YearlySubSection;
      RelativeLayout YearlySubSection = ViewBindings.findChildViewById(rootView, id);
      if (YearlySubSection == null) {
        break missingId;
      }

      // The id is action_restore while the field is actionRestore, and likewise trusted_user and
      // trustedUser. bind maps one to the other here, so renaming the id means changing this
      // lookup and its callers together.
      id = R.id.action_restore;
      TextView actionRestore = ViewBindings.findChildViewById(rootView, id);
      if (actionRestore == null) {
        break missingId;
      }

      id = R.id.appLable;
      TextView appLable = ViewBindings.findChildViewById(rootView, id);
      if (appLable == null) {
        break missingId;
      }

      id = R.id.cancleAnyTime;
      TextView cancleAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (cancleAnyTime == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.featureTable;
      LinearLayout featureTable = ViewBindings.findChildViewById(rootView, id);
      if (featureTable == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privcyPolicySection;
      RelativeLayout privcyPolicySection = ViewBindings.findChildViewById(rootView, id);
      if (privcyPolicySection == null) {
        break missingId;
      }

      id = R.id.proLabel;
      TextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.trusted_user;
      ImageView trustedUser = ViewBindings.findChildViewById(rootView, id);
      if (trustedUser == null) {
        break missingId;
      }

      id = R.id.tvMonthlySub;
      TextView tvMonthlySub = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySub == null) {
        break missingId;
      }

      id = R.id.tvTitleYearly;
      TextView tvTitleYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYearly == null) {
        break missingId;
      }

      id = R.id.tvYearlySub;
      TextView tvYearlySub = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySub == null) {
        break missingId;
      }

      id = R.id.viewSperator;
      View viewSperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSperator == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported before a
      // wrong root type would be.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, BtnClose, MonthlySub,
          YearlySubSection, actionRestore, appLable, cancleAnyTime, continueBtn, featureTable,
          privacyPolicy, privcyPolicySection, proLabel, terms, trustedUser, tvMonthlySub,
          tvTitleYearly, tvYearlySub, viewSperator);
    }
    // Builds the message from the resource name of the failed id. For example, a missing
    // continueBtn yields text ending in id/continueBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
