/*
 * Runs the demo after-call module under Robolectric, with phone-state broadcasts driving its call
 * blocker and launched after-call activities checked for the bottom sheet and texts they show.
 * End-call requests go to a shadow of the telecom service that counts them. Before each test,
 * setUp clears the last remembered call, zeroes that shared counter and grants the phone
 * permissions. Blocked numbers are written straight into the module's database through its DAO.
 */
package com.demo.aftercall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.demo.aftercall.database.AfterCallDatabase;
import com.demo.aftercall.model.BlockNumber;
import com.demo.aftercall.ui.activity.AfterCallActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrotec.callmoniter.PhoneCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;

/** The other after-call version, its call blocker and its bottom sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AfterCallVersionTest.EndCallRecorder.class)
public class AfterCallVersionTest {

    /** The telecom service, counting the calls it is asked to end. */
    @Implements(TelecomManager.class)
    public static class EndCallRecorder extends ShadowTelecomManager {
        /**
         * Static so the shadow Robolectric creates and the test methods read one count; setUp
         * resets it because the static value can outlive a single test.
         */
        static int ended;

        @Override
        @Implementation
        public boolean endCall() {
            // Counts the request and reports success; nothing else happens.
            ended++;
            return true;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PhoneCalls.forgetLastCall();
        EndCallRecorder.ended = 0;
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
    }

    /**
     * Sends a phone-state change broadcast carrying the given number, then idles the main looper
     * so the receivers have run before the caller asserts.
     */
    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingCallFromABlockedNumberIsEndedAndOthersAreNot() {
        BlockNumber blocked = new BlockNumber();
        // Stored as +15550199 while the call rings in as 5550199, so the test needs the blocker to
        // match a number given without its prefix; 5550100 differs and must not be ended.
        blocked.mobileNumber = "+15550199";
        AfterCallDatabase.Companion.getInstance(app).blockNumberDao().insert(blocked);

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550100");
        assertEquals(0, EndCallRecorder.ended);

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        // One request, made while the call is still ringing, with no idle state needed.
        assertEquals(1, EndCallRecorder.ended);
    }

    @Test
    public void afterCallActivityShowsItsSheet() {
        // Call details travel as a JSON string; the assertion below expects the sheet's type label
        // to read the callType followed by the word call, so Incoming call shows as Incoming call
        // call.
        Intent intent = new Intent(app, AfterCallActivity.class)
                .putExtra("phone_state", TelephonyManager.EXTRA_STATE_IDLE)
                .putExtra("phone_number", "5550134")
                .putExtra("call_details", "{\"number\":\"5550134\",\"name\":\"Jane Roe\",\"callType\":\"Incoming call\"}");
        Robolectric.buildActivity(AfterCallActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertEquals("Incoming call call", ((TextView) sheet.findViewById(R.id.tvCallType)).getText().toString());
    }

    /**
     * Starts the after-call activity in the idle state with only the given call details, runs it
     * through setup and drains the main looper before returning it.
     */
    private AfterCallActivity openAfterCall(String callDetails) {
        Intent intent = new Intent(app, AfterCallActivity.class)
                .putExtra("phone_state", TelephonyManager.EXTRA_STATE_IDLE)
                .putExtra("call_details", callDetails);
        AfterCallActivity activity = Robolectric.buildActivity(AfterCallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void callWithoutANumberOpensTheSheetWhileANumberIsBlocked() {
        BlockNumber blocked = new BlockNumber();
        // A blocked number exists, but the call details carry no number, so the sheet must still
        // open and its block label must read the plain block string.
        blocked.mobileNumber = "5550199";
        AfterCallDatabase.Companion.getInstance(app).blockNumberDao().insert(blocked);

        AfterCallActivity activity = openAfterCall("{\"name\":\"Jane Roe\",\"callType\":\"Missed call\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.block), activity.getBinding().tvBlock.getText().toString());
    }

    @Test
    public void withContactsAccessTheCallersNameIsShownEvenWithoutAPhoto() {
        // With contacts access granted on top of setUp's permissions, the caller's name must show
        // even though the contact has no photo.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        AfterCallActivity activity = openAfterCall("{\"number\":\"5550134\",\"name\":\"Jane Roe\",\"callType\":\"Incoming call\"}");
        assertEquals("Jane Roe", activity.getBinding().tvName.getText().toString());
    }
}
