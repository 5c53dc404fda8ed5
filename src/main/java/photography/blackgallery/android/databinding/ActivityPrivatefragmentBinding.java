/*
 * Binds the activity_privatefragment layout, whose LinearLayout root holds a FrameLayout named
 * container. inflate builds the tree and bind finds container below the root, throwing
 * NullPointerException with its resource name if it is missing.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class ActivityPrivatefragmentBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout rootView;

    private ActivityPrivatefragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ActivityPrivatefragmentBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            // A root of any type other than LinearLayout throws ClassCastException here.
            return new ActivityPrivatefragmentBinding((LinearLayout) rootView, container);
        }
        // With one required view, the message can only name container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPrivatefragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPrivatefragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws; otherwise it only
        // sets layout parameters.
        View root = inflater.inflate(R.layout.activity_privatefragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
