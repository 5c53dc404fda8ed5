/*
 * Abstract data-binding holder for activity_pop_up, whose five public view fields are filled by a
 * concrete subclass's constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_pop_up, which
 * return the binding for that layout and are cast to this type. The overloads without a component
 * argument forward with a null component.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import photography.blackgallery.android.R;

public abstract class ActivityPopUpBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animSwipe;
    @NonNull
    public final TextView enbaleLable;
    @NonNull
    public final LinearLayout loutBottom;
    @NonNull
    public final ImageView switchAnimation;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the
     * views arrive already found and cast.
     */
    protected ActivityPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animSwipe, TextView enbaleLable, LinearLayout loutBottom, ImageView switchAnimation, RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animSwipe = animSwipe;
        this.enbaleLable = enbaleLable;
        this.loutBottom = loutBottom;
        this.switchAnimation = switchAnimation;
        this.topLayout = topLayout;
    }

    @NonNull
    public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout id resolves to a binding that extends
        // ActivityPopUpBinding.
        return (ActivityPopUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflated without a parent, so the result is detached and uses default layout
        // parameters.
        return (ActivityPopUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pop_up, null, false, component);
    }

    @NonNull
    public static ActivityPopUpBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_pop_up tree for the cast to hold.
        return (ActivityPopUpBinding) ViewDataBinding.bind(component, view, R.layout.activity_pop_up);
    }
}
