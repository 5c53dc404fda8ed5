/*
 * Binds the custom toast layout to typed fields: a LinearLayout root holding one image view and
 * one text view. inflate ends in bind, which requires both children and, if either is absent,
 * throws naming the first one.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class LayoutCustomToastBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    public final TextView text;

    /**
     * The same object as rootView, because bind passes the root for both; the root itself carries
     * this ID.
     */
    public final LinearLayout toastLayoutRoot;

    private LayoutCustomToastBinding(LinearLayout rootView, ImageView image, TextView text,
            LinearLayout toastLayoutRoot) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.toastLayoutRoot = toastLayoutRoot;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static LayoutCustomToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The separate
        // addView throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomToastBinding bind(View rootView) {
        // Each failed lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Needs no lookup because it is the root; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout toastLayoutRoot = (LinearLayout) rootView;

            return new LayoutCustomToastBinding((LinearLayout) rootView, image, text, toastLayoutRoot);
        }
        // Reached only after a failed lookup; for example, a layout with an image but no text view
        // reports <package>:id/text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
