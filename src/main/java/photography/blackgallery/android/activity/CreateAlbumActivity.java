/*
 * Lets the user pick photos in a grid and move them into the folder given by the "path" extra.
 * onCreate builds the grid, then intializehandler publishes the static CreateAlbumHandler and,
 * after 500 ms, creates GetFileListData with action "photo". A message with what 21 fills the
 * adapter with its list and hides the progress bar. The done menu item passes the path to the
 * adapter's MoveImage. onDestroy drops pending messages and swaps out the static handler if it is
 * still this instance's, so later posts cannot reach a destroyed activity.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.CustomTypefaceSpan;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.adapters.CreateAlbumAdapter;
import photography.blackgallery.android.customview.NpaGridLayoutManager;
import photography.blackgallery.android.services.GetFileListData;

public class CreateAlbumActivity extends AppCompatActivity {
    CreateAlbumAdapter mAdapter;
    protected RecyclerView recyclerView;
    ArrayList<String> Datalist;
    /**
     * Static, so it can be reached without a reference to this activity. It is reassigned in
     * intializehandler and in onDestroy.
     */
    public static Handler CreateAlbumHandler;
    /**
     * Remembers the handler this instance created, so onDestroy only resets the static field when
     * no newer instance has replaced it.
     */
    private Handler ownHandler;
    SpannableString mNewTitle;
    ProgressBar marker_progress;
    Toolbar toolbar;
    String Move_path;

    private void initView() {
        try {
            // Move_path stays null if the extra is missing and is passed unchanged to MoveImage.
            Move_path = getIntent().getStringExtra("path");
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView = findViewById(R.id.recyclerView);
        // Any stored value of zero or less falls back to three columns; for example, 0 becomes 3
        // and 4 stays 4.
        int GridSize = LoginPreferenceManager.GetIntData(this, Utills.GRIDESIZE);
        if (GridSize <= 0) {
            GridSize = 3;
        }
        NpaGridLayoutManager gridLayoutManager = new NpaGridLayoutManager(this, GridSize);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CreateAlbumAdapter(this);
        recyclerView.addItemDecoration(new GridDividerDecoration(getApplicationContext(), 5));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView toolbarText = toolbar.findViewById(R.id.toolbar_title);
        toolbarText.setText(mNewTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void intializehandler() {

        // The callback-only Handler constructor binds to the calling thread's looper, which is the
        // main thread because this is called from onCreate. Results are therefore handled on the
        // UI thread.
        CreateAlbumHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 21 is handled, and msg.obj is cast unchecked to ArrayList<String>.
                // Returning false lets Handler also run its own handleMessage, which does nothing
                // in the base class.
                if (msg.what == 21) {
                    Datalist = new ArrayList<>();
                    Datalist = (ArrayList<String>) msg.obj;
                    mAdapter.Addall(Datalist);
                    // marker_progress is assigned in onCreate before intializehandler runs, so it
                    // is set by the time a message arrives.
                    marker_progress.setVisibility(View.GONE);
                }
                return false;
            }

        });
        ownHandler = CreateAlbumHandler;
        // The static handler is already published before this delayed task runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new GetFileListData(getApplicationContext(), new Intent().putExtra("action", "photo"));
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Same tree-URI handling as BaseActivity: on RESULT_OK it stores the new URI and keeps
        // read and write access.
        if (requestCode == Utills.REQUEST_SD_CARD_WRITE) {
            Uri treeUri = null;
            String tempUri = (String) PreferencesUtils.getValueFromPreference(this, String.class, "URI", null);
            // savedUri is null when nothing has been stored under "URI".
            Uri savedUri = tempUri != null ? Uri.parse(tempUri) : null;
            if (resultCode == RESULT_OK) {
                treeUri = resultIntent.getData();
                if (treeUri != null) {
                    PreferencesUtils.saveToPreference(this, "URI", treeUri.toString());
                }
            }
            if (resultCode != RESULT_OK) {
                if (treeUri != null) {
                    PreferencesUtils.saveToPreference(this, "URI", savedUri.toString());
                }
            } else if (treeUri != null) {
                // Like BaseActivity, this keeps only the read and write grant bits from the
                // returned flags.
                getContentResolver().takePersistableUriPermission(treeUri, resultIntent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_album);
        marker_progress = findViewById(R.id.marker_progress);
        initView();
        intializehandler();
        // The font file name comes from a string resource under the assets "fonts/" folder.
        Typeface mNewTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.font_medium));
        mNewTitle = new SpannableString(getString(R.string.photos));
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the span covers the whole title.
        mNewTitle.setSpan(new CustomTypefaceSpan("", mNewTypeface), 0, mNewTitle.length(), 18);
        // Must run after mNewTitle is built, or the toolbar title would be set to null.
        setToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_album, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ic_done) {
            // The move is handed to the adapter with the path from the intent. Both branches fall
            // through to super, whose result is returned.
            mAdapter.MoveImage(Move_path, this);
        } else if (id == android.R.id.home) {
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

    @Override
    protected void onDestroy() {
        // ownHandler is null if onCreate never reached intializehandler, so there is nothing to
        // clean up in that case.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (CreateAlbumHandler == ownHandler) {
                // The replacement has no callback, so messages sent after destruction are ignored
                // instead of touching this activity's adapter or views.
                CreateAlbumHandler = new Handler(Looper.getMainLooper());
            }
            ownHandler = null;
        }
        super.onDestroy();
    }
}
