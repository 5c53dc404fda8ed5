/*
 * Binds the forgot-password screen's inflated layout, a RelativeLayout root, to direct references
 * for its eight required child views. Callers either call inflate, which inflates the layout and
 * hands its root to bind, or call bind on a root they already hold. bind looks up every child by
 * ID in a fixed order. It builds the instance only when all eight exist, and otherwise throws
 * naming the first ID it could not find. All fields are final, so the references stay fixed for
 * the binding's life.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivityForgotPasswordBinding {
    /**
     * The inflated root, kept private and exposed through getRoot and getRoot_2. It is a different
     * object from the public rootview field, which is a child LinearLayout found by R.id.rootview.
     */
    private final RelativeLayout rootView;
    public final CustomButton btnSubmit;
    public final EditText edtAnswer;
    public final EditText edtQuestion;
    public final LinearLayout rootview;
    public final Toolbar toolbar;
    public final CustomTextview txtDrawerTitle;
    public final CustomTextview txtSecurityTitle;
    /**
     * Held as a plain View and looked up without a cast, so any view type under R.id.view
     * satisfies bind.
     */
    public final View view;

    private ActivityForgotPasswordBinding(RelativeLayout rootView, CustomButton btnSubmit,
        EditText edtAnswer, EditText edtQuestion, LinearLayout rootview,
        Toolbar toolbar, CustomTextview txtDrawerTitle,
        CustomTextview txtSecurityTitle, View view) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAnswer = edtAnswer;
        this.edtQuestion = edtQuestion;
        this.rootview = rootview;
        this.toolbar = toolbar;
        this.txtDrawerTitle = txtDrawerTitle;
        this.txtSecurityTitle = txtSecurityTitle;
        this.view = view;
    }

    /**
     * Returns the same object as getRoot_2, widened to View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return rootView;
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_* attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than parent, which is the view bind needs. Attaching is then done by hand. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityForgotPasswordBinding bind(View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        // On success the block returns from inside, so the two lines after it run only after a
        // break. Example: if btn_submit and edt_answer are found but edt_question is not, id holds
        // R.id.edt_question and the later five views are never looked up.
        missingId: {
            id = R.id.btn_submit;
            CustomButton btnSubmit = (CustomButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_answer;
            EditText edtAnswer = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.edt_question;
            EditText edtQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtQuestion == null) {
                break missingId;
            }

            id = R.id.rootview;
            LinearLayout rootview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_drawer_title;
            CustomTextview txtDrawerTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtDrawerTitle == null) {
                break missingId;
            }

            id = R.id.txt_security_title;
            CustomTextview txtSecurityTitle = (CustomTextview) ViewBindings.findChildViewById(rootView, id);
            if (txtSecurityTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all eight lookups succeed, so a root of
            // another type fails here with ClassCastException rather than the missing-view error.
            return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnSubmit, edtAnswer,
                    edtQuestion, rootview, toolbar, txtDrawerTitle, txtSecurityTitle, view);
        }
        // getResourceName gives the full name in package:id/entry form, for example one ending in
        // id/edt_question, so the message names the exact missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
