/*
 * Drives the after-call screen end to end under Robolectric: a call ends, the activity it started
 * is built from that intent and checked for caller name, call type, duration and tab pages. Other
 * tests cover naming the caller from a dialer notification, starting the foreground call service
 * on ringing, a worker and notification taking over without overlay permission, hiding a failed
 * banner, closing on the home key and opening the editor from the gallery tab. setUp clears the
 * last call, grants phone-state and contacts access, allows overlays and registers one contact
 * through ContactsFake.
 */
package com.velrotec.callmoniter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.velrotec.R;
import com.velrotec.callmoniter.domain.usecase.CallStatePrams;
import com.velrotec.callmoniter.presentation.activity.CallerIdActivity;
import com.velrotec.callmoniter.presentation.fragments.MessageFragment;
import com.velrotec.callmoniter.presentation.fragments.MoreOptionFragment;
import com.velrotec.callmoniter.presentation.fragments.ReminderFragment;
import com.velrotec.callmoniter.presentation.service.NotificationReceiver;
import com.velrotec.callmoniter.presentation.service.PhoneCallService;
import com.velrotec.utils.Companion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.aftercall.AfterCallFragment;
import photography.blackgallery.android.editor.EditImageActivity;
import photography.blackgallery.android.services.MediaStoreFake;

