/*
 * Maps the similarphotos layout, a RelativeLayout root with an ImageView, a FrameLayout and a
 * RecyclerView, to typed fields. inflate builds the tree and passes it to bind, which finds the
 * three ids in order and throws naming the first that is missing, so every field of a returned
 * binding is non-null.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class SimilarphotosBinding {
  private final RelativeLayout rootView;

  public final ImageView imgNotavailable;

  public final FrameLayout nativeAd;

  public final RecyclerView recyclerViewSimilar;

  private SimilarphotosBinding(RelativeLayout rootView,
      ImageView imgNotavailable, FrameLayout nativeAd,
      RecyclerView recyclerViewSimilar) {
    this.rootView = rootView;
    this.imgNotavailable = imgNotavailable;
    this.nativeAd = nativeAd;
    this.recyclerViewSimilar = recyclerViewSimilar;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public RelativeLayout getRoot_2() {
    return rootView;
  }

  public static SimilarphotosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimilarphotosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach forced false, the parent only shapes layout parameters; the addView below
    // attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.similarphotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds whichever lookup is in progress, so a break reports that view; for example, a layout
   * without R.id.nativeAd fails on the second lookup and names nativeAd.
   */
  public static SimilarphotosBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_notavailable;
      ImageView imgNotavailable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotavailable == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.recycler_view_similar;
      RecyclerView recyclerViewSimilar = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SimilarphotosBinding((RelativeLayout) rootView, imgNotavailable, nativeAd,
          recyclerViewSimilar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
