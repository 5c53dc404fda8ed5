/*
 * Binds the cdo_widget_weather layout to typed fields for nine child views: a ConstraintLayout
 * card, three images and five text views. inflate creates the layout unattached, adds it to the
 * parent when asked, and hands the root to bind. bind resolves the nine ids in order and throws a
 * NullPointerException naming the first one absent; otherwise it builds the binding with the root
 * cast to ConstraintLayout.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class CdoWidgetWeatherBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, unlike the small widget binding, where the card is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivCurrentTime;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvGreetingName;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvSunsetTime;

  /**
   * Stores the nine views and the root exactly as bind passes them, with no checks here.
   */
  private CdoWidgetWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView5, @NonNull ImageView ivCurrentTime,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvGreetingName,
      @NonNull TextView tvSunriseTime, @NonNull TextView tvSunsetTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.ivCurrentTime = ivCurrentTime;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvGreetingName = tvGreetingName;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CdoWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching happens through addView, so attachToParent
   * true with a null parent fails there.
   */
  @NonNull
  public static CdoWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cdo_widget_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the nine ids must resolve. The root cast to ConstraintLayout happens last, so a
   * wrong root type is reported only after all lookups pass.
   */
  @NonNull
  public static CdoWidgetWeatherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Reaching the statements after this block means a break ran, because success returns from
    // inside it.
    missingId: {
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivCurrentTime;
      ImageView ivCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTime == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvGreetingName;
      TextView tvGreetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingName == null) {
        break missingId;
      }

      id = R.id.tvSunriseTime;
      TextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tvSunsetTime;
      TextView tvSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; with five TextViews and three ImageViews, a
      // swap still compiles but binds the wrong views.
      return new CdoWidgetWeatherBinding((ConstraintLayout) rootView, cardView, imageView2,
          imageView5, ivCurrentTime, textView2, textView3, tvGreetingName, tvSunriseTime,
          tvSunsetTime);
    }
    // For instance, if only tvSunsetTime is missing, the first eight lookups pass, id ends as
    // R.id.tvSunsetTime, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
