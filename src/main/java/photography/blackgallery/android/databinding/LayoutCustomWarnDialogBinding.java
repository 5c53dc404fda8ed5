/*
 * Binds the custom warning dialog layout to typed fields under a LinearLayout root: a title, a
 * message, a subtitle section container, and two text views used as cancel and OK controls. Both
 * inflate overloads end in bind, which looks up all five children in order and throws naming the
 * first missing ID.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class LayoutCustomWarnDialogBinding {
    private final LinearLayout rootView;

    /**
     * Both controls are TextViews rather than Buttons, so the casts in bind accept any TextView
     * subclass declared at these IDs, including Button.
     */
    public final TextView btnCancel;

    public final TextView btnOk;

    public final TextView message;

    /**
     * Bound from the XML ID subtitle_section; the field name is its camel-case form.
     */
    public final LinearLayout subtitleSection;

    public final TextView title;

    private LayoutCustomWarnDialogBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk,
            TextView message, LinearLayout subtitleSection, TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.message = message;
        this.subtitleSection = subtitleSection;
        this.title = title;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static LayoutCustomWarnDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomWarnDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_warn_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomWarnDialogBinding bind(View rootView) {
        // Each failed lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The resource name differs from the field name, so an error here reports
            // subtitle_section, not subtitleSection.
            id = R.id.subtitle_section;
            LinearLayout subtitleSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (subtitleSection == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new LayoutCustomWarnDialogBinding((LinearLayout) rootView, btnCancel, btnOk, message,
                    subtitleSection, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
