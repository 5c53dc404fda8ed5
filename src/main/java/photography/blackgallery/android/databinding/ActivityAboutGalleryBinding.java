/*
 * Holds typed references to the views of the activity_about_gallery layout and offers static
 * factories that inflate or bind that layout through the data binding library. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, which return the binding the library creates for the layout, keyed by
 * R.layout.activity_about_gallery. The class is abstract, so the view references reach the
 * protected constructor only from a subclass such as ActivityAboutGalleryBindingImpl, and callers
 * get instances only from these factories.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import photography.blackgallery.android.R;

public abstract class ActivityAboutGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView ConcentDescription;

  @NonNull
  public final ImageView ConcentIcon;

  @NonNull
  public final TextView ConcentTitle;

  @NonNull
  public final TextView LocationDescription;

  @NonNull
  public final ImageView LocationIcon;

  @NonNull
  public final TextView LocationPermission;

  @NonNull
  public final LinearLayout LocationPermissionLayout;

  @NonNull
  public final LinearLayout OutlogicConcentLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView appVersionlable;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  /**
   * A platform Switch, while switchPrivacySetting below is a SwitchCompat, so code that casts or
   * styles the two must treat them as different widget classes.
   */
  @NonNull
  public final Switch switchConcentSetting;

  @NonNull
  public final SwitchCompat switchPrivacySetting;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView viewM;

  @NonNull
  public final TextView viewN;

  @NonNull
  public final TextView viewNm;

  /**
   * Stores each view the subclass passes in; the three leading arguments go to ViewDataBinding,
   * where _localFieldCount sizes the binding's table of watched observable fields.
   */
  protected ActivityAboutGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ConcentDescription, ImageView ConcentIcon, TextView ConcentTitle,
      TextView LocationDescription, ImageView LocationIcon, TextView LocationPermission,
      LinearLayout LocationPermissionLayout, LinearLayout OutlogicConcentLayout, TextView appName,
      TextView appVersion, TextView appVersionlable, ImageView icBack, ShapeableImageView iconBackground,
      Switch switchConcentSetting, SwitchCompat switchPrivacySetting, TextView toolbarTitle,
      TextView viewM, TextView viewN, TextView viewNm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConcentDescription = ConcentDescription;
    this.ConcentIcon = ConcentIcon;
    this.ConcentTitle = ConcentTitle;
    this.LocationDescription = LocationDescription;
    this.LocationIcon = LocationIcon;
    this.LocationPermission = LocationPermission;
    this.LocationPermissionLayout = LocationPermissionLayout;
    this.OutlogicConcentLayout = OutlogicConcentLayout;
    this.appName = appName;
    this.appVersion = appVersion;
    this.appVersionlable = appVersionlable;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.switchConcentSetting = switchConcentSetting;
    this.switchPrivacySetting = switchPrivacySetting;
    this.toolbarTitle = toolbarTitle;
    this.viewM = viewM;
    this.viewN = viewN;
    this.viewNm = viewNm;
  }

  /**
   * Passes a null component to the four-argument overload; the inflated layout is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAboutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent, so the layout's root is not attached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAboutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The shared inflation path: inflateInternal inflates R.layout.activity_about_gallery and
   * returns the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_gallery, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_gallery, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about_gallery, with a null component, instead of
   * inflating a new one.
   */
  public static ActivityAboutGalleryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAboutGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library finds for this layout id is an
    // ActivityAboutGalleryBinding.
    return (ActivityAboutGalleryBinding)bind(component, view, R.layout.activity_about_gallery);
  }
}
