/*
 * Binds the inner photo album screen, whose root is a PercentRelativeLayout, to twenty-four
 * required child views. These are layouts, ImageViews, text views, a plain View, a RecyclerView, a
 * Toolbar and a ShimmerFrameLayout. Both inflate overloads end in bind, which casts the root first
 * and then looks up each child in field order. It builds the binding only when all twenty-four are
 * present, and otherwise throws naming the first missing ID. The root is stored twice, as rootView
 * and as activityInnerPhotoAlbum, and all references are final.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityInnerPhotoAlbumBinding {
    /**
     * The private root, returned by getRoot and getRoot_2. It is the same object as
     * activityInnerPhotoAlbum.
     */
    private final PercentRelativeLayout rootView;
    /**
     * Not looked up by ID. bind assigns the root itself here, so this field and rootView always
     * refer to one object.
     */
    public final PercentRelativeLayout activityInnerPhotoAlbum;
    public final ShimmerFrameLayout adSimmer;
    public final FrameLayout bannerView;
    public final RelativeLayout bannerviewContainer;
    /**
     * footerview and rltActionview are both PercentRelativeLayouts found by their own IDs. They
     * are distinct from the root even though they share its type.
     */
    public final PercentRelativeLayout footerview;
    public final ImageView imgDelete;
    public final ImageView imgHide;
    public final ImageView imgMore;
    public final ImageView imgNomedia;
    public final ImageView imgShare;
    public final ImageView imgWallaper;
    /**
     * Looked up as a plain View with no cast, so any view type under R.id.line satisfies bind.
     */
    public final View line;
    /**
     * lnrDelete through lnrWallpaper are LinearLayouts found by their own IDs, separately from
     * imgDelete through imgWallaper. bind requires each of these ten on its own.
     */
    public final LinearLayout lnrDelete;
    public final LinearLayout lnrHide;
    public final LinearLayout lnrMore;
    public final LinearLayout lnrShare;
    public final LinearLayout lnrWallpaper;
    /**
     * Also a LinearLayout. It is checked after the five lnr views and before noData.
     */
    public final LinearLayout nativeAdContainer;
    /**
     * A RelativeLayout found by R.id.noData. imgNomedia and txtNodata are separate lookups that
     * must each exist.
     */
    public final RelativeLayout noData;
    public final RecyclerView recyclerView;
    public final PercentRelativeLayout rltActionview;
    public final Toolbar toolbar;
    public final CustomTextview txtDrawerTitle;
    public final CustomTextview txtMsg;
    public final CustomTextview txtNodata;

    private ActivityInnerPhotoAlbumBinding(PercentRelativeLayout rootView,
        PercentRelativeLayout activityInnerPhotoAlbum,
        ShimmerFrameLayout adSimmer, FrameLayout bannerView,
        RelativeLayout bannerviewContainer, PercentRelativeLayout footerview,
        ImageView imgDelete, ImageView imgHide, ImageView imgMore,
        ImageView imgNomedia, ImageView imgShare, ImageView imgWallaper,
        View line, LinearLayout lnrDelete, LinearLayout lnrHide,
        LinearLayout lnrMore, LinearLayout lnrShare,
        LinearLayout lnrWallpaper, LinearLayout nativeAdContainer,
        RelativeLayout noData, RecyclerView recyclerView,
        PercentRelativeLayout rltActionview, Toolbar toolbar,
        CustomTextview txtDrawerTitle, CustomTextview txtMsg,
        CustomTextview txtNodata) {
        this.rootView = rootView;
        this.activityInnerPhotoAlbum = activityInnerPhotoAlbum;
        this.adSimmer = adSimmer;
        this.bannerView = bannerView;
        this.bannerviewContainer = bannerviewContainer;
        this.footerview = footerview;
        this.imgDelete = imgDelete;
        this.imgHide = imgHide;
        this.imgMore = imgMore;
        this.imgNomedia = imgNomedia;
        this.imgShare = imgShare;
        this.imgWallaper = imgWallaper;
        this.line = line;
        this.lnrDelete = lnrDelete;
        this.lnrHide = lnrHide;
        this.lnrMore = lnrMore;
        this.lnrShare = lnrShare;
        this.lnrWallpaper = lnrWallpaper;
        this.nativeAdContainer = nativeAdContainer;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.rltActionview = rltActionview;
        this.toolbar = toolbar;
        this.txtDrawerTitle = txtDrawerTitle;
        this.txtMsg = txtMsg;
        this.txtNodata = txtNodata;
    }

    /**
     * Returns getRoot_2's result typed as View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public PercentRelativeLayout getRoot_2() {
        return rootView;
    }

    public static ActivityInnerPhotoAlbumBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied by the inflater.
        return inflate(inflater, null, false);
    }

    public static ActivityInnerPhotoAlbumBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is this layout's root, which bind casts and
        // searches. It is added to parent afterwards only if attachToParent is true, and a null
        // parent then fails at addView.
        View root = inflater.inflate(R.layout.activity_inner_photo_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInnerPhotoAlbumBinding bind(View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        // A successful run returns inside the block, so the two lines after it are reached only
        // through a break.
        missingId: {
            // Unlike the other bindings' final cast, this cast runs first, before any child is
            // checked. A root that is not a PercentRelativeLayout therefore throws
            // ClassCastException rather than the missing-view error.
            PercentRelativeLayout activityInnerPhotoAlbum = (PercentRelativeLayout) rootView;

            id = R.id.adSimmer;
            ShimmerFrameLayout adSimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adSimmer == null) {
                break missingId;
            }

            id = R.id.bannerView;
            FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bannerviewContainer;
            RelativeLayout bannerviewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerviewContainer == null) {
                break missingId;
            }

            id = R.id.footerview;
            PercentRelativeLayout footerview = (PercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerview == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_hide;
            ImageView imgHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgHide == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_nomedia;
            ImageView imgNomedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNomedia == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.img_wallaper;
            ImageView imgWallaper = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgWallaper == null) {
                break missingId;
            }

            // Example of a break: if line is absent, the ten views from adSimmer to imgWallaper
            // were already found, id holds R.id.line, and the thirteen lookups from lnr_delete
            // onward are skipped.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lnr_delete;
            LinearLayout lnrDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrDelete == null) {
                break missingId;
            }

            id = R.id.lnr_hide;
            LinearLayout lnrHide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrHide == null) {
                break missingId;
            }

            id = R.id.lnr_more;
            LinearLayout lnrMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrMore == null) {
                break missingId;
            }

            id = R.id.lnr_share;
            LinearLayout lnrShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrShare == null) {
                break missingId;
            }

            id = R.id.lnr_wallpaper;
            LinearLayout lnrWallpaper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrWallpaper == null) {
                break missingId;
            }

            id = R.id.native_ad_container;
            LinearLayout nativeAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.noData;
            RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            // A RecyclerView found by R.id.recyclerView. It is checked after noData and before
            // rltActionview, so a missing noData is reported first.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlt_actionview;
            PercentRelativeLayout rltActionview = (PercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltActionview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_drawer_title;
            CustomTextview txtDrawerTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtDrawerTitle == null) {
                break missingId;
            }

            id = R.id.txt_msg;
            CustomTextview txtMsg = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_nodata;
            CustomTextview txtNodata = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtNodata == null) {
                break missingId;
            }

            // The root cast at the start is passed twice, filling both rootView and
            // activityInnerPhotoAlbum.
            return new ActivityInnerPhotoAlbumBinding(activityInnerPhotoAlbum,
                    activityInnerPhotoAlbum, adSimmer, bannerView, bannerviewContainer, footerview,
                    imgDelete, imgHide, imgMore, imgNomedia, imgShare, imgWallaper, line, lnrDelete,
                    lnrHide, lnrMore, lnrShare, lnrWallpaper, nativeAdContainer, noData,
                    recyclerView, rltActionview, toolbar, txtDrawerTitle, txtMsg, txtNodata);
        }
        // Builds the message from the full package:id/entry resource name of the first missing
        // view, for example one ending in id/line for the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
