/*
 * Binds the views of the photoalbum_linearlayout_adapter_view layout, whose root must be a
 * FrameLayout, to public fields. The inflate overloads inflate the layout, add it to a parent only
 * on request, and call bind. bind looks up six required children by ID, including an arrowIcon
 * image. It throws on the first one it cannot find; otherwise it returns the binding. The root
 * ends up both in the private rootView, returned by getRoot and getRootLayout, and in the public
 * rootview field.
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

public final class PhotoalbumLinearlayoutAdapterViewBinding {
    
    public final CustomTextview albumname;
    
    /**
     * Typed as a plain ImageView; bind casts the view found under arrowIcon to it.
     */
    public final ImageView arrowIcon;
    
    public final RoundedCornerImageView imgAlbum;
    
    public final RelativeLayout relativelayoutBg;
    
    /**
     * Holds the same root as rootView; set from the root in bind, not found by ID.
     */
    public final FrameLayout rootview;
    
    public final ImageView selectedImg;
    
    public final CustomTextview tvFolderTotal;
    
    private final FrameLayout rootView;
    
    private PhotoalbumLinearlayoutAdapterViewBinding(
            FrameLayout rootView,
            CustomTextview albumname,
            ImageView arrowIcon,
            RoundedCornerImageView imgAlbum,
            RelativeLayout relativelayoutBg,
            FrameLayout rootview,
            ImageView selectedImg,
            CustomTextview tvFolderTotal) {
        this.rootView = rootView;
        this.albumname = albumname;
        this.arrowIcon = arrowIcon;
        this.imgAlbum = imgAlbum;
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
    
    public static PhotoalbumLinearlayoutAdapterViewBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static PhotoalbumLinearlayoutAdapterViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while parent still
        // supplies layout params; a true attachToParent needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.photoalbum_linearlayout_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static PhotoalbumLinearlayoutAdapterViewBinding bind(View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Checks stop at the first miss, so if arrowIcon and tv_folderTotal were both absent, only
        // arrowIcon's resource name appears in the message.
        missingId: {
            id = R.id.albumname;
            CustomTextview albumname = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (albumname == null) {
                break missingId;
            }
            
            id = R.id.arrowIcon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            
            id = R.id.img_album;
            RoundedCornerImageView imgAlbum = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAlbum == null) {
                break missingId;
            }
            
            id = R.id.relativelayout_bg;
            RelativeLayout relativelayoutBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativelayoutBg == null) {
                break missingId;
            }
            
            // Cast before selected_img and tv_folderTotal are looked up, so a wrong root type
            // fails with ClassCastException ahead of any missing-view error for those two.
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
            
            // The root is passed both as rootView and as the public rootview.
            return new PhotoalbumLinearlayoutAdapterViewBinding((FrameLayout) rootView, albumname,
                    arrowIcon, imgAlbum, relativelayoutBg, rootview, selectedImg, tvFolderTotal);
        }
        // id still holds the ID that failed, converted to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
