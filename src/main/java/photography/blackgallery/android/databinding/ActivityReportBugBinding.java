/*
 * Abstract data-binding holder for the activity_report_bug layout that exposes fifteen views of
 * the form, its attachment area and toolbar as final fields. A concrete subclass finds the views
 * and passes them to the protected constructor. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_report_bug and
 * cast the result to this type; the overloads without a component argument pass null.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import photography.blackgallery.android.R;

public abstract class ActivityReportBugBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addMoreAttachment;
    @NonNull
    public final EditText answer1;
    @NonNull
    public final FrameLayout answer5;
    @NonNull
    public final Spinner answer5Spinner;
    @NonNull
    public final EditText answer6;
    @NonNull
    public final RelativeLayout answer7;
    @NonNull
    public final TextView attachmentBackground;
    @NonNull
    public final RecyclerView attachmentList;
    @NonNull
    public final LinearLayout attachmentView;
    @NonNull
    public final TextView error1;
    @NonNull
    public final TextView error5;
    @NonNull
    public final TextView error6;
    @NonNull
    public final Button selectImagesClick;
    @NonNull
    public final Button submitForm;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views must arrive in this parameter order; each is stored once and never reassigned.
     */
    protected ActivityReportBugBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addMoreAttachment, EditText answer1, FrameLayout answer5, Spinner answer5Spinner, EditText answer6, RelativeLayout answer7, TextView attachmentBackground, RecyclerView attachmentList, LinearLayout attachmentView, TextView error1, TextView error5, TextView error6, Button selectImagesClick, Button submitForm, Toolbar toolbar) {
        // _localFieldCount tells the base class how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMoreAttachment = addMoreAttachment;
        this.answer1 = answer1;
        this.answer5 = answer5;
        this.answer5Spinner = answer5Spinner;
        this.answer6 = answer6;
        this.answer7 = answer7;
        this.attachmentBackground = attachmentBackground;
        this.attachmentList = attachmentList;
        this.attachmentView = attachmentView;
        this.error1 = error1;
        this.error5 = error5;
        this.error6 = error6;
        this.selectImagesClick = selectImagesClick;
        this.submitForm = submitForm;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id resolves to a binding that extends
        // ActivityReportBugBinding.
        return (ActivityReportBugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_bug, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and never attached, so the caller must add getRoot() to a window
        // or view.
        return (ActivityReportBugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_bug, null, false, component);
    }

    @NonNull
    public static ActivityReportBugBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityReportBugBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_report_bug tree for the cast to hold.
        return (ActivityReportBugBinding) ViewDataBinding.bind(component, view, R.layout.activity_report_bug);
    }
}
