/*
 * Wraps the views of the activity_sliding_drawer layout in one object with typed, non-null fields,
 * so callers skip repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind finds each required child by id and binds the included splash
 * view through ActivitySplashScreenBinding.bind. It then hands every reference to the private
 * constructor. If any lookup returns null, bind throws, so no instance exists with a missing view.
 * getRoot returns the top RelativeLayout, which is the same object as relRoot.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivitySlidingDrawerBinding {
  /**
   * Kept private and read only through getRoot(), which returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the generic lookup result to a CustomTextview, so a view of another class under
   * the IvClose id makes that assignment throw ClassCastException.
   */
  @NonNull
  public final CustomTextview IvClose;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This holds a binding rather than a View: bind wraps the included view with
   * ActivitySplashScreenBinding.bind, so its inner views are reached as includeSplashlayout
   * fields, and they are required too.
   */
  @NonNull
  public final ActivitySplashScreenBinding includeSplashlayout;

  /**
   * Each menu field from here to menuSimilar is a LinearLayout found by its own id in bind, and
   * none is optional, so dropping one from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout menuAboutUs;

  @NonNull
  public final LinearLayout menuAlbums;

  @NonNull
  public final LinearLayout menuCaller;

  @NonNull
  public final LinearLayout menuCallerSettings;

  @NonNull
  public final LinearLayout menuFav;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuLanguage;

  @NonNull
  public final LinearLayout menuPlace;

  @NonNull
  public final LinearLayout menuPrivacy;

  @NonNull
  public final LinearLayout menuPrivacySetting;

  @NonNull
  public final LinearLayout menuPrivete;

  @NonNull
  public final LinearLayout menuRateus;

  @NonNull
  public final LinearLayout menuRecover;

  @NonNull
  public final LinearLayout menuRecoverAll;

  @NonNull
  public final LinearLayout menuRemoveAd;

  @NonNull
  public final LinearLayout menuShareus;

  @NonNull
  public final LinearLayout menuSimilar;

  @NonNull
  public final NavigationView navView;

  /**
   * This is not found by a lookup: bind fills it by casting the root view, so it is always the
   * object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked non-null. It stores the references with no further checks.
   */
  private ActivitySlidingDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextview IvClose, @NonNull DrawerLayout drawerLayout,
      @NonNull ActivitySplashScreenBinding includeSplashlayout,
      @NonNull LinearLayout menuAboutUs, @NonNull LinearLayout menuAlbums,
      @NonNull LinearLayout menuCaller, @NonNull LinearLayout menuCallerSettings,
      @NonNull LinearLayout menuFav, @NonNull LinearLayout menuFeedback,
      @NonNull LinearLayout menuLanguage, @NonNull LinearLayout menuPlace,
      @NonNull LinearLayout menuPrivacy, @NonNull LinearLayout menuPrivacySetting,
      @NonNull LinearLayout menuPrivete, @NonNull LinearLayout menuRateus,
      @NonNull LinearLayout menuRecover, @NonNull LinearLayout menuRecoverAll,
      @NonNull LinearLayout menuRemoveAd, @NonNull LinearLayout menuShareus,
      @NonNull LinearLayout menuSimilar, @NonNull NavigationView navView,
      @NonNull RelativeLayout relRoot, @NonNull View vLine) {
    this.rootView = rootView;
    this.IvClose = IvClose;
    this.drawerLayout = drawerLayout;
    this.includeSplashlayout = includeSplashlayout;
    this.menuAboutUs = menuAboutUs;
    this.menuAlbums = menuAlbums;
    this.menuCaller = menuCaller;
    this.menuCallerSettings = menuCallerSettings;
    this.menuFav = menuFav;
    this.menuFeedback = menuFeedback;
    this.menuLanguage = menuLanguage;
    this.menuPlace = menuPlace;
    this.menuPrivacy = menuPrivacy;
    this.menuPrivacySetting = menuPrivacySetting;
    this.menuPrivete = menuPrivete;
    this.menuRateus = menuRateus;
    this.menuRecover = menuRecover;
    this.menuRecoverAll = menuRecoverAll;
    this.menuRemoveAd = menuRemoveAd;
    this.menuShareus = menuShareus;
    this.menuSimilar = menuSimilar;
    this.navView = navView;
    this.relRoot = relRoot;
    this.vLine = vLine;
  }

  /**
   * Returns the RelativeLayout that bind was given. After inflate(..., false) it is not attached
   * to any parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidingDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root by
   * hand when attachToParent is true. That path needs a non-null parent. bind runs after the add,
   * so a missing view throws with the root already inside parent.
   */
  @NonNull
  public static ActivitySlidingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sliding_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing. The root must be a
   * RelativeLayout, because it is cast before the constructor call.
   */
  @NonNull
  public static ActivitySlidingDrawerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the exact view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. Only a pass with no
    // missing view reaches the return inside it.
    missingId: {
      id = R.id.IvClose;
      CustomTextview IvClose = ViewBindings.findChildViewById(rootView, id);
      if (IvClose == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.include_splashlayout;
      // The include is fetched as a plain View, then bound as its own binding. A child missing
      // inside it throws from ActivitySplashScreenBinding.bind with that child's id, before
      // menu_About_us is checked.
      View includeSplashlayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSplashlayout == null) {
        break missingId;
      }
      ActivitySplashScreenBinding binding_includeSplashlayout = ActivitySplashScreenBinding.bind(includeSplashlayout);

      id = R.id.menu_About_us;
      LinearLayout menuAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (menuAboutUs == null) {
        break missingId;
      }

      id = R.id.menu_albums;
      LinearLayout menuAlbums = ViewBindings.findChildViewById(rootView, id);
      if (menuAlbums == null) {
        break missingId;
      }

      id = R.id.menu_caller;
      LinearLayout menuCaller = ViewBindings.findChildViewById(rootView, id);
      if (menuCaller == null) {
        break missingId;
      }

      id = R.id.menu_caller_settings;
      LinearLayout menuCallerSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuCallerSettings == null) {
        break missingId;
      }

      id = R.id.menu_fav;
      LinearLayout menuFav = ViewBindings.findChildViewById(rootView, id);
      if (menuFav == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_language;
      LinearLayout menuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuLanguage == null) {
        break missingId;
      }

      id = R.id.menu_place;
      LinearLayout menuPlace = ViewBindings.findChildViewById(rootView, id);
      if (menuPlace == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      LinearLayout menuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_privacy_setting;
      LinearLayout menuPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacySetting == null) {
        break missingId;
      }

      id = R.id.menu_privete;
      LinearLayout menuPrivete = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivete == null) {
        break missingId;
      }

      id = R.id.menu_rateus;
      LinearLayout menuRateus = ViewBindings.findChildViewById(rootView, id);
      if (menuRateus == null) {
        break missingId;
      }

      id = R.id.menu_recover;
      LinearLayout menuRecover = ViewBindings.findChildViewById(rootView, id);
      if (menuRecover == null) {
        break missingId;
      }

      id = R.id.menu_recover_all;
      LinearLayout menuRecoverAll = ViewBindings.findChildViewById(rootView, id);
      if (menuRecoverAll == null) {
        break missingId;
      }

      id = R.id.menu_remove_Ad;
      LinearLayout menuRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (menuRemoveAd == null) {
        break missingId;
      }

      id = R.id.menu_shareus;
      LinearLayout menuShareus = ViewBindings.findChildViewById(rootView, id);
      if (menuShareus == null) {
        break missingId;
      }

      id = R.id.menu_similar;
      LinearLayout menuSimilar = ViewBindings.findChildViewById(rootView, id);
      if (menuSimilar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root view is used directly rather than looked up, so id still holds R.id.nav_view
      // here. A root of another type throws ClassCastException instead of the missing-view error.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, giving the same object as relRoot.
      return new ActivitySlidingDrawerBinding((RelativeLayout) rootView, IvClose, drawerLayout,
          binding_includeSplashlayout, menuAboutUs, menuAlbums, menuCaller, menuCallerSettings,
          menuFav, menuFeedback, menuLanguage, menuPlace, menuPrivacy, menuPrivacySetting,
          menuPrivete, menuRateus, menuRecover, menuRecoverAll, menuRemoveAd, menuShareus,
          menuSimilar, navView, relRoot, vLine);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. For example,
    // if menu_fav is absent, id still holds R.id.menu_fav and the text ends in id/menu_fav.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so no partly filled binding ever reaches
    // a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
