/*
 * Deletes a chosen set of duplicate images off the UI thread and keeps the in-memory duplicate
 * groups in step. DeletePhotos starts an AsyncTask whose onPreExecute records the item count. Its
 * background loop deletes each file, removes the item from its group and from the shared global
 * deletion list, and publishes a running count that the progress dialog shows as done/total. When
 * the task ends, the dialog is dismissed and the caller's callback fires, but only if the dialog
 * is still showing and the activity is not finishing.
 */
package photography.blackgallery.android.AsyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photography.blackgallery.android.DeleteOperation.FileUtil;
import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.ImageItem;
import photography.blackgallery.android.similardemo.CallBackDeleteEvent;
import photography.blackgallery.android.similardemo.NewGlobalVarsAndFunc;
import photography.blackgallery.android.similardemo.NewIndividualGroup;

public class DeleteFileAsynchTask {
    Activity activity;
    boolean istaskRunning;
    CallBackDeleteEvent callBackDeleteEvent;
    ArrayList<ImageItem> fileToBeDeleted;
    List<NewIndividualGroup> groupOfDuplicates;
    ProgressDialog progressDialog;
    public DeleteFileAsynchTask(Activity activity, CallBackDeleteEvent callBackDeleteEvent, ArrayList<ImageItem> fileToBeDeleted, List<NewIndividualGroup> groupOfDuplicates, ProgressDialog progressDialog) {
        this.activity = activity;
        this.callBackDeleteEvent = callBackDeleteEvent;
        this.fileToBeDeleted = fileToBeDeleted;
        this.groupOfDuplicates = groupOfDuplicates;
        this.progressDialog = progressDialog;
    }
    public void DeletePhotos(){
        new ASynchTaskDelete().execute((Void[]) null);
    }
    public class ASynchTaskDelete extends AsyncTask<Void, Integer, Void> {
    int size=0;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Read once before work starts, so the total in progress messages stays fixed while the
        // lists shrink.
        size=fileToBeDeleted.size();
        istaskRunning=true;
        progressDialog.setMessage(activity.getString(R.string.please_wait));
    }

    @Override
    protected Void doInBackground(Void... voids) {
                // Any exception stops the remaining deletions and is only logged, and
                // onPostExecute still runs afterwards.
                try {
                    ArrayList<ImageItem> copyFileToBeDeleted = fileToBeDeleted;
                    // Walking a separate copy keeps the removals below from altering the list
                    // being iterated.
                    List<ImageItem> imageItemList = new ArrayList<ImageItem>(copyFileToBeDeleted);
                    int index =0;

                        Iterator<ImageItem> iterator = imageItemList.iterator();
                   while(iterator.hasNext()){

                                ImageItem imageItem = iterator.next();
                                // The tag is used directly as an index into groupOfDuplicates, so
                                // an out-of-range tag throws and ends the whole loop through the
                                // catch.
                                int grpPosotion = imageItem.getImageItemGrpTag();
                                imageItem.getPosition();
                                List<ImageItem> individualGrpOfDupes =groupOfDuplicates.get(grpPosotion).getIndividualGrpOfDupes();
                                // Items already missing from their group are not deleted but still
                                // count toward progress.
                                if (individualGrpOfDupes.contains(imageItem)){
                                int  indexInGroupOfDupes = individualGrpOfDupes.indexOf(imageItem);
                                    File toBeDeletedFile = new File(imageItem.getImage());
                                    FileUtil.deleteFile(toBeDeletedFile, activity);
                                    individualGrpOfDupes.remove(indexInGroupOfDupes);
                                    NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.remove(imageItem);

                                }
                                groupOfDuplicates.get(grpPosotion).setIndividualGrpOfDupes(individualGrpOfDupes);
                                // Runs for every item, deleted or not, and clears the group's
                                // checkbox flag.
                                groupOfDuplicates.get(grpPosotion).setGroupSetCheckBox(false);
                                index++;
                                publishProgress(index);
                            }
                } catch (Exception e) {
                    Log.e("=>>>>", "" + e.getMessage());
                }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            // The callback fires only inside these checks, so if the dialog is gone or the
            // activity is finishing, the caller is never told that deletion finished.
            if (progressDialog != null) {
                if (!activity.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        callBackDeleteEvent.DelteComplete();

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
       if (progressDialog!=null){
           activity.runOnUiThread(() -> {
               progressDialog.setProgress(values[0]);
               // With 3 items, the message reads the deleting text followed by 1/3, then 2/3, then
               // 3/3.
               progressDialog.setMessage(activity.getString(R.string.deleting_images) + values[0] + "/" + size);

            });
        }
    }
}
}
