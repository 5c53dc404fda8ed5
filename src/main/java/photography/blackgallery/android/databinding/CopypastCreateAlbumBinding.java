/*
 * Binds the copypast_create_album layout: a plain ImageView and a CustomTextview are looked up
 * under a RelativeLayout root, and folderLayout is that root itself. inflate builds the tree and
 * delegates to bind. bind returns the holder or throws naming the first missing ID.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class CopypastCreateAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumimage;

  /**
   * The same object as rootView, so it never needs a separate lookup.
   */
  @NonNull
  public final RelativeLayout folderLayout;

  @NonNull
  public final CustomTextview tvAlbnumName;

  private CopypastCreateAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumimage, @NonNull RelativeLayout folderLayout,
      @NonNull CustomTextview tvAlbnumName) {
    this.rootView = rootView;
    this.albumimage = albumimage;
    this.folderLayout = folderLayout;
    this.tvAlbnumName = tvAlbnumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopypastCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopypastCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.copypast_create_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopypastCreateAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Two IDs are checked; id always names the one being searched, so the exception reports
    // whichever of albumimage or tv_albnumName is absent first.
    missingId: {
      id = R.id.albumimage;
      ImageView albumimage = ViewBindings.findChildViewById(rootView, id);
      if (albumimage == null) {
        break missingId;
      }

      // The root is the folder layout itself and findChildViewById does not match the root, so it
      // is cast here; this cast can throw ClassCastException before tv_albnumName is checked.
      RelativeLayout folderLayout = (RelativeLayout) rootView;

      id = R.id.tv_albnumName;
      CustomTextview tvAlbnumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbnumName == null) {
        break missingId;
      }

      return new CopypastCreateAlbumBinding((RelativeLayout) rootView, albumimage, folderLayout,
          tvAlbnumName);
    }
    // The numeric ID is mapped back to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
