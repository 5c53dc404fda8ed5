/*
 * Binds the views of the loading_native_apero layout to typed public fields, so callers reach them
 * without further lookups. The inflate overloads inflate the layout, add it to a parent only when
 * asked, and pass the root to bind. bind finds each required child by ID and throws on the first
 * one that is absent, naming its resource; otherwise it builds a binding whose fields never change
 * afterwards. The root must be a ShimmerFrameLayout, and it also fills shimmerContainerNative, so
 * that field and getRootLayout return the same object.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;

public final class LoadingNativeAperoBinding {
    
    public final LinearLayout adChoicesContainerLoad;
    
    public final Button button2;
    
    /**
     * Typed as a plain View, so bind accepts any view type carrying this ID without a cast.
     */
    public final View imageView2;
    
    public final ImageView nativeAdIconLoad;
    
    public final TextView nativeAdSponsoredLabelLoad;
    
    public final TextView nativeAdTitle;
    
    public final RelativeLayout relativeLayout;
    
    public final RelativeLayout relativeLayout2;
    
    /**
     * Not looked up: bind fills it with the root itself, so it is the same object as rootView.
     */
    public final ShimmerFrameLayout shimmerContainerNative;
    
    /**
     * Kept private and exposed through getRoot as a View and through getRootLayout as a
     * ShimmerFrameLayout.
     */
    private final ShimmerFrameLayout rootView;
    
    private LoadingNativeAperoBinding(
            ShimmerFrameLayout rootView,
            LinearLayout ad_choices_container_load,
            Button button2,
            View imageView2,
            ImageView native_ad_icon_load,
            TextView native_ad_sponsored_label_load,
            TextView native_ad_title,
            RelativeLayout relativeLayout,
            RelativeLayout relativeLayout2,
            ShimmerFrameLayout shimmerContainerNative) {
        this.rootView = rootView;
        this.adChoicesContainerLoad = ad_choices_container_load;
        this.button2 = button2;
        this.imageView2 = imageView2;
        this.nativeAdIconLoad = native_ad_icon_load;
        this.nativeAdSponsoredLabelLoad = native_ad_sponsored_label_load;
        this.nativeAdTitle = native_ad_title;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.shimmerContainerNative = shimmerContainerNative;
    }
    
    public View getRoot() {
        return getRootLayout();
    }
    
    public ShimmerFrameLayout getRootLayout() {
        return rootView;
    }
    
    /**
     * With no parent, the returned root is detached and the caller must add it to a view
     * hierarchy.
     */
    public static LoadingNativeAperoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static LoadingNativeAperoBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root and only
        // uses parent for layout params; attaching is done in the next step instead.
        View root = inflater.inflate(R.layout.loading_native_apero, parent, false);
        // Passing true with a null parent throws NullPointerException at addView, so a true flag
        // needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, the root has already been added to parent.
        return bind(root);
    }
    
    /**
     * rootView must be a ShimmerFrameLayout, or the casts near the end throw ClassCastException,
     * but only after all eight child lookups succeed.
     */
    public static LoadingNativeAperoBinding bind(View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Lookups run in a fixed order and stop at the first miss: if button2 and native_ad_title
        // were both absent, only button2's resource name reaches the message.
        missingId: {
            id = R.id.ad_choices_container_load;
            LinearLayout ad_choices_container_load = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ad_choices_container_load == null) {
                break missingId;
            }
            
            id = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            
            id = R.id.imageView2;
            View imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            
            id = R.id.native_ad_icon_load;
            ImageView native_ad_icon_load = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (native_ad_icon_load == null) {
                break missingId;
            }
            
            id = R.id.native_ad_sponsored_label_load;
            TextView native_ad_sponsored_label_load = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (native_ad_sponsored_label_load == null) {
                break missingId;
            }
            
            id = R.id.native_ad_title;
            TextView native_ad_title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (native_ad_title == null) {
                break missingId;
            }
            
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }
            
            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }
            
            // The root itself is the shimmer container, and findChildViewById searches below the
            // root, so a lookup by ID would not find it; a cast is used instead.
            ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;
            
            return new LoadingNativeAperoBinding(
                    (ShimmerFrameLayout) rootView,
                    ad_choices_container_load,
                    button2,
                    imageView2,
                    native_ad_icon_load,
                    native_ad_sponsored_label_load,
                    native_ad_title,
                    relativeLayout,
                    relativeLayout2,
                    shimmerContainerNative);
        }
        // Reached only through a break, so id still holds the first missing view's ID, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
