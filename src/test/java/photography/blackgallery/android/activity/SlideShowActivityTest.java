/*
 * Drives the photo viewer under Robolectric and checks what its actions leave behind: files on
 * disk, stored preferences, the clipboard and the intents it starts. The viewer reads its pages
 * from a static list, so `open` fills that list through `SetList` on a bare instance before
 * `viewer` builds the activity. `viewer` records every controller it builds, and `closeViewers`
 * destroys them after each test so no viewer outlives its test. The first test instead reaches the
 * viewer by tapping a photo on the album screen and replaying the intent that screen started.
 */
package photography.blackgallery.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alexvasilkov.gestures.views.GestureImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class SlideShowActivityTest extends GalleryTestSupport {

    private final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    /** The viewer's page list is static: a viewer left open would see the next test's list. */
    @After
    public void closeViewers() {
        // Runs the remaining lifecycle in the order Android uses: pause, then stop, then destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private SlideShowActivity viewer(Intent intent) {
        // `setup()` takes the activity through create, start and resume, so its views and pager
        // exist before the test reads them.
        ActivityController<SlideShowActivity> c = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private SlideShowActivity open(int position, File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        // `SetList` is called on an instance that is never attached, which works only because the
        // list it fills is static. `position` becomes the page shown first, so `open(1, a, b)`
        // starts on `b`.
        new SlideShowActivity().SetList(paths, position);
        // The extra marks this viewer as not opened from the vault; the vault test expects `true`
        // under the same key.
        return viewer(new Intent(app, SlideShowActivity.class).putExtra(SlideShowActivity.fromPhotoVault, false));
    }

    @Test
    public void tappingAPhotoOpensTheViewerWithItsActions() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        photo("Trip", "c.jpg", 1_000_000L);
        AlbumDetail album = new AlbumDetail();
        album.setFoldername("Trip");
        // Lists the three paths in the same order as they are shown, so that adapter position 1 is
        // `b.jpg`.
        album.setPathlist(new ArrayList<>(Arrays.asList(a.getPath(), b.getPath(), new File(root, "Trip/c.jpg").getPath())));
        // The album screen takes its album from this saved state, so it must be saved before the
        // activity is built.
        InnerPhotoAlbumActivity.SaveList(album);
        InnerPhotoAlbumActivity albumScreen = Robolectric.buildActivity(InnerPhotoAlbumActivity.class).setup().get();
        // The RecyclerView has to be laid out before `findViewHolderForAdapterPosition` can return
        // a holder.
        layout(albumScreen.recyclerView);
        albumScreen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_inneradapter).performClick();
        SlideShowActivity viewer = viewer(shadowOf(albumScreen).getNextStartedActivity());

        // The counter is one-based: tapping adapter position 1 gives "2 / 3".
        assertEquals("2 / 3", viewer.txtSelection.getText().toString());
        assertEquals(8f, find(viewer.pager, GestureImageView.class).getController().getSettings().getMaxZoom(), 0f);
        viewer.pager.setCurrentItem(2);
        assertEquals("3 / 3", viewer.txtSelection.getText().toString());
        // Goes back to `b` so that the following info, copy, share and rotate actions all apply to
        // `b.jpg`.
        viewer.pager.setCurrentItem(1);

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.info));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.name_) + "b.jpg", ((TextView) details.findViewById(R.id.id_name)).getText().toString());
        // `b` was created with the argument 2_000_000L, yet the dialog reports "2 KB", so that
        // argument is not a byte count.
        assertEquals(app.getString(R.string.size_) + "2 KB", ((TextView) details.findViewById(R.id.id_size)).getText().toString());

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.copypath));
        assertEquals(b.getPath(), app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing goes through a content URI whose authority is the package name plus ".provider",
        // not through a file path.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Trip/b.jpg"));

        viewer.findViewById(R.id.img_rotate).performClick();
        // Runs queued main-looper work so that the rotate popup is showing before an item is
        // picked from it.
        idle();
        pickFromPopup(R.string.rotate_right);
        // The adapter keeps one angle for each page in `Angle`, indexed by
        // `CurrentAngle_Postition`, and rotating right once stores 90.
        assertEquals(Integer.valueOf(90), viewer.madapter.Angle[viewer.madapter.CurrentAngle_Postition]);

        // This step only checks that the print action completes without throwing; nothing is
        // asserted.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.print));

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.wallper));
        // The wallpaper action starts a chooser, and the real `ATTACH_DATA` intent is wrapped in
        // its `EXTRA_INTENT`.
        Intent wallpaper = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertEquals("image/jpeg", wallpaper.getType());
        // The wallpaper intent carries the same content URI that the share intent used.
        assertEquals(stream, wallpaper.getData());
    }

    @Test
    public void slideshowAdvancesOnItsTimer() throws Exception {
        SlideShowActivity viewer = open(0, photo("Trip", "a.jpg", 3_000_000L),
                photo("Trip", "b.jpg", 2_000_000L), photo("Trip", "c.jpg", 1_000_000L));

        viewer.findViewById(R.id.ic_slideshow).performClick();
        ListView times = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Picks the first entry of the timer list, which stores 0 under "slideshowtimer" and
        // starts the slideshow.
        times.performItemClick(null, 0, 0);
        assertEquals(0, LoginPreferenceManager.GetIntData(app, "slideshowtimer"));
        assertTrue(viewer.IsSlideShowRunning());
        // Polls the main looper until the timer has turned to page 1.
        waitFor(() -> viewer.pager.getCurrentItem() == 1);
        assertEquals(1, viewer.pager.getCurrentItem());

        viewer.CancelSlideShow();
        assertFalse(viewer.IsSlideShowRunning());
        // Stopping the slideshow leaves the pager on the page it had reached.
        assertEquals(1, viewer.pager.getCurrentItem());
    }

    @Test
    public void renameKeepsTheExtensionAndRenamesTheFile() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        SlideShowActivity viewer = open(0, a, photo("Trip", "b.jpg", 2_000_000L));

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("beach");
        dialog.findViewById(R.id.tvDone).performClick();

        assertFalse(a.exists());
        assertTrue(new File(root, "Trip/beach.jpg").exists());
        // Renaming also rewrites the entry in the static page list, so later actions on that page
        // use the new path.
        assertEquals(new File(root, "Trip/beach.jpg").getAbsolutePath(), SlideShowActivity.list.get(0));
    }

    @Test
    public void renameOntoAnExistingNameKeepsBothFilesAndANameWithoutDotRenames() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        // Gives `b` its own contents, so any overwrite by the rename would show up in the check
        // below.
        Files.write(b.toPath(), "bee".getBytes());
        SlideShowActivity viewer = open(0, a, b, photo("Trip", "notes", 1_000_000L));

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("b");
        dialog.findViewById(R.id.tvDone).performClick();
        // When the rename targets the existing name "b", both files remain and `b` still holds
        // "bee".
        assertTrue(a.exists());
        assertEquals("bee", new String(Files.readAllBytes(b.toPath())));

        viewer.pager.setCurrentItem(2);
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.rename));
        dialog = ShadowDialog.getLatestDialog();
        // A name with no dot is shown whole in the rename box; there is no extension to split off.
        assertEquals("notes", ((EditText) dialog.findViewById(R.id.edit1)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit1)).setText("memo");
        dialog.findViewById(R.id.tvDone).performClick();
        assertTrue(new File(root, "Trip/memo").exists());
    }

    @Test
    public void heartAddsAndRemovesTheShownPhotoFromFavourites() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        // Favourites are stored as a JSON array of path strings under `FAVORITE_LIST`.
        LoginPreferenceManager.SaveStringData(app, Utills.FAVORITE_LIST, "[\"" + b.getPath() + "\"]");
        SlideShowActivity viewer = open(1, a, b);
        // The viewer opens on `b`, which is already a favourite, so the heart shows the filled
        // drawable.
        assertEquals(R.drawable.ic_favorite_fill, shadowOf(viewer.img_favorite.getDrawable()).getCreatedFromResId());

        viewer.findViewById(R.id.img_favorite).performClick();
        assertEquals("[]", LoginPreferenceManager.GetStringData(app, Utills.FAVORITE_LIST));
        // Lets 600 ms of posted main-looper work run before the page changes.
        idleFor(600);
        viewer.pager.setCurrentItem(0);
        viewer.findViewById(R.id.img_favorite).performClick();
        assertEquals("[\"" + a.getPath() + "\"]", LoginPreferenceManager.GetStringData(app, Utills.FAVORITE_LIST));
    }

    @Test
    public void deleteRemovesTheShownPhotoAndUpdatesTheCounter() throws Exception {
        File a = photo("Trip", "a.jpg", 3_000_000L);
        File b = photo("Trip", "b.jpg", 2_000_000L);
        SlideShowActivity viewer = open(0, a, b);

        viewer.findViewById(R.id.ic_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();

        assertFalse(a.exists());
        assertTrue(b.exists());
        // After `a` is deleted, only `b` is left, so the counter reads "1 / 1".
        assertEquals("1 / 1", viewer.txtSelection.getText().toString());
    }
}
