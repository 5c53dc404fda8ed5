/*
 * Gives typed access to the views of the big native ad layout, whose root is a Google Mobile Ads
 * NativeAdView. Both inflate overloads end in bind, and callers holding an already inflated view
 * can call bind directly. bind looks up each child by resource ID and fails on the first one
 * absent. The resulting object holds only final references, so it stays tied to the one view tree
 * it was bound to.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

public final class LayoutBigNativeAdMobBinding {
    /**
     * The same object is also exposed through the public adView field, because bind passes
     * rootView for both.
     */
    private final NativeAdView rootView;

    public final AppCompatTextView adAdvertiser;

    public final AppCompatTextView adAttribute;

    public final AppCompatTextView adDescription;

    public final AppCompatImageView adIcon;

    public final AppCompatTextView adTitle;

    public final NativeAdView adView;

    public final AppCompatButton callToAction;

    public final MediaView mediaView;

    private LayoutBigNativeAdMobBinding(NativeAdView rootView, AppCompatTextView adAdvertiser,
            AppCompatTextView adAttribute, AppCompatTextView adDescription, AppCompatImageView adIcon,
            AppCompatTextView adTitle, NativeAdView adView, AppCompatButton callToAction, MediaView mediaView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAttribute = adAttribute;
        this.adDescription = adDescription;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.adView = adView;
        this.callToAction = callToAction;
        this.mediaView = mediaView;
    }

    /**
     * Returns the same object as getRootView, widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public NativeAdView getRootView() {
        return rootView;
    }

    public static LayoutBigNativeAdMobBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root
        // gets none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static LayoutBigNativeAdMobBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the add happens below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_big_native_ad_mob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBigNativeAdMobBinding bind(View rootView) {
        // Each failed lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.adAdvertiser;
            // Each cast runs before its null check, so a view of another type at this ID throws
            // ClassCastException instead of the missing-view error.
            AppCompatTextView adAdvertiser = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.adAttribute;
            AppCompatTextView adAttribute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adAttribute == null) {
                break missingId;
            }

            id = R.id.adDescription;
            AppCompatTextView adDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adDescription == null) {
                break missingId;
            }

            id = R.id.adIcon;
            AppCompatImageView adIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adTitle;
            AppCompatTextView adTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            // Needs no lookup because the root itself is the ad view; the cast throws
            // ClassCastException for any other root type.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.callToAction;
            AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.mediaView;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            return new LayoutBigNativeAdMobBinding((NativeAdView) rootView, adAdvertiser, adAttribute, adDescription,
                    adIcon, adTitle, adView, callToAction, mediaView);
        }
        // id still holds the last ID tried; for example, if only adAttribute is absent, the
        // message ends with <package>:id/adAttribute.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
