/*
 * Runs a similar-photo scan and shows its progress, then swaps the scan screen for the results
 * fragment when the scan finishes. onCreate calls initView (which also starts the native ad
 * loading) and then, unless the launch intent carries the IsFromNotification extra, starts a
 * NewSearchSimilarDuplicates task, passing this activity to its constructor. The SearchListener
 * callbacks updateUi and checkSearchFinish drive the photo counter and the switch to
 * NewSimilarDuplicates. The scan button toggles between stopping the task and starting a fresh
 * one, tracked by flag, and onDestroy stops any task still held. onActivityResult stores and
 * persists access to a folder the user picked for SD-card writes.
 */
package photography.blackgallery.android.similardemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.ConnectionDetector;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.customview.CustomTextview;
import photography.blackgallery.android.services.GetFileList;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Acts as its own click listener and search listener, so the scan task and the button both call
 * back into the same counter, flag and views.
 */
public class SimilartPhotoViewerActivity extends AppCompatActivity implements SearchListener, View.OnClickListener {


    /**
     * Stays null when the activity is opened from a notification, and onClick then ignores the
     * scan button.
     */
    public NewSearchSimilarDuplicates searchSimilarDuplicates;
    Toolbar toolbar;
    /**
     * Number of updateUi calls since the last start or stop, shown in txtNoofphotos.
     */
    int counter = 0;
    protected LottieAnimationView lottieAnimationView;
    /**
     * Set to true whenever the results fragment replaces the scan screen, by either
     * checkSearchFinish or the notification path in onCreate.
     */
    public boolean ISScaning_Compete = false;
    protected RelativeLayout rlt;
    protected CustomButton btnScan;
    protected CustomTextview txtNoofphotos;
    protected FrameLayout container;
    protected LinearLayout rootview;
    TextView mAdAdvertiser;
    /**
     * False while a scan runs and the button reads "stop", true after a stop when the button reads
     * "rescan".
     */
    boolean flag = false;
    CardView mAdParentView;
    /**
     * Must run after setContentView because every field here comes from findViewById, and
     * getSupportActionBar is non-null only after setSupportActionBar.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Relies on the navigation icon that setDisplayHomeAsUpEnabled just enabled; a missing
        // icon would throw here.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.textColor1), PorterDuff.Mode.SRC_ATOP);

        txtNoofphotos = findViewById(R.id.txt_noofphotos);
        btnScan = findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(this);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        lottieAnimationView.setOnClickListener(this);
        rlt = findViewById(R.id.rlt);
        rootview = findViewById(R.id.rootview);
        container = findViewById(R.id.container);
        // Called last so the ad loader starts only after the rest of the screen is bound.
        loadNative();
    }

    boolean IsFromNotification = false;

    @Override
    public void checkSearchFinish() {
        // Hides the scan progress layout before the results fragment fills the container.
        rootview.setVisibility(View.GONE);
        // Skips the fragment transaction on an activity that is already finishing.
        if (!isFinishing()) {
            ISScaning_Compete = true;
            NewSimilarDuplicates fragmentPendingCall = new NewSimilarDuplicates();
            FragmentTransaction ss = getSupportFragmentManager().beginTransaction();
            ss.replace(R.id.container, fragmentPendingCall);
            // commitAllowingStateLoss lets the commit go through even if the callback arrives
            // after the activity state was saved, where a plain commit would throw.
            ss.commitAllowingStateLoss();
        }
    }

    TextView mAdHeadline, mAdBody;
    ImageView mAdIcon, mAdImage;
    Button mAdButton;
    NativeAdView mNativeAppInstallAdView;

    /**
     * A background thread polls the shared AdmobAdManager instance until its nativeAdSimilar field
     * is set or the activity starts finishing. Binding then happens on the UI thread, because
     * views may only be touched there.
     */
    public void loadNative() {
        try {
            mAdParentView = findViewById(R.id.adCardView);
            mNativeAppInstallAdView = findViewById(R.id.nativeAppInstallAdView);

            mAdImage = findViewById(R.id.appinstall_image);
            mAdIcon = findViewById(R.id.appinstall_app_icon);
            mAdHeadline = findViewById(R.id.appinstall_headline);
            mAdBody = findViewById(R.id.appinstall_body);
            mAdAdvertiser = findViewById(R.id.adAdvertiser);
            mAdButton = findViewById(R.id.appinstall_call_to_action);

            // Without a connection no thread starts and the ad card keeps whatever visibility the
            // layout gives it.
            if (new ConnectionDetector(this).isConnectingToInternet()) {
                new Thread(() -> {
                    // Wait until the native ad has been loaded or the activity is finishing
                    while (!isFinishing() && AdmobAdManager.getInstance(SimilartPhotoViewerActivity.this).nativeAdSimilar == null) {
                    }
                    // Checked again because the loop also ends when the activity finishes, and in
                    // that case there is no ad to show.
                    if (AdmobAdManager.getInstance(SimilartPhotoViewerActivity.this).nativeAdSimilar != null) {
                        runOnUiThread(() -> {
                            mAdParentView.setVisibility(View.VISIBLE);
                            mNativeAppInstallAdView.setVisibility(View.VISIBLE);
                            NativeAd nativeAppInstallAd = AdmobAdManager.getInstance(SimilartPhotoViewerActivity.this).nativeAdSimilar;

                            // Registers each asset view with the NativeAdView so the SDK knows
                            // which views belong to the ad before setNativeAd is called.
                            mNativeAppInstallAdView.setImageView(mAdImage);
                            mNativeAppInstallAdView.setIconView(mAdIcon);
                            mNativeAppInstallAdView.setHeadlineView(mAdHeadline);
                            mNativeAppInstallAdView.setBodyView(mAdBody);
                            mNativeAppInstallAdView.setAdvertiserView(mAdAdvertiser);
                            mNativeAppInstallAdView.setCallToActionView(mAdButton);


                            // Each text asset is either filled in or has its view hidden, so an
                            // empty headline, body, advertiser or call to action leaves no blank
                            // view.
                            if (!TextUtils.isEmpty(nativeAppInstallAd.getHeadline())) {
                                ((TextView) mNativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
                            } else {
                                mNativeAppInstallAdView.getHeadlineView().setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(nativeAppInstallAd.getBody())) {
                                ((TextView) mNativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
                            } else {
                                mNativeAppInstallAdView.getBodyView().setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(nativeAppInstallAd.getAdvertiser())) {
                                ((TextView) mNativeAppInstallAdView.getAdvertiserView()).setText(nativeAppInstallAd.getAdvertiser());
                            } else {
                                mNativeAppInstallAdView.getAdvertiserView().setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(nativeAppInstallAd.getCallToAction())) {
                                ((Button) mNativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
                            } else {
                                mNativeAppInstallAdView.getCallToActionView().setVisibility(View.GONE);
                            }
                            try {
                                // Hides the icon when the ad has no icon or the icon has no
                                // drawable; any exception while reading it is printed and the
                                // remaining binding still runs.
                                if (nativeAppInstallAd.getIcon() == null || nativeAppInstallAd.getIcon().getDrawable() == null) {
                                    mNativeAppInstallAdView.getIconView().setVisibility(View.GONE);
                                } else {
                                    ((ImageView) mNativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
                            // Only the first image is shown. With an empty list the image view is
                            // hidden.
                            if (images.size() > 0) {
                                Drawable d = images.get(0).getDrawable();
                                ((ImageView) mNativeAppInstallAdView.getImageView()).setImageDrawable(d);
                            } else {
                                mNativeAppInstallAdView.getImageView().setVisibility(View.GONE);
                            }

                            // The ad is attached only after all asset views are filled. The card
                            // is then cleared and the ad view added back as its only child.
                            mNativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
                            mAdParentView.removeAllViews();
                            mAdParentView.addView(mNativeAppInstallAdView);

                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only request code REQUEST_SD_CARD_WRITE is handled here. The "URI" preference is
        // overwritten only on RESULT_OK with non-null data.
        if (requestCode == Utills.REQUEST_SD_CARD_WRITE) {
            Uri uri = null;
            // Reads the previously stored folder URI string, or null if none was saved.
            String tree = (String) PreferencesUtils.getValueFromPreference(this, String.class, "URI", null);
            if (tree != null) {
                Uri.parse(tree);
            }
            if (resultCode == Activity.RESULT_OK) {
                uri = resultData.getData();

                if (uri != null) {
                    PreferencesUtils.saveToPreference(this, "URI", uri.toString());
                }
            }
            // Only a folder picked now is granted: uri is set only on RESULT_OK with data.
            if (uri != null) {
                // Keeps only the read and write grant bits from the result intent. For example, an
                // intent granting both keeps both, and those are the bits
                // takePersistableUriPermission accepts.
                final int takeFlags = (resultData.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

                // Persists the grant so access to the picked folder survives beyond this result.
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_scan) {
                // Does nothing when no task was ever created, which is the case after a
                // notification launch.
                if (searchSimilarDuplicates != null) {
                    if (!flag) {
                        counter = 0;
                        // After a stop the label shows TotalPhotos when it is zero or negative,
                        // and otherwise the reset counter. For example, 0 photos shows "0", and
                        // 120 photos also shows "0".
                        if (GetFileList.TotalPhotos <= 0) {
                            txtNoofphotos.setText("" + GetFileList.TotalPhotos);
                        } else {
                            txtNoofphotos.setText("" + counter);
                        }
                        // Stops the current task and switches the button to offer a rescan.
                        searchSimilarDuplicates.stopSimilarAsync();
                        btnScan.setText(getString(R.string.rescan_photos));
                        flag = true;
                    } else {
                        btnScan.setText(getString(R.string.stop_scan));
                        flag = false;
                        // A new task instance is built for each restart, because an AsyncTask can
                        // be executed only once.
                        searchSimilarDuplicates = new NewSearchSimilarDuplicates(this,
                                this, this);
                        searchSimilarDuplicates.StartScanningFlag();
                        // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's
                        // default serial executor.
                        searchSimilarDuplicates.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.similarphoto_activity_layout);
        initView();
        try {
            // Defaults to false, and any failure reading the extra also leaves it false, so the
            // normal scan path runs.
            IsFromNotification = getIntent().getBooleanExtra("IsFromNotification", false);
        } catch (Exception e) {
        }
        if (!IsFromNotification) {
            searchSimilarDuplicates = new NewSearchSimilarDuplicates(this,
                    this, this);
            searchSimilarDuplicates.StartScanningFlag();
            searchSimilarDuplicates.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // The notification path skips scanning and shows the results fragment directly, using
            // the same steps as checkSearchFinish.
            rootview.setVisibility(View.GONE);
            if (!isFinishing()) {
                ISScaning_Compete = true;
                NewSimilarDuplicates fragmentPendingCall = new NewSimilarDuplicates();
                FragmentTransaction ss = getSupportFragmentManager().beginTransaction();
                ss.replace(R.id.container, fragmentPendingCall);
                ss.commitAllowingStateLoss();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops any scan still held so it does not keep running after the screen is gone.
        if (searchSimilarDuplicates != null) {
            searchSimilarDuplicates.stopSimilarAsync();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen.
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
    public void updateUi(String... result) {
        // Counts one photo per callback, but the label is capped at GetFileListData.TotalPhotos.
        // With 50 photos, calls 1 to 49 show the running count, and the 50th and any later calls
        // show 50.
        counter = counter + 1;
        if (counter >= GetFileListData.TotalPhotos) {
            txtNoofphotos.setText("" + GetFileListData.TotalPhotos);

        } else {
            txtNoofphotos.setText("" + counter);
        }
    }
}
