/*
 * Runs a one-screen onboarding chain that gets storage access, then phone-state and notification
 * runtime permissions, notification-listener access and overlay permission, and, where
 * OEMPermissionHelper.INSTANCE.isMi() holds, two custom permissions checked through
 * XiaomiUtilities, before moving on to SlidingDrawer, LanguageSelectActivity or
 * XiaomiPermissionActivity. The Allow card starts the chain. Above Android Q it opens the
 * all-files-access settings page and relaunches this activity with isOpenInPermissionCallBack once
 * the op is allowed; at Q and below it requests WRITE_EXTERNAL_STORAGE. Each later step is picked
 * from the live permission state in onRequestPermissionsResult, the notification-access launcher
 * callback, an AppOps watcher or a one-second poll, and most paths end in openLocationPermission.
 * Watchers and pending poll callbacks are kept in fields so that onDestroy can cancel them.
 */
package photography.blackgallery.android.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.velrotec.callmoniter.presentation.service.NotificationReceiver;
import com.velrotec.permissions.helper.OEMPermissionHelper;
import com.velrotec.permissions.helper.XiaomiUtilities;
import com.velrotec.utils.Companion;
import com.velrotec.utils.ExtentionsKt;
import com.google.android.material.snackbar.Snackbar;
import com.quavidor.location.LocationSDK;
import com.quavidor.location.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.AppTrackingManager;
import photography.blackgallery.android.Utill.ClickShrinkEffect;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.services.GetFileListData;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Request code for the runtime storage request. onRequestPermissionsResult routes on it to
     * start the album scan and then requestCdoPermissions.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 777;
    /**
     * Request code for the phone-state and notification request made by requestCdoPermissions. Its
     * result leads on to notification-listener access, overlay or location, whatever the grant
     * outcome.
     */
    private final int permissionRequestCode = 356;
    PreferenceManager preferencesManager;
    CardView mAllow;
    boolean isRequested = false;
    LinearLayout linNotification;
    boolean isPause = false;
    /**
     * Registered in onCreate because the activity result API needs registration before the
     * activity is started. Its callback runs when the user comes back from the notification-access
     * settings screen.
     */
    private ActivityResultLauncher<Intent> notificationAccessLauncher = null;
    /**
     * These hold the current AppOps listeners for the overlay op and the all-files op. Each new
     * request stops the old listener before registering a new one, so listeners do not stack up,
     * and onDestroy can stop whichever is still active.
     */
    private AppOpsManager.OnOpChangedListener overlayWatcher;
    private AppOpsManager.OnOpChangedListener storageWatcher;
    /**
     * Bound to the main looper, so poll ticks run on the UI thread. Calling
     * removeCallbacksAndMessages(null) on it cancels every pending tick at once.
     */
    private final Handler notificationPoll = new Handler(Looper.getMainLooper());
    AppTrackingManager trackingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the inflated layout resolves its strings with the
        // stored locale.
        updateLanguage();
        setContentView(R.layout.activity_permission);

        trackingManager = new AppTrackingManager(this);
        preferencesManager = new PreferenceManager(this);

        //Initialize Notification Access Launcher for notification permission
        notificationAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    // Back from the settings screen the flow goes on here, so the poll stops.
                    notificationPoll.removeCallbacksAndMessages(null);
                    // Called whatever the result code is, because openLocationPermission decides
                    // the next screen from the current overlay and custom-permission state, not
                    // from this result.
                    openLocationPermission();
                });

        // True only when the storage watcher relaunched this activity after all-files access
        // became allowed. A null intent counts as false.
        boolean isOpenInPermissionCallBack = getIntent() != null && getIntent().getBooleanExtra("isOpenInPermissionCallBack", false);
        // A normal launch logs a first or repeat view; the relaunch logs the storage outcome
        // instead.
        if (!isOpenInPermissionCallBack) {
            // The visited mark is set right after the first-view event, so every later normal
            // launch logs view_permission_repeat.
            if (trackingManager.isFirstTimePermissionActivity()) {
                trackingManager.logEventOnce("view_permission_new", "");
                trackingManager.setPermissionActivityAsVisited();
            } else {
                trackingManager.logEventOnce("view_permission_repeat", "");
            }
        } else {
            if (isStoragePermissionGranted()) {
                trackingManager.logEventOnce("all_file_access_permission_allow", "");
            } else {
                trackingManager.logEventOnce("all_file_access_permission_deny", "");
            }
        }

        linNotification = findViewById(R.id.linNotification);
        // The notification row is shown only from Android 13 (TIRAMISU), the level at which
        // requestCdoPermissions adds POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            linNotification.setVisibility(View.VISIBLE);
        } else {
            linNotification.setVisibility(View.GONE);
        }

        // Shows an indefinite snackbar for an in-app update that has finished downloading. The
        // update is completed only if the user taps RESTART. The flag is cleared right away, so
        // later launches of this screen do not show the snackbar again.
        if (Utills.IS_UPDATE_DOWNLOAD && Utills.appUpdateManager != null) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.permission_root), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", view -> {
                Utills.appUpdateManager.completeUpdate();
            });
            snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
            Utills.IS_UPDATE_DOWNLOAD = false;
        }

        // Above Q with storage already granted, GetFileListData is constructed with the album
        // action on a new thread, off the main thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (isStoragePermissionGranted()) {
                new Thread(() -> new GetFileListData(this,
                        new Intent().putExtra("action", "album"))).start();
                // Only the relaunch goes straight on to requestCdoPermissions. A normal launch
                // with storage already granted waits for the Allow tap.
                if (isOpenInPermissionCallBack) {
                    requestCdoPermissions();
                }
            }
        }


        mAllow = findViewById(R.id.allow);
        new ClickShrinkEffect(mAllow);

        // The tap has three outcomes: open the storage settings page, go on because storage is
        // already granted, or make the runtime storage request at Q and below.
        mAllow.setOnClickListener(view -> {
            trackingManager.logEventOnce("click_permission_allow_button", "");

            // Above Q, all-files access is granted on a settings page rather than in a runtime
            // dialog, so the code watches the op and relaunches itself once the op is allowed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (!isStoragePermissionGranted()) {
                    try {
                        AppOpsManager appOps = (AppOpsManager) PermissionActivity.this.getSystemService(Context.APP_OPS_SERVICE);
                        // The listener can fire for any change to the op, including a change to
                        // denied, so it re-reads the mode and keeps watching until the mode is
                        // MODE_ALLOWED. A watcher from an earlier tap is stopped first.
                        if (storageWatcher != null) {
                            appOps.stopWatchingMode(storageWatcher);
                        }
                        appOps.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, getApplicationContext().getPackageName(),
                                storageWatcher = new AppOpsManager.OnOpChangedListener() {
                                    @Override
                                    public void onOpChanged(String op, String packageName) {
                                        // The mode is read again on each callback, and the
                                        // listener returns without stopping while the op is
                                        // anything other than MODE_ALLOWED, so it keeps watching
                                        // until the op is granted.
                                        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), getPackageName());
                                        if (mode != AppOpsManager.MODE_ALLOWED) {
                                            return;
                                        }
                                        appOps.stopWatchingMode(this);
                                        // Reuses this activity's own intent with the callback
                                        // extra and task-clearing flags. The new instance replaces
                                        // the current task, and its onCreate takes the relaunch
                                        // branch.
                                        Intent intent = getIntent();
                                        intent.putExtra("isOpenInPermissionCallBack", true);
                                        // Zero enter and exit animations make the relaunch look
                                        // like a single screen.
                                        overridePendingTransition(0, 0);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        overridePendingTransition(0, 0);
                                        startActivity(intent);
                                        // Finishes the settings activity that was started for
                                        // result with request code 1122, which brings the user
                                        // back from it.
                                        finishActivity(1122);
                                    }
                                });
                        trackingManager.logEventOnce("open_all_file_access_permission", "");
                        // Opens the per-app page through a package URI. Request code 1122 ties it
                        // to the logging in onActivityResult and to finishActivity in the watcher.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + "photography.blackgallery.android"));
                        isRequested = true;
                        startActivityForResult(intent, 1122);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("PermissionActivity", "on Request Permission ALL File Access: " + e.getMessage());
                        try {
                            trackingManager.logEventOnce("open_all_file_access_permission", "");
                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            isRequested = true;
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e("PermissionActivity", "on Request Permission ALL File Access: " + ex.getMessage());
                        }
                    }
                } else {
                    // Storage is already granted, so the album scan starts on a background thread
                    // and the flow moves on to phone-state and notification permissions.
                    new Thread(() -> new GetFileListData(this, new Intent()
                            .putExtra("action", "album"))).start();
                    requestCdoPermissions();
                }
            } else {
                // At Q and below, storage is a runtime permission, handled by
                // Get_CameraAndStorage_Permission.
                Get_CameraAndStorage_Permission();
            }
        });

        manageBackPress();
    }


    /**
     * The callback is enabled from the start and tied to this activity's lifecycle. Back logs an
     * event and finishes the screen, leaving whatever permission steps remain undone.
     */
    public void manageBackPress() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                trackingManager.logEventOnce("back_press_from_permission_screen", "");
                finish();
            }
        });
    }

    private void updateLanguage() {
        // A null or empty stored code keeps the system locale. Otherwise the locale becomes the
        // process default and is applied to this activity's resources.
        String languageCode = LoginPreferenceManager.GetStringData(this, "language_code"); // Method to get stored language code

        Configuration configuration = getResources().getConfiguration();
        if (!TextUtils.isEmpty(languageCode)) {
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);

            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            configuration.setLayoutDirection(locale);

            getResources().updateConfiguration(config,
                    getApplicationContext().getResources().getDisplayMetrics());
        }


    }

    /**
     * Returns false at Q and below, so callers on those versions never treat all-files access as
     * granted there. The Allow tap takes the runtime path on those versions instead.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            return Environment.isExternalStorageManager();
        else return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the storage settings page (1122) is logged here. The outcome comes from
        // isStoragePermissionGranted and not from resultCode.
        if (requestCode == 1122) {
            if (isStoragePermissionGranted()) {
                trackingManager.logEventOnce("all_file_access_permission_allow", "");
            } else {
                trackingManager.logEventOnce("all_file_access_permission_deny", "");
            }
        }
    }

    /**
     * If WRITE_EXTERNAL_STORAGE is missing, it is requested under
     * REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS and the flow continues in onRequestPermissionsResult.
     * If it is already granted, the list stays empty and the flow goes straight on to
     * requestCdoPermissions.
     */
    public void Get_CameraAndStorage_Permission() {
        List<String> permissionsNeeded = new ArrayList<>();
        final List<String> permissionsList = new ArrayList<>();
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Storage");

        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }

        requestCdoPermissions();
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list and returns shouldShowRequestPermissionRationale, which is true only after an earlier
     * denial that was not permanent. For example, on a first request it returns false, so
     * "Storage" is added to permissionsNeeded.
     */
    public boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Except in one case, handleOnboarding is called with a callback that starts SlidingDrawer in
     * a fresh, cleared task and finishes this screen. The exception is when isMi() holds, the
     * isAutoStartNeed pref is set and any of overlay, custom permission 10008 or custom permission
     * 10021 is missing; the user is then sent to XiaomiPermissionActivity instead.
     */
    private void openLocationPermission() {
        Log.e("TAG", "openLocationPermission:isallow " + Utills.CheckLocationPermission(this) + " == Permission Count ==> " + PreferencesUtils.getLocationScreenShow(this));
        boolean isAutoStart = XiaomiUtilities.INSTANCE.isCustomPermissionGranted(this, 10008);
        boolean isBgStart = XiaomiUtilities.INSTANCE.isCustomPermissionGranted(this, 10021);
        if (OEMPermissionHelper.INSTANCE.isMi()) {
            if (Companion.Companion.getPrefs().isAutoStartNeed().get()) {
                if (Settings.canDrawOverlays(this) && isAutoStart && isBgStart) {
                    LocationSDK.INSTANCE.handleOnboarding(this, () -> {
                        startActivity(new Intent(this, SlidingDrawer.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                        // The callback returns null because the interface that handleOnboarding
                        // expects has a return value.
                        return null;
                    });
                } else {
                    Intent mIntent = new Intent(this, XiaomiPermissionActivity.class);
                    overridePendingTransition(0, 0);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // This screen is finished before XiaomiPermissionActivity starts, with the
                    // same cleared-task flags, so back does not return here.
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(mIntent);
                }
            } else {
                LocationSDK.INSTANCE.handleOnboarding(this, () -> {
                    startActivity(new Intent(this, SlidingDrawer.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                    return null;
                });
            }
        } else {
            LocationSDK.INSTANCE.handleOnboarding(this, () -> {
                startActivity(new Intent(this, SlidingDrawer.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                return null;
            });
        }
    }

    /**
     * READ_PHONE_STATE is added only when it is missing. On Android 13 and above
     * POST_NOTIFICATIONS is always added, so the request always goes out there; the system answers
     * already-granted entries without a dialog. For example, at API 33 with phone state granted
     * the list is [POST_NOTIFICATIONS]. Below 33 with phone state granted the list is empty and
     * the else branch runs.
     */
    private void requestCdoPermissions() {
        List<String> mListOfPermission = new ArrayList<>();
        if (!ExtentionsKt.hasPhoneStatePermission(this)) {
            mListOfPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mListOfPermission.add(Manifest.permission.POST_NOTIFICATIONS);
            linNotification.setVisibility(View.VISIBLE);
        }

        if (!mListOfPermission.isEmpty()) {
            ActivityCompat.requestPermissions(this, mListOfPermission.toArray(new String[0]), permissionRequestCode);
            trackingManager.logEventOnce("open_notification_permission_dialog", "");
        } else {
            // Notification-listener access is asked for only when the listener is not running and
            // phone state is not granted. If either one holds, the flow skips to overlay or
            // location.
            if (!Utills.isNotificationServiceRunning(this) && !ExtentionsKt.hasPhoneStatePermission(this)) {
                askNotificationAccessPermission();
            } else {
                if (Utills.isOverlayPermissionAllow(this)) {
                    linNotification.setVisibility(View.GONE);
                    openLocationPermission();
                } else {
                    askForOverlayPermission();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as when the request is interrupted, returns without moving the
        // flow forward.
        if (grantResults.length == 0)
            return;

        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // Only the first result is checked. For this request code it is the single storage
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // All Permissions Granted
                new Thread(() -> new GetFileListData(this, new Intent()
                        .putExtra("action", "album"))).start();
                requestCdoPermissions();
                trackingManager.logEventOnce("storage_permission_allow", "");
            } else {
                // Permission Denied
                trackingManager.logEventOnce("storage_permission_deny", "");
                Log.e("value", "Permission Denied, You cannot use local drive.");
            }
        } else if (requestCode == permissionRequestCode) {
            // Only the first entry decides which event is logged. With [READ_PHONE_STATE,
            // POST_NOTIFICATIONS] that entry is phone state; with only POST_NOTIFICATIONS it is
            // notifications.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                trackingManager.logEventOnce("notification_permission_allow", "");
            } else {
                trackingManager.logEventOnce("notification_permission_deny", "");
            }

            // The next step is chosen whatever the grant outcome was, using the same test as
            // requestCdoPermissions.
            if (!Utills.isNotificationServiceRunning(this) && !ExtentionsKt.hasPhoneStatePermission(this)) {
                askNotificationAccessPermission();
            } else {
                if (Utills.isOverlayPermissionAllow(this)) {
                    openLocationPermission();
                } else {
                    askForOverlayPermission();
                }
            }
        }
    }

    public void askForOverlayPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // From Q onward the op is read with unsafeCheckOpNoThrow; earlier versions use
        // checkOpNoThrow. Execution carries on after openLocationPermission, so the watcher is
        // still registered and the settings page is still opened.
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            openLocationPermission();
        }

        if (overlayWatcher != null) {
            appOps.stopWatchingMode(overlayWatcher);
        }
        // The watcher is registered before the settings page opens, so a grant made there is seen
        // even if the user never comes back to this screen.
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getApplicationContext()
                .getPackageName(), overlayWatcher = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String packageName) {
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), packageName);
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    return;
                }
                appOps.stopWatchingMode(this);
                // The listener is not guaranteed to run on the main thread. The follow-up starts
                // activities, so it is posted with runOnUiThread.
                runOnUiThread(() -> {
                    try {
                        trackingManager.logEvent("overlay_grant_test");
                        // Without phone state the flow goes to notification-listener access.
                        // askNotificationAccessPermission itself moves on to overlay or location
                        // if the listener is already running.
                        if (!ExtentionsKt.hasPhoneStatePermission(PermissionActivity.this)) {
                            askNotificationAccessPermission();
                        } else {
                            openLocationPermission();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        try {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())));
            trackingManager.logEvent("overlay_ask_test");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toast is posted 200 ms after the settings screen is started. It is shown whether or
        // not that start succeeded.
        new Handler(Looper.getMainLooper()).postDelayed(() -> Toast.makeText(PermissionActivity.this,
                R.string.lbl_find, Toast.LENGTH_SHORT).show(), 200);
    }


    /**
     * When the listener is not running, this launches its settings screen and starts a poll whose
     * first tick comes after 1000 ms. The flow moves on either when a tick sees access granted, or
     * when the user returns and the launcher callback cancels the poll and calls
     * openLocationPermission.
     */
    private void askNotificationAccessPermission() {
        boolean is_Notify_Access_Allow_or_Not = Utills.isNotificationServiceRunning(this);
        if (!is_Notify_Access_Allow_or_Not) {
            Intent notificationAccess = Utills.createNotificationAccessIntent(this, NotificationReceiver.class);
            notificationAccessLauncher.launch(notificationAccess);
            trackingManager.logEvent("device_notification_ask_test");
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // notificationPoll uses the main looper, so the poll and its navigation run on
                    // the UI thread.
                    notificationPoll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For example, with access granted at 2.5 s, the ticks at 1 s and 2 s
                            // see false and repost, and the tick at 3 s sees true and navigates.
                            if (Utills.isNotificationServiceRunning(getApplicationContext())) {
                                trackingManager.logEvent("device_notification_grant_test");
                                if (Utills.isOverlayPermissionAllow(PermissionActivity.this)) {
                                    // With the isMi() check and the auto-start pref set, the two
                                    // custom permissions 10008 and 10021 must both be granted
                                    // before the location and language decision is made.
                                    if (OEMPermissionHelper.INSTANCE.isMi()) {
                                        if (Companion.Companion.getPrefs().isAutoStartNeed().get()) {
                                            boolean isAutoStart = XiaomiUtilities.INSTANCE.isCustomPermissionGranted(PermissionActivity.this, 10008);
                                            boolean isBgStart = XiaomiUtilities.INSTANCE.isCustomPermissionGranted(PermissionActivity.this, 10021);
                                            if (isAutoStart && isBgStart) {
                                                // The value is the location-permission grant state.
                                                // When it is true, handleOnboarding runs first and
                                                // its callback picks the next screen; when it is
                                                // false, the screen is picked directly.
                                                boolean shouldShowLocationScreen = PermissionUtils.Companion.isLocationPermissionGranted(PermissionActivity.this);
                                                Log.e("TAG", "moveNextScreen >>> SHOULD_SHOW_LOCATION_SCREEN >>> " + shouldShowLocationScreen);
                                                if (shouldShowLocationScreen) {
                                                    LocationSDK.INSTANCE.handleOnboarding(PermissionActivity.this, () -> {
                                                        // getIsLanguageShow decides between
                                                        // LanguageSelectActivity and SlidingDrawer, and this
                                                        // screen is finished on either path.
                                                        if (PreferencesUtils.getIsLanguageShow(PermissionActivity.this)) {
                                                            startActivity(new Intent(PermissionActivity.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                            finish();
                                                        } else {
                                                            startActivity(new Intent(PermissionActivity.this, SlidingDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                            finish();
                                                        }
                                                        return null;
                                                    });
                                                } else {
                                                    if (PreferencesUtils.getIsLanguageShow(PermissionActivity.this)) {
                                                        startActivity(new Intent(PermissionActivity.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(PermissionActivity.this, SlidingDrawer.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            } else {
                                                // If either custom permission is missing, the user
                                                // goes to XiaomiPermissionActivity and this screen
                                                // finishes.
                                                Intent mIntent = new Intent(PermissionActivity.this, XiaomiPermissionActivity.class);
                                                startActivity(mIntent);
                                                finish();
                                            }
                                        } else {
                                            // When auto-start is not needed, the same location and
                                            // language decision is made without checking the
                                            // custom permissions.
                                            boolean shouldShowLocationScreen = PermissionUtils.Companion.isLocationPermissionGranted(PermissionActivity.this);
                                            Log.e("TAG", "moveNextScreen >>> SHOULD_SHOW_LOCATION_SCREEN >>> " + shouldShowLocationScreen);
                                            if (shouldShowLocationScreen) {
                                                LocationSDK.INSTANCE.handleOnboarding(PermissionActivity.this, () -> {
                                                    if (PreferencesUtils.getIsLanguageShow(PermissionActivity.this)) {
                                                        startActivity(new Intent(PermissionActivity.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                        finish();
                                                    } else {
                                                        startActivity(new Intent(PermissionActivity.this, SlidingDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                        finish();
                                                    }
                                                    return null;
                                                });
                                            } else {
                                                if (PreferencesUtils.getIsLanguageShow(PermissionActivity.this)) {
                                                    startActivity(new Intent(PermissionActivity.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(PermissionActivity.this, SlidingDrawer.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        }
                                    } else {
                                        // When isMi() is false, the decision depends only on the
                                        // location grant state and the language flag.
                                        boolean shouldShowLocationScreen = PermissionUtils.Companion.isLocationPermissionGranted(PermissionActivity.this);
                                        Log.e("TAG", "moveNextScreen >>> SHOULD_SHOW_LOCATION_SCREEN >>> " + shouldShowLocationScreen);
                                        if (shouldShowLocationScreen) {
                                            LocationSDK.INSTANCE.handleOnboarding(PermissionActivity.this, () -> {
                                                if (PreferencesUtils.getIsLanguageShow(PermissionActivity.this)) {
                                                    startActivity(new Intent(PermissionActivity.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                    finish();
                                                } else {
                                                    startActivity(new Intent(PermissionActivity.this, SlidingDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                    finish();
                                                }
                                                return null;
                                            });
                                        } else {
                                            if (PreferencesUtils.getIsLanguageShow(PermissionActivity.this)) {
                                                startActivity(new Intent(PermissionActivity.this, LanguageSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                finish();
                                            } else {
                                                Intent intent = new Intent(PermissionActivity.this, SlidingDrawer.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    // Access is granted but overlay is missing, so the overlay
                                    // request is made, which registers its own watcher.
                                    askForOverlayPermission();
                                }
                            } else {
                                // Poll again until notification access is granted
                                notificationPoll.postDelayed(this, 1000);
                            }
                        }
                    }, 1000);
                }
            });
        } else {
            // The listener is already running, so the flow goes straight to overlay or location.
            if (Utills.isOverlayPermissionAllow(this)) {
                openLocationPermission();
            } else {
                askForOverlayPermission();
            }
        }
    }

    private void navigateLanguageScreen() {
        // Starts LanguageSelectActivity in a new, cleared task without finishing this activity
        // itself.
        startActivity(new Intent(PermissionActivity.this,
                LanguageSelectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // Stops both AppOps watchers and cancels pending poll ticks, so none of them can fire
        // after destruction and start screens from a dead activity.
        if (overlayWatcher != null) {
            ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(overlayWatcher);
        }
        if (storageWatcher != null) {
            ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(storageWatcher);
        }
        notificationPoll.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
