/*
 * Startup screen that checks for a subscription, offers a Play update, and routes the user to the
 * next screen. onCreate sets the language and services, then firstCheckInApp. When online, that
 * connects billing, queries the two subscription products and then runs checkForAppUpdate; offline
 * it goes straight to the update check. The update check either starts an immediate or flexible
 * update, whose result comes back in onActivityResult, or calls NextAppFlow. NextAppFlow shows the
 * privacy consent row until it has been accepted, then startApp and openHomeScreen choose between
 * the gallery, language and permission screens.
 */
package photography.blackgallery.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bytebrew.bytebrewlibrary.ByteBrew;
import com.bytebrew.bytebrewlibrary.RemoteConfigListener;
import com.velrotec.utils.Companion;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.Advertize.PreferenceHelper;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.AppTrackingManager;
import photography.blackgallery.android.Utill.ConnectionDetector;
import photography.blackgallery.android.Utill.GoogleMobileAdsConsentManager;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.db.DatabaseHelper;
import photography.blackgallery.android.services.GetFileListData;

/**
 * Also acts as the Play Core install listener, registered in onCreate and unregistered in
 * onDestroy, so it hears flexible download progress while the splash is alive.
 */
public class SplashActivity extends AppCompatActivity implements InstallStateUpdatedListener {

    public static boolean isFromSplashScreen = false;
    public static boolean isSplashOpen = true;
    /**
     * Request codes passed to startUpdateFlowForResult; onActivityResult tells the two update
     * types apart only by these values.
     */
    private static final int FLEX_UPDATE_CODE = 42;
    private static final int IMMIDATE_UPDATE_CODE = 43;
    BillingClient billingClient;
    LinearLayout bottomLoading;
    long startTimeStamp=0;
    private ConsentInformation consentInformation;
    AppTrackingManager trackingManager;
    /**
     * Set only when an immediate update is chosen; it stops the restart snackbar in onStateUpdate
     * and the listener onDestroy registers for flexible downloads.
     */
    boolean IS_IMMIDATE_UPDATE = false;
    private Handler handler;
    int Count=0;
    boolean IsAdLoaded=false;
    ProgressBar progressIndicator;
    /**
     * Reached after the update check finishes, fails or is dismissed, so it can run more than once
     * per launch. It looks up the views each time because it is the first place that needs them.
     */
    private void NextAppFlow() {
        bottomLoading = findViewById(R.id.bottomLoading);
        LinearLayout bottomLayout = findViewById(R.id.bottomLayout);
        progressIndicator = findViewById(R.id.progressBar);
                    Log.e("AdsConcent","=====is privcy=======> "+LoginPreferenceManager.GetbooleanData(this,"is_policy_checked"));
        // The flag is written only by the start button in setPrivacyText. Until then, the loading
        // row is hidden and nothing starts until the user accepts.
        if(LoginPreferenceManager.GetbooleanData(this,"is_policy_checked")){
            bottomLoading.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            startApp();
            postAnalyticsEvents();
        }else{
            setPrivacyText();
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLoading.setVisibility(View.GONE);
            postAnalyticsPrivacyEvents();
        }
    }

