/*
 * Binds the fragment_aftercall layout, which has a RelativeLayout root, to typed fields for three
 * LinearLayouts, two RecyclerViews and one included sub-layout. bind finds each child by id in the
 * order the fields are declared. It stops with a NullPointerException that names the first id it
 * cannot find. The included view is not stored as a plain View: it is passed to
 * LayoutCustomToastBinding.bind, so callers reach its children through the customToastLayout field
 * rather than through fresh lookups.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class FragmentAftercallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crop;

  /**
   * Holds a nested binding rather than a view. Its root is the child found under
   * R.id.customToastLayout, and its own fields are filled by that class's bind.
   */
  @NonNull
  public final LayoutCustomToastBinding customToastLayout;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final RecyclerView photoListView1;

  @NonNull
  public final LinearLayout rotate;

  private FragmentAftercallBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout crop,
      @NonNull LayoutCustomToastBinding customToastLayout, @NonNull LinearLayout edit,
      @NonNull RecyclerView photoListView, @NonNull RecyclerView photoListView1,
      @NonNull LinearLayout rotate) {
    this.rootView = rootView;
    this.crop = crop;
    this.customToastLayout = customToastLayout;
    this.edit = edit;
    this.photoListView = photoListView;
    this.photoListView1 = photoListView1;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAftercallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAftercallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below. attachToParent
    // set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aftercall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAftercallBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. For example, if rotate is missing, all five earlier
    // lookups succeeded and the block exits with id equal to R.id.rotate.
    int id;
    missingId: {
      id = R.id.crop;
      LinearLayout crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.customToastLayout;
      View customToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (customToastLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before edit is searched. Any
      // failure it raises for its own children surfaces here, ahead of checks for the later ids in
      // this layout.
      LayoutCustomToastBinding binding_customToastLayout = LayoutCustomToastBinding.bind(customToastLayout);

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.photoListView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.photoListView1;
      RecyclerView photoListView1 = ViewBindings.findChildViewById(rootView, id);
      if (photoListView1 == null) {
        break missingId;
      }

      id = R.id.rotate;
      LinearLayout rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      return new FragmentAftercallBinding((RelativeLayout) rootView, crop,
          binding_customToastLayout, edit, photoListView, photoListView1, rotate);
    }
    // Turns the id left by the failed lookup into its resource name. The resulting message is the
    // only hint of which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
