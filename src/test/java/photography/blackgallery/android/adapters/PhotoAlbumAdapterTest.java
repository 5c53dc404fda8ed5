/*
 * Tests the album grid's action mode by renaming and deleting an album. `selectFirstAlbum` scans
 * the albums, builds the drawer, finds the album fragment's grid, waits for it to fill and
 * long-presses an album to start the action mode. Each test then passes a menu item straight to
 * the adapter's action-mode callback. It answers the dialog that follows and checks the files on
 * disk, the fake media store rows and the grid size.
 */
package photography.blackgallery.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class PhotoAlbumAdapterTest extends GalleryTestSupport {

    private RecyclerView grid;
    private PhotoAlbumAdapter adapter;

    /** Opens the album tab and long-presses the first album, which starts the album action mode. */
    private void selectFirstAlbum() throws Exception {
        // The scan has to run before the drawer is built, so that the album tab has rows to list.
        scanAlbums();
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumFragment) grid = f.getView().findViewById(R.id.recyclerView);
        }
        // The grid fills asynchronously. Both tests create two folders and wait until three
        // entries are listed.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        layout(grid);
        adapter = (PhotoAlbumAdapter) grid.getAdapter();
        // Long-presses adapter position 1. Given the folders these tests create, the rename test
        // expects this to be "Trip".
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootview).performLongClick();
    }

    @Test
    public void renameMovesTheAlbumFolderAndItsMediaRows() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        photo("Other", "o.jpg", 1_000_000L);
        selectFirstAlbum();

        // Calls the callback directly with the menu's own item, instead of going through a
        // rendered action bar.
        adapter.callback.onActionItemClicked(adapter.actionMode, adapter.actionMode.getMenu().findItem(R.id.menu_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Trip", ((EditText) dialog.findViewById(R.id.edit1)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit1)).setText("Summer");
        dialog.findViewById(R.id.tvDone).performClick();
        idle();

        assertFalse(a.exists());
        File renamed = new File(root, "Summer/a.jpg");
        assertTrue(renamed.exists());
        // Looks up the media row by its new `_data` path and expects its bucket display name to be
        // the new folder name.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, "_data=?", new String[]{renamed.getAbsolutePath()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Summer", c.getString(0));
        }
    }

    @Test
    public void deleteRemovesEveryPhotoOfTheSelectedAlbum() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        File o = photo("Other", "o.jpg", 1_000_000L);
        selectFirstAlbum();

        adapter.callback.onActionItemClicked(adapter.actionMode, adapter.actionMode.getMenu().findItem(R.id.menu_delete));
        // The delete dialog may appear only after posted work has run, so the test waits for the
        // dialog and its button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // Deleting the album drops the grid from three entries to two.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(o.exists());
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
