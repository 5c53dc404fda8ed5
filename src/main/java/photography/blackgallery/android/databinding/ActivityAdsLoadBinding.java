/*
 * Data-binding entry points for the activity_ads_load layout; no views are exposed, so the class
 * holds only static factories. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads in ViewDataBinding.bind, each keyed by R.layout.activity_ads_load.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photography.blackgallery.android.R;

public abstract class ActivityAdsLoadBinding extends ViewDataBinding {
  protected ActivityAdsLoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards with a null component; root becomes the parent, and the view is attached to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityAdsLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAdsLoadBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAdsLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ads_load, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root's layout params are not resolved against a container.
   */
  @NonNull
  @Deprecated
  public static ActivityAdsLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ads_load, null, false, component);
  }

  public static ActivityAdsLoadBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAdsLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ads_load, so the library returns a
    // binding of this type.
    return (ActivityAdsLoadBinding)bind(component, view, R.layout.activity_ads_load);
  }
}
