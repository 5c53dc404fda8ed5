/*
 * Checks the preference helpers behind login, settings, photo places and the document-tree URI.
 * Unset keys must read as null for strings, 0 for ints and an empty string for a place. Values
 * written through one helper class must read back through another, so those classes share one
 * store.
 */
package photography.blackgallery.android.Utill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unsetValuesReadAsNullZeroAndEmptyPlace() {
        // Callers test "== null" to route the first PIN/security-question set-up.
        assertNull(LoginPreferenceManager.GetStringData(context, Utills.PASSWORD));
        // An int that was never saved reads as 0.
        assertEquals(0, LoginPreferenceManager.GetIntData(context, Utills.GRIDESIZE));
        // getLocation is keyed by the photo path, so a path with nothing saved reads as an empty
        // string rather than null.
        assertEquals("", LoginPreferenceManager.getLocation(context, "/sdcard/DCIM/a.jpg"));
    }

    @Test
    public void sharesThePurchaseFlagWithPreferenceManager() {
        // The flag is written through PreferenceManager and read back through
        // LoginPreferenceManager, so both must use the same store and key.
        new PreferenceManager(context).putIsPurchased(true);
        assertTrue(LoginPreferenceManager.GetbooleanData(context, Utills.ISAPPURCHASED));

        LoginPreferenceManager.saveLocation(context, "/sdcard/DCIM/a.jpg", "Paris");
        assertEquals("Paris", LoginPreferenceManager.getLocation(context, "/sdcard/DCIM/a.jpg"));
        // A place saved for a.jpg must not leak to another path.
        assertEquals("", LoginPreferenceManager.getLocation(context, "/sdcard/DCIM/b.jpg"));
    }

    @Test
    public void storeJoinedWithTheDeleteOperationOne() {
        // The SAF tree saved by the album screens is what FileUtil reads through the joined class.
        photography.blackgallery.android.DeleteOperation.PreferencesUtils.saveToPreference(context, "URI", "content://tree/primary");
        // The value is written through the DeleteOperation class of the same name and read back
        // through this package's class, with String.class and a null default.
        assertEquals("content://tree/primary", PreferencesUtils.getValueFromPreference(context, String.class, "URI", null));
        // With nothing saved, the language choice reads as true until setLanguageShow(false) is
        // stored.
        assertTrue(PreferencesUtils.getIsLanguageShow(context));
        PreferencesUtils.setLanguageShow(context, false);
        assertEquals(false, PreferencesUtils.getIsLanguageShow(context));
    }
}
