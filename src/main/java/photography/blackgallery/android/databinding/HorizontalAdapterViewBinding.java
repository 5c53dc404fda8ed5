/*
 * Builds a typed holder for the horizontal adapter item layout, whose root is a RelativeLayout
 * holding one Button. Both inflate overloads pass the freshly inflated root to bind. bind looks
 * the button up by id and, if it is absent, throws a NullPointerException naming that id rather
 * than returning a partial holder.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class HorizontalAdapterViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStyle;

  private HorizontalAdapterViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStyle) {
    this.rootView = rootView;
    this.btnStyle = btnStyle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that parent. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.horizontal_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalAdapterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_style;
      Button btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      return new HorizontalAdapterViewBinding((RelativeLayout) rootView, btnStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
