/*
 * Builds a new AlertDialog from custom_dialog on each Show call, sets the title to the add_text
 * string, and reports the outcome to the CallBackDialogueEvent given at construction.
 */
package photography.blackgallery.android.classes;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import photography.blackgallery.android.R;
import photography.blackgallery.android.customview.CustomTextview;

/**
 * Asks for the text of a new text sticker in the app's input dialog (custom_dialog). Done passes
 * the text on (blank text keeps the dialog open); Cancel closes it.
 */
public class TextPickerDialogue {
    Activity activity;
    CallBackDialogueEvent callBackDialogueEvent;

    public TextPickerDialogue(Activity activity, CallBackDialogueEvent callBackDialogueEvent) {
        this.activity = activity;
        this.callBackDialogueEvent = callBackDialogueEvent;
    }

    public void Show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The view is inflated with no parent because the AlertDialog supplies the container once
        // the view is set.
        View view = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null);
        builder.setView(view);

        CustomTextview tv_tital = view.findViewById(R.id.tv_tital);
        EditText edit = (EditText) view.findViewById(R.id.edit1);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvDone = (TextView) view.findViewById(R.id.tvDone);
        tv_tital.setText(activity.getString(R.string.add_text));

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Done dismisses only when the trimmed text is non-empty, so "  " does nothing. Accepted
        // text is passed on untrimmed.
        tvDone.setOnClickListener(v -> {
            if (edit.getText().toString().trim().length() > 0) {
                alertDialog.dismiss();
                callBackDialogueEvent.ok(edit.getText().toString());
            }
        });
        tvCancel.setOnClickListener(v -> {
            // Cancel dismisses before notifying, so the callback runs with the dialog already
            // gone.
            alertDialog.dismiss();
            callBackDialogueEvent.Cancel();
        });
    }
}
