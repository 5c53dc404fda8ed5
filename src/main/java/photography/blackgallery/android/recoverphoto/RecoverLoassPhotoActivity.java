/*
 * Shows, in a three-column grid, every file other than .nomedia found in two folders named by
 * Utills. onCreate sets the layout, then the toolbar, then the grid. Building the grid starts
 * LoardPhotoFromHidden, which lists both folders off the main thread behind a progress dialog.
 * Back on the main thread, the task either hands the paths to RecoverPhotoVault or shows the
 * empty-state layout.
 */
package photography.blackgallery.android.recoverphoto;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.Utill.Utills;

public class RecoverLoassPhotoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecoverPhotoVault mAdapter;
    Toolbar toolbar;
    RelativeLayout rlt_nofile_available;

    /**
     * Must run after setContentView because it looks up views. The adapter is attached empty and
     * is filled only when the background scan finishes.
     */
    private void intialzerecycleview() {
        rlt_nofile_available = findViewById(R.id.rlt_nofile_available);
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new RecoverPhotoVault(RecoverLoassPhotoActivity.this);
        recyclerView.addItemDecoration(new GridDividerDecoration(getApplicationContext(),2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each call starts a new scan, so every run of onCreate, such as after a rotation, scans
        // the folders again.
        new LoardPhotoFromHidden().execute();
    }

    public void intializetoolbar() {
        // Any failure here, such as a missing title view or action bar, is swallowed so the screen
        // still opens without a configured toolbar.
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            TextView textView = findViewById(R.id.txt_drawer_title);
            textView.setText("Recover photo");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_loass_photo);
        intializetoolbar();
        intialzerecycleview();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs the folder scan: onPreExecute and onPostExecute run on the main thread and
     * doInBackground on a worker thread, while datarray holds the result of one run.
     */
    public class LoardPhotoFromHidden extends AsyncTask<Void, ArrayList<String>, ArrayList<String>> {
        ProgressDialog progressDialog;
        ArrayList<String> datarray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(RecoverLoassPhotoActivity.this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            try {
                // A fresh list is made for each run, with the current folder's files first and the
                // old folder's after, in whatever order listFiles returns them.
                datarray = new ArrayList<String>();
                // The current folder and the old folder are each scanned when they exist.
                if (new File(Utills.SDCARD_PATH).exists()) {
                    // If listing throws, the catch below swallows it and the paths already
                    // gathered are still returned.
                    File[] data = new File(Utills.SDCARD_PATH).listFiles();
                    for (File imagepath : data) {
                        // Names are compared ignoring case, so .NOMEDIA is skipped too.
                        if (!imagepath.getName().equalsIgnoreCase(".nomedia")) {
                            datarray.add(imagepath.getAbsolutePath());
                            Log.e("==>", "" + imagepath.getAbsolutePath());
                        }
                    }
                }
                if (new File(Utills.SDCARD_PATH_OLD).exists()) {
                    File[] data1 = new File(Utills.SDCARD_PATH_OLD).listFiles();
                    if (data1.length > 0) {
                        for (File imagepath : data1) {
                            if (!imagepath.getName().equalsIgnoreCase(".nomedia")) {
                                datarray.add(imagepath.getAbsolutePath());
                                Log.e("==>", "" + imagepath.getAbsolutePath());
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // The list is created before anything in the try that can throw, so what is returned
            // holds whatever was gathered up to that point.
            return datarray;
        }

        @Override
        protected void onPostExecute(ArrayList<String> arrayList) {
            super.onPostExecute(arrayList);
            try {
                // The dialog is dismissed only while the activity is not finishing, so a dialog
                // whose window is being torn down is left alone.
                if (!RecoverLoassPhotoActivity.this.isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // Example: two folders holding only .nomedia give an empty list, so the
                // empty-state layout is shown. One photo gives a list of size 1, which hides that
                // layout and passes the path to the adapter.
                if (arrayList != null && arrayList.size() > 0) {
                    if (mAdapter != null) {
                        rlt_nofile_available.setVisibility(View.GONE);
                        mAdapter.Addall(arrayList);
                    }
                } else {
                    rlt_nofile_available.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    }
}
