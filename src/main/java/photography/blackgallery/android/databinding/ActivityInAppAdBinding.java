/*
 * Binds the in-app ad screen, rooted at a LinearLayout, to ten required child views: two
 * ImageViews, five TextViews, a RelativeLayout and two Buttons. inflate builds the layout and
 * passes its root to bind. bind finds each child by ID in declaration order. It then either
 * constructs the binding or throws naming the first ID it could not find. All references are final
 * once built.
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

import photography.blackgallery.android.R;

public final class ActivityInAppAdBinding {
    private final LinearLayout rootView;
    /**
     * BtnClose, close and closeButton are three separate views with their own IDs. The first two
     * are ImageViews and the last is a TextView.
     */
    public final ImageView BtnClose;
    public final TextView appLable;
    public final TextView appname;
    public final ImageView close;
    public final TextView closeButton;
    public final TextView privacyTxt;
    /**
     * Typed as a RelativeLayout, so callers get a container here, not a Button like tv7DayTrail
     * and tvYearly.
     */
    public final RelativeLayout purchaseBtn;
    public final Button tv7DayTrail;
    public final TextView tvAddFreePrice;
    public final Button tvYearly;

    private ActivityInAppAdBinding(LinearLayout rootView, ImageView BtnClose,
        TextView appLable, TextView appname, ImageView close,
        TextView closeButton, TextView privacyTxt,
        RelativeLayout purchaseBtn, Button tv7DayTrail,
        TextView tvAddFreePrice, Button tvYearly) {
        this.rootView = rootView;
        this.BtnClose = BtnClose;
        this.appLable = appLable;
        this.appname = appname;
        this.close = close;
        this.closeButton = closeButton;
        this.privacyTxt = privacyTxt;
        this.purchaseBtn = purchaseBtn;
        this.tv7DayTrail = tv7DayTrail;
        this.tvAddFreePrice = tvAddFreePrice;
        this.tvYearly = tvYearly;
    }

    /**
     * Returns the root from getRoot_2, widened to View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static ActivityInAppAdBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are dropped, as there are no
        // parent layout params to build.
        return inflate(inflater, null, false);
    }

    public static ActivityInAppAdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return this layout's root instead of parent, so bind
        // gets the right view. addView then attaches it if requested. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_in_app_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInAppAdBinding bind(View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        // A successful run returns from within the block, and a break lands after it with id set.
        // For example, if privacy_txt is absent, the first five views have been found, id is
        // R.id.privacy_txt, and purchaseBtn through tvYearly are never checked.
        missingId: {
            id = R.id.BtnClose;
            ImageView BtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (BtnClose == null) {
                break missingId;
            }

            id = R.id.appLable;
            TextView appLable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appLable == null) {
                break missingId;
            }

            id = R.id.appname;
            TextView appname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appname == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.privacy_txt;
            TextView privacyTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyTxt == null) {
                break missingId;
            }

            id = R.id.purchaseBtn;
            RelativeLayout purchaseBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (purchaseBtn == null) {
                break missingId;
            }

            id = R.id.tv7DayTrail;
            Button tv7DayTrail = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tv7DayTrail == null) {
                break missingId;
            }

            id = R.id.tvAddFreePrice;
            TextView tvAddFreePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddFreePrice == null) {
                break missingId;
            }

            id = R.id.tvYearly;
            Button tvYearly = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tvYearly == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point. A wrong root type is therefore
            // reported as ClassCastException, and only after all ten lookups pass.
            return new ActivityInAppAdBinding((LinearLayout) rootView, BtnClose, appLable, appname, close, closeButton, privacyTxt, purchaseBtn, tv7DayTrail, tvAddFreePrice, tvYearly);
        }
        // getResourceName yields the package:id/entry form, so the message names the exact missing
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
