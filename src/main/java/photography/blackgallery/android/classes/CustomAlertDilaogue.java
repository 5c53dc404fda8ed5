/*
 * Builds a fresh Dialog from the CustomAlertDialogueBinding layout on each VisibleDialogue call
 * and reports the pressed button to the DeleteDialogueCallBack given at construction.
 */
package photography.blackgallery.android.classes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import photography.blackgallery.android.databinding.CustomAlertDialogueBinding;

/**
 * Asks the user to confirm a delete. Delete or Cancel closes the dialog and reports the choice.
 */
public class CustomAlertDilaogue {
    private final Activity activity;
    private final DeleteDialogueCallBack deleteDialogueCallBack;

    /**
     * One of these runs per button press, after the dialog has been dismissed.
     */
    public interface DeleteDialogueCallBack {
        void Delete();

        void Cancel();
    }

    public CustomAlertDilaogue(Activity activity, DeleteDialogueCallBack deleteDialogueCallBack) {
        this.activity = activity;
        this.deleteDialogueCallBack = deleteDialogueCallBack;
    }

    /**
     * Shows the dialog with the given question; the file-name line shows only when isShowFileName
     * is true.
     */
    public void VisibleDialogue(String message, boolean isShowFileName) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomAlertDialogueBinding binding = CustomAlertDialogueBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // getWindow can return null, so the window styling is skipped in that case.
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background give the dialog its
            // shape. The width is 85% of the screen, so 918 px on a 1080 px display.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.txtDeletetext.setText(message);
        binding.txtFilename.setVisibility(isShowFileName ? View.VISIBLE : View.GONE);
        binding.btnDelete.setOnClickListener(v -> {
            // Dismissing first means the callback can open another dialog or finish the activity
            // with this one already gone. A back press cancels the dialog without calling either
            // method.
            dialog.dismiss();
            deleteDialogueCallBack.Delete();
        });
        binding.btnLater.setOnClickListener(v -> {
            dialog.dismiss();
            deleteDialogueCallBack.Cancel();
        });
        dialog.show();
    }
}