/** The after-call screen that a call opens, as Android runs it. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PhoneCalls.forgetLastCall();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        // Stored with a dash while the calls below use 5550134, so the name asserted later depends
        // on matching the two forms.
        ContactsFake.install().put("Jane Roe", "555-0134");
    }

    /**
     * Ends an answered call lasting the given time, checks that the next started activity is
     * CallerIdActivity, builds it from that exact intent through setup and drains the looper.
     */
    private CallerIdActivity callThenScreen(Duration talk) {
        PhoneCalls.answeredCall(app, "5550134", talk);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the call's end opens a screen", started);
        assertEquals(CallerIdActivity.class.getName(), started.getComponent().getClassName());
        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void answeredCallOpensTheAfterCallScreenWithTheCallerAndTabs() {
        CallerIdActivity activity = callThenScreen(Duration.ofMillis(2100));
        assertEquals("Jane Roe", ((TextView) activity.findViewById(R.id.textUsername)).getText().toString());
        assertEquals("Incoming call", ((TextView) activity.findViewById(R.id.textCallType)).getText().toString());
        // 2100 ms of talk shows as minutes and seconds, 00:02.
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.textCallDuration)).getText().toString());

        assertEquals(4, ((TabLayout) activity.findViewById(R.id.viewTabLayout)).getTabCount());
        List<Class<?>> pages = new ArrayList<>();
        // Pages are collected from the fragment manager and compared by class, since the tab count
        // alone does not show which pages were added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) pages.add(f.getClass());
        assertTrue(pages.toString(), pages.containsAll(List.of(AfterCallFragment.class, MessageFragment.class,
                ReminderFragment.class, MoreOptionFragment.class)));
    }

    @Test
    public void withNotificationAccessTheDialersCallNotificationNamesTheCaller() {
        // Without the call log permission Android's broadcasts carry no number; the dialer's call
        // notification, seen through notification access, names the caller.
        ComponentName listener = new ComponentName(app, NotificationReceiver.class);
        // Grants notification access by writing the secure setting that lists enabled listeners,
        // in flattened component form.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        try {
            callNamedByTheNotification();
        } finally {
            // Access is taken back, and androidx's per-process copy of the list is read again
            // (the next test's process would start without it).
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
            NotificationManagerCompat.getEnabledListenerPackages(app);
        }
    }

    private void callNamedByTheNotification() {
        // The listener service is created directly, and its onNotificationPosted is then called by
        // hand as the system would.
        NotificationReceiver access = Robolectric.buildService(NotificationReceiver.class).create().get();

        // Ringing and idle both carry a null number, so only the ringing notification's title can
        // name the caller.
        PhoneCalls.state(app, TelephonyManager.EXTRA_STATE_RINGING, null);
        Notification ringing = new Notification.Builder(app, "calls").setCategory(Notification.CATEGORY_CALL)
                .setContentTitle("Jane Roe").setSmallIcon(android.R.drawable.sym_call_incoming).build();
        // Posted from the dialer package with the call category between ringing and idle, so it
        // falls within the call.
        access.onNotificationPosted(new StatusBarNotification("com.android.dialer", "com.android.dialer", 1, null, 0, 0,
                ringing, Process.myUserHandle(), null, System.currentTimeMillis()));
        PhoneCalls.state(app, TelephonyManager.EXTRA_STATE_IDLE, null);
        // idleFor also runs tasks scheduled up to 300 ms ahead, which a plain idle would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jane Roe", ((TextView) activity.findViewById(R.id.textUsername)).getText().toString());
        // With no answered state between ringing and idle, the call reads as missed.
        assertEquals("Missed call", ((TextView) activity.findViewById(R.id.textCallType)).getText().toString());
    }

    @Test
    public void ringingStartsTheForegroundCallService() {
        PhoneCalls.state(app, TelephonyManager.EXTRA_STATE_RINGING, "5550134");
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("the call starts the keep-alive service", service);
        assertEquals(PhoneCallService.class.getName(), service.getComponent().getClassName());

        // The service is run through create and startCommand with the started intent; it must then
        // be in the foreground under id 2 with the shown title.
        PhoneCallService running = Robolectric.buildService(PhoneCallService.class, service).create().startCommand(0, 1).get();
        assertEquals(2, shadowOf(running).getLastForegroundNotificationId());
        assertEquals("Caller ID Active", shadowOf(running).getLastForegroundNotification().extras.getString("android.title"));
    }

    @Test
    public void ringingWithTheOverlayAlreadyAttachedStillStartsTheCallService() {
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View overlay = new View(app);
        // A 1×1 transparent overlay window is added and attached before the app's shared window
        // manager and overlay fields are pointed at it.
        windows.addView(overlay, new WindowManager.LayoutParams(1, 1,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSPARENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isAttachedToWindow());
        Companion.Companion.setWindowManager(windows);
        Companion.Companion.setOverlayView(overlay);
        // Ringing must still start the service though the shared overlay is already attached.
        try {
            PhoneCalls.state(app, TelephonyManager.EXTRA_STATE_RINGING, "5550134");
            Intent service = shadowOf(app).getNextStartedService();
            assertNotNull("the call starts the keep-alive service", service);
            assertEquals(PhoneCallService.class.getName(), service.getComponent().getClassName());
        } finally {
            // The overlay is taken down as the call's end does, so no later call finds it attached.
            windows.removeViewImmediate(overlay);
            Companion.Companion.setOverlayView(null);
            Companion.Companion.setWindowManager(null);
        }
    }

    @Test
    public void withoutOverlayTheWorkerStandsInAndTheEndShowsTheCallerIdNotification() throws Exception {
        // WorkManager is started so the ringing can enqueue its worker tagged
        // start_service_worker, exactly one of which must exist.
        PhoneCalls.startWorkManager(app);
        ShadowSettings.setCanDrawOverlays(false);
        PhoneCalls.state(app, TelephonyManager.EXTRA_STATE_RINGING, "5550134");
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("start_service_worker").get();
        assertEquals(1, work.size());
        PhoneCalls.state(app, TelephonyManager.EXTRA_STATE_IDLE, "5550134");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Without overlay permission the call's end opens no activity; notification 8 instead
        // carries a content intent for the activity class named in the app's prefs, with
        // IsOpenInCDO set.
        assertNull("no screen without the overlay permission", shadowOf(app).getNextStartedActivity());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification callerId = shadowOf(notifications).getNotification(8);
        assertNotNull(callerId);
        // getSavedIntent reads back the intent wrapped in the pending intent.
        Intent opens = shadowOf(callerId.contentIntent).getSavedIntent();
        assertEquals(Companion.Companion.getPrefs().getOverlayActivity().get(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("IsOpenInCDO", false));
    }

    @Test
    public void failedBannerHidesItsContainerAndTheScreenGoesOn() throws InterruptedException {
        CallerIdActivity activity = callThenScreen(Duration.ofMillis(100));
        // Each network in turn reports its failure (AppLovin's SDK on its own threads, reaching no server).
        View container = activity.findViewById(R.id.adViewContainer);
        // Up to 60 rounds of one second of looper time plus 250 ms of real sleep give the ad SDKs'
        // own threads time to report; the loop stops early once the container is gone.
        for (int i = 0; i < 60 && container.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(250);
        }
        assertEquals(View.GONE, container.getVisibility());
        // A non-empty failure time from the later network shows the fallback went on past the
        // first network's failure.
        assertFalse("AppLovin was tried after AdMob", CallStatePrams.INSTANCE.getAppLovinFailedTime().isEmpty());
        // An ad failure must not close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeKeyClosesTheScreen() {
        CallerIdActivity activity = callThenScreen(Duration.ofMillis(100));
        // The close-system-dialogs broadcast with reason homekey is what a home key press sends.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPhotoOfTheGalleryTabOpensTheEditor() throws Exception {
        // One photo in DCIM's Camera folder is registered before the call, so the gallery tab has
        // exactly one album and one photo to list.
        MediaStoreFake.install();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/call.jpg");
        MediaStoreFake.put(app, photo, 2048, System.currentTimeMillis());

        CallerIdActivity activity = callThenScreen(Duration.ofMillis(100));
        View tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AfterCallFragment) tab = f.requireView();
        }
        // The album strip, loaded on a worker thread, shows the photo's album.
        RecyclerView albums = tab.findViewById(photography.blackgallery.android.R.id.photoListView1);
        // Polls up to 100 times, 50 ms apart, until the worker thread's result has set the album
        // adapter.
        for (int i = 0; i < 100 && albums.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(1, albums.getAdapter().getItemCount());

        RecyclerView photos = tab.findViewById(photography.blackgallery.android.R.id.photoListView);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Long-clicking the photo selects it before the edit control is clicked.
        photos.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tab.findViewById(photography.blackgallery.android.R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = null;
        // Drains every started activity and keeps the last one aimed at the editor, since the
        // screen may start others too.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(EditImageActivity.class.getName())) editor = i;
        }
        assertNotNull("the picked photo opens the editor", editor);
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("path"));
        assertTrue(editor.getBooleanExtra("IsShowFromCall", false));
        // Opening the editor also finishes the after-call screen.
        assertTrue(activity.isFinishing());
    }
}