    /**
     * Uses the shared Utills.appUpdateManager created in onCreate, so onCreate must run first.
     * Both listeners end in either an update flow or NextAppFlow.
     */
    private void checkForAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = Utills.appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                int DiffrentParimanVersion=CheckUpdateDiffrance(appUpdateInfo.availableVersionCode());
                // Three or more versions ahead forces the blocking update. Fewer lets the user
                // keep going while it downloads.
                if (DiffrentParimanVersion>=3) {
                    IS_IMMIDATE_UPDATE = true;
                    startAppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE,IMMIDATE_UPDATE_CODE);
                }else{
                    startAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE,FLEX_UPDATE_CODE);
                }
            }else {
                // No update, or any other availability state such as an update already in
                // progress, continues startup at once.
                NextAppFlow();
            }
        });
        // A failed query, for example without Play services, must not block the splash, so it
        // falls through to the normal flow.
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                NextAppFlow();
            }
        });
    }

    /**
     * Billing is only tried when a connection is detected. Offline launches skip it and keep
     * whatever purchase flag was stored before.
     */
    private void firstCheckInApp() {
        ConnectionDetector cd = new ConnectionDetector(this);
        if(cd.isConnectingToInternet()) {
            // The purchase listener is empty because this screen never launches a purchase; it
            // only reads existing ones.
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                               @Nullable List<Purchase> purchases) {
                }
            }).build();

            billingClient.startConnection(new BillingClientStateListener() {

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Log.e("@@@@@", "========onBillingSetupFinished=======billingResult===> ");
                    // Runs for any setup result, not only OK. getSkuDetails then starts the update
                    // check, so startup continues from here.
                    getSkuDetails();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.e("@@@@@", "========onBillingServiceDisconnected==========> ");
                }
            });
        }else{
            checkForAppUpdate();
        }
    }

    /**
     * The two product ids are queried as subscriptions. Each returned product triggers its own
     * purchase lookup in checkForActiveSubscription.
     */
    private void getSkuDetails() {
        if (billingClient!=null){
            final List<String> skuList = new ArrayList<>();
            skuList.add("photography.blackgallery.androidt2");
            skuList.add("photography.blackgallery.androidt1");

            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.SUBS)
                    .build();
            // The query is asynchronous; its callback may run after startup has already moved on.
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                 List<SkuDetails> skuDetailsList) {
                    // Process the result.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        Log.e("@@@@@", "==skuDetailsList====> " + skuDetailsList.size());
                        // With both products returned, checkForActiveSubscription runs twice, and
                        // each run queries all subscription purchases again.
                        for (int i=0;i<skuDetailsList.size();i++){
                            Log.e("@@@@@", "==skuDetailsList====> " + skuDetailsList.get(i).getSku());
                            checkForActiveSubscription(skuDetailsList.get(i).getSku());
                        }
                    }
                }
            });
            // Called right after the query is sent, without waiting for the product list, so the
            // subscription check and the update check run side by side.
            checkForAppUpdate();
        }else{
            checkForAppUpdate();
        }

    }

    /**
     * startApp calls this from a worker thread, so the whole routing is moved to the main thread
     * before views, handlers or activities are touched.
     */
    private void openHomeScreen() {
        runOnUiThread(() -> {
            Log.e("@@@@@", "======0=====> ");

            // From Android 11 the gallery needs all-files access. Older versions check the legacy
            // write permission through Grant_Permission_Storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.e("@@@@@", "======1=====> ");
                if (Environment.isExternalStorageManager()) {
                    // The file loader is built on a background thread and the next screen opens
                    // without waiting for it to finish.
                    new Thread(() -> {
                        new GetFileListData(SplashActivity.this, new Intent().putExtra("action", "album"));
                    }).start();
                    // A zero delay still defers the routing to a later pass of the main loop,
                    // after the loader thread has been started.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Intent intent = getIntent();
                        String action = intent.getAction();
                        String type = intent.getType();
                        boolean isImageView = false;
                        // Only an ACTION_VIEW launch whose MIME type contains "image" and that
                        // carries data forwards the uri to the gallery as imageUri. Any other
                        // launch opens the gallery plainly.
                        if (Intent.ACTION_VIEW.equals(action) && type != null && type.contains("image")) {
                            isImageView = true;
                        }
                        trackingManager.logEventOnce("open_main_screen_from_splash_screen", "");
                        if (getIntent().getData() != null && isImageView) {
                            Uri uri = intent.getData();
                            startActivity(new Intent(SplashActivity.this, SlidingDrawer.class).putExtra("imageUri", uri));
                        } else {
                            startActivity(new Intent(SplashActivity.this, SlidingDrawer.class));
                        }
                        finish();
                    }, 0);
                } else {
                    // Without storage access, a preloaded simple native ad sends the user to the
                    // language screen, after refreshing consent. Otherwise the permission screen
                    // opens directly.
                    if (AdmobAdManager.getInstance(SplashActivity.this).nativeAdSimple!=null){
                        RequestAds();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        trackingManager.logEventOnce("open_language_screen_from_splash_screen", "");
                        startActivity(new Intent(SplashActivity.this, LanguageSelectActivity.class));
                        }, 0);
                    }else{
                        trackingManager.logEventOnce("open_permission_screen_from_splash_screen", "");
                        startActivity(new Intent(SplashActivity.this, PermissionActivity.class).putExtra("isLastActivity", true));
                    }
                    // finish runs immediately here, before the posted start of the language
                    // screen; the posted runnable belongs to the main looper, not to this
                    // activity.
                    finish();
                }
            } else {
                // Below Android 11 the same routing runs, but the finish calls sit inside each
                // branch, and the language and permission branches log no tracking events.
                if (Grant_Permission_Storage()) {
                    new Thread(() -> {
                        new GetFileListData(SplashActivity.this, new Intent().putExtra("action", "album"));
                    }).start();
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Intent intent = getIntent();
                    String action = intent.getAction();
                    String type = intent.getType();
                    boolean isImageView = false;
                    if (Intent.ACTION_VIEW.equals(action) && type != null && type.contains("image")) {
                        isImageView = true;
                    }
                    trackingManager.logEventOnce("open_main_screen_from_splash_screen", "");
                    if (getIntent().getData() != null && isImageView) {
                        Uri uri = intent.getData();
                        startActivity(new Intent(SplashActivity.this, SlidingDrawer.class).putExtra("imageUri", uri));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, SlidingDrawer.class));
                        finish();
                    }
                    }, 0);
                } else {
                    Log.e("@@@@@", "======4=====> ");
                    if (AdmobAdManager.getInstance(SplashActivity.this).nativeAdSimple!=null){
                        RequestAds();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        startActivity(new Intent(SplashActivity.this, LanguageSelectActivity.class));
                        finish();
                        }, 0);
                    }else{
                        // isLastActivity is passed as true, the same as in the Android 11 branch.
                        startActivity(new Intent(SplashActivity.this, PermissionActivity.class).putExtra("isLastActivity", true));
                        finish();
                    }



                }
            }
        });
    }

    /**
     * Only a finished download matters here. For an immediate update Play shows its own screen, so
     * the snackbar is only for flexible updates.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            if (!IS_IMMIDATE_UPDATE) {
                Utills.IS_UPDATE_DOWNLOAD = true;
                popupSnackbarForCompleteUpdate();
            }
        }
    }
    /**
     * Opens the policy page in an external viewer with a new-task flag. When offline it shows a
     * toast instead of launching anything.
     */
    private void openPrivacy() {
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        if (cd.isConnectingToInternet()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("https://privacy-policy.example/"));
            startActivity(i);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.splash_root), "An update has just been downloaded.",Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the downloaded flexible update and restarts the app.
        snackbar.setAction("RESTART", view -> Utills.appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    /**
     * Only used on versions below Android 11; from Android 11 access is checked with
     * Environment.isExternalStorageManager.
     */
    public boolean Grant_Permission_Storage() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * Asks the consent manager to refresh the consent info before ads are requested. Both
     * callbacks only log; success also reads the stored purchase flag.
     */
    void RequestAds(){
        Utills.googleMobileAdsConsentManager.CheckRequestConsentInfoUpdate(this, new GoogleMobileAdsConsentManager.ConcentMangaerRequestAd() {
            @Override
            public void onFailed() {
                Log.e("@@@@","=googleMobileAdsConsentManager===onFailed====> ");
            }

            @Override
            public void onSuccess() {
                boolean IS_AD_FREE = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED);
                Log.e("@@@@","=googleMobileAdsConsentManager===onSuccess====> ");
            }
        });
    }
    /**
     * The query returns every subscription purchase, and productId filters them. A purchase counts
     * only when it lists this product and is in the PURCHASED state.
     */
    public void checkForActiveSubscription(String productId) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchasesList) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("#####", "==purchasesList.size====> " + purchasesList.size());
                    DatabaseHelper databaseHelper = new DatabaseHelper(SplashActivity.this);
                    // A non-empty list in which no purchase matches leaves the database row and
                    // both flags unchanged.
                    if (purchasesList.size() > 0) {
                        for (Purchase purchase : purchasesList) {
                            Log.e("#####", "==purchase====> " + purchase.getSkus());
                            if (purchase.getSkus().contains(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // User row 1 is created the first time and updated later, so
                                // repeated checks never add duplicate rows.
                                if (databaseHelper.getUserCount(1) <= 0) {
                                    databaseHelper.insertUser(100, "true");
                                } else {
                                    databaseHelper.updateUser(databaseHelper.getUser(1).id, 100, "true");
                                }

                                // Two separate stores keep the subscribed state: the login
                                // preferences read by startApp and Companion.prefs. Both are set
                                // together.
                                LoginPreferenceManager.SavebooleanData(SplashActivity.this, Utills.ISAPPURCHASED, true);
                                Companion.prefs.isSubscribed().set(true);
                            }
                        }
                    } else {
                        // No active subscription
                        if (databaseHelper.getUserCount(1) <= 0) {
                            // With no purchases, a new row is still written with 100 and "false",
                            // while an existing row is updated to 0 and "false".
                            databaseHelper.insertUser(100, "false");
                        } else {
                            databaseHelper.updateUser(databaseHelper.getUser(1).id, 0, "false");

                        }
                        // Clearing both flags makes a lapsed subscription show as unpaid on the
                        // next startApp.
                        LoginPreferenceManager.SavebooleanData(SplashActivity.this, Utills.ISAPPURCHASED, false);
                        Companion.prefs.isSubscribed().set(false);
                    }
                }
            }
        });
    }

    /**
     * An enabled dispatcher callback handles back on the splash. It logs a tracking event and
     * closes the activity instead of going to any earlier screen.
     */
    public void manageBackPress() {
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                trackingManager.logEventOnce("back_press_from_splash_screen", "");
                SplashActivity.this.finish();
            }
        });


    }

    /**
     * Handles the result of startUpdateFlowForResult, matched by the request codes above.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMMIDATE_UPDATE_CODE){
            if(resultCode != RESULT_OK) {
                // Declining or cancelling the required immediate update closes the app and removes
                // its task, so an outdated version cannot go past the splash.
                finishAndRemoveTask();
            }else{
                NextAppFlow();
            }
        }else if (requestCode == FLEX_UPDATE_CODE){
            // A flexible update continues startup whether the user accepted or declined; accepted
            // downloads are reported later through onStateUpdate.
            if(resultCode != RESULT_OK) {
                NextAppFlow();
            }else {
                NextAppFlow();
            }
        }
    }


    /**
     * The date check and database read run on a new thread, and every branch ends in
     * openHomeScreen, which moves back to the main thread itself.
     */
    private void startApp() {
        Log.e("@@@@@", "=====startApp=====01==> ");
        new Thread(() -> {
            // When the day of the month differs from the stored "SAVED_DATE " value, the
            // first-open-of-the-day flag is set. For example, a stored "14" on the 15th sets it.
            if (!String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).equalsIgnoreCase((String) PreferencesUtils.getValueFromPreference(this, String.class, "SAVED_DATE ", ""))) {
                PreferencesUtils.setBoolean(this, "APP_OPEN_FIRST_TIME ", true);
            }
            // A stored purchase goes straight to routing without touching the database.
            if (LoginPreferenceManager.GetbooleanData(SplashActivity.this, Utills.ISAPPURCHASED)) {
                Log.e("@@@@@", "=====startApp=====02==> ");
                openHomeScreen();
            } else {
                Log.e("@@@@@", "=====startApp=====04==> ");
                if (Utills.checkStoragePermission(SplashActivity.this)) {
                    DatabaseHelper databaseHelper = new DatabaseHelper(SplashActivity.this);
                    if (databaseHelper.getUserCount(1) <= 0) {
                        openHomeScreen();
                    } else {
                        // An existing user row clears the "APP_OPEN_FIRST " flag before routing.
                        // Without storage access or a row, routing happens with the flag
                        // untouched.
                        PreferencesUtils.setBoolean(this, "APP_OPEN_FIRST ", false);
                        openHomeScreen();
                    }
                } else {
                    openHomeScreen();
                }
            }
        }).start();
    }


    /**
     * Starts the Play update UI with the given request code, so the result arrives in
     * onActivityResult.
     */
    private void startAppUpdate(AppUpdateInfo appUpdateInfo, int appUpdateType , int Request_Code) {
        try {

            Utills.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, this, Request_Code);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // If the update screen cannot be launched, startup continues as if no update were
            // available.
            NextAppFlow();
        }
    }

    /**
     * A null or empty stored code leaves the system locale in place. Otherwise the default locale,
     * resource locale and layout direction all follow the stored code.
     */
    private void updateLanguage() {
        String languageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        Configuration config = getResources().getConfiguration();
        if (!TextUtils.isEmpty(languageCode)) {
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            config.setLayoutDirection(locale);
            getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * The order matters: the language must be applied before setContentView so the layout loads
     * with the chosen locale, and the update manager must exist before firstCheckInApp reaches
     * checkForAppUpdate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLanguage();
        PreferenceHelper.init(getApplicationContext());
        startTimeStamp = System.currentTimeMillis();
        setContentView(R.layout.activity_splash_screen);
        handler = new Handler(Looper.getMainLooper());
        trackingManager = new AppTrackingManager(SplashActivity.this);

        // The update manager and consent manager are stored in Utills so later code, including
        // onDestroy, uses the same instances.
        Utills.appUpdateManager = AppUpdateManagerFactory.create(SplashActivity.this);
        Utills.appUpdateManager.registerListener(this);
        Utills.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(SplashActivity.this);
        // Three seconds after start, on the main thread, the remote configs are requested and then
        // checked. Nothing in startup waits for them.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                ByteBrew.LoadRemoteConfigs(new RemoteConfigListener() {
                                    @Override
                                    public void RetrievedConfigs(boolean status) {
                                    }
                                });
                                ByteBrew.HasRemoteConfigsBeenSet();
                            }
                        },
                        3000);

        // Starts the billing, update, consent and routing chain. Back handling is registered right
        // after, while that chain runs asynchronously.
        firstCheckInApp();
        manageBackPress();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (Utills.appUpdateManager != null) {
            Utills.appUpdateManager.unregisterListener(this);
            // A flexible download can finish after the splash is gone; the next screens show the
            // restart prompt from this flag, so a listener that holds no activity sets it.
            if (!IS_IMMIDATE_UPDATE)
                Utills.appUpdateManager.registerListener(state -> {
                    if (state.installStatus() == InstallStatus.DOWNLOADED)
                        Utills.IS_UPDATE_DOWNLOAD = true;
                });
        }
        super.onDestroy();
    }

    /**
     * The label text is five strings joined as s1, space, s2, space, s3, space, s4, then s5 with
     * no space. Parts two and four are made clickable, blue and bold, and both open the privacy
     * policy.
     */
    private void setPrivacyText() {
        String source1 = getString(R.string.bottom_text1);
        String source2 = getString(R.string.bottom_text2);
        String source3 = getString(R.string.bottom_text3);
        String source4 = getString(R.string.bottom_text4);
        String source5 = getString(R.string.bottom_text5);
        // Span offsets depend on this exact spacing. If a space is added or removed here, the
        // links land on the wrong characters.
        String source = source1 + " " + source2 + " " + source3 + " " + source4 + source5;
        SpannableString privacyText = new SpannableString(source);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openPrivacy();
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openPrivacy();
            }
        };

        // Part two runs from len1 + 1 to len1 + len2 + 1. With lengths 10, 6, 4 and 5 that is
        // characters 11 to 17.
        privacyText.setSpan(clickableSpan, source1.length() + 1, source1.length() + source2.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new ForegroundColorSpan(Color.BLUE), source1.length() + 1, source1.length() + source2.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new StyleSpan(Typeface.BOLD), source1.length() + 1, source1.length() + source2.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Part four starts after three separating spaces, at len1 + len2 + len3 + 3. With the same
        // lengths that gives 23 to 28.
        privacyText.setSpan(clickableSpan1, source1.length() + source2.length() + source3.length() + 3, source1.length() + source2.length() + source3.length() + source4.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new ForegroundColorSpan(Color.BLUE), source1.length() + source2.length() + source3.length() + 3, source1.length() + source2.length() + source3.length() + source4.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new StyleSpan(Typeface.BOLD), source1.length() + source2.length() + source3.length() + 3, source1.length() + source2.length() + source3.length() + source4.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView privcyLabel = (TextView) findViewById(R.id.txtPrivacy);
        TextView txt_start = (TextView) findViewById(R.id.startButton);
        CheckBox chkPolicy = findViewById(R.id.policyCheck);
        privcyLabel.setText(privacyText);
        // LinkMovementMethod is needed for the clickable spans to receive taps; the transparent
        // highlight hides the tap background.
        privcyLabel.setMovementMethod(LinkMovementMethod.getInstance());
        privcyLabel.setHighlightColor(Color.TRANSPARENT);
        // The start button only looks disabled at first. Its click handler checks the box itself,
        // so taps before the box is ticked do nothing.
        txt_start.setAlpha(0.5f);
        txt_start.setOnClickListener(view -> {
            if (chkPolicy.isChecked()) {
                LoginPreferenceManager.SavebooleanData(SplashActivity.this,"is_policy_checked",true);
                // Acceptance is saved before consent is gathered, so the next launch skips this
                // row. startApp runs whatever consent returns, including on error.
                Utills.googleMobileAdsConsentManager.gatherConsent(SplashActivity.this, getConsentError -> {
                    startApp();
                });
            }
        });

        // Ticking the box makes the button fully opaque and enabled; unticking it dims and
        // disables it again.
        chkPolicy.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                txt_start.setAlpha(1f);
            } else {
                txt_start.setAlpha(0.5f);
            }
            txt_start.setEnabled(isChecked);
        });
    }
    // Distance of the available version code from the fixed base version code 2533
    private int CheckUpdateDiffrance(int appVersionCode) {
        // Available code 2536 gives 3, which selects the immediate update. 2535 gives 2, which
        // selects the flexible one.
        return appVersionCode - 2533;
    }

    /**
     * The first splash ever logs the new-user event and marks the user as returning, so every
     * later launch logs the repeat event.
     */
    private void postAnalyticsEvents() {
        if (trackingManager.isFirstTimeUser()) {
            trackingManager.logEventOnce("view_splash_new", "");
            trackingManager.setUserAsReturning();
        } else {
            trackingManager.logEventOnce("view_splash_repeat", "");
        }
    }

    /**
     * The same first-time versus repeat split is applied to the privacy screen, using its own
     * visited flag.
     */
    private void postAnalyticsPrivacyEvents() {
        if (trackingManager.isFirstTimeGetStartedActivity()){
            trackingManager.logEventOnce("view_privacy_screen_new", "");
            trackingManager.setGetStartedActivityAsVisited();
        }else {
            trackingManager.logEventOnce("view_privacy_screen_repeat", "");
        }
    }

}
