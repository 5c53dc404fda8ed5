/*
 * Exercises the inner photo album screen on files under root: opening an album, name sort and
 * search, delete, select all, move, copy to a new album, and favourites. An album is opened by
 * running GetFileListData as the splash does and storing the chosen AlbumDetail through the static
 * SaveList. The activity is then built and reads that stored album. Static fields such as pathlist
 * and folderListArray carry state between these steps. Actions follow the user's path: a long
 * press on a tile starts selection, then a bottom-bar button or the More popup acts on it, with
 * dialogs reached through ShadowDialog.
 */
package photography.blackgallery.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.SortingDialogue;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.GetFileListData;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class InnerPhotoAlbumActivityTest extends GalleryTestSupport {

    /** Loads the albums as the splash does and opens the named one as the album tab does. */
    private InnerPhotoAlbumActivity openAlbum(String name) {
        // Constructing GetFileListData with the album action fills the static folderListArray that
        // the loop reads.
        new GetFileListData(app, new Intent().putExtra("action", "album"));
        for (AlbumDetail album : GetFileListData.folderListArray) {
            // Only an album whose folder name matches is passed to the activity through SaveList.
            if (album.getFoldername().equals(name)) InnerPhotoAlbumActivity.SaveList(album);
        }
        InnerPhotoAlbumActivity activity = Robolectric.buildActivity(InnerPhotoAlbumActivity.class).setup().get();
        // The grid is laid out so findViewHolderForAdapterPosition can return the tiles' holders.
        layout(activity.recyclerView);
        return activity;
    }

    private static void longPress(InnerPhotoAlbumActivity activity, int position) {
        // A long press on a tile's image starts selection with that tile chosen, and the bar
        // actions act on it.
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_inneradapter).performLongClick();
    }

    /** Picks an entry of the bottom bar's "More" menu. */
    private void more(InnerPhotoAlbumActivity activity, int titleRes) {
        activity.findViewById(R.id.lnr_more).performClick();
        // The popup must exist before pickFromPopup looks for the entry with the given title.
        idle();
        pickFromPopup(titleRes);
    }

    @Test
    public void nameSortInsideAnAlbumGoesAToZAscendingAndZToADescending() throws Exception {
        File a = photo("Trip", "a.jpg", 2_000_000L);
        File b = photo("Trip", "b.jpg", 3_000_000L);
        File c = photo("Trip", "c.jpg", 1_000_000L);
        InnerPhotoAlbumActivity activity = openAlbum("Trip");
        // The album opens in the order b, a, c, which follows the third argument to photo from
        // largest (3_000_000) to smallest (1_000_000) rather than the file name.
        assertEquals(Arrays.asList(b.getPath(), a.getPath(), c.getPath()), InnerPhotoAlbumActivity.pathlist);

        // Sorting rewrites the static pathlist and reports through the activity's callback. The
        // strings Name, Asending and Desending are passed as written.
        new SortingDialogue(activity, InnerPhotoAlbumActivity.pathlist, activity.photoSortingCallBack).Sorting("Name", "Asending");
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), c.getPath()), InnerPhotoAlbumActivity.pathlist);
        new SortingDialogue(activity, InnerPhotoAlbumActivity.pathlist, activity.photoSortingCallBack).Sorting("Name", "Desending");
        assertEquals(Arrays.asList(c.getPath(), b.getPath(), a.getPath()), InnerPhotoAlbumActivity.pathlist);

        // Search by file name.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("b.j", false);
        // The search filters the adapter after the query changes, so the test waits until only
        // b.jpg remains.
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesTheSelectedPhotoFromDiskAndGrid() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        InnerPhotoAlbumActivity activity = openAlbum("Trip");

        longPress(activity, 0);
        // The long press makes the action bar visible, and that bar holds the delete button.
        assertEquals(View.VISIBLE, activity.rltActionview.getVisibility());
        activity.findViewById(R.id.lnr_delete).performClick();
        // Confirms in the delete dialog. Idling lets the deletion and the grid refresh run before
        // the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();

        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void selectAllThenDeleteEmptiesAndClosesTheAlbum() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        InnerPhotoAlbumActivity activity = openAlbum("Trip");

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ic_selectall));
        idle();
        activity.findViewById(R.id.lnr_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();

        assertFalse(a.exists());
        assertFalse(b.exists());
        // With every photo deleted, the album screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moveToAnotherAlbumFromTheMainScreen() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        photo("Trip", "b.jpg", 2_000_000L);
        photo("DCIM/Camera", "c.jpg", 1_000_000L);
        scanAlbums();
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();
        AlbumFragment tab = null;
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumFragment) tab = (AlbumFragment) f;
        }
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView);
        // The album tab is expected to show three tiles once its loading ends.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        layout(grid);
        // Position 1 opens Trip, since a.jpg is the file that later leaves it. The intent the tab
        // starts is used to build the screen.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootview).performClick();
        InnerPhotoAlbumActivity activity = Robolectric.buildActivity(InnerPhotoAlbumActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        layout(activity.recyclerView);

        longPress(activity, 0);
        more(activity, R.string.move_to);
        RecyclerView albums = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_copypast);
        layout(albums);
        // Tile 0 makes a new album; tile 2 is Camera.
        albums.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.folder_layout).performClick();
        idle();

        assertFalse(a.exists());
        // The moved file's name may change on arrival, so any name starting with a and ending in
        // .jpg counts.
        String[] moved = new File(root, "DCIM/Camera").list((dir, n) -> n.startsWith("a") && n.endsWith(".jpg"));
        assertEquals(1, moved.length);
        // The screen is expected to close after the move even though b.jpg remains in Trip.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyKeepsTheOriginalAndAddsACopyToTheNewAlbum() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        photo("DCIM/Camera", "c.jpg", 1_000_000L);
        InnerPhotoAlbumActivity activity = openAlbum("Trip");
        // The copy dialog takes its tiles from the static CopyPastAlbum_Array, so the test fills
        // it with the scanned albums. It also puts an entry of type 1 at position 0, which acts as
        // the new-album tile.
        Utills.CopyPastAlbum_Array = new ArrayList<>(GetFileListData.folderListArray);
        AlbumDetail create = new AlbumDetail();
        create.setType(1);
        Utills.CopyPastAlbum_Array.add(0, create);

        longPress(activity, 0);
        more(activity, R.string.copy_to);
        RecyclerView albums = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_copypast);
        layout(albums);
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.folder_layout).performClick();
        // Clicking tile 0 opens the name dialog, and the typed name becomes a new folder under
        // root.
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.edit1)).setText("Best");
        name.findViewById(R.id.tvDone).performClick();
        idle();

        assertTrue(a.exists());
        String[] copies = new File(root, "Best").list();
        assertEquals(1, copies.length);
        // The copy's name is not fixed, so the single file in Best is matched to the original by
        // length.
        assertEquals(a.length(), new File(root, "Best/" + copies[0]).length());
    }

    @Test
    public void favouritesAreSavedShownAndRemoved() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        photo("Trip", "b.jpg", 2_000_000L);
        InnerPhotoAlbumActivity activity = openAlbum("Trip");
        longPress(activity, 0);
        more(activity, R.string.favourite);
        // Favourites are stored under FAVORITE_LIST as a JSON-style array string of full paths.
        assertEquals("[\"" + a.getPath() + "\"]", LoginPreferenceManager.GetStringData(app, Utills.FAVORITE_LIST));

        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();
        // The drawer's favourites entry starts the same activity class, built here from the intent
        // it started.
        drawer.findViewById(R.id.menu_fav).performClick();
        InnerPhotoAlbumActivity favView = Robolectric.buildActivity(InnerPhotoAlbumActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        idleFor(300);
        layout(favView.recyclerView);
        assertEquals(1, favView.recyclerView.getAdapter().getItemCount());

        longPress(favView, 0);
        more(favView, R.string.un_favourite);
        assertEquals("[]", LoginPreferenceManager.GetStringData(app, Utills.FAVORITE_LIST));
        // Removing the last favourite stores an empty array and shows the no-data view.
        assertEquals(View.VISIBLE, favView.mNoData.getVisibility());
    }

    @Test
    public void unfavouritingASearchResultKeepsTheOtherFavourites() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        // Two favourites are seeded directly, so this test does not depend on the favourite
        // action.
        LoginPreferenceManager.SaveStringData(app, Utills.FAVORITE_LIST, "[\"" + a.getPath() + "\",\"" + b.getPath() + "\"]");
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();
        drawer.findViewById(R.id.menu_fav).performClick();
        InnerPhotoAlbumActivity favView = Robolectric.buildActivity(InnerPhotoAlbumActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        idleFor(300);
        Toolbar toolbar = favView.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("a.j", false);
        waitFor(() -> favView.recyclerView.getAdapter().getItemCount() == 1);
        layout(favView.recyclerView);

        longPress(favView, 0);
        more(favView, R.string.un_favourite);
        // Unfavouriting the only search result must remove just a, leaving b in the stored list.
        assertEquals("[\"" + b.getPath() + "\"]", LoginPreferenceManager.GetStringData(app, Utills.FAVORITE_LIST));
    }
}
