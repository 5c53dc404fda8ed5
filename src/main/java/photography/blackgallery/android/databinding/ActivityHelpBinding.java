/*
 * Binds the help screen's inflated RelativeLayout root to its back ImageView, its layoutDots
 * LinearLayout and its ViewPager. inflate creates the layout and hands its root to bind, and bind
 * can also be called on an existing root. bind checks the three children in the order back,
 * layoutDots, view_pager and throws for the first one that is absent.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import photography.blackgallery.android.R;

public final class ActivityHelpBinding {
    private final RelativeLayout rootView;
    public final ImageView back;
    public final LinearLayout layoutDots;
    public final ViewPager viewPager;

    private ActivityHelpBinding(RelativeLayout rootView, ImageView back,
        LinearLayout layoutDots, ViewPager viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.layoutDots = layoutDots;
        this.viewPager = viewPager;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return rootView;
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied by the inflater.
        return inflate(inflater, null, false);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is this layout's root, which bind requires,
        // then attaches by hand if asked. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHelpBinding bind(View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.layoutDots;
            LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDots == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three children were found. The root is cast to RelativeLayout
            // here, so a root of another type throws ClassCastException.
            return new ActivityHelpBinding((RelativeLayout) rootView, back, layoutDots, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
