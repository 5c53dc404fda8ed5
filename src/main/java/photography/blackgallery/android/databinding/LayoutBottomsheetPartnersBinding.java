/*
 * Binds the partners bottom sheet layout to typed final fields: a ScrollView root holding one text
 * view and eighteen row containers. Both inflate overloads end in bind, which resolves every child
 * ID in a fixed order and stops at the first one absent. A layout edit that drops or renames any
 * of these IDs therefore fails when bind runs, not later when a field is used. Nothing here
 * attaches listeners or changes the views; callers read the fields once bind returns.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import photography.blackgallery.android.R;

public final class LayoutBottomsheetPartnersBinding {
    /**
     * The ScrollView root has no field of its own; it is reachable only through getRoot and
     * getRootView.
     */
    private final ScrollView rootView;

    /**
     * The only text view in this binding; every other field is a layout container.
     */
    public final MaterialTextView collectDataText;

    public final LinearLayoutCompat linCellRebel;

    public final LinearLayoutCompat linComplementics;

    public final LinearLayoutCompat linCuebiq;

    public final LinearLayoutCompat linHUQ;

    public final LinearLayoutCompat linHuqPolicy;

    public final LinearLayoutCompat linOutLogic;

    public final LinearLayoutCompat linTeragance;

    public final LinearLayoutCompat lowlaglabsLayout;

    public final LinearLayoutCompat pelmelixLayout;

    /**
     * Despite its prefix, this field is typed as LinearLayoutCompat, like the other txt fields, so
     * TextView methods are not available on it.
     */
    public final LinearLayoutCompat txtCellRebelPolicy;

    public final LinearLayoutCompat txtComplementicsPolicy;

    public final LinearLayoutCompat txtCuebiqPolicy;

    public final LinearLayoutCompat txtCuebiqTrustedPartners;

    /**
     * This field and the next are plain LinearLayout rather than LinearLayoutCompat, and the views
     * at their IDs must match that class for the casts in bind to succeed.
     */
    public final LinearLayout txtLowlaglabsPolicy;

    public final LinearLayout txtPelmeLixPolicy;

    public final LinearLayoutCompat txtOutLogicPolicy;

    public final LinearLayoutCompat txtOutLogicTrustedPartners;

    public final LinearLayoutCompat txtTeragancePolicy;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private LayoutBottomsheetPartnersBinding(ScrollView rootView, MaterialTextView collectDataText,
            LinearLayoutCompat linCellRebel, LinearLayoutCompat linComplementics, LinearLayoutCompat linCuebiq,
            LinearLayoutCompat linHUQ, LinearLayoutCompat linHuqPolicy, LinearLayoutCompat linOutLogic,
            LinearLayoutCompat linTeragance, LinearLayoutCompat lowlaglabsLayout, LinearLayoutCompat pelmelixLayout,
            LinearLayoutCompat txtCellRebelPolicy, LinearLayoutCompat txtComplementicsPolicy,
            LinearLayoutCompat txtCuebiqPolicy, LinearLayoutCompat txtCuebiqTrustedPartners,
            LinearLayout txtLowlaglabsPolicy, LinearLayout txtPelmeLixPolicy,
            LinearLayoutCompat txtOutLogicPolicy, LinearLayoutCompat txtOutLogicTrustedPartners,
            LinearLayoutCompat txtTeragancePolicy) {
        this.rootView = rootView;
        this.collectDataText = collectDataText;
        this.linCellRebel = linCellRebel;
        this.linComplementics = linComplementics;
        this.linCuebiq = linCuebiq;
        this.linHUQ = linHUQ;
        this.linHuqPolicy = linHuqPolicy;
        this.linOutLogic = linOutLogic;
        this.linTeragance = linTeragance;
        this.lowlaglabsLayout = lowlaglabsLayout;
        this.pelmelixLayout = pelmelixLayout;
        this.txtCellRebelPolicy = txtCellRebelPolicy;
        this.txtComplementicsPolicy = txtComplementicsPolicy;
        this.txtCuebiqPolicy = txtCuebiqPolicy;
        this.txtCuebiqTrustedPartners = txtCuebiqTrustedPartners;
        this.txtLowlaglabsPolicy = txtLowlaglabsPolicy;
        this.txtPelmeLixPolicy = txtPelmeLixPolicy;
        this.txtOutLogicPolicy = txtOutLogicPolicy;
        this.txtOutLogicTrustedPartners = txtOutLogicTrustedPartners;
        this.txtTeragancePolicy = txtTeragancePolicy;
    }

    /**
     * Returns the same ScrollView as getRootView, typed as a plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return rootView;
    }

    public static LayoutBottomsheetPartnersBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is inflated without layout params from any parent.
        return inflate(inflater, null, false);
    }

    public static LayoutBottomsheetPartnersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is a separate addView call, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_bottomsheet_partners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomsheetPartnersBinding bind(View rootView) {
        // Each failed lookup breaks out with the ID of the first missing view.
        int id;
        // Nineteen lookups follow, and all are required. Their order decides which ID is reported
        // when several are absent: if the first and last are both missing, only collectDataText is
        // named.
        missingId: {
            id = R.id.collectDataText;
            // The cast runs before the null check, so a view of the wrong class at this ID throws
            // ClassCastException rather than the missing-view error.
            MaterialTextView collectDataText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (collectDataText == null) {
                break missingId;
            }

            id = R.id.linCellRebel;
            LinearLayoutCompat linCellRebel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linCellRebel == null) {
                break missingId;
            }

            id = R.id.linComplementics;
            LinearLayoutCompat linComplementics = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linComplementics == null) {
                break missingId;
            }

            id = R.id.linCuebiq;
            LinearLayoutCompat linCuebiq = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linCuebiq == null) {
                break missingId;
            }

            id = R.id.linHUQ;
            LinearLayoutCompat linHUQ = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linHUQ == null) {
                break missingId;
            }

            id = R.id.linHuqPolicy;
            LinearLayoutCompat linHuqPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linHuqPolicy == null) {
                break missingId;
            }

            id = R.id.linOutLogic;
            LinearLayoutCompat linOutLogic = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linOutLogic == null) {
                break missingId;
            }

            id = R.id.linTeragance;
            LinearLayoutCompat linTeragance = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linTeragance == null) {
                break missingId;
            }

            id = R.id.lowlaglabsLayout;
            LinearLayoutCompat lowlaglabsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (lowlaglabsLayout == null) {
                break missingId;
            }

            id = R.id.pelmelixLayout;
            LinearLayoutCompat pelmelixLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (pelmelixLayout == null) {
                break missingId;
            }

            id = R.id.txtCellRebelPolicy;
            LinearLayoutCompat txtCellRebelPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtCellRebelPolicy == null) {
                break missingId;
            }

            id = R.id.txtComplementicsPolicy;
            LinearLayoutCompat txtComplementicsPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtComplementicsPolicy == null) {
                break missingId;
            }

            id = R.id.txtCuebiqPolicy;
            LinearLayoutCompat txtCuebiqPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtCuebiqPolicy == null) {
                break missingId;
            }

            id = R.id.txtCuebiqTrustedPartners;
            LinearLayoutCompat txtCuebiqTrustedPartners = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtCuebiqTrustedPartners == null) {
                break missingId;
            }

            id = R.id.txtLowlaglabsPolicy;
            // Cast to plain LinearLayout. A LinearLayoutCompat at this ID would throw
            // ClassCastException, because that class does not extend LinearLayout.
            LinearLayout txtLowlaglabsPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (txtLowlaglabsPolicy == null) {
                break missingId;
            }

            id = R.id.txtPelmeLixPolicy;
            LinearLayout txtPelmeLixPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (txtPelmeLixPolicy == null) {
                break missingId;
            }

            id = R.id.txtOutLogicPolicy;
            LinearLayoutCompat txtOutLogicPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtOutLogicPolicy == null) {
                break missingId;
            }

            id = R.id.txtOutLogicTrustedPartners;
            LinearLayoutCompat txtOutLogicTrustedPartners = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtOutLogicTrustedPartners == null) {
                break missingId;
            }

            id = R.id.txtTeragancePolicy;
            LinearLayoutCompat txtTeragancePolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (txtTeragancePolicy == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The root cast throws
            // ClassCastException if bind was handed something other than a ScrollView.
            return new LayoutBottomsheetPartnersBinding((ScrollView) rootView, collectDataText, linCellRebel,
                    linComplementics, linCuebiq, linHUQ, linHuqPolicy, linOutLogic, linTeragance, lowlaglabsLayout,
                    pelmelixLayout, txtCellRebelPolicy, txtComplementicsPolicy, txtCuebiqPolicy,
                    txtCuebiqTrustedPartners, txtLowlaglabsPolicy, txtPelmeLixPolicy, txtOutLogicPolicy,
                    txtOutLogicTrustedPartners, txtTeragancePolicy);
        }
        // getResourceName gives the full package:id/entry form, so the message names the exact ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
