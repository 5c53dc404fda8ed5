/*
 * Shows photos grouped by place in a three-column grid while LocationService builds the groups in
 * the background. onCreate sets up the toolbar, then the grid, then the static LocationHandle,
 * which must exist before the service starts because the service posts its results to it. Message
 * 501 replaces the grid with the latest partial list and keeps the spinner visible. Message 502
 * ends the scan, hides the spinner and shows the empty view when nothing was found. Without a
 * connection an alert appears first, and the service starts once it is dismissed with OK.
 */
package photography.blackgallery.android.places;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.NpaGridLayoutManager;

public class LocationDataActivity extends AppCompatActivity {
    /**
     * Static so that LocationService can reach it without a reference to this activity; it is
     * reassigned each time intializehandler runs.
     */
    public static Handler LocationHandle;
    Toolbar toolbar;

    /**
     * The last list received from the service. addAll copies it, so the grid keeps its own
     * snapshot.
     */
    ArrayList<AlbumDetail> Datalist;
    ProgressBar progressBar;
    RelativeLayout mNoData;
    LocationAdapter locationAdapter;
    RecyclerView recyclerView;

    private void intialzerecycleview() {
        progressBar = findViewById(R.id.ProgressBar);
        mNoData = (RelativeLayout) findViewById(R.id.noData);
        recyclerView = findViewById(R.id.recyclerview_collage);
        // Three columns per row.
        NpaGridLayoutManager gridLayoutManager = new NpaGridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        locationAdapter = new LocationAdapter(LocationDataActivity.this);
        recyclerView.addItemDecoration(new GridDividerDecoration(getApplicationContext(), 2));
        recyclerView.setAdapter(locationAdapter);
    }

    /**
     * True when any network reported by the connectivity service is in the CONNECTED state. False
     * when the service or its network list is unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] nets = connectivityManager.getAllNetworkInfo();
            if (nets != null) {
                for (NetworkInfo net : nets) {
                    if (net.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showAlert() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.no_internet))
                .setMessage(getString(R.string.no_internet_desc))
                .setNegativeButton((getString(R.string.ok)), (dialog, which) -> {
                    dialog.dismiss();
                    // Dismissing with OK still starts the scan, so it also runs when no connection
                    // was found.
                    startService(new Intent(getApplicationContext(), LocationService.class));
                }).show();
    }

    public void intializehandler() {
        // 501: partial place list while scanning, 502: scan finished
        LocationHandle = new Handler(message -> {
            if (message.what == 501) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    // obj is the service's live list, cast without a check.
                    Datalist = (ArrayList<AlbumDetail>) message.obj;
                    if (Datalist == null || Datalist.size() == 0) {
                        mNoData.setVisibility(View.VISIBLE);
                    } else {
                        mNoData.setVisibility(View.GONE);
                    }
                    // addAll copies the list, so anything the service adds later does not show
                    // until the next 501.
                    locationAdapter.addAll(Datalist);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (message.what == 502) {
                try {
                    ArrayList<AlbumDetail> result = (ArrayList<AlbumDetail>) message.obj;
                    // When results exist, the grid keeps what the last 501 showed. Only an empty
                    // result clears it.
                    if (result == null || result.size() == 0) {
                        Datalist = new ArrayList<>();
                        locationAdapter.addAll(Datalist);
                        mNoData.setVisibility(View.VISIBLE);
                    } else {
                        mNoData.setVisibility(View.GONE);
                    }
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // Returning false lets the Handler's own handleMessage run as well, and a plain
            // Handler's version does nothing.
            return false;
        });
        if (isNetworkAvailable()) {
            // Starts the service after a 100 ms delay; by then the handler above is already set.
            new Handler().postDelayed(() -> startService(new Intent(getApplicationContext(), LocationService.class)),100);

        } else {
            showAlert();
        }
    }

    public void intializetoolbar() {
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Any exception in this setup is caught and ignored, so the screen still opens.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            TextView txt_drawer_title = (TextView) findViewById(R.id.txt_drawer_title);
            txt_drawer_title.setText(getString(R.string.place));
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_location);
        intializetoolbar();
        // The grid must be built before the handler, because the handler's callbacks use
        // progressBar, mNoData and locationAdapter, which are set here.
        intialzerecycleview();
        intializehandler();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
        // Rebinds every cell when the screen returns to the foreground, for example after the
        // album screen closes.
        if (locationAdapter!=null)
            locationAdapter.notifyDataSetChanged();

    }


}
