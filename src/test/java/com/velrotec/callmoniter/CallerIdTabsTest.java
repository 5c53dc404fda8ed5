/*
 * Exercises three tabs of the after-call screen. A reminder is added through the date wheel,
 * saved, edited, fired as a notification at its alarm time and deleted. A quick-reply message and
 * the contact actions are tapped, and the intents they start are checked. setUp sets the clock to
 * today, makes the alarm manager deliver alarms on schedule and allow exact ones, ends an answered
 * call and builds the screen it opened, which each test then works on. Helpers select a tab and
 * find its page, click a view and return the intent it started, and drag a wheel with touch
 * events.
 */
package com.velrotec.callmoniter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velrotec.R;
import com.velrotec.callmoniter.data.database.ReminderDatabase;
import com.velrotec.callmoniter.presentation.activity.CallerIdActivity;
import com.velrotec.callmoniter.presentation.fragments.MessageFragment;
import com.velrotec.callmoniter.presentation.fragments.MoreOptionFragment;
import com.velrotec.callmoniter.presentation.fragments.ReminderFragment;
import com.velrotec.utils.datetimepicker.DateTimePicker;
import com.velrotec.utils.datetimepicker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;
import java.util.Date;

/** The after-call screen's reminder, quick-reply and contact-action tabs. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdTabsTest {
    private Application app;
    private CallerIdActivity screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The alarm clock runs on today's date, as the app's own clock does (Robolectric's starts in 1970).
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        // Auto scheduling makes scheduled alarms fire as looper time passes, which the firing
        // check below needs.
        ShadowAlarmManager.setAutoSchedule(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        PhoneCalls.forgetLastCall();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        ContactsFake.install().put("Jane Roe", "555-0134");
        // The answered call ends after 100 ms of talk, and the screen is built from the intent it
        // started.
        PhoneCalls.answeredCall(app, "5550134", Duration.ofMillis(100));
        Intent started = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(CallerIdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab at the position and gives back its page. */
    private <T extends Fragment> T tab(int position, Class<T> type) {
        ((TabLayout) screen.findViewById(R.id.viewTabLayout)).getTabAt(position).select();
        // The idle lets the selected page be created before fragments are searched; the first
        // fragment of the wanted class is returned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    private Intent click(View view) {
        // performClick returns true only when a click listener ran, so a control with no listener
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the action opens another app", sent);
        return sent;
    }

    /** A finger drags the wheel up by the given share of its height, slowly, and lets go. */
    private static void drag(View wheel, float share) {
        // Starts at 80% of the height and ends the given share higher, e.g. 0.9 on a 500 px wheel
        // runs from 400 to -50, in ten equal moves one second apart, lifting two seconds after the
        // last.
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float from = wheel.getHeight() * 0.8f;
        float to = from - wheel.getHeight() * share;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 12000, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void reminderIsSavedListedEditedDeletedAndFiresAtItsTime() {
        // Position 2 is the reminder tab; its add button brings up the title field and the wheels.
        View tab = tab(2, ReminderFragment.class).requireView();
        tab.findViewById(R.id.btnAddReminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) tab.findViewById(R.id.reminderTitle)).setText("Call Jane back");
        View wheel = tab.findViewById(R.id.date_picker);
        assertTrue("the wheels are shown", wheel.isShown() && wheel.getWidth() > 0);
        // Dragging up by 0.9 of the wheel's height must push the picked date into the future.
        drag(wheel, 0.9f);
        long chosen = ((DateTimePicker) tab.findViewById(R.id.time_picker)).getDate();
        assertTrue("the wheel moved the time on", chosen > new Date().getTime());
        tab.findViewById(R.id.saveReminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = tab.findViewById(R.id.reminderListView);
        assertEquals(1, list.getAdapter().getItemCount());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next alarm's trigger time must equal the picked time to the millisecond.
        assertEquals(chosen, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);

        // Edit: a new title, the same time; the alarm is set again for it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) tab.findViewById(R.id.reminderTitle)).setText("Call Jane at work");
        tab.findViewById(R.id.saveReminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Call Jane at work", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.reminderDetails)).getText().toString());
        // Saving an edit with the same time must leave exactly one alarm, not the old one plus a
        // new one.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(chosen, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);

        // Nothing fires before its time; at its time the reminder's notification shows.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Advances looper time to one minute before the trigger, measured from the shadow clock,
        // when no notification may exist yet; two more minutes then pass the trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(chosen - ShadowSystem.currentTimeMillis() - 60_000));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The notification text carries the edited title, not the first one.
        assertEquals("Call Jane at work", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Delete: gone from the list and from the database.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // The row must also be gone from the reminder database, checked directly through the DAO.
        assertTrue(ReminderDatabase.Companion.getInstance(app).reminderDao().getAllReminder().isEmpty());
    }

    @Test
    public void quickReplySendsTheChosenTextToTheCaller() {
        View tab = tab(1, MessageFragment.class).requireView();
        // The layout is clicked first to choose the message; its send icon then starts the SMS
        // intent.
        View callLater = tab.findViewById(R.id.callLaterLayout);
        callLater.performClick();
        Intent sms = click(callLater.findViewById(R.id.sendIcon));
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The smsto address is the caller's number, and the body is the chosen text.
        assertEquals("smsto:5550134", sms.getDataString());
        assertEquals("Can I call you later?", sms.getStringExtra("sms_body"));
    }

    @Test
    public void contactActionsSendTheirIntents() {
        View tab = tab(3, MoreOptionFragment.class).requireView();
        // Each control must start its own intent: contact edit, SMS to the caller, an empty
        // mailto, the calendar events URI, and a web search for the number.
        assertEquals(Intent.ACTION_EDIT, click(tab.findViewById(R.id.editContact)).getAction());
        assertEquals("smsto:5550134", click(tab.findViewById(R.id.messages)).getDataString());
        assertEquals("mailto:", click(tab.findViewById(R.id.sendMail)).getDataString());
        assertEquals(CalendarContract.Events.CONTENT_URI, click(tab.findViewById(R.id.calendar)).getData());
        Intent search = click(tab.findViewById(R.id.web));
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("5550134", search.getStringExtra("query"));
    }
}
