/*
 * Binds the activity_pin_lock layout, whose PercentRelativeLayout root contains an included layout
 * and a pinlock_num view. bind finds the include's root and passes it to PinlockviewBinding.bind,
 * so the nested binding is built before pinlock_num is checked. The root appears both as
 * activityPinLock and through getRoot.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class ActivityPinLockBinding {
    @NonNull
    public final PercentRelativeLayout activityPinLock;
    /**
     * Binding for the included layout, reached as a nested object and not as a single view.
     */
    @NonNull
    public final PinlockviewBinding includePinlock;
    @NonNull
    public final PercentRelativeLayout pinlockNum;
    @NonNull
    private final PercentRelativeLayout rootView;

    private ActivityPinLockBinding(@NonNull PercentRelativeLayout rootView, @NonNull PercentRelativeLayout activityPinLock, @NonNull PinlockviewBinding includePinlock, @NonNull PercentRelativeLayout pinlockNum) {
        this.rootView = rootView;
        this.activityPinLock = activityPinLock;
        this.includePinlock = includePinlock;
        this.pinlockNum = pinlockNum;
    }

    @NonNull
    public static ActivityPinLockBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any missing-view check.
        PercentRelativeLayout activityPinLock = (PercentRelativeLayout) rootView;
        int id = R.id.include_pinlock;
        // Found as a plain View because it is wrapped by its own binding class below and not used
        // as one widget type.
        View viewInclude_pinlock = ViewBindings.findChildViewById(rootView, id);
        if (viewInclude_pinlock != null) {
            PinlockviewBinding includePinlock = PinlockviewBinding.bind(viewInclude_pinlock);
            // id changes only after the nested bind returns, so a missing pinlock_num is reported
            // by its own name.
            id = R.id.pinlock_num;
            PercentRelativeLayout pinlockNum = (PercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pinlockNum != null) {
                return new ActivityPinLockBinding((PercentRelativeLayout) rootView, activityPinLock, includePinlock, pinlockNum);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public PercentRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws; the root is added
        // after inflation, not by the inflater.
        View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
