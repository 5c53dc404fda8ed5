/*
 * Holds typed references to the seventeen views of the rating_dialog layout so callers avoid
 * repeated id lookups. An instance comes from either inflate overload, which builds the view tree
 * and always ends in bind, or from bind on an existing tree. bind looks up each of the sixteen
 * child ids in a fixed order and either returns a fully populated binding or throws naming the
 * first id it could not find.
 */
package photography.blackgallery.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fuzzproductions.ratingbar.RatingBar;

import photography.blackgallery.android.R;

public final class RatingDialogBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot and getRoot_2.
   */
  private final RelativeLayout rootView;

  public final TextView button;

  public final TextView cancel;

  public final ImageView close;

  public final ImageView emoji;

  public final LinearLayout feebackLayoutSubmit;

  public final EditText feedback;

  public final LinearLayout feedbackLayout;

  public final LinearLayout layoutMessage;

  public final TextView msg1;

  public final TextView notNow1;

  public final LinearLayout rateLayout;

  public final LinearLayout rateSubmitLayout;

  /**
   * This is the com.fuzzproductions.ratingbar widget, not android.widget.RatingBar, so callers
   * must use that library's API on it.
   */
  public final RatingBar ratingBar;

  public final TextView submit;

  public final TextView textQuote;

  public final TextView titleTxt;

  /**
   * Only bind calls this constructor, and only after checking every argument for null, so each
   * field of a binding holds a non-null view.
   */
  private RatingDialogBinding(RelativeLayout rootView, TextView button,
      TextView cancel, ImageView close, ImageView emoji,
      LinearLayout feebackLayoutSubmit, EditText feedback,
      LinearLayout feedbackLayout, LinearLayout layoutMessage, TextView msg1,
      TextView notNow1, LinearLayout rateLayout, LinearLayout rateSubmitLayout,
      RatingBar ratingBar, TextView submit, TextView textQuote,
      TextView titleTxt) {
    this.rootView = rootView;
    this.button = button;
    this.cancel = cancel;
    this.close = close;
    this.emoji = emoji;
    this.feebackLayoutSubmit = feebackLayoutSubmit;
    this.feedback = feedback;
    this.feedbackLayout = feedbackLayout;
    this.layoutMessage = layoutMessage;
    this.msg1 = msg1;
    this.notNow1 = notNow1;
    this.rateLayout = rateLayout;
    this.rateSubmitLayout = rateSubmitLayout;
    this.ratingBar = ratingBar;
    this.submit = submit;
    this.textQuote = textQuote;
    this.titleTxt = titleTxt;
  }

  /**
   * Returns the same object as getRoot_2, widened to View.
   */
  public View getRoot() {
    return getRoot_2();
  }

  public RelativeLayout getRoot_2() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not resolved against any
   * container, and the root is not attached anywhere.
   */
  public static RatingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RatingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout parameters and the
    // addView below does the attaching; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout lacking any expected id fails here
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so after a break out of the labelled block it still names
   * the view that was missing. For example, if the layout had no R.id.emoji, the first three
   * lookups succeed, id holds R.id.emoji when emoji is null, and the exception message carries
   * that resource's name.
   */
  public static RatingDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.feeback_layout_submit;
      LinearLayout feebackLayoutSubmit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feebackLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.notNow1;
      TextView notNow1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notNow1 == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rate_submit_layout;
      LinearLayout rateSubmitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateSubmitLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_quote;
      TextView textQuote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuote == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new RatingDialogBinding((RelativeLayout) rootView, button, cancel, close, emoji,
          feebackLayoutSubmit, feedback, feedbackLayout, layoutMessage, msg1, notNow1, rateLayout,
          rateSubmitLayout, ratingBar, submit, textQuote, titleTxt);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
