/*
 * Checks that each call leaves one event row in the app database and that a background worker
 * posts pending rows to a local events server, deleting them once they are sent. setUp sets the
 * clock to the real date, starts WorkManager, grants phone-state and overlay access, reports a
 * Wi-Fi network with internet, and starts the server; tearDown stops it. Helpers count a
 * transaction's rows with raw SQL, read a unique work's state, and poll the looper until a
 * condition holds.
 */
package com.velrotec.callmoniter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.velrotec.callmoniter.data.database.AppDatabase;
import com.velrotec.utils.Companion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import java.net.URI;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import example.events.EventsServer;

/** Each call's event row, posted by the worker to the events server and then dropped. */
@RunWith(RobolectricTestRunner.class)
public class CallEventsTest {
    private Application app;
    /**
     * Started on the port of the app's events URL setting in setUp and stopped in tearDown;
     * receivedEntries gives the JSON entries it has received.
     */
    private EventsServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // WorkManager's clock reads today's date, as the app's own does (Robolectric's starts in 1970).
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        PhoneCalls.forgetLastCall();
        PhoneCalls.startWorkManager(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network reports Wi-Fi with internet capability, so the device counts as
        // online during the test.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        // The app's start turns the events on; the stand-in listens where the app's setting points.
        server = EventsServer.start(URI.create(Companion.Companion.getPrefs().getEventsBaseUrl().get()).getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int rows(Context context, String transactionId) {
        // COUNT(*) always yields one row, so moveToFirst needs no check; zero means the
        // transaction's row is gone or was never written.
        try (Cursor c = AppDatabase.Companion.getDatabase(context).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM events WHERE transactionId = ?", new Object[]{transactionId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static boolean finished(Context context, String uniqueWork) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueWork).get();
            // No work enqueued under the name counts as unfinished rather than failing, and only
            // the first entry's state is read; any lookup error is rethrown as an assertion
            // failure.
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's background work run until the condition holds, for at most ten seconds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each of the 200 rounds drains the main looper and sleeps 50 ms so background threads
        // progress; the final assert checks the condition once more after the loop.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aCallsEventRowReachesTheEventsServerAndIsDroppedOnceSynced() throws Exception {
        PhoneCalls.answeredCall(app, "5550134", Duration.ofMillis(100));
        // The transaction id is read from the EXTRA_EVENT_ID extra of the screen that the call's
        // end started.
        String firstCall = shadowOf(app).getNextStartedActivity().getStringExtra("EXTRA_EVENT_ID");
        waitFor(() -> rows(app, firstCall) == 1);
        // This call's own worker leaves its row for later.
        waitFor(() -> finished(app, "ApiDatabaseEvent_" + firstCall));
        // So the first call's row is still stored and nothing has been posted yet.
        assertTrue(server.receivedEntries().isEmpty());

        // The worker that the next call's end starts sends the earlier calls' rows.
        PhoneCalls.answeredCall(app, "5550199", Duration.ofMillis(100));
        waitFor(() -> !server.receivedEntries().isEmpty());
        List<JsonObject> posted = server.receivedEntries();
        assertEquals(1, posted.size());
        // Exactly one entry, the first call's, with the app's package name; the second call's own
        // row is not among them.
        assertEquals(firstCall, posted.get(0).get("transaction_id").getAsString());
        assertEquals(app.getPackageName(), posted.get(0).get("package_name").getAsString());
        // The posted row is then deleted from the database.
        waitFor(() -> rows(app, firstCall) == 0);
    }
}
