/*
 * Binds the four required child views of the activity_videofragment layout: an ImageView, a
 * FrameLayout, a RecyclerView and a CustomTextview, all under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind looks up each view by id and then either builds the
 * binding or throws, naming the first id that is missing.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityVideofragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNomedia;

  @NonNull
  public final FrameLayout nativeframe;

  /**
   * This class only finds the RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextview txtMsg;

  private ActivityVideofragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNomedia, @NonNull FrameLayout nativeframe,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextview txtMsg) {
    this.rootView = rootView;
    this.imgNomedia = imgNomedia;
    this.nativeframe = nativeframe;
    this.recyclerView = recyclerView;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideofragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true. That path
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityVideofragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_videofragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideofragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.img_nomedia;
      ImageView imgNomedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNomedia == null) {
        break missingId;
      }

      id = R.id.nativeframe;
      FrameLayout nativeframe = ViewBindings.findChildViewById(rootView, id);
      if (nativeframe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      CustomTextview txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is then cast, so a
      // non-RelativeLayout root throws ClassCastException here.
      return new ActivityVideofragmentBinding((RelativeLayout) rootView, imgNomedia, nativeframe,
          recyclerView, txtMsg);
    }
    // For example, if img_nomedia is absent, id still holds R.id.img_nomedia and the message ends
    // in id/img_nomedia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
