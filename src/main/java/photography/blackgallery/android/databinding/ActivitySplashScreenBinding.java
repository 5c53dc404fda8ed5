/*
 * Gives typed, non-null access to the views of the activity_splash_screen layout. The inflate
 * overloads build the view tree and pass it to bind. bind finds each required child by id, throws
 * at the first one missing, and otherwise hands all references to the private constructor.
 * ActivitySlidingDrawerBinding also calls bind on its included splash view, so a child missing
 * here makes that binding fail as well.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;

public final class ActivitySplashScreenBinding {
  /**
   * Kept private and read through getRoot(), which returns the same RelativeLayout as splashRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout adSimmer;

  @NonNull
  public final FrameLayout bannerViewSplash;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLoading;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final ImageView imgAppicon;

  @NonNull
  public final CheckBox policyCheck;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind fills this by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout splashRoot;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView tttt;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * The constructor is private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout adSimmer, @NonNull FrameLayout bannerViewSplash,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomLoading,
      @NonNull LinearLayout checkLayout, @NonNull ImageView imgAppicon,
      @NonNull CheckBox policyCheck, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout splashRoot, @NonNull TextView startButton, @NonNull TextView tttt,
      @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.adSimmer = adSimmer;
    this.bannerViewSplash = bannerViewSplash;
    this.bottomLayout = bottomLayout;
    this.bottomLoading = bottomLoading;
    this.checkLayout = checkLayout;
    this.imgAppicon = imgAppicon;
    this.policyCheck = policyCheck;
    this.progressBar = progressBar;
    this.splashRoot = splashRoot;
    this.startButton = startButton;
    this.tttt = tttt;
    this.txtPrivacy = txtPrivacy;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, and the root is added by hand when attachToParent is true.
   * That path requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Serves both a freshly inflated tree and an included view inside another layout. Either way,
   * the passed view must be a RelativeLayout.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id then still names the failed view for the
    // message below.
    missingId: {
      id = R.id.adSimmer;
      // The result is assigned to ShimmerFrameLayout from the Facebook shimmer library, so the
      // view under adSimmer must be that class, or the assignment throws ClassCastException.
      ShimmerFrameLayout adSimmer = ViewBindings.findChildViewById(rootView, id);
      if (adSimmer == null) {
        break missingId;
      }

      id = R.id.bannerViewSplash;
      FrameLayout bannerViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewSplash == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLoading;
      LinearLayout bottomLoading = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoading == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.img_appicon;
      ImageView imgAppicon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppicon == null) {
        break missingId;
      }

      id = R.id.policyCheck;
      CheckBox policyCheck = ViewBindings.findChildViewById(rootView, id);
      if (policyCheck == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, and id keeps R.id.progressBar. A root
      // that is not a RelativeLayout fails with ClassCastException, not with the missing-view
      // error.
      RelativeLayout splashRoot = (RelativeLayout) rootView;

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tttt;
      TextView tttt = ViewBindings.findChildViewById(rootView, id);
      if (tttt == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, adSimmer, bannerViewSplash,
          bottomLayout, bottomLoading, checkLayout, imgAppicon, policyCheck, progressBar,
          splashRoot, startButton, tttt, txtPrivacy);
    }
    // getResourceName gives the full package:id/name string. For example, a missing txtPrivacy
    // view yields a message ending in id/txtPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
