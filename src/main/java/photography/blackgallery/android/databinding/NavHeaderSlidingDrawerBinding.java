/*
 * Binds the two counter text views of the nav_header_sliding_drawer layout, whose root must be a
 * RelativeLayout. inflate inflates the layout, adds it to a parent only when asked, and hands the
 * root to bind. bind looks up both children by ID and throws, naming the first one that is absent,
 * or returns a binding holding the root and the two counters.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

public final class NavHeaderSlidingDrawerBinding {
    
    public final CustomTextview txtPhotocounter;
    
    public final CustomTextview txtVideocounter;
    
    /**
     * Exposed through getRoot as a View and through getRootLayout as a RelativeLayout; both return
     * this same object.
     */
    private final RelativeLayout rootView;
    
    private NavHeaderSlidingDrawerBinding(
            RelativeLayout rootView,
            CustomTextview txtPhotocounter,
            CustomTextview txtVideocounter) {
        this.rootView = rootView;
        this.txtPhotocounter = txtPhotocounter;
        this.txtVideocounter = txtVideocounter;
    }
    
    public View getRoot() {
        return getRootLayout();
    }
    
    public RelativeLayout getRootLayout() {
        return rootView;
    }
    
    public static NavHeaderSlidingDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static NavHeaderSlidingDrawerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately, and
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.nav_header_sliding_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static NavHeaderSlidingDrawerBinding bind(View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // txt_photocounter is checked first, so if both counters are missing the message names
        // only txt_photocounter.
        missingId: {
            id = R.id.txt_photocounter;
            CustomTextview txtPhotocounter = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtPhotocounter == null) {
                break missingId;
            }
            
            id = R.id.txt_videocounter;
            CustomTextview txtVideocounter = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtVideocounter == null) {
                break missingId;
            }
            
            // Throws ClassCastException if the root is not a RelativeLayout, even though both
            // lookups succeeded.
            return new NavHeaderSlidingDrawerBinding((RelativeLayout) rootView, txtPhotocounter,
                    txtVideocounter);
        }
        // id holds the ID that failed, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
