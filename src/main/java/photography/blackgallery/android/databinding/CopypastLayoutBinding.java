/*
 * Binds the copypast_layout layout: a cancel button, two RelativeLayout sections and a
 * RecyclerView are found by ID under a RelativeLayout root. inflate creates the tree and passes it
 * to bind. bind checks all four IDs in order and returns an immutable holder, or throws naming the
 * first one absent.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomButton;

public final class CopypastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView recyclerViewCopypast;

  @NonNull
  public final RelativeLayout title;

  private CopypastLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnCancel,
      @NonNull RelativeLayout footer, @NonNull RecyclerView recyclerViewCopypast,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.footer = footer;
    this.recyclerViewCopypast = recyclerViewCopypast;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopypastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopypastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent just shapes layout params, so attachToParent
    // true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.copypast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopypastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_cancel, footer, recyclerView_copypast, title; e.g. if footer is missing, id
    // stays at footer and the two later IDs are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recyclerView_copypast;
      // The variable's type fixes the lookup's type, so a non-RecyclerView with this ID throws
      // ClassCastException on assignment instead of breaking out.
      RecyclerView recyclerViewCopypast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCopypast == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new CopypastLayoutBinding((RelativeLayout) rootView, btnCancel, footer,
          recyclerViewCopypast, title);
    }
    // getResourceName converts the ID to its name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
