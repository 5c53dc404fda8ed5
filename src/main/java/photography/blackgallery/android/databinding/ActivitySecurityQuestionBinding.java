/*
 * Binds the security-question screen: the inflate overloads inflate its layout and hand the root
 * to bind. bind resolves seven required child views by id and fails on the first one that is
 * absent. The two custom classes are looked up like platform widgets, with the target type taken
 * from the local variable.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.customview.CustomTextview;

public final class ActivitySecurityQuestionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final EditText edtAnswer;

  /**
   * Child layout found by the id rootview; a separate field from the private rootView, which holds
   * the inflated root.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview txtDrawerTitle;

  @NonNull
  public final CustomTextview txtSecurityTitle;

  private ActivitySecurityQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnSubmit, @NonNull EditText edtAnswer, @NonNull LinearLayout rootview,
      @NonNull Spinner spinner1, @NonNull Toolbar toolbar, @NonNull CustomTextview txtDrawerTitle,
      @NonNull CustomTextview txtSecurityTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAnswer = edtAnswer;
    this.rootview = rootview;
    this.spinner1 = spinner1;
    this.toolbar = toolbar;
    this.txtDrawerTitle = txtDrawerTitle;
    this.txtSecurityTitle = txtSecurityTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is otherwise called on
    // it.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; if several views are absent, only the first in this order is
    // named in the error.
    missingId: {
      id = R.id.btn_submit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_drawer_title;
      // The result is assigned to a CustomTextview, so a view with this id of another class fails
      // with ClassCastException rather than the missing-view error.
      CustomTextview txtDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawerTitle == null) {
        break missingId;
      }

      id = R.id.txt_security_title;
      CustomTextview txtSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurityTitle == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout; any other root class throws here after all lookups
      // succeed.
      return new ActivitySecurityQuestionBinding((RelativeLayout) rootView, btnSubmit, edtAnswer,
          rootview, spinner1, toolbar, txtDrawerTitle, txtSecurityTitle);
    }
    // Reached only via break; id holds the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
