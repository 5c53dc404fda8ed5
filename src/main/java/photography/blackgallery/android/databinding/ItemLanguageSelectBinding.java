/*
 * Gives typed access to the views of one language-list card: the language name and code texts, the
 * flag and check images, the radio button, and the containers for the ad slot and its shimmer
 * placeholder. inflate loads the layout and passes it to bind. bind looks up all ten children in a
 * fixed order and either returns a full binding or throws naming the first one missing. None of
 * the public fields refers to the root, which is reachable only through getRoot.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import photography.blackgallery.android.R;

public final class ItemLanguageSelectBinding {
  /**
   * The card the layout inflates to; bind casts it without checking, so it must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout AdsRootContainer;

  @NonNull
  public final LinearLayout LanguageContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShimmerFrameLayout adSimmer;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final RelativeLayout langCodeBg;

  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final TextView txtLanguageCode;

  @NonNull
  public final TextView txtLanguageName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set to a found view.
   */
  private ItemLanguageSelectBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout AdsRootContainer, @NonNull LinearLayout LanguageContainer,
      @NonNull FrameLayout adContainer, @NonNull ShimmerFrameLayout adSimmer,
      @NonNull ImageView imgCheck, @NonNull ImageView imgLanguage,
      @NonNull RelativeLayout langCodeBg, @NonNull RadioButton radioSelected,
      @NonNull TextView txtLanguageCode, @NonNull TextView txtLanguageName) {
    this.rootView = rootView;
    this.AdsRootContainer = AdsRootContainer;
    this.LanguageContainer = LanguageContainer;
    this.adContainer = adContainer;
    this.adSimmer = adSimmer;
    this.imgCheck = imgCheck;
    this.imgLanguage = imgLanguage;
    this.langCodeBg = langCodeBg;
    this.radioSelected = radioSelected;
    this.txtLanguageCode = txtLanguageCode;
    this.txtLanguageName = txtLanguageName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // without attaching. The addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    // When a child view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so with several views absent only
      // the earliest is reported.
      id = R.id.AdsRootContainer;
      RelativeLayout AdsRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (AdsRootContainer == null) {
        break missingId;
      }

      id = R.id.LanguageContainer;
      LinearLayout LanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (LanguageContainer == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adSimmer;
      // Typed as the shimmer library's ShimmerFrameLayout, so the view under this id must be that
      // class or the assignment fails with ClassCastException.
      ShimmerFrameLayout adSimmer = ViewBindings.findChildViewById(rootView, id);
      if (adSimmer == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.lang_code_bg;
      RelativeLayout langCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (langCodeBg == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.txtLanguageCode;
      TextView txtLanguageCode = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageCode == null) {
        break missingId;
      }

      id = R.id.txtLanguageName;
      TextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageName == null) {
        break missingId;
      }

      // The cast to CardView comes only after all ten lookups, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ItemLanguageSelectBinding((CardView) rootView, AdsRootContainer,
          LanguageContainer, adContainer, adSimmer, imgCheck, imgLanguage, langCodeBg,
          radioSelected, txtLanguageCode, txtLanguageName);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message;
    // for example, an absent radioSelected yields a name ending in id/radioSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
