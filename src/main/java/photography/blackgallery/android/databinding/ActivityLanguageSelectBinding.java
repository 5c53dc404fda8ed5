/*
 * Declares the view fields of the activity_language_select layout for use with the AndroidX data
 * binding library. Instances are never built directly here. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind. Both
 * hand the layout ID to the library, which returns the concrete subclass registered for that
 * layout. The non-deprecated overloads call DataBindingUtil.getDefaultComponent, discard its
 * result and pass a null component on.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;

/**
 * Abstract: the library creates a concrete subclass, which receives the views from the layout and
 * passes them to the protected constructor.
 */
public abstract class ActivityLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout AdsRootContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShimmerFrameLayout adSimmer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout langContainer;

  @NonNull
  public final RelativeLayout langRoot;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listLanguages;

  @NonNull
  public final RelativeLayout loutToolbar;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final AppCompatButton tapToContinueButton;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed to
   * ViewDataBinding. The remaining arguments are stored unchanged.
   */
  protected ActivityLanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout AdsRootContainer, FrameLayout adContainer, ShimmerFrameLayout adSimmer,
      ImageView btnBack, LinearLayout header, ImageView imgRight, LinearLayout langContainer,
      RelativeLayout langRoot, View line, RecyclerView listLanguages, RelativeLayout loutToolbar,
      LinearLayout nativeAdContainer, AppCompatButton tapToContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AdsRootContainer = AdsRootContainer;
    this.adContainer = adContainer;
    this.adSimmer = adSimmer;
    this.btnBack = btnBack;
    this.header = header;
    this.imgRight = imgRight;
    this.langContainer = langContainer;
    this.langRoot = langRoot;
    this.line = line;
    this.listLanguages = listLanguages;
    this.loutToolbar = loutToolbar;
    this.nativeAdContainer = nativeAdContainer;
    this.tapToContinueButton = tapToContinueButton;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is ignored; the overload below is called with a null component.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument overload, which inflates without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed, so the library's default component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step: inflateInternal inflates the layout into root and
    // returns the binding for the result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, for the same layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_select, null, false, component);
  }

  public static ActivityLanguageSelectBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLanguageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to create for the view. The cast assumes
    // the library returns this type for activity_language_select.
    return (ActivityLanguageSelectBinding)bind(component, view, R.layout.activity_language_select);
  }
}
