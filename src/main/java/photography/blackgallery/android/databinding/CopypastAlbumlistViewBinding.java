/*
 * Binds the copypast_albumlist_view layout: an image view and two text views are looked up by ID
 * beneath a RelativeLayout root. folderLayout is the root itself. inflate creates the tree and
 * defers to bind. bind returns a holder or throws naming the first ID it could not find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comix.rounded.RoundedCornerImageView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class CopypastAlbumlistViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerImageView albumimage;

  /**
   * Refers to the same object as rootView, so folderLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout folderLayout;

  @NonNull
  public final CustomTextview tvAlbnumName;

  @NonNull
  public final CustomTextview tvAlbumTotal;

  private CopypastAlbumlistViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerImageView albumimage, @NonNull RelativeLayout folderLayout,
      @NonNull CustomTextview tvAlbnumName, @NonNull CustomTextview tvAlbumTotal) {
    this.rootView = rootView;
    this.albumimage = albumimage;
    this.folderLayout = folderLayout;
    this.tvAlbnumName = tvAlbnumName;
    this.tvAlbumTotal = tvAlbumTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopypastAlbumlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopypastAlbumlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.copypast_albumlist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopypastAlbumlistViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view just searched
    // for, which the code after the block reports.
    missingId: {
      id = R.id.albumimage;
      RoundedCornerImageView albumimage = ViewBindings.findChildViewById(rootView, id);
      if (albumimage == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own view is cast rather
      // than looked up, and no ID is recorded because it cannot be missing; a non-RelativeLayout
      // root fails here, after albumimage but before tv_albnumName is checked.
      RelativeLayout folderLayout = (RelativeLayout) rootView;

      id = R.id.tv_albnumName;
      CustomTextview tvAlbnumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbnumName == null) {
        break missingId;
      }

      // If tv_albnumName was found but this one is not, id holds tv_albumTotal and the exception
      // names it.
      id = R.id.tv_albumTotal;
      CustomTextview tvAlbumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTotal == null) {
        break missingId;
      }

      return new CopypastAlbumlistViewBinding((RelativeLayout) rootView, albumimage, folderLayout,
          tvAlbnumName, tvAlbumTotal);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
