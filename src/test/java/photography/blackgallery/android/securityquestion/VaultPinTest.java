/*
 * Drives the vault's PIN setup, unlock and recovery flows under Robolectric by hosting the private
 * tab in a bare AppCompatActivity, then building each next screen from the intent the previous one
 * started so its extras carry over. The keypad is tapped one digit button at a time. Results are
 * checked through the child fragment the tab shows and through LoginPreferenceManager keys such as
 * "passwordpin", "securityquestion", "securityanswer" and Utills.ISSECURITYQUESTTIONSET. Tests
 * that need an existing PIN write these keys first instead of going through the screens. The
 * helpers let the main looper settle after each interaction so posted work has run before any
 * assertion.
 */
package photography.blackgallery.android.securityquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.fragments.HidePhotoFragment;
import photography.blackgallery.android.fragments.PinInstructionFragment;
import photography.blackgallery.android.fragments.PinLockFragment;
import photography.blackgallery.android.fragments.PrivateFragment;

@RunWith(RobolectricTestRunner.class)
public class VaultPinTest {
    /**
     * Indexed by digit value, so KEYS[c - '0'] maps '7' to R.id.btn_7; a non-digit character would
     * index outside the array.
     */
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper clock 300 ms and runs everything posted up to then, including
     * delayed posts in that window.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Settles once after the whole PIN rather than per digit, so whatever the screen does on the
     * last digit has finished before the caller asserts.
     */
    static void type(View keypad, String pin) {
        for (char c : pin.toCharArray()) {
            keypad.findViewById(KEYS[c - '0']).performClick();
        }
        settle();
    }

    /** The private tab as the main screen hosts it; returns the fragment shown inside it. */
    static Fragment openPrivateTab(AppCompatActivity host) {
        SlidingDrawer.edt_Search = new EditText(host);
        // commitNow attaches the fragment synchronously under the tag "private", which shownIn
        // looks up; placing it in android.R.id.content needs no layout from the host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrivateFragment(), "private").commitNow();
        settle();
        return shownIn(host);
    }

