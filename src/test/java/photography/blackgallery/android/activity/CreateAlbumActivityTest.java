/*
 * Follows album creation from the drawer's name dialog to the photo picker and checks that the
 * picked photos are moved into the new album. Typing a name and pressing done starts
 * CreateAlbumActivity, which lists the photos found. A long press starts selection, a plain click
 * adds to it, and the done menu item moves the selection into a folder with the typed name under
 * root. Photos that were not picked stay where they were.
 */
package photography.blackgallery.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class CreateAlbumActivityTest extends GalleryTestSupport {

    @Test
    public void newAlbumReceivesThePickedPhotos() throws Exception {
        File a = photo("DCIM/Camera", "a.jpg", 3_000_000L);
        File b = photo("DCIM/Camera", "b.jpg", 2_000_000L);
        File c = photo("DCIM/Camera", "c.jpg", 1_000_000L);
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();

        drawer.showChangeLangDialog();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit1)).setText("Holiday");
        name.findViewById(R.id.tvDone).performClick();
        // The intent started by the done button is reused as is, so the picker receives whatever
        // the dialog put into it.
        Intent started = shadowOf(drawer).getNextStartedActivity();
        CreateAlbumActivity picker = Robolectric.buildActivity(CreateAlbumActivity.class, started).setup().get();
        // Gives the picker time to load its photos before the grid is counted.
        idleFor(600);
        RecyclerView grid = picker.recyclerView;
        assertEquals(3, grid.getAdapter().getItemCount());
        // Lays out the grid so view holders exist for the positions clicked below.
        layout(grid);

        // Positions 0 and 2 hold a and c, as the checks below confirm. The long press starts
        // selection and the plain click adds the second photo.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_inneradapter).performLongClick();
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_inneradapter).performClick();
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.ic_done));
        // The files are checked only after the picker has finished itself, since the move runs
        // before it closes.
        waitFor(picker::isFinishing);

        assertTrue(new File(root, "Holiday/a.jpg").exists());
        assertTrue(new File(root, "Holiday/c.jpg").exists());
        assertFalse(a.exists());
        assertFalse(c.exists());
        assertTrue(b.exists());
    }
}
