/*
 * Binds a horizontal color item: a RelativeLayout root holding a Button and an AppCompatImageView.
 * Every inflation goes through bind. bind resolves the two children in a fixed order and either
 * returns a holder with both set or throws.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class HorizontalColorAdapterViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStyle;

  @NonNull
  public final AppCompatImageView ivColor;

  private HorizontalColorAdapterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStyle, @NonNull AppCompatImageView ivColor) {
    this.rootView = rootView;
    this.btnStyle = btnStyle;
    this.ivColor = ivColor;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalColorAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalColorAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_color_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalColorAdapterViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed. For example, with btn_style found but iv_Color absent, the message names
    // the iv_Color resource.
    int id;
    missingId: {
      id = R.id.btn_style;
      Button btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.iv_Color;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // The root is cast here, so binding a view whose root is not a RelativeLayout raises
      // ClassCastException, and only after both children were found.
      return new HorizontalColorAdapterViewBinding((RelativeLayout) rootView, btnStyle, ivColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
