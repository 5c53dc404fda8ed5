/*
 * Drives SelectEffect's sorting dialog the way a user would, then checks the sort type it reports
 * and keeps. Each choice ticks a field radio and a direction radio and clicks select, which passes
 * the sort type to the registered listener. Reopening the dialog must show the last choice ticked.
 * A new SelectEffect on the same activity must read that choice back, so it is stored outside the
 * instance.
 */
package photography.blackgallery.android.Utill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import photography.blackgallery.android.R;

/** The dialog's choice must give the sort type that AlbumFragment/VideoFragment sort by (5: names A to Z, 2: newest folder first). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectEffectTest {

    /**
     * Both radios must be ticked before select is clicked, because the click reads the current
     * pair.
     */
    private static void choose(Dialog dialog, int by, int direction) {
        ((RadioButton) dialog.findViewById(by)).setChecked(true);
        ((RadioButton) dialog.findViewById(direction)).setChecked(true);
        dialog.findViewById(R.id.select).performClick();
    }

    @Test
    public void choiceGivesTheSortTypeAndIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectEffect selectEffect = new SelectEffect(activity);
        // A one-element array lets the lambda record the last reported sort type, and -1 shows
        // that no call has happened yet.
        int[] sorted = {-1};
        selectEffect.onSortChangeListener(sortType -> sorted[0] = sortType);

        selectEffect.showSortingDialog();
        choose(ShadowDialog.getLatestDialog(), R.id.name, R.id.ascending);
        assertEquals(5, sorted[0]);

        selectEffect.showSortingDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.name)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.ascending)).isChecked());
        choose(dialog, R.id.lastmodified, R.id.descending);
        assertEquals(2, sorted[0]);
        // A fresh instance still returns 2, so the choice survives beyond the dialog and the
        // object that showed it.
        assertEquals(2, new SelectEffect(activity).getSelectionSortType());
    }
}
