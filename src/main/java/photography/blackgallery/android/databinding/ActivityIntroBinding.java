/*
 * Holds typed references to the views of the activity_intro layout, whose root is a
 * RelativeLayout. Both inflate overloads load the layout and pass its root to bind. bind resolves
 * each child by ID in a fixed order and builds the binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing ID. The root is stored both
 * as rootView and as introRoot.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;

public final class ActivityIntroBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionContinue;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView forthtxt;

  /**
   * Filled by casting the root view, not by an ID lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout introRoot;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final CardView next;

  @NonNull
  public final LottieAnimationView paymentIndicatorLottie;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDiv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: bind is the only caller, and it passes only views it has already confirmed are
   * non-null.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionContinue,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout checkLayout,
      @NonNull TextView forthtxt, @NonNull RelativeLayout introRoot,
      @NonNull LinearLayout layoutDots, @NonNull CardView next,
      @NonNull LottieAnimationView paymentIndicatorLottie, @NonNull TextView skip,
      @NonNull TextView tvTerms, @NonNull TextView txtPrivacy, @NonNull View viewDiv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.bottomLayout = bottomLayout;
    this.checkLayout = checkLayout;
    this.forthtxt = forthtxt;
    this.introRoot = introRoot;
    this.layoutDots = layoutDots;
    this.next = next;
    this.paymentIndicatorLottie = paymentIndicatorLottie;
    this.skip = skip;
    this.tvTerms = tvTerms;
    this.txtPrivacy = txtPrivacy;
    this.viewDiv = viewDiv;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root's layout attributes are not applied
   * against any container.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so root is the layout's own RelativeLayout and not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view tree inflated from activity_intro with a RelativeLayout root. Lookups stop at
   * the first child that is not found.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves this block with id naming the view that was not found.
    missingId: {
      id = R.id.actionContinue;
      TextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.forthtxt;
      TextView forthtxt = ViewBindings.findChildViewById(rootView, id);
      if (forthtxt == null) {
        break missingId;
      }

      // This cast comes after four lookups. If one of those fails first, the missing-view error is
      // reported even when the root has the wrong type; otherwise a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout introRoot = (RelativeLayout) rootView;

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.next;
      CardView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.paymentIndicatorLottie;
      LottieAnimationView paymentIndicatorLottie = ViewBindings.findChildViewById(rootView, id);
      if (paymentIndicatorLottie == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The resource entry is view_pager, while the field is named viewPager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; the result is the same object passed as
      // introRoot.
      return new ActivityIntroBinding((RelativeLayout) rootView, actionContinue, bottomLayout,
          checkLayout, forthtxt, introRoot, layoutDots, next, paymentIndicatorLottie, skip,
          tvTerms, txtPrivacy, viewDiv, viewPager);
    }
    // The numeric ID is turned into its full resource name for the message; an ID unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
