/*
 * Holds typed references to the root RelativeLayout of activity_create_album and four views
 * beneath it: a progress bar, a list, a toolbar and the toolbar title text. inflate creates the
 * tree and passes it to bind, which searches for each id in turn. bind either builds the immutable
 * holder or throws NullPointerException naming the first id it did not find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityCreateAlbumBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar markerProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview toolbarTitle;

  private ActivityCreateAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar markerProgress, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CustomTextview toolbarTitle) {
    this.rootView = rootView;
    this.markerProgress = markerProgress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it holds the missing view's id; if only
    // toolbar_title is absent, the first three lookups succeed and the message names
    // toolbar_title.
    missingId: {
      id = R.id.marker_progress;
      ProgressBar markerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (markerProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects the appcompat Toolbar class at this id, not android.widget.Toolbar.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomTextview toolbarTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root itself is never searched, only cast, so a top element that is not a
      // RelativeLayout raises ClassCastException.
      return new ActivityCreateAlbumBinding((RelativeLayout) rootView, markerProgress, recyclerView,
          toolbar, toolbarTitle);
    }
    // getResourceName gives a package:id/entry string, which names the missing view more readably
    // in the exception than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
