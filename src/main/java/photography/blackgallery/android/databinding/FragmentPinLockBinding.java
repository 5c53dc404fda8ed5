/*
 * Binds the fragment_pin_lock layout, whose root is a NestedScrollView, to typed fields. Its
 * fields hold two PercentRelativeLayouts, an included view wrapped as a PinlockviewBinding, and
 * the scroll view itself. bind resolves activity_pin_lock, include_pinlock and pinlock_num in that
 * order and throws on the first one it cannot find. inflate only builds the tree and delegates to
 * bind, so both entry points apply the same checks.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class FragmentPinLockBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PercentRelativeLayout activityPinLock;

  /**
   * A nested binding. Its children are reached through PinlockviewBinding's fields rather than
   * looked up again from this root.
   */
  @NonNull
  public final PinlockviewBinding includePinlock;

  @NonNull
  public final PercentRelativeLayout pinlockNum;

  /**
   * The same object as rootView, assigned from a cast in bind rather than found by id.
   */
  @NonNull
  public final NestedScrollView scrollview;

  private FragmentPinLockBinding(@NonNull NestedScrollView rootView,
      @NonNull PercentRelativeLayout activityPinLock, @NonNull PinlockviewBinding includePinlock,
      @NonNull PercentRelativeLayout pinlockNum, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.activityPinLock = activityPinLock;
    this.includePinlock = includePinlock;
    this.pinlockNum = pinlockNum;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. Adding the root to
    // the parent happens below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinLockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception below can name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.activity_pin_lock;
      PercentRelativeLayout activityPinLock = ViewBindings.findChildViewById(rootView, id);
      if (activityPinLock == null) {
        break missingId;
      }

      id = R.id.include_pinlock;
      View includePinlock = ViewBindings.findChildViewById(rootView, id);
      if (includePinlock == null) {
        break missingId;
      }
      // Wraps the included root before pinlock_num is searched, so any failure inside
      // PinlockviewBinding.bind appears before that lookup.
      PinlockviewBinding binding_includePinlock = PinlockviewBinding.bind(includePinlock);

      id = R.id.pinlock_num;
      PercentRelativeLayout pinlockNum = ViewBindings.findChildViewById(rootView, id);
      if (pinlockNum == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong type is reported only once all
      // three ids were found.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      return new FragmentPinLockBinding((NestedScrollView) rootView, activityPinLock,
          binding_includePinlock, pinlockNum, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
