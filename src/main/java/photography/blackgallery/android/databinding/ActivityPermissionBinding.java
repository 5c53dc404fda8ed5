/*
 * Holds the views of the activity_permission layout as final public fields. inflate builds the
 * tree from the layout and passes its root to bind. bind checks eight child views in a fixed order
 * and builds the binding only if all of them are present; otherwise it throws and names the first
 * one missing. The root view is exposed twice, as permissionRoot and through getRoot.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;

public final class ActivityPermissionBinding {
    @NonNull
    public final TextView actionContinue;
    @NonNull
    public final CardView allow;
    @NonNull
    public final TextView appname;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout linNotification;
    @NonNull
    public final LottieAnimationView paymentIndicatorLottie;
    /**
     * Same object as permissionRoot: bind passes the one root view for both.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout permissionRoot;
    @NonNull
    public final TextView privacyTxt;
    @NonNull
    public final TextView title;

    private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionContinue, @NonNull CardView allow, @NonNull TextView appname, @NonNull ImageView icon, @NonNull LinearLayout linNotification, @NonNull LottieAnimationView paymentIndicatorLottie, @NonNull LinearLayout permissionRoot, @NonNull TextView privacyTxt, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionContinue = actionContinue;
        this.allow = allow;
        this.appname = appname;
        this.icon = icon;
        this.linNotification = linNotification;
        this.paymentIndicatorLottie = paymentIndicatorLottie;
        this.permissionRoot = permissionRoot;
        this.privacyTxt = privacyTxt;
        this.title = title;
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Lookups run in the order actionContinue, allow, appname, icon, linNotification,
        // paymentIndicatorLottie, privacy_txt, title, and stop at the first null. id always holds
        // the id tried last, so if both icon and title are absent the message names only icon.
        int id = R.id.actionContinue;
        TextView actionContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionContinue != null) {
            id = R.id.allow;
            CardView allow = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (allow != null) {
                id = R.id.appname;
                TextView appname = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (appname != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.linNotification;
                        LinearLayout linNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linNotification != null) {
                            id = R.id.paymentIndicatorLottie;
                            LottieAnimationView paymentIndicatorLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (paymentIndicatorLottie != null) {
                                // permissionRoot is the root view itself, cast and not searched
                                // for, so a root that is not a LinearLayout throws
                                // ClassCastException here and not NullPointerException.
                                LinearLayout permissionRoot = (LinearLayout) rootView;
                                id = R.id.privacy_txt;
                                TextView privacyTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (privacyTxt != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        return new ActivityPermissionBinding((LinearLayout) rootView, actionContinue, allow, appname, icon, linNotification, paymentIndicatorLottie, permissionRoot, privacyTxt, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with id still set to the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only gives layout parameters; with attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
