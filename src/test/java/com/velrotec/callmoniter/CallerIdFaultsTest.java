/*
 * Three separate checks on rules the caller-ID code depends on. Creating the call service must
 * leave an earlier default uncaught-exception handler reachable. The sunrise and sunset
 * calculation must hold in a zone offset by half an hour. Room's migrations must carry two version
 * 5 columns and their values forward. For that, the test builds a version 5 database file by hand
 * with the plain SQLite helper, closes it, then reopens the same file name through Room so the
 * migrations run.
 */
package com.velrotec.callmoniter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.velrotec.callmoniter.data.database.AppDatabase;
import com.velrotec.callmoniter.data.database.AppDatabaseKt;
import com.velrotec.callmoniter.presentation.service.PhoneCallService;
import com.velrotec.callmoniter.presentation.widget.weather.Solarized;
import com.velrotec.callmoniter.presentation.widget.weather.Twilight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Faults in the rules the caller-ID jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdFaultsTest {

    @Test
    public void aCrashAfterTheCallServiceStartedStillReachesTheEarlierHandler() {
        List<Throwable> seen = new ArrayList<>();
        // The process-wide handler is saved and restored in finally, since later tests in the same
        // JVM would otherwise inherit the recording lambda.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
        try {
            // Whatever handler is current after the service's creation is called below; the crash
            // must arrive in the recording handler exactly once, so any handler the service sets
            // must pass it on.
            Robolectric.buildService(PhoneCallService.class).create();
            RuntimeException crash = new RuntimeException("crash on a worker thread");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), crash);
            assertEquals(List.of(crash), seen);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void sunTimesHoldInHalfHourTimeZones() {
        // New Delhi (UTC+5:30) at the March equinox: sunrise about 06:24, sunset about 18:31.
        Solarized delhi = new Solarized(28.6139, 77.2090, LocalDateTime.of(2024, 3, 20, 12, 0),
                Twilight.Official, TimeZone.getTimeZone("Asia/Kolkata"));
        // Offsets are whole minutes between the expected and computed local times; five minutes
        // either way absorbs rounding, while losing the zone's half hour would put both times
        // about thirty minutes off.
        long sunriseOff = Duration.between(LocalDateTime.of(2024, 3, 20, 6, 24), delhi.getSunrise().getDate()).toMinutes();
        long sunsetOff = Duration.between(LocalDateTime.of(2024, 3, 20, 18, 31), delhi.getSunset().getDate()).toMinutes();
        assertTrue("sunrise " + delhi.getSunrise().getDate(), Math.abs(sunriseOff) <= 5);
        assertTrue("sunset " + delhi.getSunset().getDate(), Math.abs(sunsetOff) <= 5);
    }

    @Test
    public void upgradeFromVersion5KeepsMiuiPermissionAndInternetType() {
        Application app = RuntimeEnvironment.getApplication();
        // A version 5 database as the app left it: the version 3 table plus the columns of 4 and 5.
        SupportSQLiteOpenHelper v5 = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name("app_database").callback(
                        new SupportSQLiteOpenHelper.Callback(5) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // Every listed text column is NOT NULL with default 'undefined',
                                // so the inserted row below needs values only for the columns it
                                // names.
                                StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, permission INTEGER NOT NULL DEFAULT 0, isSynced INTEGER NOT NULL DEFAULT 0");
                                for (String c : new String[]{"deviceId", "transactionId", "packageName", "brand", "model", "osVersion",
                                        "cdoOpenTimeStamp", "day", "appVersion", "sdkVersion", "internet", "phoneStatus", "admobRequestTime",
                                        "admobLoadedTime", "admobFailedTime", "admobShowTime", "metaRequestTime", "metaLoadedTime",
                                        "metaFailedTime", "metaShowTime", "appLovinRequestTime", "appLovinLoadedTime", "appLovinFailedTime",
                                        "appLovinShowTime", "adFailedError", "adNetwork", "adType", "adCache", "isInAppPurchased", "bgStatus"}) {
                                    columns.append(", ").append(c).append(" TEXT NOT NULL DEFAULT 'undefined'");
                                }
                                db.execSQL("CREATE TABLE events (" + columns + ")");
                                // The index name follows Room's index_<table>_<column> pattern.
                                db.execSQL("CREATE UNIQUE INDEX index_events_transactionId ON events (transactionId)");
                                // Applying the app's own 3 to 4 and 4 to 5 migrations adds the
                                // later columns, among them the two that the row below fills.
                                AppDatabaseKt.getMIGRATION_3_4().migrate(db);
                                AppDatabaseKt.getMIGRATION_4_5().migrate(db);
                                db.execSQL("INSERT INTO events (transactionId, MIUI_Permission, internetType) VALUES ('t1', 'autoStart=true', 'WIFI')");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // Opening the helper writable on the name Room uses below runs onCreate at version 5;
        // closing releases the file before Room opens it.
        v5.getWritableDatabase();
        v5.close();

        // Room runs whichever of the listed migrations lead from version 5 to its own version;
        // allowMainThreadQueries lets the test query on its own thread.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app_database")
                .addMigrations(AppDatabaseKt.getMIGRATION_1_2(), AppDatabaseKt.getMIGRATION_2_3(), AppDatabaseKt.getMIGRATION_3_4(),
                        AppDatabaseKt.getMIGRATION_4_5(), AppDatabaseKt.getMIGRATION_5_6())
                .allowMainThreadQueries().build();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT MIUI_Permission, internetType FROM events WHERE transactionId = 't1'")) {
            // The row must survive with both values unchanged.
            assertTrue(c.moveToFirst());
            assertEquals("autoStart=true", c.getString(0));
            assertEquals("WIFI", c.getString(1));
        } finally {
            db.close();
        }
    }
}
