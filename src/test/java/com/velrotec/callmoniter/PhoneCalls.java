package com.velrotec.callmoniter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.demo.aftercall.database.AfterCallDatabase;
import com.velrotec.ads.networks.BannerAdManager;
import com.velrotec.callmoniter.data.database.AppDatabase;
import com.velrotec.callmoniter.data.database.ReminderDatabase;
import com.velrotec.callmoniter.domain.usecase.CallStatePrams;
import com.velrotec.utils.Companion;
import com.velrotec.utils.HomeWatcher;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What the telephony service broadcasts as a call goes, and the call state it leaves behind. */
public final class PhoneCalls {
    private PhoneCalls() {
    }

    /**
     * What Android does as the app's process starts, for WorkManager: it names the process after
     * the package (WorkManager runs work only there) and creates the manifest's providers
     * (WorkManager's initializer is one). Robolectric leaves the name unset and creates providers
     * only on first use.
     */
    public static void startWorkManager(Context context) {
        context.getApplicationInfo().processName = context.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
    }

    /** Drops a singleton of the last process (a database, WorkManager). */
    static void forgetDatabase(Class<?> database, String field) {
        try {
            java.lang.reflect.Field instance = database.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Broadcasts a PHONE_STATE change, as Android does at each call state, and lets it run. */
    static void state(Context context, String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An incoming call from the number, answered and held for the given time, then hung up. The
     * app reads the wall clock itself, so the talk takes that long for real.
     */
    static void answeredCall(Context context, String number, Duration talk) {
        state(context, TelephonyManager.EXTRA_STATE_RINGING, number);
        state(context, TelephonyManager.EXTRA_STATE_OFFHOOK, number);
        try {
            Thread.sleep(talk.toMillis());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        state(context, TelephonyManager.EXTRA_STATE_IDLE, number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Each test is a new app process: the module's process-wide state (last call, banner, home
     * watcher) starts afresh, as Robolectric keeps it between tests.
     */
    public static void forgetLastCall() {
        HomeWatcher.Companion.destroyInstance();
        forgetDatabase(AppDatabase.class, "INSTANCE");
        forgetDatabase(ReminderDatabase.class, "INSTANCE");
        forgetDatabase(AfterCallDatabase.class, "instance");
        forgetDatabase(WorkManagerImpl.class, "sDelegatedInstance");
        forgetDatabase(WorkManagerImpl.class, "sDefaultInstance");
        forgetDatabase(AppInitializer.class, "sInstance");
        BannerAdManager.INSTANCE.clear();
        CallStatePrams.INSTANCE.setSInstance(null);
        CallStatePrams.INSTANCE.setCallState("");
        CallStatePrams.INSTANCE.setTransactionId("");
        CallStatePrams.INSTANCE.setActivityOpen(false);
        CallStatePrams.INSTANCE.setServiceWorkerCalled(false);
        CallStatePrams.INSTANCE.setAdLoadingStart(false);
        CallStatePrams.INSTANCE.setCallStartTime(-1L);
        CallStatePrams.INSTANCE.updateDetails(null);
        Companion.Companion.setLastState(TelephonyManager.CALL_STATE_IDLE);
    }
}
