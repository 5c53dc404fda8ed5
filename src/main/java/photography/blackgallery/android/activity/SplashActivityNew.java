/*
 * Runs the launch screen: it applies the saved language, starts ads and analytics, checks
 * subscriptions through Play Billing when online, and asks Play for an app update before choosing
 * the next screen. Control passes from onCreate to firstCheckInApp, then to getSkuDetails or
 * straight to checkForAppUpdate. From there it goes either into an update flow, whose result comes
 * back through onActivityResult, or directly to NextAppFlow, after which startApp and
 * moveNextScreen pick the destination. The update manager and its downloaded flag live in static
 * fields of Utills and are shared with later screens. Subscription results are saved
 * asynchronously while the update check proceeds.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import com.velrotec.permissions.helper.OEMPermissionHelper;
import com.velrotec.permissions.helper.XiaomiUtilities;
import com.velrotec.utils.Companion;
import com.velrotec.utils.ExtentionsKt;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.quavidor.location.LocationSDK;
import com.quavidor.location.utils.PermissionUtils;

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
import photography.blackgallery.android.Utill.Constant;
import photography.blackgallery.android.Utill.GoogleMobileAdsConsentManager;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.db.DatabaseHelper;
import photography.blackgallery.android.services.GetFileListData;

public class SplashActivityNew extends AppCompatActivity implements InstallStateUpdatedListener {
    /**
     * Request codes passed to startUpdateFlowForResult; onActivityResult tells the immediate and
     * flexible update results apart by them.
     */
    private static final int FLEX_UPDATE_CODE = 42;
    private static final int IMMIDATE_UPDATE_CODE = 43;
    /**
     * Set just before an immediate update starts, so onStateUpdate and onDestroy skip the restart
     * prompt and download flag meant for flexible downloads.
     */
    boolean IS_IMMIDATE_UPDATE = false;
    PreferenceManager preferencesManager;
    AppTrackingManager trackingManager;
    /**
     * Created only in firstCheckInApp when a connection is detected; it stays null offline, and
     * getSkuDetails checks for that.
     */
    BillingClient billingClient;

    /**
     * Final step of the update check: users who already accepted the policy go on to startApp, and
     * others see IntroActivity after a 500 ms delay, after which this screen closes.
     */
    private void NextAppFlow() {
        Log.e("AdsConcent", "=====is privcy=======> " + LoginPreferenceManager.GetbooleanData(SplashActivityNew.this, "is_policy_checked"));
        if (LoginPreferenceManager.GetbooleanData(SplashActivityNew.this, "is_policy_checked")) {
            startApp();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivityNew.this, IntroActivity.class));
                    finish();
                }
            }, 500);
        }
    }

    /**
     * Asks the shared update manager for a newer build. A failed query, or no update available,
     * goes straight to NextAppFlow, so launch continues without an update.
     */
    private void checkForAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = Utills.appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    // Example: a difference of 3 or more from CheckUpdateDiffrance forces an
                    // IMMEDIATE update, while a difference of 1 or 2 offers a FLEXIBLE download
                    // instead.
                    if (CheckUpdateDiffrance(appUpdateInfo.availableVersionCode()) >= 3) {
                        IS_IMMIDATE_UPDATE = true;
                        startAppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE, IMMIDATE_UPDATE_CODE);
                    } else {
                        startAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE, FLEX_UPDATE_CODE);
                    }
                } else {
                    NextAppFlow();
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                NextAppFlow();
            }
        });
    }

    /**
     * Offline, billing is skipped and the update check runs at once. Online, a billing client is
     * built and connected, and the flow continues from onBillingSetupFinished.
     */
    private void firstCheckInApp() {
        if (new ConnectionDetector(this).isConnectingToInternet()) {

            billingClient = BillingClient.newBuilder(SplashActivityNew.this)
                    .enablePendingPurchases()
                    .setListener(new PurchasesUpdatedListener() {
                        // Purchase updates are ignored; this screen only reads subscriptions that
                        // already exist.
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        }
                    })
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // Only logs; getSkuDetails, and with it the update check, is reached only
                    // through onBillingSetupFinished.
                    Log.e("@@@@@", "========onBillingServiceDisconnected==========> ");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Runs for any result code, so a failed setup still moves on to getSkuDetails
                    // and the update check.
                    Log.e("@@@@@", "========onBillingSetupFinished=======billingResult===> ");
                    getSkuDetails();
                }
            });

        } else {
            checkForAppUpdate();
        }
    }

    /**
     * Queries the two subscription products and checks each returned one for an active purchase.
     * The update check starts right after the query is issued, not from its callback, so
     * subscription results may be saved while navigation is already under way.
     */
    private void getSkuDetails() {

        if (billingClient != null) {
            List<String> skuList = new ArrayList<>();
            skuList.add("photography.blackgallery.androidt2");
            skuList.add("photography.blackgallery.androidt1");

            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // Nothing is checked when the query fails or returns no list; the stored
                    // purchase state then stays as it was.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                        Log.e("@@@@@", "==skuDetailsList====> " + skuDetailsList.size());
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            Log.e("@@@@@", "==skuDetailsList====> " + skuDetailsList.get(i).getSku());
                            checkForActiveSubscription(skuDetailsList.get(i).getSku());
                        }
                    }
                }
            });
            checkForAppUpdate();
        } else {
            checkForAppUpdate();
        }
    }

    /**
     * moveNextScreen runs on this new worker thread; openHomeScreen switches back to the UI thread
     * by itself.
     */
    private void startApp() {
        new Thread(() -> {
            // Only the day of the month is compared with the stored string. For example, today
            // being the 5th against a stored "4" sets the first-open flag, while the 5th of
            // another month matches a stored "5" and sets nothing. This method does not write the
            // saved date.
            if (!String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).equalsIgnoreCase((String) PreferencesUtils.getValueFromPreference(SplashActivityNew.this, String.class, "SAVED_DATE ", ""))) {
                PreferencesUtils.setBoolean(SplashActivityNew.this, "APP_OPEN_FIRST_TIME ", true);
            }
            if (LoginPreferenceManager.GetbooleanData(SplashActivityNew.this, Utills.ISAPPURCHASED)) {
                Log.e("@@@@@", "=====startApp=====02==> ");
                moveNextScreen();
            } else {
                Log.e("@@@@@", "=====startApp=====04==> ");
                moveNextScreen();
            }
        }).start();
    }

    /**
     * Starts the album scan when storage is accessible, then routes in this order: IntroActivity
     * without policy consent, PermissionActivity when a permission gate fails,
     * XiaomiPermissionActivity when required Xiaomi permissions are missing, and otherwise
     * location onboarding, the language screen or home.
     */
    private void moveNextScreen() {

        if (isStorageAccess()) {
            // Builds GetFileListData on its own thread so its constructor's work runs apart from
            // this routing; the intent carries the action "album".
            new Thread(() -> new GetFileListData(SplashActivityNew.this, new Intent().putExtra("action", "album"))).start();
        }

        if (!LoginPreferenceManager.GetbooleanData(SplashActivityNew.this, "is_policy_checked")) {
            startActivity(new Intent(SplashActivityNew.this, IntroActivity.class));
            finish();
        } else {
            // Requires storage access, overlay permission as Utills reports it, and at least one
            // of a running notification service or the phone-state permission; failing any of
            // these opens PermissionActivity.
            if (isStorageAccess() && Utills.isOverlayPermissionAllow(this) && (Utills.isNotificationServiceRunning(SplashActivityNew.this) || ExtentionsKt.hasPhoneStatePermission(SplashActivityNew.this))) {

                // A second overlay test, this time through the platform settings; if it fails,
                // PermissionActivity opens as well.
                if (Settings.canDrawOverlays(this)) {

                    //Xiaomi Autostart Permission
                    if (OEMPermissionHelper.INSTANCE.isMi() && Companion.Companion.getPrefs().isAutoStartNeed().get()) {
                        // Reached only on Xiaomi devices whose stored autostart flag is set. Both
                        // custom permissions must be granted, or XiaomiPermissionActivity opens
                        // and this screen closes.
                        if (XiaomiUtilities.INSTANCE.isCustomPermissionGranted(this, 10008) && XiaomiUtilities.INSTANCE.isCustomPermissionGranted(this, 10021)) {
                            // True when the location permission is granted. When it is false,
                            // LocationSDK.handleOnboarding runs first and its callback picks the
                            // next screen.
                            boolean shouldShowLocationScreen = PermissionUtils.Companion.isLocationPermissionGranted(this);
                            Log.e("TAG", "moveNextScreen >>> SHOULD_SHOW_LOCATION_SCREEN >>> " + shouldShowLocationScreen);
                            if (!shouldShowLocationScreen) {
                                // The callback starts the language screen or SlidingDrawer
                                // directly, bypassing openHomeScreen, so no image URI or
                                // home-screen event comes from this path. It returns null to
                                // satisfy the callback's return type.
                                LocationSDK.INSTANCE.handleOnboarding(this, () -> {
                                    boolean isLanguageOpen = PreferencesUtils.getIsLanguageShow(SplashActivityNew.this);
                                    if (isLanguageOpen) {
                                        startActivity(new Intent(SplashActivityNew.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        finish();
                                    } else {
                                        startActivity(new Intent(SplashActivityNew.this, SlidingDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        finish();
                                    }
                                    return null;
                                });
                            } else {
                                // With location already granted, the language screen opens when
                                // its flag is set; otherwise openHomeScreen handles the launch of
                                // the home screen.
                                boolean isLanguageOpen = PreferencesUtils.getIsLanguageShow(SplashActivityNew.this);
                                if (isLanguageOpen) {
                                    startActivity(new Intent(SplashActivityNew.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                } else {
                                    openHomeScreen();
                                }
                            }
                        } else {
                            startActivity(new Intent(SplashActivityNew.this, XiaomiPermissionActivity.class));
                            finish();
                        }

                    } else {
                        // Covers non-Xiaomi devices, or Xiaomi devices with autostart not
                        // required: the same location and language routing as above, without the
                        // Xiaomi permission gate.
                        boolean shouldShowLocationScreen = PermissionUtils.Companion.isLocationPermissionGranted(this);
                        Log.e("TAG", "moveNextScreen >>> SHOULD_SHOW_LOCATION_SCREEN >>> " + shouldShowLocationScreen);
                        // Only logs; neither value affects routing.
                        Log.e("TAG", "Splash :isallow " + Utills.CheckLocationPermission(SplashActivityNew.this) + " == Permission Count ==> " + PreferencesUtils.getLocationScreenShow(SplashActivityNew.this));

                        if (!shouldShowLocationScreen) {
                            LocationSDK.INSTANCE.handleOnboarding(this, () -> {
                                boolean isLanguageOpen = PreferencesUtils.getIsLanguageShow(SplashActivityNew.this);
                                if (isLanguageOpen) {
                                    startActivity(new Intent(SplashActivityNew.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                } else {
                                    startActivity(new Intent(SplashActivityNew.this, SlidingDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                }
                                return null;
                            });
                        } else {
                            boolean isLanguageOpen = PreferencesUtils.getIsLanguageShow(SplashActivityNew.this);
                            if (isLanguageOpen) {
                                startActivity(new Intent(SplashActivityNew.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            } else {
                                openHomeScreen();
                            }
                        }
                    }

                } else {
                    startActivity(new Intent(SplashActivityNew.this, PermissionActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(SplashActivityNew.this, PermissionActivity.class));
                finish();
            }
        }
    }

    /**
     * Switches to the UI thread because moveNextScreen calls it from the worker thread started in
     * startApp. Storage access is checked again; if it is gone, the permission screen opens
     * instead of home.
     */
    private void openHomeScreen() {
        runOnUiThread(() -> {
            if (isStorageAccess()) {
                // A zero delay still queues the launch as a separate message that runs after the
                // current one.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    Intent intent = getIntent();
                    Uri data = intent.getData();
                    String intentAction = intent.getAction();
                    String intentType = intent.getType();
                    // Set to 1 only for an ACTION_VIEW intent whose MIME type contains "image".
                    // For example, a view of image/jpeg gives 1, and a plain launcher start gives
                    // 0.
                    int isOpenApp = Intent.ACTION_VIEW.equals(intentAction) && intentType != null && intentType.contains("image") ? 1 : 0;
                    trackingManager.logEventOnce("open_main_screen_from_splash_screen","");

                    // When the intent has data and is such an image view, the URI is handed to
                    // SlidingDrawer as the "imageUri" extra; otherwise SlidingDrawer starts with
                    // no extras.
                    if (getIntent().getData() != null && isOpenApp != 0) {
                        intent = new Intent(SplashActivityNew.this, SlidingDrawer.class);
                        intent.putExtra("imageUri", data);


                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        startActivity(new Intent(SplashActivityNew.this, SlidingDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    finish();

                }, 0);
            } else {
                startActivity(new Intent(SplashActivityNew.this, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Handles flexible downloads only: once the download finishes, the shared flag is set and
        // the restart prompt is shown.
        if (state.installStatus() == InstallStatus.DOWNLOADED && IS_IMMIDATE_UPDATE == false) {
            Utills.IS_UPDATE_DOWNLOAD = true;
            popupSnackbarForCompleteUpdate();
        }
    }

    /**
     * Subtracts the fixed currentVersion value from the available version code. For example, 2536
     * gives 3, which checkForAppUpdate treats as immediate, and 2534 gives 1, a flexible update.
     */
    private int CheckUpdateDiffrance(int updateAvailableVersion) {
        int temp;
        int currentVersion = 2533;
        temp = updateAvailableVersion - currentVersion;
        return temp;
    }

    private void popupSnackbarForCompleteUpdate() {
        // Stays on screen until the user acts on it, and needs the splash_root view from this
        // activity's layout to attach to.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.splash_root), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            public void onClick(View view) {
                // RESTART asks the shared update manager to install the downloaded update.
                Utills.appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    /**
     * For a first-time user, logs the new-user splash event and then marks the user as returning,
     * so later launches log the repeat event instead.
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
     * If the flow cannot be started, launch continues through NextAppFlow, because no result would
     * ever reach onActivityResult.
     */
    private void startAppUpdate(AppUpdateInfo appUpdateInfo, int updateType, int requestCode) {
        try {
            Utills.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            NextAppFlow();
        }
    }

    /**
     * Runs before setContentView in onCreate so the layout inflates with this locale. An empty or
     * missing language code leaves the system locale in place.
     */
    private void updateLanguage() {
        String lang = LoginPreferenceManager.GetStringData(SplashActivityNew.this, "language_code");
        Configuration config = getResources().getConfiguration();
        Locale locale;
        if (!TextUtils.isEmpty(lang)) {
            locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);

            config.setLayoutDirection(locale);
            getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
        }
    }


    /**
     * Called only from isStorageAccess below Android R, where the write-storage permission decides
     * access.
     */
    public boolean Grant_Permission_Storage() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Preloads the language-screen native ad, but only for users without a purchase who will be
     * shown the language screen.
     */
    void RequestAds() {

        if ((!LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISAPPURCHASED))) {
            if (PreferencesUtils.getIsLanguageShow(SplashActivityNew.this)) {
                AdmobAdManager.getInstance(SplashActivityNew.this).LoadNativeAd(SplashActivityNew.this, getString(R.string.langauge_advance_native));
            }
        }
    }

    /**
     * Queries every subscription purchase, not just skuId. Because it is called once per returned
     * SKU, two SKUs mean the same list is processed twice. A matching PURCHASED entry writes the
     * purchased state to the database, preferences and Companion.prefs; an empty list writes the
     * not-purchased state; a non-empty list with no match changes nothing.
     */
    public void checkForActiveSubscription(String skuId) {

        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Process the result.
                    Log.e("#####", "==purchasesList.size====> " + purchasesList.size());

                    DatabaseHelper databaseHelper = new DatabaseHelper(SplashActivityNew.this);
                    if (purchasesList.size() > 0) {
                        for (Purchase purchase : purchasesList) {
                            Log.e("#####", "==purchase====> " + purchase.getSkus());
                            if (purchase.getSkus().contains(skuId)) {

                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                                    // Inserts a row when getUserCount(1) reports none; otherwise
                                    // it updates the row returned by getUser(1).
                                    if (databaseHelper.getUserCount(1) <= 0) {
                                        databaseHelper.insertUser(100, "true");
                                    } else {
                                        databaseHelper.updateUser(databaseHelper.getUser(1).id, 100, "true");
                                    }
                                    LoginPreferenceManager.SavebooleanData(SplashActivityNew.this, Utills.ISAPPURCHASED, true);
                                    Companion.prefs.isSubscribed().set(Boolean.TRUE);
                                }
                            }
                        }
                    } else {
                        // With no subscriptions at all, the not-purchased state is written,
                        // inserting or updating in the same way as above.
                        if (databaseHelper.getUserCount(1) <= 0) {
                            databaseHelper.insertUser(100, "false");
                        } else {
                            databaseHelper.updateUser(databaseHelper.getUser(1).id, 0, "false");
                        }
                        LoginPreferenceManager.SavebooleanData(SplashActivityNew.this, Utills.ISAPPURCHASED, false);
                        Companion.prefs.isSubscribed().set(Boolean.FALSE);
                    }
                }
            }
        });

    }

    /**
     * From Android R onward, all-files access is required; earlier versions fall back to the
     * write-storage permission.
     */
    public boolean isStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return Grant_Permission_Storage();
        }
    }

    public void manageBackPress() {
        // The callback is enabled from the start, so Back always logs the event and closes the
        // splash instead of using the default handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                trackingManager.logEventOnce("back_press_from_splash_screen","");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Declining or failing an immediate update closes the app and removes its task; a flexible
        // update continues to NextAppFlow whatever its result.
        if (requestCode == IMMIDATE_UPDATE_CODE) {
            if (resultCode == RESULT_OK) {
                NextAppFlow();
            } else {
                finishAndRemoveTask();
            }
        } else if (requestCode == FLEX_UPDATE_CODE) {
            NextAppFlow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLanguage();
        PreferenceHelper.init(getApplicationContext());
        setContentView(R.layout.activity_splash_screen);
        preferencesManager = new PreferenceManager(this);
        MobileAds.initialize(this);
        trackingManager = new AppTrackingManager(this);
        // Stored in Utills for onDestroy and later screens. This activity registers as its
        // listener so onStateUpdate receives install state changes.
        Utills.appUpdateManager = AppUpdateManagerFactory.create(this);
        Utills.appUpdateManager.registerListener(this);
        Utills.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
        Constant.isSplashScreen = true;
        // The count is incremented before it is read below, so the very first launch sees 1.
        PreferencesUtils.setAppOpenCount(this, PreferencesUtils.getAppOpenCount(this) + 1);

        if (Utils.isNetworkAvailable(this)) {
            // Only on that first launch, online and without a purchase, is the home interstitial
            // preloaded.
            if (PreferencesUtils.getAppOpenCount(SplashActivityNew.this) == 1) {
                if (!LoginPreferenceManager.GetbooleanData(SplashActivityNew.this, Utills.ISAPPURCHASED)) {
                    AdmobAdManager.getInstance(this).loadInterstitialAdNew(this, getString(R.string.interstitial_home));
                }

            }
        }
        postAnalyticsEvents();
        // Starts the billing and update chain that ends in navigation.
        firstCheckInApp();
        // The new-user event is sent only once; the saved flag stops later launches from repeating
        // it.
        if (PreferencesUtils.getUserType(this) == PreferencesUtils.UserType.NEW_USER) {
            if (!PreferencesUtils.getSendNewUserEvent(this)) {
                trackingManager.logEvent("first_time_user_test");
                PreferencesUtils.setSendNewUserEvent(this, true);
            }

        }
        manageBackPress();
    }

    @Override
    protected void onDestroy() {
        // Removes this activity as a listener, so onStateUpdate no longer runs against a destroyed
        // screen.
        Utills.appUpdateManager.unregisterListener(this);
        // A flexible download can finish after the splash is gone; the next screens show the
        // restart prompt from this flag, so a listener that holds no activity sets it.
        if (!IS_IMMIDATE_UPDATE)
            Utills.appUpdateManager.registerListener(state -> {
                if (state.installStatus() == InstallStatus.DOWNLOADED)
                    Utills.IS_UPDATE_DOWNLOAD = true;
            });
        super.onDestroy();
    }
}
