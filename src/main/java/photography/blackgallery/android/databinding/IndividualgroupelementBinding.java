/*
 * Binds the group element layout: a LinearLayout root containing a group checkbox, a custom grid
 * of images and a group name text. Inflation delegates to bind, which requires all three children.
 * If one is missing, bind throws a NullPointerException naming the first missing id, checking in
 * the order checkbox, grid, name.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.MyCustomGridView;

public final class IndividualgroupelementBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGrpCheckbox;

  @NonNull
  public final MyCustomGridView gvImages;

  @NonNull
  public final TextView tvGrpName;

  private IndividualgroupelementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGrpCheckbox, @NonNull MyCustomGridView gvImages,
      @NonNull TextView tvGrpName) {
    this.rootView = rootView;
    this.cbGrpCheckbox = cbGrpCheckbox;
    this.gvImages = gvImages;
    this.tvGrpName = tvGrpName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualgroupelementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualgroupelementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.individualgroupelement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividualgroupelementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_grp_checkbox;
      CheckBox cbGrpCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbGrpCheckbox == null) {
        break missingId;
      }

      id = R.id.gv_images;
      // The lookup's generic result takes the declared type. A view with this id that is not a
      // MyCustomGridView therefore fails with ClassCastException rather than the missing-id
      // exception.
      MyCustomGridView gvImages = ViewBindings.findChildViewById(rootView, id);
      if (gvImages == null) {
        break missingId;
      }

      id = R.id.tv_grp_name;
      TextView tvGrpName = ViewBindings.findChildViewById(rootView, id);
      if (tvGrpName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The cast comes after all lookups, so a missing
      // child is reported before a wrong root type.
      return new IndividualgroupelementBinding((LinearLayout) rootView, cbGrpCheckbox, gvImages,
          tvGrpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
