/*
 * Holds typed references to the root RelativeLayout of the activity_albumfragment layout and five
 * views beneath it, each found once by id. Both inflate overloads build the view tree and hand it
 * to bind, which either returns the filled, immutable holder or throws naming the first id it
 * could not find. The private constructor means bind is the only way to get an instance.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityAlbumfragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNomedia;

  @NonNull
  public final ProgressBar markerProgress;

  @NonNull
  public final LinearProgressIndicator prgTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextview txtMsg;

  private ActivityAlbumfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNomedia, @NonNull ProgressBar markerProgress,
      @NonNull LinearProgressIndicator prgTop, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextview txtMsg) {
    this.rootView = rootView;
    this.imgNomedia = imgNomedia;
    this.markerProgress = markerProgress;
    this.prgTop = prgTop;
    this.recyclerView = recyclerView;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_albumfragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; bind runs after attaching, so a failed lookup leaves the root already
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumfragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; when all
    // five are found, control returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.img_nomedia;
      // findChildViewById searches only beneath rootView, never rootView itself, and returns the
      // first match in child order if an id occurs twice.
      ImageView imgNomedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNomedia == null) {
        break missingId;
      }

      id = R.id.marker_progress;
      ProgressBar markerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (markerProgress == null) {
        break missingId;
      }

      id = R.id.prgTop;
      LinearProgressIndicator prgTop = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (prgTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      CustomTextview txtMsg = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root is only cast, not searched; a top element other than RelativeLayout raises
      // ClassCastException.
      return new ActivityAlbumfragmentBinding((RelativeLayout) rootView, imgNomedia, markerProgress,
          prgTop, recyclerView, txtMsg);
    }
    // getResourceName turns the numeric id into a package:id/entry string, for example one ending
    // in id/img_nomedia when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
