/*
 * Binds the image-location screen, whose root is a LinearLayout, to ten required child views: a
 * banner FrameLayout, a RecyclerView, a toolbar with a title text, an empty-state layout with its
 * image and text, and three progress indicators. Both inflate overloads end in bind. bind looks up
 * each child by ID in field order and builds the instance only when all ten exist. Otherwise it
 * throws naming the first absent ID. The references are final and fixed for the binding's life.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityImageLocationBinding {
    private final LinearLayout rootView;
    /**
     * Found by R.id.ProgressBar. It is a platform ProgressBar, separate from progressbar, which is
     * a LottieAnimationView, and from progressbar1, another ProgressBar.
     */
    public final ProgressBar ProgressBar;
    public final FrameLayout frmBanner;
    public final ImageView imgNomedia;
    /**
     * A RelativeLayout found by R.id.noData. txtNodata and imgNomedia are looked up separately, so
     * each must exist in the layout on its own.
     */
    public final RelativeLayout noData;
    public final LottieAnimationView progressbar;
    public final ProgressBar progressbar1;
    public final RecyclerView recyclerviewCollage;
    public final Toolbar toolbar;
    public final CustomTextview txtDrawerTitle;
    public final CustomTextview txtNodata;

    private ActivityImageLocationBinding(LinearLayout rootView,
        ProgressBar ProgressBar, FrameLayout frmBanner,
        ImageView imgNomedia, RelativeLayout noData,
        LottieAnimationView progressbar, ProgressBar progressbar1,
        RecyclerView recyclerviewCollage, Toolbar toolbar,
        CustomTextview txtDrawerTitle, CustomTextview txtNodata) {
        this.rootView = rootView;
        this.ProgressBar = ProgressBar;
        this.frmBanner = frmBanner;
        this.imgNomedia = imgNomedia;
        this.noData = noData;
        this.progressbar = progressbar;
        this.progressbar1 = progressbar1;
        this.recyclerviewCollage = recyclerviewCollage;
        this.toolbar = toolbar;
        this.txtDrawerTitle = txtDrawerTitle;
        this.txtNodata = txtNodata;
    }

    /**
     * Returns the same object as getRoot_2, typed as a plain View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static ActivityImageLocationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied, since there is no parent
        // to create layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityImageLocationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent.
        // Attaching afterwards keeps bind working on that root. A null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.activity_image_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageLocationBinding bind(View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        // The labelled block ends in a return on success, so the lines after it run only on a
        // break. For instance, if R.id.progressbar is missing, ProgressBar, frmBanner, imgNomedia
        // and noData have already been found, id holds R.id.progressbar, and the remaining five
        // lookups are skipped.
        missingId: {
            id = R.id.ProgressBar;
            ProgressBar ProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (ProgressBar == null) {
                break missingId;
            }

            id = R.id.frm_banner;
            FrameLayout frmBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmBanner == null) {
                break missingId;
            }

            id = R.id.img_nomedia;
            ImageView imgNomedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNomedia == null) {
                break missingId;
            }

            id = R.id.noData;
            RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.progressbar;
            LottieAnimationView progressbar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.progressbar1;
            ProgressBar progressbar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbar1 == null) {
                break missingId;
            }

            id = R.id.recyclerview_collage;
            RecyclerView recyclerviewCollage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewCollage == null) {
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

            id = R.id.txt_nodata;
            CustomTextview txtNodata = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtNodata == null) {
                break missingId;
            }

            // The LinearLayout cast happens only here, after all ten lookups pass. A root of
            // another type therefore surfaces as ClassCastException, not as the missing-view
            // error.
            return new ActivityImageLocationBinding((LinearLayout) rootView, ProgressBar, frmBanner,
                    imgNomedia, noData, progressbar, progressbar1, recyclerviewCollage, toolbar,
                    txtDrawerTitle, txtNodata);
        }
        // The message carries the full package:id/entry name, for example one ending in
        // id/progressbar for the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