    static Fragment shownIn(AppCompatActivity host) {
        // Throws a NullPointerException if openPrivateTab has not run on this host, because no
        // fragment carries the tag then.
        return host.getSupportFragmentManager().findFragmentByTag("private").getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Spinner delivers selection changes through the main looper, so settle is needed before the
     * screen sees the choice.
     */
    private void choose(SecurityQuestion screen, int question) {
        ((Spinner) screen.findViewById(R.id.spinner1)).setSelection(question);
        settle();
    }

    @Test
    public void questionAndPinAreSetThenThePinOpensTheVault() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment instruction = openPrivateTab(host);
        // With no PIN saved, the tab shows the instruction screen, whose submit must start
        // SecurityQuestion.
        assertTrue(instruction instanceof PinInstructionFragment);
        instruction.requireView().findViewById(R.id.btn_submit).performClick();
        Intent setUp = shadowOf(host).getNextStartedActivity();
        assertEquals(SecurityQuestion.class.getName(), setUp.getComponent().getClassName());

        SecurityQuestion question = Robolectric.buildActivity(SecurityQuestion.class, setUp).setup().get();
        // Question at position 2 with answer "Rex"; submit must then open PinLockActivity in
        // "newpassword" mode.
        choose(question, 2);
        ((EditText) question.findViewById(R.id.edt_answer)).setText("Rex");
        question.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(question).getNextStartedActivity();
        assertEquals(PinLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newpassword", next.getStringExtra("type"));

        PinLockActivity pin = Robolectric.buildActivity(PinLockActivity.class, next).setup().get();
        // First entry, then the same four digits as confirmation; a match finishes the activity
        // and stores both the PIN and the question flag.
        type(pin.getWindow().getDecorView(), "1234");
        type(pin.getWindow().getDecorView(), "1234");
        assertTrue(pin.isFinishing());
        assertEquals("1234", LoginPreferenceManager.GetStringData(context, "passwordpin"));
        assertTrue(LoginPreferenceManager.GetbooleanData(context, Utills.ISSECURITYQUESTTIONSET));

        // A fresh host makes the tab pick its child again from the saved state, which now calls
        // for the lock.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment lock = openPrivateTab(host);
        assertTrue(lock instanceof PinLockFragment);
        type(lock.requireView(), "1234");
        // The correct PIN replaces the lock with HidePhotoFragment inside the same container.
        assertTrue(shownIn(host) instanceof HidePhotoFragment);
    }

    @Test
    public void aWrongPinIsRefused() {
        // Seeds the state a completed setup would leave, skipping the setup screens.
        LoginPreferenceManager.SavebooleanData(context, Utills.ISSECURITYQUESTTIONSET, true);
        LoginPreferenceManager.SaveStringData(context, "passwordpin", "1234");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment lock = openPrivateTab(host);

        type(lock.requireView(), "4321");
        // A wrong PIN leaves the lock in place and raises the enter_correct_password toast.
        assertTrue(shownIn(host) instanceof PinLockFragment);
        assertEquals(context.getString(R.string.enter_correct_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmationThatDiffersSavesNoPin() {
        // Started directly with the "newpassword" extra instead of through the question screen.
        Intent intent = new Intent(context, PinLockActivity.class).putExtra("type", "newpassword");
        PinLockActivity pin = Robolectric.buildActivity(PinLockActivity.class, intent).setup().get();
        type(pin.getWindow().getDecorView(), "1234");
        // 1243 differs from 1234 in its last two digits, so the activity stays open and nothing is
        // stored under "passwordpin".
        type(pin.getWindow().getDecorView(), "1243");
        assertFalse(pin.isFinishing());
        assertNull(LoginPreferenceManager.GetStringData(context, "passwordpin"));
    }

    @Test
    public void forgotPinAnswerIsCheckedOnTheFirstTapAndANewPinOpensTheVault() {
        LoginPreferenceManager.SavebooleanData(context, Utills.ISSECURITYQUESTTIONSET, true);
        LoginPreferenceManager.SaveStringData(context, "passwordpin", "1234");
        LoginPreferenceManager.SaveStringData(context, "securityquestion", "Your first pet?");
        LoginPreferenceManager.SaveStringData(context, "securityanswer", "Rex");

        ForgotPassword wrong = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        ((EditText) wrong.findViewById(R.id.edt_answer)).setText("Max");
        // Two taps with the wrong answer "Max"; neither may start an activity, so a repeated tap
        // gets no second chance.
        wrong.findViewById(R.id.btn_submit).performClick();
        wrong.findViewById(R.id.btn_submit).performClick();
        assertNull(shadowOf(wrong).getNextStartedActivity());

        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        // The recovery screen shows the stored question.
        assertEquals("Your first pet?", ((EditText) forgot.findViewById(R.id.edt_question)).getText().toString());
        ((EditText) forgot.findViewById(R.id.edt_answer)).setText("rex");
        // The lowercase "rex" is expected to match the stored "Rex", so the test requires a
        // case-insensitive comparison.
        forgot.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(PinLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("forgotpassword", next.getStringExtra("type"));

        PinLockActivity pin = Robolectric.buildActivity(PinLockActivity.class, next).setup().get();
        // Entry and confirmation of 5678 replace the old 1234, and the later unlock on a fresh
        // host must accept the new PIN.
        type(pin.getWindow().getDecorView(), "5678");
        type(pin.getWindow().getDecorView(), "5678");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment lock = openPrivateTab(host);
        type(lock.requireView(), "5678");
        assertTrue(shownIn(host) instanceof HidePhotoFragment);
    }

    @Test
    public void theQuestionAskedIsTheLastOneChosen() {
        SecurityQuestion question = Robolectric.buildActivity(SecurityQuestion.class).setup().get();
        // Picks entry 1, then entry 3; the saved question must be array entry 3, so the later
        // choice overrides the earlier one.
        choose(question, 1);
        choose(question, 3);
        ((EditText) question.findViewById(R.id.edt_answer)).setText("Paris");
        question.findViewById(R.id.btn_submit).performClick();

        String[] questions = context.getResources().getStringArray(R.array.array_question);
        assertEquals(questions[3], LoginPreferenceManager.GetStringData(context, "securityquestion"));
    }
}
