/*
 * Binds the aftercall_native_layout layout to typed view references held under a RelativeLayout
 * root. Both inflate overloads build the view tree from that layout and pass it to bind. bind
 * looks up five child views by ID in a fixed order. It either returns a holder whose fields are
 * all non-null or throws, naming the first view it could not find. Because every route ends in
 * bind, the same missing-view check applies whether the views are freshly inflated or already
 * exist.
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

public final class AftercallNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crop;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final RecyclerView photoListView1;

  @NonNull
  public final LinearLayout rotate;

  private AftercallNativeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout crop,
      @NonNull LinearLayout edit, @NonNull RecyclerView photoListView,
      @NonNull RecyclerView photoListView1, @NonNull LinearLayout rotate) {
    this.rootView = rootView;
    this.crop = crop;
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
  public static AftercallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftercallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can take its layout params; attaching is always false
    // here and done by hand below, so attachToParent true requires a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.aftercall_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftercallNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // absent view; e.g. with crop and edit present but photoListView missing, the message names
    // photoListView and the later IDs are never checked.
    missingId: {
      id = R.id.crop;
      LinearLayout crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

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

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-ID message.
      return new AftercallNativeLayoutBinding((RelativeLayout) rootView, crop, edit, photoListView,
          photoListView1, rotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
