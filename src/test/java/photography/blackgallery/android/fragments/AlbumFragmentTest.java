/*
 * Robolectric tests that drive the main SlidingDrawer screen and its album tab over media indexed
 * through MediaStoreFake, covering album listing, search filtering, list and column preferences,
 * sorting, opening an album, a shared-image intent and a language switch. openMain scans the
 * albums, builds the drawer, waits for album rows and lays out the grid, so view holders exist for
 * albumTab, albumName and clicks. The assertions read static fields such as
 * SlidingDrawer.edt_Search, SlidingDrawer.photocounter, InnerPhotoAlbumActivity.pathlist and
 * SlideShowActivity.list, which the screens under test fill.
 */
package photography.blackgallery.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;


import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.InnerPhotoAlbumActivity;
import photography.blackgallery.android.activity.LanguageSelectActivity;
import photography.blackgallery.android.activity.NativeAdLoadingActivity;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.GetFileListData;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class AlbumFragmentTest extends GalleryTestSupport {

    /**
     * Returns the first AlbumFragment the drawer's fragment manager holds, or null when there is
     * none.
     */
    private AlbumFragment albumTab(SlidingDrawer drawer) {
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumFragment) return (AlbumFragment) f;
        }
        return null;
    }

    /**
     * The wait asks for more than one item because position 0 has view type 1 and album names
     * start at position 1, so a count above 1 means at least one album row has arrived.
     */
    private SlidingDrawer openMain(Intent intent) throws Exception {
        scanAlbums();
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class, intent).setup().get();
        RecyclerView grid = albumTab(drawer).recyclerView;
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        // Laying out the grid binds the rows; without it findViewHolderForAdapterPosition returns
        // null for rows not yet laid out.
        layout(grid);
        return drawer;
    }

    /**
     * Only works for a position that has been laid out, since it reads the albumname label of a
     * bound view holder.
     */
    private String albumName(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.albumname)).getText().toString();
    }

    @Test
    public void albumTabListsTheFoldersAndTheSearchFieldFiltersAlbumsAndVideos() throws Exception {
        // Camera gets two photos and Screenshots one, and a video goes into Movies, so the image
        // albums and the video folders differ.
        photo("DCIM/Camera", "a.jpg", 1_000_000L);
        photo("DCIM/Camera", "b.jpg", 2_000_000L);
        photo("Pictures/Screenshots", "s.png", 3_000_000L);
        MediaStoreFake.put(app, new File(root, "Movies/m.mp4"), 4096, 1_000_000L);

        SlidingDrawer drawer = openMain(new Intent());
        AlbumFragment tab = albumTab(drawer);
        RecyclerView grid = tab.recyclerView;

        // Three items are the leading row plus the Camera and Screenshots albums; the Movies
        // folder holds no image and is not listed.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(0));
        // The number in brackets is the photo count of the album: Screenshots has 1 and Camera 2.
        assertEquals("Screenshots(1)", albumName(grid, 1));
        assertEquals("Camera(2)", albumName(grid, 2));
        // The counter shows 3, the two Camera photos plus the one screenshot; the video is not
        // counted.
        assertEquals("3", SlidingDrawer.photocounter.getText().toString());

        assertTrue(SlidingDrawer.edt_Search.isShown());
        // "scr" matches only Screenshots, so the count drops from 3 to 1.
        SlidingDrawer.edt_Search.setText("scr");
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, grid.getAdapter().getItemCount());
        SlidingDrawer.edt_Search.setText("nothing");
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        // A filter that matches no album leaves the adapter empty and shows the no-media image.
        assertEquals(View.VISIBLE, tab.img_nomedia.getVisibility());
        // The close item clears the field and brings the albums back.
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_close).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("", SlidingDrawer.edt_Search.getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());

        // On the Videos tab the same field filters the video folders.
        ((ViewPager) drawer.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView videos = drawer.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).map(f -> ((VideoFragment) f).recyclerView).findFirst().get();
        // Gives the video tab time to load before polling its adapter.
        idleFor(2100);
        // One video folder exists, the Movies folder with m.mp4.
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
        SlidingDrawer.edt_Search.setText("scr");
        // No video folder name contains "scr", so the video list empties.
        waitFor(() -> videos.getAdapter().getItemCount() == 0);
        assertEquals(0, videos.getAdapter().getItemCount());
    }

    /** Picks an entry of the album tab's settings menu (the toolbar's overflow button). */
    private void settingsMenu(SlidingDrawer drawer, int titleRes) {
        // The overflow button is a toolbar menu item; idling lets its popup show before an entry
        // is picked by its title resource.
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_setting_menu, 0);
        idle();
        pickFromPopup(titleRes);
    }

    @Test
    public void listAndColumnChoicesAreSavedAndApplied() throws Exception {
        photo("DCIM/Camera", "a.jpg", 1_000_000L);
        SlidingDrawer drawer = openMain(new Intent());
        RecyclerView grid = albumTab(drawer).recyclerView;
        // The default grid has 3 columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        settingsMenu(drawer, R.string.list);
        assertEquals("list", LoginPreferenceManager.GetStringData(app, Utills.VIEWTYPE));
        // Choosing list stores "list" under VIEWTYPE and replaces the GridLayoutManager.
        assertFalse(grid.getLayoutManager() instanceof GridLayoutManager);

        settingsMenu(drawer, R.string.thumbnail_column);
        // The column entry opens a second popup; picking 4 columns also switches back to grid and
        // stores 4 under GRIDESIZE.
        pickFromPopup(R.string.t4_column);
        assertEquals("grid", LoginPreferenceManager.GetStringData(app, Utills.VIEWTYPE));
        assertEquals(4, LoginPreferenceManager.GetIntData(app, Utills.GRIDESIZE));
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void sortByNameAscendingOrdersTheAlbumsAToZ() throws Exception {
        // The photo times run opposite to the alphabet (Zoo newest, Mountains oldest), so an
        // A-to-Z result cannot come from ordering by date.
        photo("Zoo", "z.jpg", 3_000_000L);
        photo("Beach", "b.jpg", 2_000_000L);
        photo("Mountains", "m.jpg", 1_000_000L);
        SlidingDrawer drawer = openMain(new Intent());
        AlbumFragment tab = albumTab(drawer);

        tab.selectEffect.showSortingDialog();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.name)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.ascending)).setChecked(true);
        // Both radio buttons are checked before the select button is clicked.
        dialog.findViewById(R.id.select).performClick();
        idle();
        layout(tab.recyclerView);

        // Positions 1 to 3 are read because position 0 is the leading row.
        assertEquals(Arrays.asList("Beach(1)", "Mountains(1)", "Zoo(1)"),
                Arrays.asList(albumName(tab.recyclerView, 1), albumName(tab.recyclerView, 2), albumName(tab.recyclerView, 3)));
    }

    @Test
    public void tappingAnAlbumOpensItsPhotosNewestFirst() throws Exception {
        File older = photo("DCIM/Camera", "a.jpg", 1_000_000L);
        File newer = photo("DCIM/Camera", "b.jpg", 2_000_000L);
        SlidingDrawer drawer = openMain(new Intent());
        RecyclerView grid = albumTab(drawer).recyclerView;

        // Position 1 is the only album, DCIM/Camera.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootview).performClick();

        Intent started = shadowOf(drawer).getNextStartedActivity();
        assertEquals(InnerPhotoAlbumActivity.class.getName(), started.getComponent().getClassName());
        // The paths handed to the album screen run newest first: b.jpg (2_000_000) before a.jpg
        // (1_000_000).
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), InnerPhotoAlbumActivity.pathlist);
    }

    @Test
    public void sharedImageOpensTheViewerOnceAndLaterAlbumsOpenAsAGrid() throws Exception {
        photo("DCIM/Camera", "a.jpg", 1_000_000L);
        File shared = photo("DCIM/Camera", "b.jpg", 2_000_000L);
        photo("Pictures", "p.jpg", 3_000_000L);
        long id;
        // Looks up the MediaStore _id of b.jpg by its _data path, so the drawer gets the same
        // content Uri a share would carry.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_data=?", new String[]{shared.getAbsolutePath()}, null)) {
            c.moveToFirst();
            id = c.getLong(0);
        }
        SlidingDrawer drawer = openMain(new Intent().putExtra("imageUri",
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)));

        // The drawer opens the shared image's album first, and building that album screen starts
        // the viewer.
        Intent album = shadowOf(drawer).getNextStartedActivity();
        InnerPhotoAlbumActivity first = Robolectric.buildActivity(InnerPhotoAlbumActivity.class, album).setup().get();
        Intent viewer = shadowOf(first).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's current position points at the shared file's path.
        assertEquals(shared.getAbsolutePath(), SlideShowActivity.list.get(SlideShowActivity.currenpositionToDisplay));

        // The next album the user opens shows its grid instead of jumping into the viewer again.
        RecyclerView grid = albumTab(drawer).recyclerView;
        layout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootview).performClick();
        InnerPhotoAlbumActivity second = Robolectric.buildActivity(InnerPhotoAlbumActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        // The second album screen starts nothing, so the jump into the viewer happens only once.
        assertNull(shadowOf(second).getNextStartedActivity());

        // A later reload of the albums (after a delete, say) does not bring the shared image back.
        new GetFileListData(app, new Intent().putExtra("action", "album"));
        Thread.sleep(200);
        idle();
        // After the reload the drawer starts no further activity.
        assertNull(shadowOf(drawer).getNextStartedActivity());
        assertNotNull(second.findViewById(R.id.recyclerView));
    }

    /** Drawer, Language, Spanish: the app's own texts show in Spanish and the sort still sorts. */
    @Test
    public void pickedLanguageShowsTheAppInItAndTheSortStillSorts() throws Exception {
        photo("Beach", "b.jpg", 1_000_000L);
        photo("Zoo", "z.jpg", 2_000_000L);
        scanAlbums();
        // The controller is kept so the drawer can be recreated after the language result.
        ActivityController<SlidingDrawer> controller = Robolectric.buildActivity(SlidingDrawer.class).setup();
        SlidingDrawer drawer = controller.get();

        // Drawer, Language: the ad screen hands over to the picker, which answers the main screen.
        drawer.findViewById(R.id.menu_language).performClick();
        // Setting up the ad screen lets it hand over; the picker is then the drawer's next
        // activity started for a result.
        Robolectric.buildActivity(NativeAdLoadingActivity.class, shadowOf(drawer).getNextStartedActivity()).setup();
        idle();
        Intent pickerIntent = shadowOf(drawer).getNextStartedActivityForResult().intent;
        LanguageSelectActivity picker = Robolectric.buildActivity(LanguageSelectActivity.class, pickerIntent).setup().get();
        RecyclerView languages = picker.findViewById(R.id.listLanguages);
        // Position 1 in the language list is the entry picked, and imgRight confirms the choice.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.imgRight).performClick();
        // Feeds the picker's result intent back to the drawer as RESULT_OK.
        shadowOf(drawer).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The main screen asked to be recreated; Android does that as the controller does here.
        drawer = controller.recreate().get();
        idle();

        // The tab title and the drawer label must come out translated after the recreate.
        assertEquals("Vídeos", ((TextView) ((TabLayout) drawer.findViewById(R.id.tab_layout)).getTabAt(1).getCustomView().findViewById(R.id.title)).getText().toString());
        assertEquals("Idioma", ((TextView) ((ViewGroup) drawer.findViewById(R.id.menu_language)).getChildAt(1)).getText().toString());
        AlbumFragment tab = albumTab(drawer);
        // Three items are the leading row plus the Beach and Zoo albums.
        waitFor(() -> tab.recyclerView.getAdapter().getItemCount() == 3);
        tab.selectEffect.showSortingDialog();
        Dialog sort = ShadowDialog.getLatestDialog();
        // The sort dialog's heading is the first child of the view that holds the radio group.
        assertEquals("Ordenar por", ((TextView) ((ViewGroup) sort.findViewById(R.id.myRadioGroup).getParent()).getChildAt(0)).getText().toString());
        ((RadioButton) sort.findViewById(R.id.name)).setChecked(true);
        ((RadioButton) sort.findViewById(R.id.descending)).setChecked(true);
        sort.findViewById(R.id.select).performClick();
        idle();
        layout(tab.recyclerView);
        // Name descending puts Zoo before Beach.
        assertEquals(Arrays.asList("Zoo(1)", "Beach(1)"), Arrays.asList(albumName(tab.recyclerView, 1), albumName(tab.recyclerView, 2)));
    }
}
