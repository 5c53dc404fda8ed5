/*
 * Wraps the sorting dialog layout, a LinearLayout root holding two RadioGroups, five RadioButtons
 * and a TextView, in an object whose public fields point straight at those views. Both inflate
 * methods end in bind, and callers with an already inflated root can call bind directly. bind
 * looks each child up by id in a fixed order and throws on the first one absent, so a returned
 * binding holds no null view.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class SortingdialogBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton ascending;

  @NonNull
  public final RadioButton descending;

  @NonNull
  public final RadioButton lastmodified;

  @NonNull
  public final RadioGroup myRadioGroup;

  @NonNull
  public final RadioGroup mySortGroup;

  @NonNull
  public final RadioButton name;

  @NonNull
  public final RadioButton numberofphotos;

  @NonNull
  public final TextView select;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private SortingdialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ascending,
      @NonNull RadioButton descending, @NonNull RadioButton lastmodified,
      @NonNull RadioGroup myRadioGroup, @NonNull RadioGroup mySortGroup, @NonNull RadioButton name,
      @NonNull RadioButton numberofphotos, @NonNull TextView select) {
    this.rootView = rootView;
    this.ascending = ascending;
    this.descending = descending;
    this.lastmodified = lastmodified;
    this.myRadioGroup = myRadioGroup;
    this.mySortGroup = mySortGroup;
    this.name = name;
    this.numberofphotos = numberofphotos;
    this.select = select;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sortingdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingdialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Worked case: if ascending is found but descending is not, the break leaves id at
    // R.id.descending and the thrown message names that view.
    missingId: {
      id = R.id.ascending;
      RadioButton ascending = ViewBindings.findChildViewById(rootView, id);
      if (ascending == null) {
        break missingId;
      }

      id = R.id.descending;
      RadioButton descending = ViewBindings.findChildViewById(rootView, id);
      if (descending == null) {
        break missingId;
      }

      id = R.id.lastmodified;
      RadioButton lastmodified = ViewBindings.findChildViewById(rootView, id);
      if (lastmodified == null) {
        break missingId;
      }

      id = R.id.myRadioGroup;
      RadioGroup myRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroup == null) {
        break missingId;
      }

      id = R.id.mySortGroup;
      RadioGroup mySortGroup = ViewBindings.findChildViewById(rootView, id);
      if (mySortGroup == null) {
        break missingId;
      }

      id = R.id.name;
      RadioButton name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberofphotos;
      RadioButton numberofphotos = ViewBindings.findChildViewById(rootView, id);
      if (numberofphotos == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new SortingdialogBinding((LinearLayout) rootView, ascending, descending, lastmodified,
          myRadioGroup, mySortGroup, name, numberofphotos, select);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
