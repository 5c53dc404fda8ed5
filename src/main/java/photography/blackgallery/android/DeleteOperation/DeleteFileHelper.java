/*
 * Checks that storage can be written before handing a list of file paths to the LockUnlockFiles
 * helper, and asks the user to grant folder access when the external SD card is not writable.
 * LockUnlockFiles resolves a storage root through utils and runs checkFolder on it when it exists.
 * It passes the list on unless checkFolder returns 2 or the list is empty. On a non-writable SD
 * card folder, checkFolder posts guideDialogForLEXA to the main thread. That dialog's Open button
 * goes through requestStorageAccess to the document tree picker, and the calling activity must
 * handle the picker's result.
 */
package photography.blackgallery.android.DeleteOperation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.activity.InnerVideoAlbumActivity;
import photography.blackgallery.android.activity.SlideShowActivity;

public class DeleteFileHelper {
    public Context context;
    private Utils utils;

    /**
     * Created once per helper and reused by every LockUnlockFiles call.
     */
    private LockUnlockFiles lockUnlockFiles = null;

    public DeleteFileHelper(Context context) {
        this.context = context;
        utils = new Utils(context);
        lockUnlockFiles = new LockUnlockFiles(context);

    }

    /**
     * Forwards to the private picker launcher. The dialog's positive callback reaches it through
     * this method and passes the helper's own context.
     */
    static void requestStorageAccess(DeleteFileHelper deleteFileHelper, Context context) {
        deleteFileHelper.triggerStorageAccessFramework(context);
    }


    /**
     * Only the three album and slideshow activities can receive the folder picker result, and each
     * must handle request code Utills.REQUEST_SD_CARD_WRITE. Any other context does nothing.
     */
    private void triggerStorageAccessFramework(Context contextt) {
        if (contextt instanceof InnerPhotoAlbumActivity) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            ((InnerPhotoAlbumActivity) contextt).startActivityForResult(intent, Utills.REQUEST_SD_CARD_WRITE);
        } else if (contextt instanceof InnerVideoAlbumActivity) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            ((InnerVideoAlbumActivity) contextt).startActivityForResult(intent, Utills.REQUEST_SD_CARD_WRITE);
        } else if (contextt instanceof SlideShowActivity) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            ((SlideShowActivity) contextt).startActivityForResult(intent, Utills.REQUEST_SD_CARD_WRITE);
        }
    }

    /**
     * Only status 2 stops the operation: status 0 and 1 both go on, and when the root does not
     * exist no check is made at all. For example, an empty list with a writable root shows the
     * generic error toast instead of calling the helper.
     */
    public void LockUnlockFiles(ArrayList<String> filemodellist, String type) {
        String basepath = utils.StoragePath("ExternalStorage");
        File sdroot = new File(basepath);
        if (sdroot.exists()) {
            // A result of 2 has also queued the access dialog, so the user sees the toast and the
            // dialog together.
            int sdstatus = checkFolder(sdroot);
            if (sdstatus == 2) {
                Toast.makeText(context, context.getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                return;
            }


            if (filemodellist.size() > 0) {
                lockUnlockFiles.LockUnlockFiles(filemodellist, type);
            } else {
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (filemodellist.size() > 0) {
                lockUnlockFiles.LockUnlockFiles(filemodellist, type);
            } else {
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * @param folder
     * @return
     * 0 if the folder is missing or not writable ;
     * 1 if write permission is available ;
     * 2 if SAF needs to be taken/corrected
     */
    public int checkFolder(final File folder) {
        Log.e("=>>>>>>>>>>>>>>>>", context + "");
        if (FileUtil.isOnExtSdCard(folder, context)) {
            if (!folder.exists() || !folder.isDirectory()) {
                return 0;
            }
            // On the external SD card, trigger storage access framework.
            if (!FileUtil.isWritableNormalOrSaf(folder, context)) {


                // Posting to the main looper lets the dialog be shown even when checkFolder runs
                // off the main thread. The method returns 2 at once, before the user answers.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        guideDialogForLEXA(folder.getPath());

                    }
                });
                return 2;
            }
            return 1;

        } else {
            // Off the SD card, writability is tested through a child file named DummyFile inside
            // the folder, not the folder itself. A failed test gives 0, which LockUnlockFiles
            // still lets through.
            if (FileUtil.isWritable(new File(folder, "DummyFile")))
                return 1;
            else
                return 0;
        }
    }


    public void guideDialogForLEXA(final String path) {

        // Any exception while the dialog is built or shown is caught, so the caller sees no dialog
        // and no error.
        try {

            MaterialDialog.Builder b = new MaterialDialog.Builder(context);
            b.theme(Theme.DARK);
            b.title(R.string.needsaccess);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.lexadrawer, null);
            b.customView(view, true);

            TextView textView = (TextView) view.findViewById(R.id.description);
            // The message joins the first summary string, the folder path and the second summary
            // string with no separator, so any spacing has to come from the string resources.
            textView.setText(utils.getString(R.string.needsaccesssummary) + path + utils.getString(R.string.needsaccesssummary1));
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            imageView.setImageResource(R.drawable.sd_operate_step);


            b.positiveText(R.string.open);
            b.negativeText(R.string.cancel);
            b.positiveColor(Color.parseColor("#039BE5"));
            b.negativeColor(Color.RED);
            b.callback(new MaterialDialog.ButtonCallback() {

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // The picker starts only if context is one of the three activities checked in
                    // triggerStorageAccessFramework. For any other context, pressing Open starts
                    // nothing.
                    requestStorageAccess(DeleteFileHelper.this, context);

                }

                // Cancel needs no handling: nothing is requested, and the status 2 return has
                // already stopped the pending operation.
                @Override
                public void onNegative(MaterialDialog dialog) {

                }
            });
            final MaterialDialog dialog = b.build();
            dialog.show();

        } catch (Exception e) {
        }

    }

}
