package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

/**
 * Holds the views of popup, the three-item menu of the more button.
 */
public final class PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuItemFirst;

  @NonNull
  public final TextView menuItemSecond;

  @NonNull
  public final TextView menuItemThird;

  private PopupBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItemFirst, @NonNull TextView menuItemSecond, @NonNull TextView menuItemThird) {
    this.rootView = rootView;
    this.menuItemFirst = menuItemFirst;
    this.menuItemSecond = menuItemSecond;
    this.menuItemThird = menuItemThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.menuItemFirst;
      TextView menuItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFirst == null) {
        break missingId;
      }

      id = R.id.menuItemSecond;
      TextView menuItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSecond == null) {
        break missingId;
      }

      id = R.id.menuItemThird;
      TextView menuItemThird = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThird == null) {
        break missingId;
      }

      return new PopupBinding((LinearLayout) rootView, menuItemFirst, menuItemSecond, menuItemThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
