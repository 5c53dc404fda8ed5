/*
 * Entry points for the activity_ad_inter_info layout through the data binding library; no view
 * fields are exposed, so the class carries only the factories. Every overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the binding the library
 * creates for that layout.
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

public abstract class ActivityAdInterInfoBinding extends ViewDataBinding {
  protected ActivityAdInterInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passes a null component to the four-argument overload; root serves as parent, and the view is
   * attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAdInterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAdInterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * inflateInternal inflates R.layout.activity_ad_inter_info, into root or on its own, and returns
   * its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityAdInterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_inter_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdInterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_inter_info, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAdInterInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAdInterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdInterInfoBinding)bind(component, view, R.layout.activity_ad_inter_info);
  }
}
