/*
 * Holds the views of the activity_overlay_permission layout. inflate builds the view tree and
 * passes its root to bind, which finds the button, image and title below that root and stores
 * them, with the root, in final fields. Callers reach those views through the public fields and
 * use getRoot for the LinearLayout to display. An instance is only created inside bind after every
 * lookup succeeds, so no field of a built binding is null.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class ActivityOverlayPermissionBinding {
    @NonNull
    public final Button actionGoToSettings;
    @NonNull
    public final AppCompatImageView imgOverlay;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView overlayTitle;

    private ActivityOverlayPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button actionGoToSettings, @NonNull AppCompatImageView imgOverlay, @NonNull TextView overlayTitle) {
        this.rootView = rootView;
        this.actionGoToSettings = actionGoToSettings;
        this.imgOverlay = imgOverlay;
        this.overlayTitle = overlayTitle;
    }

    @NonNull
    public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed; e.g. a missing imgOverlay gives a message ending in imgOverlay's resource
        // name, and later views are not checked.
        int id = R.id.actionGoToSettings;
        Button actionGoToSettings = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionGoToSettings != null) {
            id = R.id.imgOverlay;
            AppCompatImageView imgOverlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgOverlay != null) {
                id = R.id.overlayTitle;
                TextView overlayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (overlayTitle != null) {
                    // The root is cast to LinearLayout, so a root view of any other type throws
                    // ClassCastException here.
                    return new ActivityOverlayPermissionBinding((LinearLayout) rootView, actionGoToSettings, imgOverlay, overlayTitle);
                }
            }
        }
        // getResourceName turns the numeric id of the first missing view into a readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false, so the parent only supplies layout
        // parameters and the view is added below. parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
