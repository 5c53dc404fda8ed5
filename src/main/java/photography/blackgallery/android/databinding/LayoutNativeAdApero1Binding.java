/*
 * Binds a native ad layout, rooted in a Google Mobile Ads NativeAdView, to typed fields. The
 * fields cover the advertiser, description, icon, title, call-to-action button, media view and two
 * further views. Both inflate overloads end in bind, which resolves all eight child IDs in order
 * and throws naming the first one absent. Unlike the big ad binding, this binding exposes its root
 * only through getRoot and getRootView, with no separate field.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

public final class LayoutNativeAdApero1Binding {
    private final NativeAdView rootView;

    public final TextView adAdvertiser;

    public final TextView adDescription;

    public final ImageView adIcon;

    public final TextView adTitle;

    /**
     * Typed as android.widget.Button, so any Button subclass declared at this ID casts
     * successfully, while other view types do not.
     */
    public final Button callToAction;

    /**
     * Required like the ad asset views: bind fails if the layout drops this container or the
     * textView3 view.
     */
    public final LinearLayout linearLayout3;

    public final MediaView mediaView;

    public final TextView textView3;

    private LayoutNativeAdApero1Binding(NativeAdView rootView, TextView adAdvertiser,
            TextView adDescription, ImageView adIcon, TextView adTitle, Button callToAction,
            LinearLayout linearLayout3, MediaView mediaView, TextView textView3) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adDescription = adDescription;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.callToAction = callToAction;
        this.linearLayout3 = linearLayout3;
        this.mediaView = mediaView;
        this.textView3 = textView3;
    }

    /**
     * Returns the same NativeAdView as getRootView, widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public NativeAdView getRootView() {
        return rootView;
    }

    public static LayoutNativeAdApero1Binding inflate(LayoutInflater inflater) {
        // A null parent means the root is inflated without layout params from any parent.
        return inflate(inflater, null, false);
    }

    public static LayoutNativeAdApero1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; the addView below
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_native_ad_apero_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNativeAdApero1Binding bind(View rootView) {
        // Each failed lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.adAdvertiser;
            // The cast runs before the null check, so a view of another class at this ID throws
            // ClassCastException instead of the missing-view error.
            TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.adDescription;
            TextView adDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adDescription == null) {
                break missingId;
            }

            id = R.id.adIcon;
            ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adTitle;
            TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.callToAction;
            Button callToAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.mediaView;
            // MediaView comes from the ads library; any other view class at this ID fails the cast
            // before the null check.
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root cast throws ClassCastException
            // if bind is given a view that is not a NativeAdView.
            return new LayoutNativeAdApero1Binding((NativeAdView) rootView, adAdvertiser, adDescription,
                    adIcon, adTitle, callToAction, linearLayout3, mediaView, textView3);
        }
        // For example, with only textView3 absent, every earlier lookup succeeds, id is left at
        // R.id.textView3, and the message ends with <package>:id/textView3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
