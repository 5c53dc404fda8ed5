/*
 * Binds the views of the photoalbum_adapter_view layout, whose root must be a FrameLayout, to
 * public fields. The inflate overloads inflate the layout, add it to the parent only when asked,
 * and delegate to bind. bind looks up six required children by ID in a fixed order, throws on the
 * first one missing, and otherwise returns the binding. The root is stored twice: privately as
 * rootView behind getRoot and getRootLayout, and publicly as rootview.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.comix.rounded.RoundedCornerImageView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.customview.SquareRelativeLayout;

public final class PhotoalbumAdapterViewBinding {
    
    public final CustomTextview albumname;
    
    public final RoundedCornerImageView imgAlbum;
    
    /**
     * The only field typed as SquareRelativeLayout; the view with this ID must be that class, or
     * the cast in bind fails.
     */
    public final SquareRelativeLayout relaticeLayout;
    
    public final RelativeLayout relativelayoutBg;
    
    /**
     * The same object as the private rootView, but reachable directly; bind fills it from the
     * root, not from a lookup.
     */
    public final FrameLayout rootview;
    
    public final ImageView selectedImg;
    
    public final CustomTextview tvFolderTotal;
    
    private final FrameLayout rootView;
    
    private PhotoalbumAdapterViewBinding(
            FrameLayout rootView,
            CustomTextview albumname,
            RoundedCornerImageView imgAlbum,
            SquareRelativeLayout relaticeLayout,
            RelativeLayout relativelayoutBg,
            FrameLayout rootview,
            ImageView selectedImg,
            CustomTextview tvFolderTotal) {
        this.rootView = rootView;
        this.albumname = albumname;
        this.imgAlbum = imgAlbum;
        this.relaticeLayout = relaticeLayout;
        this.relativelayoutBg = relativelayoutBg;
        this.rootview = rootview;
        this.selectedImg = selectedImg;
        this.tvFolderTotal = tvFolderTotal;
    }
    
    public View getRoot() {
        return getRootLayout();
    }
    
    public FrameLayout getRootLayout() {
        return rootView;
    }
    
    public static PhotoalbumAdapterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static PhotoalbumAdapterViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only shapes the layout params and the inflated
        // root is returned; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.photoalbum_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static PhotoalbumAdapterViewBinding bind(View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Lookups stop at the first miss: if img_album and selected_img were both absent, the
        // message names only img_album.
        missingId: {
            id = R.id.albumname;
            CustomTextview albumname = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (albumname == null) {
                break missingId;
            }
            
            id = R.id.img_album;
            RoundedCornerImageView imgAlbum = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAlbum == null) {
                break missingId;
            }
            
            id = R.id.relatice_layout;
            SquareRelativeLayout relaticeLayout = (SquareRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relaticeLayout == null) {
                break missingId;
            }
            
            id = R.id.relativelayout_bg;
            RelativeLayout relativelayoutBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativelayoutBg == null) {
                break missingId;
            }
            
            // The root is cast before the last two lookups, so a root that is not a FrameLayout
            // throws ClassCastException even when selected_img or tv_folderTotal is also missing.
            FrameLayout rootview = (FrameLayout) rootView;
            
            id = R.id.selected_img;
            ImageView selectedImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedImg == null) {
                break missingId;
            }
            
            id = R.id.tv_folderTotal;
            CustomTextview tvFolderTotal = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (tvFolderTotal == null) {
                break missingId;
            }
            
            // The same root is passed twice, once for rootView and once for rootview.
            return new PhotoalbumAdapterViewBinding((FrameLayout) rootView, albumname, imgAlbum,
                    relaticeLayout, relativelayoutBg, rootview, selectedImg, tvFolderTotal);
        }
        // Reached only by a break; id is the first missing ID, reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
