/*
 * Checks whether a folder can be written. For an external SD-card folder that needs Storage Access
 * Framework permission, it shows a guide dialog whose Open button asks the user to pick a document
 * tree. The picker result comes back to the activity under Utills.REQUEST_SD_CARD_WRITE.
 */
package photography.blackgallery.android.Utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import photography.blackgallery.android.R;

public class StorageHelper {


    /**
     * Returns 0 when the folder is missing or not writable, and 2 when an SD-card folder still
     * needs SAF access, with the guide dialog posted to the UI thread. Returns 1 when the folder
     * can be written. Off the SD card, writability is probed through a child named DummyFile
     * rather than the folder itself.
     */
    public static int checkFolder(File f, final Activity activity) {
        if (FileUtils.isOnExtSdCard(f, activity)) {
            if (!f.exists() || !f.isDirectory()) {
                return 0;
            }
            // on exntSdCard, we need SAF
            if (!FileUtils.isWritableNormalOrSaf(f, activity)) {
                activity.runOnUiThread(() -> guideDialogForLEXA(activity, f.getPath()));
                return 2;
            }
        } else if (!FileUtils.isWritable(new File(f, "DummyFile"))) {
            return 0;
        }
        return 1;
    }

    /**
     * Guide for needing SAF access for extsdcard
     */
    private static void guideDialogForLEXA(final Activity activity, final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.lexadrawer, null);
        builder.setView(mView);
        TextView description = (TextView) mView.findViewById(R.id.description);

        // The message places the folder path between two string resources.
        description.setText(activity.getString(R.string.needsaccesssummary) + path + activity.getString(R.string.needsaccesssummary1));
        ImageView imageView = (ImageView) mView.findViewById(R.id.icon);
        imageView.setImageResource(R.drawable.sd_operate_step);

        builder.setPositiveButton("Open", (dialog1, which) -> triggerStorageAccessFramework(activity));
        builder.setNegativeButton("Cancel", (dialog12, which) -> {

        });

        builder.show();

    }

    private static void triggerStorageAccessFramework(final Activity activity) {
        try {

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Starts the picker only when some activity resolves the intent; otherwise the method
            // returns without any message.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, Utills.REQUEST_SD_CARD_WRITE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
