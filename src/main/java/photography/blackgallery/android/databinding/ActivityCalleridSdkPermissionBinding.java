/*
 * Declares the eleven view fields of the activity_callerid_sdk_permission layout for the data
 * binding library, all handed in through the protected constructor and kept final. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id and casts the result to this type. The class is abstract;
 * ActivityCalleridSdkPermissionBindingImpl in this package finds the views and passes them up.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import photography.blackgallery.android.R;

public abstract class ActivityCalleridSdkPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView allowPermission;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final TextView permissionDescription;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView privacyTxt;

  @NonNull
  public final TextView skipPermission;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and the
   * Impl passes 0. The views arrive positionally, so a subclass must pass them in exactly this
   * parameter order, and swapping two of the same type compiles but wires the wrong view.
   */
  protected ActivityCalleridSdkPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allowPermission, ImageView back, ImageView callIcon,
      ImageView contactIcon, ImageView help, ImageView locationIcon, ImageView overlayIcon,
      TextView permissionDescription, TextView permissionTitle, TextView privacyTxt,
      TextView skipPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowPermission = allowPermission;
    this.back = back;
    this.callIcon = callIcon;
    this.contactIcon = contactIcon;
    this.help = help;
    this.locationIcon = locationIcon;
    this.overlayIcon = overlayIcon;
    this.permissionDescription = permissionDescription;
    this.permissionTitle = permissionTitle;
    this.privacyTxt = privacyTxt;
    this.skipPermission = skipPermission;
  }

  @NonNull
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument form with a null component, so the inflated tree is never attached to
    // a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot is passed through unchanged, so attaching needs a non-null root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns its binding; if that binding is not of this type the cast throws ClassCastException.
    return (ActivityCalleridSdkPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_callerid_sdk_permission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCalleridSdkPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_callerid_sdk_permission, null, false, component);
  }

  public static ActivityCalleridSdkPermissionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that is already inflated, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCalleridSdkPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the library which binding class to build for the view.
    return (ActivityCalleridSdkPermissionBinding)ViewDataBinding.bind(component, view, R.layout.activity_callerid_sdk_permission);
  }
}
