/*
 * Binds the bottom_navigation_exit layout, a LinearLayout root holding two FrameLayouts and the
 * tv_exit text view. inflate builds the tree from the layout and passes it to bind. bind resolves
 * the three IDs in order and returns an immutable holder, or throws naming the first ID it could
 * not find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class BottomNavigationExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final TextView tvExit;

  private BottomNavigationExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull FrameLayout designBottomSheet,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.designBottomSheet = designBottomSheet;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes layout params, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.bottom_navigation_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationExitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adLayout, then design_bottom_sheet, then tv_exit; e.g. if adLayout is found but
    // design_bottom_sheet is not, id still holds design_bottom_sheet and tv_exit is never
    // searched.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup succeeds, so a wrongly typed
      // root shows up as a ClassCastException.
      return new BottomNavigationExitBinding((LinearLayout) rootView, adLayout, designBottomSheet,
          tvExit);
    }
    // The int ID is turned back into its resource name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
