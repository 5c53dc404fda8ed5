/*
 * Drives the app's start and several of its screens end to end in Robolectric. Each test first
 * sets up what the user has already done (preferences, granted permissions, app-op modes, seeded
 * photos). It then builds an activity, and follow builds whichever activity the app started next.
 * nextAppIntent drains the started intents, skipping those for other packages, and settle advances
 * the main looper in 50 ms steps with short real sleeps so worker threads keep pace. setUp resets
 * the album statics and registers MediaStoreStandIn as the media provider before any screen runs.
 * Every activity built is drawn to a numbered PNG.
 */
package photography.blackgallery.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.location.LocationSDK;
import com.quavidor.location.utils.PartnerSdk;
import com.quavidor.location.verasetsdk.utils.PreManager;
import com.velrotec.callmoniter.presentation.service.NotificationReceiver;
import com.velrotec.utils.Companion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.OverlayPermissionActivity;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.services.GetFileListData;

/**
 * The app's start as Android runs it: the manifest's launcher activity, then every activity the
 * app starts, each built by Robolectric and drawn to target/screens/NN-ActivityName.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class AppStartTest {

    /**
     * A relative path, so the files land under the directory the test runs from. It is created on
     * the first shot.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Incremented before each write, so the first file is numbered 01.
     */
    private static int shotNumber = 0;

    private Application app;
    /**
     * Actions of intents aimed at other packages, kept only for follow's failure message.
     */
    private final List<String> systemScreens = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app keeps its album state in statics; each test starts from a fresh process.
        AlbumFragment.albumfragment_handler = null;
        GetFileListData.isLoadComplete = false;
        GetFileListData.folderListArray.clear();
        // The device's primary shared storage, as every phone has.
        ShadowEnvironment.addExternalDir("emulated");
        // Fresh install: no all-files access and no overlay until the user turns them on.
        setOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_DEFAULT);
        // MODE_DEFAULT leaves each op to its permission, which setUp has not granted.
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_DEFAULT);
        // Registering under MediaStore.AUTHORITY sends every resolver call for a MediaStore URI to
        // MediaStoreStandIn. It must happen before any activity queries images.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info);
    }

    /** Fresh install: splash, intro, policy accepted, permissions granted, consent allowed, albums. */
    @Test
    public void freshInstallReachesTheAlbums() throws Exception {
        // Photos must exist before launch so the album scan finds them.
        seedImages();
        Activity splash = launch();
        assertEquals("activity.SplashActivityNew", splash.getLocalClassName());
        // The open count is 1 because this is the first launch since install.
        assertEquals(1, PreferencesUtils.getAppOpenCount(app));

        Activity intro = follow();
        assertEquals("activity.IntroActivity", intro.getLocalClassName());
        intro.findViewById(R.id.next).performClick();
        // Tapping next on the intro stores the policy as accepted.
        assertTrue(LoginPreferenceManager.GetbooleanData(app, "is_policy_checked"));

        Activity permission = follow();
        assertEquals("activity.PermissionActivity", permission.getLocalClassName());
        permission.findViewById(R.id.allow).performClick();
        // Lets the Allow tap's work run. Any Settings page it opens is a system screen, so follow
        // skips it.
        settle(300);
        // The user backs out of the settings page once and taps Allow again.
        permission.findViewById(R.id.allow).performClick();
        settle(300);
        // The user turns on all-files access on the settings page it opened.
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        setOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ALLOWED);
        settle(300);

        Activity relaunched = follow();
        assertEquals("activity.PermissionActivity", relaunched.getLocalClassName());
        // The relaunched screen carries isOpenInPermissionCallBack.
        assertTrue(relaunched.getIntent().getBooleanExtra("isOpenInPermissionCallBack", false));
        // Since follow took the relaunch, no further own-package intent may be waiting.
        assertNull("the grant relaunches the screen once", nextAppIntent());
        // Phone state and notifications: the user allows both.
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric shows no permission dialog, so the result is delivered directly. Both
        // answers are 0, PackageManager.PERMISSION_GRANTED.
        relaunched.onRequestPermissionsResult(356,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS},
                new int[]{0, 0});
        settle(300);
        // Then the overlay permission on its settings page.
        ShadowSettings.setCanDrawOverlays(true);
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_ALLOWED);
        settle(300);

        Activity consent = follow();
        // The consent screen is outside the app's package, so it is matched by its full class
        // name.
        assertEquals("com.quavidor.location.ui.LocationConsentActivity", consent.getComponentName().getClassName());
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        consent.findViewById(com.quavidor.location.R.id.tvEnable).performClick();
        settle(300);
        assertTrue(consent.isFinishing());
        assertEquals(2, PreManager.INSTANCE.getOLConsentStatus(app));
        assertTrue(LocationSDK.INSTANCE.isEnabledSDK(PartnerSdk.OUTLOGIC));

        Activity main = follow();
        assertEquals("SlidingDrawer", main.getLocalClassName());
        // Blocks until the album list has loaded and the splash overlay is gone.
        RecyclerView albums = waitForAlbums(main);
        // The camera tile, then the two seeded folders.
        assertEquals(3, albums.getAdapter().getItemCount());
        // Four photos were seeded: three in Camera and one in Holiday.
        assertEquals("4", SlidingDrawer.photocounter.getText().toString());
        shot(main);

        // The drawer and the screens its items open.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // Lets the drawer finish opening before the shot.
        settle(500);
        shot(main);
        main.findViewById(R.id.menu_About_us).performClick();
        // Each drawer item starts one screen. follow builds it, while main stays the activity
        // whose views are clicked next.
        assertEquals("activity.AboutGalleryActivity", follow().getLocalClassName());
        main.findViewById(R.id.menu_remove_Ad).performClick();
        assertEquals("activity.SubScriptionActivity", follow().getLocalClassName());
        main.findViewById(R.id.menu_caller).performClick();
        assertEquals("activity.OverlayPermissionActivity", follow().getLocalClassName());

        // Language later: the ad screen (the ad fails), then the picker in settings mode.
        main.findViewById(R.id.menu_language).performClick();
        assertEquals("activity.NativeAdLoadingActivity", follow().getLocalClassName());
        Activity picker = follow();
        assertEquals("activity.LanguageSelectActivity", picker.getLocalClassName());
        assertTrue(picker.getIntent().getBooleanExtra("isFromSetting", false));
        RecyclerView languages = picker.findViewById(R.id.listLanguages);
        // The row at adapter position 3 is the one the saved code expects to be "fr".
        languages.findViewHolderForAdapterPosition(3).itemView.performClick();
        picker.findViewById(R.id.imgRight).performClick();
        assertEquals("fr", LoginPreferenceManager.GetStringData(app, "language_code"));
        // In settings mode the picker reports back through its result rather than opening the main
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("languageChanged", false));
    }

    /** Later launch with everything granted: splash, language screen once, then the main screen. */
    @Test
    public void laterLaunchGoesThroughLanguageToTheMainScreen() throws Exception {
        // Policy, storage, phone state, overlay, consent and location are all in place, so the
        // splash is expected to go to the language screen and then straight on.
        acceptedAndGranted();
        PreManager.INSTANCE.setConsentShown(app, true);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
        Activity language = follow();
        assertEquals("activity.LanguageSelectActivity", language.getLocalClassName());
        language.findViewById(R.id.imgRight).performClick();
        assertEquals("SlidingDrawer", follow().getLocalClassName());
    }

    /** An image sent by another app: the launcher takes it and opens its album at that photo. */
    @Test
    public void imageFromAnotherAppOpensInItsAlbum() throws Exception {
        seedImages();
        acceptedAndGranted();
        PreManager.INSTANCE.setConsentShown(app, true);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the language screen turned off, the launch is expected to go to the main screen.
        PreferencesUtils.setLanguageShow(app, false);
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), "image/jpeg");
        // Finds the manifest activity that handles an image VIEW intent. Its class is set
        // explicitly because start loads the activity from the intent's component.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        start(view.setClassName(app, handler.activityInfo.name));
        assertEquals("SlidingDrawer", follow().getLocalClassName());
        assertEquals("activity.InnerPhotoAlbumActivity", follow().getLocalClassName());
        Activity viewer = follow();
        // The viewer's list and position are statics of SlideShowActivity, read after it is built.
        assertTrue(SlideShowActivity.list.get(SlideShowActivity.currenpositionToDisplay).endsWith("Camera/IMG_2.jpg"));
        // The photo is second of the three Camera photos, hence "2 / 3".
        assertEquals("2 / 3", ((TextView) viewer.findViewById(R.id.txt_selection)).getText().toString());
    }

    /** Later launch with the phone-state permission missing goes back to the permission screen. */
    @Test
    public void laterLaunchWithAPermissionMissingOpensThePermissionScreen() throws Exception {
        // READ_PHONE_STATE is left out, which is the missing permission this test is about.
        LoginPreferenceManager.SavebooleanData(app, "is_policy_checked", true);
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        PreManager.INSTANCE.setConsentShown(app, true);
        PreferencesUtils.setLanguageShow(app, false);
        launch();
        Activity permission = follow();
        assertEquals("activity.PermissionActivity", permission.getLocalClassName());

        // Phone state denied: notification access opens, and the user comes back without it.
        permission.findViewById(R.id.allow).performClick();
        // -1 is PackageManager.PERMISSION_DENIED for both permissions.
        permission.onRequestPermissionsResult(356,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS},
                new int[]{-1, -1});
        settle(300);
        // Peeking leaves the intent queued, and receiveResult needs the intent that was started
        // for a result.
        Intent access = shadowOf(permission).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, access.getAction());
        // The user comes back from the settings page without turning access on.
        shadowOf(permission).receiveResult(access, Activity.RESULT_CANCELED, null);
        assertEquals("SlidingDrawer", follow().getLocalClassName());
        // Turning notification access on later opens no screen.
        allowNotificationAccess();
        settle(1500);
        // After 1.5 s of looper time, turning access on has started no screen in the app's
        // package.
        assertNull(nextAppIntent());
    }

    /** Caller ID with the overlay already allowed: notification access, then the main screen once. */
    @Test
    public void callerIdSetupWithTheOverlayAllowedAsksNotificationAccessAndGoesOnOnce() throws Exception {
        acceptedAndGranted();
        // The overlay op is allowed up front, so the screen should skip the overlay settings page.
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_ALLOWED);
        PreManager.INSTANCE.setConsentShown(app, true);
        PreferencesUtils.setLanguageShow(app, false);
        Activity overlay = start(new Intent(app, OverlayPermissionActivity.class));
        overlay.findViewById(R.id.actionGoToSettings).performClick();
        settle(300);
        // Read straight from the shadow rather than through nextAppIntent, because the first
        // intent is a system one.
        Intent access = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, access.getAction());
        // No second intent of any package was started.
        assertNull("no overlay settings page", shadowOf(app).getNextStartedActivity());

        allowNotificationAccess();
        // Access is switched on before the result arrives, so the screen sees it on when handling
        // the result.
        shadowOf(overlay).receiveResult(access, Activity.RESULT_CANCELED, null);
        settle(1500);
        int mainScreens = 0;
        // Drains every own-package intent started so far and counts those for the main screen,
        // which must appear exactly once.
        for (Intent next; (next = nextAppIntent()) != null; ) {
            if (next.getComponent().getClassName().equals(SlidingDrawer.class.getName())) mainScreens++;
        }
        assertEquals(1, mainScreens);
    }

    /** Consent declined: nothing is shared and onboarding still goes on. */
    @Test
    public void declinedConsentGoesOnWithThePartnersOff() throws Exception {
        acceptedAndGranted();
        // Consent has not been shown in this test, so the launch is expected to reach the consent
        // screen.
        launch();
        Activity consent = follow();
        assertEquals("com.quavidor.location.ui.LocationConsentActivity", consent.getComponentName().getClassName());
        // The partners sheet, then Decline.
        consent.findViewById(com.quavidor.location.R.id.tvPartner).performClick();
        settle(300);
        // The partner tap opened a dialog, and the latest dialog is that sheet.
        Dialog partners = ShadowDialog.getLatestDialog();
        RecyclerView rows = partners.findViewById(com.quavidor.location.R.id.rv_partners);
        // Before the answer the sheet lists every partner the app includes.
        assertEquals(PartnerSdk.values().length, rows.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which holds the first partner.
        assertEquals("Outlogic & Partners", ((TextView) rows.getChildAt(0).findViewById(com.quavidor.location.R.id.tv_ad_partner)).getText().toString());
        // Dialogs have no component name, so the shot gets a fixed name.
        shot(partners.getWindow().getDecorView(), "PartnersInfoDialogFragment");
        partners.dismiss();
        consent.findViewById(com.quavidor.location.R.id.txtDecline).performClick();
        settle(300);
        assertEquals(1, PreManager.INSTANCE.getOLConsentStatus(app));
        // Declining is expected to leave this partner disabled.
        assertFalse(LocationSDK.INSTANCE.isEnabledSDK(PartnerSdk.HUQ));
        assertEquals("activity.LanguageSelectActivity", follow().getLocalClassName());
    }

    /** About: the location switch turns the partners off (two confirmations) and on again. */
    @Test
    public void aboutSwitchTurnsThePartnersOffAndOn() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreManager.INSTANCE.setConsentShown(app, true);
        // Every partner starts enabled, so the switch is on when the screen opens.
        LocationSDK.INSTANCE.enableAllSDKDirect();
        Activity about = start(new Intent(app, photography.blackgallery.android.activity.AboutGalleryActivity.class));
        CompoundButton privacySwitch = about.findViewById(R.id.switch_privacy_setting);
        assertTrue(privacySwitch.isChecked());

        privacySwitch.performClick();
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        // w360dp at hdpi (1.5 px per dp) gives 540 px. 540 × 0.9 = 486, and the cast truncates any
        // fraction.
        assertEquals((int) (screenWidth * 0.9), ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        // Cancel in each of the two confirmation dialogs turns the partners off.
        clickInLatestDialog(R.id.btnCancel);
        clickInLatestDialog(R.id.btnCancel);
        assertFalse(privacySwitch.isChecked());
        assertFalse(LocationSDK.INSTANCE.isEnabledSDK(PartnerSdk.CUEBIQ));

        privacySwitch.performClick();
        // Turning them back on takes one confirmation.
        clickInLatestDialog(R.id.btnSave);
        assertTrue(privacySwitch.isChecked());
        assertTrue(LocationSDK.INSTANCE.isEnabledSDK(PartnerSdk.CUEBIQ));
    }

    /** Subscription: Play answers nothing here, so nothing is bought and the ads stay. */
    @Test
    public void subscriptionScreenAnswersUnpaid() throws Exception {
        Activity subscription = start(new Intent(app, photography.blackgallery.android.activity.SubScriptionActivity.class));
        // Continue, restore and the cancel link are all tapped. With nothing from Play, none of
        // them may start a screen.
        subscription.findViewById(R.id.continueBtn).performClick();
        subscription.findViewById(R.id.action_restore).performClick();
        subscription.findViewById(R.id.cancleAnyTime).performClick();
        settle(300);
        // Only the latest toast is checked, which is the restore answer.
        assertEquals("No active subscription found", ShadowToast.getTextOfLatestToast());
        assertNull(nextAppIntent());
        assertFalse(LoginPreferenceManager.GetbooleanData(app, Utills.ISAPPURCHASED));
        // Both the purchase preference and the subscription flag must stay unset.
        assertFalse(Companion.Companion.getPrefs().isSubscribed().get());
    }

    // ---- the user's side ----

    private void acceptedAndGranted() {
        // Policy accepted, with storage, phone state and overlay granted. Consent and location are
        // left to each test.
        LoginPreferenceManager.SavebooleanData(app, "is_policy_checked", true);
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void allowNotificationAccess() {
        // The platform keeps notification access as "package/class" entries under this secure
        // setting, so writing the app's listener here grants it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationReceiver.class.getName());
    }

    private void grant(String... permissions) {
        // Grants the runtime permissions to the application context that every screen checks.
        shadowOf(app).grantPermissions(permissions);
    }

    private void setOp(String op, int mode) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Sets the mode for this app's own uid and package, where the app's checks look.
        shadowOf(appOps).setMode(op, Process.myUid(), app.getPackageName(), mode);
    }

    private void clickInLatestDialog(int id) throws Exception {
        // Each click acts on the newest dialog, so the order of the dialogs matters to the caller.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Drawn before the click, since the click may dismiss the dialog.
        shot(dialog.getWindow().getDecorView(), "Dialog");
        dialog.findViewById(id).performClick();
        // Lets the click's work and any follow-up dialog appear.
        settle(100);
    }

    /** A few photos in two folders, written as JPEG files and entered into MediaStore. */
    private void seedImages() throws Exception {
        // DCIM under the emulated storage that setUp added.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String[][] files = {{"Camera", "IMG_1.jpg"}, {"Camera", "IMG_2.jpg"}, {"Camera", "IMG_3.jpg"}, {"Holiday", "beach.jpg"}};
        int[] colours = {Color.rgb(200, 80, 60), Color.rgb(60, 160, 90), Color.rgb(70, 90, 200), Color.rgb(230, 190, 50)};
        // Seconds, the unit MediaStore uses for its date columns.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < files.length; i++) {
            File folder = new File(dcim, files[i][0]);
            folder.mkdirs();
            File file = new File(folder, files[i][1]);
            // 240×180 images, each a solid colour, are enough for the albums to decode and draw.
            Bitmap bitmap = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // The bucket id is the hashCode of the lower-cased folder path, so every file in a
            // folder shares it.
            values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()));
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
            values.put(MediaStore.Images.Media.SIZE, file.length());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Each later file is one second older: IMG_1 gets now, IMG_2 now − 1, and so on, so
            // newest-first order is IMG_1, IMG_2, IMG_3, beach.
            values.put(MediaStore.Images.Media.DATE_ADDED, now - i);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, now - i);
            // DATE_TAKEN is in milliseconds, hence the × 1000.
            values.put(MediaStore.Images.Media.DATE_TAKEN, (now - i) * 1000);
            assertNotNull(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
    }

    // ---- Android's side ----

    /** Builds the manifest's launcher activity from the launch intent, as the home screen would. */
    private Activity launch() throws Exception {
        // Resolves the manifest's MAIN/LAUNCHER activity for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    /** Builds the next activity the app started (system screens such as Settings are skipped). */
    private Activity follow() throws Exception {
        Intent next = null;
        // Up to 100 tries with settle(100) between them: at most 10 s of looper time and about 2 s
        // of real sleep.
        for (int i = 0; i < 100 && next == null; i++) {
            next = nextAppIntent();
            if (next == null) {
                settle(100);
            }
        }
        // If nothing arrives, the message lists the system screens skipped so far.
        assertNotNull("the app started no further screen (system screens: " + systemScreens + ")", next);
        return start(next);
    }

    private Intent nextAppIntent() {
        Intent next;
        // Each call pops one intent. Intents for other packages, and those with no component, are
        // logged by action and dropped.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // Returns at the first own-package intent, leaving any later ones queued for the
                // next call.
                return next;
            }
            systemScreens.add(String.valueOf(next.getAction()));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // Intents must be explicit, because the activity class is loaded from the component name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and makes the window visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 700 ms of looper time lets the screen's delayed posts run before it is drawn.
        settle(700);
        shot(activity);
        return activity;
    }

    /** Lets the app's delayed posts and worker threads run for the given time. */
    private static void settle(long millis) throws InterruptedException {
        // Each 50 ms step sleeps 10 ms for real. settle(300) makes 6 steps, and a value that is
        // not a multiple of 50 rounds up: settle(120) makes 3 steps, 150 ms.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static RecyclerView waitForAlbums(Activity main) throws InterruptedException {
        // Up to 200 rounds of settle(50): 10 s of looper time, about 2 s of real sleep.
        for (int i = 0; i < 200; i++) {
            settle(50);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            View splash = main.findViewById(R.id.include_splashlayout);
            // More than one item, since the camera tile alone is one. The splash overlay must also
            // be gone, or the list is still hidden.
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                    && splash.getVisibility() == View.GONE) {
                // Glide decodes the covers on its own threads.
                for (int j = 0; j < 30; j++) {
                    // 30 × 100 ms of real time, idling the looper each time so decoded covers are
                    // delivered.
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return list;
            }
        }
        throw new AssertionError("the album list never arrived");
    }

    private static void shot(Activity activity) throws Exception {
        String name = activity.getComponentName().getClassName();
        // Keeps the simple class name after the last dot, e.g. "SlidingDrawer".
        shot(activity.getWindow().getDecorView(), name.substring(name.lastIndexOf('.') + 1));
    }

    public static void shot(View view, String name) throws Exception {
        // A view that is not laid out has zero size. Bitmap.createBitmap rejects zero dimensions,
        // so such a shot is skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        // %02d pads to two digits: shot 7 of SlidingDrawer becomes 07-SlidingDrawer.png. From 100
        // on, the number has three digits.
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, String.format("%02d-%s.png", ++shotNumber, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Robolectric has no media provider: this keeps the images and videos tables of MediaStore in
     * SQLite, answering the queries the app makes.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * In memory and owned by this provider instance, so its rows last only as long as the
         * provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // images and video share one schema, covering the columns the seeded rows and the
            // app's queries use.
            for (String table : new String[]{"images", "video"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, bucket_id TEXT, bucket_display_name TEXT, _size INTEGER,"
                        + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                        + " duration INTEGER, orientation INTEGER, latitude REAL, longitude REAL)");
            }
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // More than three segments means an item URI such as .../images/media/2. The caller's
            // selection is then replaced by a match on that id.
            if (uri.getPathSegments().size() > 3) {
                selection = "_id = " + ContentUris.parseId(uri);
            }
            return db.query(table(uri), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI: the third insert returns .../images/media/3.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Unlike query, any id in the URI is not applied. Only the selection filters the rows.
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
