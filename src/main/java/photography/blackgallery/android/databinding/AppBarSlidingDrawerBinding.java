/*
 * Binds the app_bar_sliding_drawer layout: twelve child views under a CoordinatorLayout root are
 * found by ID and kept as final typed fields. These include the app bar, toolbar, search field,
 * tab strip, custom view pager, floating button and several RelativeLayout and FrameLayout
 * containers. inflate creates the tree from the layout and always delegates to bind. bind checks
 * every ID in a fixed order and either builds the holder through the private constructor or throws
 * naming the first absent view. A binding therefore reflects the tree as it was at bind time.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomViewPager;

public final class AppBarSlidingDrawerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout ParentBannerContainer;

  @NonNull
  public final ShimmerFrameLayout adSimmer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RelativeLayout bannerviewContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relativeTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  private AppBarSlidingDrawerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout ParentBannerContainer, @NonNull ShimmerFrameLayout adSimmer,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bannerView,
      @NonNull RelativeLayout bannerviewContainer, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fab, @NonNull View line,
      @NonNull RelativeLayout relativeTab, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ParentBannerContainer = ParentBannerContainer;
    this.adSimmer = adSimmer;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.bannerviewContainer = bannerviewContainer;
    this.etSearch = etSearch;
    this.fab = fab;
    this.line = line;
    this.relativeTab = relativeTab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSlidingDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSlidingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attaching
    // happens below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_sliding_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSlidingDrawerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: id always holds the ID currently being
    // checked, so breaking out leaves it pointing at the first view not found, and the code after
    // the block turns it into the error.
    missingId: {
      id = R.id.ParentBannerContainer;
      RelativeLayout ParentBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ParentBannerContainer == null) {
        break missingId;
      }

      id = R.id.adSimmer;
      ShimmerFrameLayout adSimmer = ViewBindings.findChildViewById(rootView, id);
      if (adSimmer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerviewContainer;
      RelativeLayout bannerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerviewContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Layout IDs written with underscores map to camelCase fields here, e.g. relative_tab to
      // relativeTab and tab_layout to tabLayout; renaming an ID in the layout means changing the
      // matching R.id reference.
      id = R.id.relative_tab;
      RelativeLayout relativeTab = ViewBindings.findChildViewById(rootView, id);
      if (relativeTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup's type comes from the variable, so a view of another class carrying this ID
      // fails with a ClassCastException on assignment rather than returning null.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all twelve lookups succeed.
      return new AppBarSlidingDrawerBinding((CoordinatorLayout) rootView, ParentBannerContainer,
          adSimmer, appBar, bannerView, bannerviewContainer, etSearch, fab, line, relativeTab,
          tabLayout, toolbar, viewPager);
    }
    // getResourceName maps the int ID back to its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
