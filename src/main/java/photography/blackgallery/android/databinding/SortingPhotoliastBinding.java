/*
 * Exposes the sorting_photoliast layout's two RadioGroups, four RadioButtons and a TextView
 * through final typed fields under a LinearLayout root. An instance comes only from bind, called
 * directly or at the end of either inflate overload. bind locates the seven ids one by one and
 * throws with the resource name of the first it cannot find. The lookups only confirm that each
 * view exists and has the cast type; they do not check which group each RadioButton belongs to.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class SortingPhotoliastBinding {
  private final LinearLayout rootView;

  public final RadioButton ascending;

  public final RadioButton descending;

  public final RadioButton lastmodified;

  public final RadioGroup myRadioGroup;

  public final RadioGroup mySortGroup;

  /**
   * A field called name, bound to R.id.name; it holds a RadioButton, not a text value.
   */
  public final RadioButton name;

  public final TextView select;

  private SortingPhotoliastBinding(LinearLayout rootView, RadioButton ascending,
      RadioButton descending, RadioButton lastmodified,
      RadioGroup myRadioGroup, RadioGroup mySortGroup, RadioButton name,
      TextView select) {
    this.rootView = rootView;
    this.ascending = ascending;
    this.descending = descending;
    this.lastmodified = lastmodified;
    this.myRadioGroup = myRadioGroup;
    this.mySortGroup = mySortGroup;
    this.name = name;
    this.select = select;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static SortingPhotoliastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortingPhotoliastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; addView below attaches when requested and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.sorting_photoliast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id, so after a break id names the missing view. For a layout
   * lacking R.id.mySortGroup, the first four lookups pass, the fifth returns null, and the
   * exception names mySortGroup.
   */
  public static SortingPhotoliastBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ascending;
      RadioButton ascending = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ascending == null) {
        break missingId;
      }

      id = R.id.descending;
      RadioButton descending = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (descending == null) {
        break missingId;
      }

      id = R.id.lastmodified;
      RadioButton lastmodified = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastmodified == null) {
        break missingId;
      }

      id = R.id.myRadioGroup;
      RadioGroup myRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroup == null) {
        break missingId;
      }

      id = R.id.mySortGroup;
      RadioGroup mySortGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (mySortGroup == null) {
        break missingId;
      }

      id = R.id.name;
      RadioButton name = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root element must be a LinearLayout or this cast throws ClassCastException.
      return new SortingPhotoliastBinding((LinearLayout) rootView, ascending, descending,
          lastmodified, myRadioGroup, mySortGroup, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
