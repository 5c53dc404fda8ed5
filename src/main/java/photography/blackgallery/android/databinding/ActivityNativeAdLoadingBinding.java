/*
 * Declares the two view fields of the activity_native_ad_loading layout, an app icon and a linear
 * progress bar, for the AndroidX data binding library. Inflation and binding are delegated to
 * ViewDataBinding using this layout's ID, and the library supplies the concrete subclass. The
 * overloads without a component argument fetch the default component, discard it and pass null.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import photography.blackgallery.android.R;

/**
 * The concrete subclass supplies the views and the count of observable fields.
 */
public abstract class ActivityNativeAdLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAppicon;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Stores the two views unchanged after passing the observable-field count to ViewDataBinding.
   */
  protected ActivityNativeAdLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAppicon, LinearProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAppicon = imgAppicon;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityNativeAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is ignored; the call below passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityNativeAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityNativeAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding for the new view tree
    // in one step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_native_ad_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNativeAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_native_ad_loading, null, false, component);
  }

  public static ActivityNativeAdLoadingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNativeAdLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this type for activity_native_ad_loading.
    return (ActivityNativeAdLoadingBinding)bind(component, view, R.layout.activity_native_ad_loading);
  }
}
