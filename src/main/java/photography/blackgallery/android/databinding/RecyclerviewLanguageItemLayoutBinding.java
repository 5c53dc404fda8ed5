/*
 * Binds the recyclerview_language_item_layout tree, whose LinearLayout root holds a LinearLayout,
 * a RadioButton and a TextView, to typed final fields. inflate creates the tree and hands it to
 * bind, which resolves the three ids in order and throws with the first missing id's name, so a
 * returned binding always has every view set.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class RecyclerviewLanguageItemLayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout linSelected;

  public final RadioButton radioSelected;

  public final TextView txtLanguageName;

  private RecyclerviewLanguageItemLayoutBinding(LinearLayout rootView,
      LinearLayout linSelected, RadioButton radioSelected,
      TextView txtLanguageName) {
    this.rootView = rootView;
    this.linSelected = linSelected;
    this.radioSelected = radioSelected;
    this.txtLanguageName = txtLanguageName;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static RecyclerviewLanguageItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerviewLanguageItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; parent only supplies layout parameters, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id local tracks the lookup in progress so the code after the labelled block can report
   * which view broke the chain, for example R.id.radioSelected if only linSelected was found.
   */
  public static RecyclerviewLanguageItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.linSelected;
      LinearLayout linSelected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSelected == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      RadioButton radioSelected = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.txtLanguageName;
      TextView txtLanguageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageName == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new RecyclerviewLanguageItemLayoutBinding((LinearLayout) rootView, linSelected,
          radioSelected, txtLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
