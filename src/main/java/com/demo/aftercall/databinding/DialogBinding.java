package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

/**
 * Holds the views of dialog, the quick-reply list. Each reply row is an included option_item.
 */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemBinding replyCustom;

  @NonNull
  public final OptionItemBinding replyFirst;

  @NonNull
  public final OptionItemBinding replyFourth;

  @NonNull
  public final OptionItemBinding replySecond;

  @NonNull
  public final OptionItemBinding replyThird;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull OptionItemBinding replyCustom, @NonNull OptionItemBinding replyFirst, @NonNull OptionItemBinding replyFourth, @NonNull OptionItemBinding replySecond, @NonNull OptionItemBinding replyThird) {
    this.rootView = rootView;
    this.replyCustom = replyCustom;
    this.replyFirst = replyFirst;
    this.replyFourth = replyFourth;
    this.replySecond = replySecond;
    this.replyThird = replyThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.replyCustom;
      View replyCustom = ViewBindings.findChildViewById(rootView, id);
      if (replyCustom == null) {
        break missingId;
      }
      OptionItemBinding binding_replyCustom = OptionItemBinding.bind(replyCustom);

      id = R.id.replyFirst;
      View replyFirst = ViewBindings.findChildViewById(rootView, id);
      if (replyFirst == null) {
        break missingId;
      }
      OptionItemBinding binding_replyFirst = OptionItemBinding.bind(replyFirst);

      id = R.id.replyFourth;
      View replyFourth = ViewBindings.findChildViewById(rootView, id);
      if (replyFourth == null) {
        break missingId;
      }
      OptionItemBinding binding_replyFourth = OptionItemBinding.bind(replyFourth);

      id = R.id.replySecond;
      View replySecond = ViewBindings.findChildViewById(rootView, id);
      if (replySecond == null) {
        break missingId;
      }
      OptionItemBinding binding_replySecond = OptionItemBinding.bind(replySecond);

      id = R.id.replyThird;
      View replyThird = ViewBindings.findChildViewById(rootView, id);
      if (replyThird == null) {
        break missingId;
      }
      OptionItemBinding binding_replyThird = OptionItemBinding.bind(replyThird);

      return new DialogBinding((LinearLayout) rootView, binding_replyCustom, binding_replyFirst, binding_replyFourth, binding_replySecond, binding_replyThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
