/*
 * Binds the dialog_overlay_permission layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind looks up four child views by id and wraps them, together with the
 * LinearLayout root, in one object whose fields are all final. Callers reach the views through the
 * public fields and the root through getRoot. A layout that lacks any of these ids, or whose root
 * is not a LinearLayout, fails inside bind rather than later, when a field is first used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;

public final class DialogOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final TextView btncancel;

  @NonNull
  public final TextView tvExit;

  private DialogOverlayPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView appname,
      @NonNull Button btnAllow, @NonNull TextView btncancel, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.appname = appname;
    this.btnAllow = btnAllow;
    this.btncancel = btncancel;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayPermissionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the first view not
    // found. For example, if btnAllow is absent, the appname lookup has already succeeded, the
    // block exits with id equal to R.id.btnAllow, and tvExit is never searched.
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btncancel;
      TextView btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new DialogOverlayPermissionBinding((LinearLayout) rootView, appname, btnAllow,
          btncancel, tvExit);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. A NullPointerException is thrown even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
