/*
 * Lists the entries of Utills.SDCARD_PATH and, when it exists, Utills.SDCARD_PATH_OLD, then sends
 * their absolute paths to HidePhotoFragment's handler as a Message with what set to 58. The
 * listing runs on the main thread inside onStartCommand, and any exception, such as a null listing
 * from a missing main folder, ends the scan with no message.
 */
package photography.blackgallery.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.fragments.HidePhotoFragment;

public class ScanFolderService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message message=new Message();
        ArrayList<String> listpath=new ArrayList<>();

        try {
            File directory = new File(Utills.SDCARD_PATH);
            File[] files = directory.listFiles();
            for (File file : files) {
                // Entries named .nomedia, matched without regard to case, are skipped; subfolders
                // are listed by path but not entered.
                if (!file.getName().equalsIgnoreCase(".nomedia")) {
                    listpath.add(file.getAbsolutePath());
                    Log.e("==>",""+file.getAbsolutePath());
                }
            }
            File directory_old = new File(Utills.SDCARD_PATH_OLD);
            if (directory_old.exists()) {
                files = directory_old.listFiles();
                if (files.length > 0) {
                    for (File file : files) {
                        if (!file.getName().equalsIgnoreCase(".nomedia")) {
                            listpath.add(file.getAbsolutePath());
                            Log.e("==>",""+file.getAbsolutePath());
                        }
                    }
                }
            }
            // One message carries the paths of both folders, with the main folder's entries first.
            message.what= 58;
            message.obj=listpath;
            // The handler must be set before the service starts; if it is null, the exception is
            // swallowed and the list is lost.
            HidePhotoFragment.photovault_handler.sendMessage(message);
        } catch (Exception e) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
