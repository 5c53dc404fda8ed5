/*
 * Binds the cdo_widget_weather_small layout, whose root is a CardView, to typed fields for three
 * child views. bind casts the root first, then looks up the image and two text views by id,
 * throwing a NullPointerException naming the first absent one. inflate creates the layout
 * unattached and adds it to the parent when asked before calling bind.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;

public final class CdoWidgetWeatherSmallBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field return the same view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCurrentTime;

  @NonNull
  public final TextView tvGreetingName;

  @NonNull
  public final TextView tvSubTitle;

  private CdoWidgetWeatherSmallBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCurrentTime, @NonNull TextView tvGreetingName,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCurrentTime = ivCurrentTime;
    this.tvGreetingName = tvGreetingName;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CdoWidgetWeatherSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CdoWidgetWeatherSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating
    // with attach false.
    View root = inflater.inflate(R.layout.cdo_widget_weather_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CdoWidgetWeatherSmallBinding bind(@NonNull View rootView) {
    // The root view itself is the card; the remaining views are looked up by id.
    final CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.ivCurrentTime;
      ImageView ivCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvGreetingName;
      TextView tvGreetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The card is passed twice, filling both the root slot and the cardView slot.
      return new CdoWidgetWeatherSmallBinding(cardView, cardView, ivCurrentTime, tvGreetingName,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
