/*
 * Hides photos and a video from album adapters, then unhides everything from the vault, checking
 * where each file ends up. `setUp` points the vault folders under this test's external storage and
 * installs the fake media store. It also clears FileProvider's cached roots and replaces the
 * fragments' static handlers with main-looper ones. `hidePhotos` and `hideVideo` select paths in
 * an adapter, start the hide and wait for the files to move. `openVault` runs the scan service
 * that the vault fragment requests, and `unhideAll` selects every listed file and waits until none
 * is left.
 */
package photography.blackgallery.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.SlideShowActivity;
import photography.blackgallery.android.classes.CallbackInterface;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.fragments.HidePhotoFragment;
import photography.blackgallery.android.fragments.VideoFragment;
import photography.blackgallery.android.services.MediaStoreFake;
import photography.blackgallery.android.services.ScanFolderService;

/**
 * Hide from an album (photos, in two runs) and from a video album, then unhide from the vault.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class VaultHideUnhideTest {
    /**
     * A plain activity that hosts the adapters and the vault fragment.
     */
    private AppCompatActivity activity;
    /** The album screen's side of the adapters, which only redraws its bars. */
    private final CallbackInterface screen = new CallbackInterface() {
        // Each callback is empty: these tests check only the files, not the selection bars.
        public void LongPress() { }
        public void SingleClick() { }
        public void ManullySelectAll(boolean selectAll) { }
    };
    private File sdcard;

    @Before
    public void setUp() throws Exception {
        // The vault folders are rebuilt from this test's own external storage, so hidden files
        // never carry over from another test.
        sdcard = Environment.getExternalStorageDirectory();
        Utills.SDCARD_PATH = sdcard + File.separator + ".PhotoGallery1/";
        Utills.SDCARD_PATH_OLD = sdcard + File.separator + ".BestGALLERY123/";
        MediaStoreFake.install();
        forgetFileProviderRoots();
        // These static handlers are replaced with main-looper handlers, so anything posted to them
        // runs when the test idles the looper.
        AlbumFragment.albumfragment_handler = new Handler(Looper.getMainLooper());
        VideoFragment.VideoFragment_Handler = new Handler(Looper.getMainLooper());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Each test has its own external storage folder; FileProvider keeps the first one it saw. */
    public static void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static cache `sCache` by reflection; clearing it makes the
        // next URI lookup resolve against the current storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Makes at most 500 passes, each advancing the looper by 50 ms and sleeping 10 ms of real
        // time so background threads can progress. That caps the wait at about 25 s of looper
        // time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // One more 500 ms of looper time lets trailing posts finish before the final check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(done.getAsBoolean());
    }

    private File media(String folder, String name) throws Exception {
        File file = new File(sdcard, folder + "/" + name);
        // Registers the file with the fake media store at 2048 bytes, which the namesake test
        // later checks against.
        MediaStoreFake.put(activity, file, 2048, System.currentTimeMillis());
        return file;
    }

    private File hidden(File original) {
        // The expected vault path keeps only the file name and drops the folder it came from.
        return new File(Utills.SDCARD_PATH + original.getName());
    }

    private void hidePhotos(File... photos) throws Exception {
        // The two `false` flags are constructor options of the adapter; these tests pass `false`
        // for both.
        InnerPhotoAlbumAdapter album = new InnerPhotoAlbumAdapter(activity, screen, false, false);
        for (File photo : photos) album.SelecArraytList.add(photo.getPath());
        album.HidePhotos();
        // Done only when every photo exists in the vault and is gone from its own folder.
        waitFor(() -> Arrays.stream(photos).allMatch(p -> hidden(p).exists() && !p.exists()));
    }

    private void hideVideo(File video) throws Exception {
        InnerVideoAlbumAdapter album = new InnerVideoAlbumAdapter(activity, screen);
        album.SelecArraytList.add(video.getPath());
        album.HideAllVideos();
        waitFor(() -> hidden(video).exists() && !video.exists());
    }

    /** The vault tab: HidePhotoFragment starts ScanFolderService, whose list fills the grid. */
    private RecyclerView grid;

    private PhotoVaultAdapter openVault() {
        HidePhotoFragment vault = new HidePhotoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vault).commitNow();
        // Robolectric records the service start without running it, so the test reads the intent
        // and starts the service itself.
        Intent scan = shadowOf(activity).getNextStartedService();
        assertEquals(ScanFolderService.class.getName(), scan.getComponent().getClassName());
        // Runs `onCreate` and then `onStartCommand` with flags 0 and start id 1, which fills the
        // list the grid shows.
        Robolectric.buildService(ScanFolderService.class, scan).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        grid = vault.requireView().findViewById(R.id.recyclerView_displayhidephotos);
        return (PhotoVaultAdapter) grid.getAdapter();
    }

    private void unhideAll(PhotoVaultAdapter vault) throws Exception {
        // Copies the listed paths first, because the adapter's list empties as files are unhidden.
        ArrayList<String> listed = new ArrayList<>(vault.objects);
        vault.SelctAllPhotos();
        // Selecting all can complete asynchronously, so the test waits until the selection matches
        // the listed count.
        waitFor(() -> vault.SelecArraytList.size() == listed.size());
        vault.UnHideAllPhotos();
        waitFor(() -> listed.stream().noneMatch(p -> new File(p).exists()) && vault.getItemCount() == 0);
    }

    @Test
    public void hiddenPhotosAndAVideoAreListedAndUnhideReturnsEachToItsFolder() throws Exception {
        File beach = media("Pictures/Holiday", "beach.jpg");
        File cake = media("DCIM/Camera", "cake.jpg");
        File clip = media("Movies/Trip", "clip.mp4");

        hidePhotos(beach, cake);
        hideVideo(clip);
        // Hiding also leaves a `.nomedia` file in the vault folder.
        assertTrue(new File(Utills.SDCARD_PATH, ".nomedia").exists());

        PhotoVaultAdapter vault = openVault();
        ArrayList<String> listed = new ArrayList<>(vault.objects);
        // The vault's order is not asserted, so the list is sorted before it is compared.
        Collections.sort(listed);
        assertEquals(Arrays.asList(hidden(beach).getPath(), hidden(cake).getPath(), hidden(clip).getPath()), listed);
        // Gives the grid 300 ms of looper time to bind its holders before position 0 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_hidephotos).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), view.getComponent().getClassName());
        // A tap in the vault opens the viewer with the vault flag set to `true`.
        assertTrue(view.getBooleanExtra(SlideShowActivity.fromPhotoVault, false));

        unhideAll(vault);
        assertTrue(beach.exists());
        assertTrue(cake.exists());
        assertTrue(clip.exists());
    }

    @Test
    public void photosHiddenInTwoRunsUnhideEachToItsOwnFolder() throws Exception {
        File beach = media("Pictures/Holiday", "beach.jpg");
        File cake = media("Pictures/Party", "cake.jpg");

        hidePhotos(beach);
        hidePhotos(cake);
        unhideAll(openVault());
        assertTrue(beach.exists());
        assertTrue(cake.exists());
        // Each photo returns to its own folder; `beach.jpg` does not end up under DCIM.
        assertFalse(new File(sdcard, "DCIM/beach.jpg").exists());
    }

    @Test
    public void namesakesFromTwoFoldersAreBothKeptInTheVaultAndBothComeBack() throws Exception {
        File beach = media("Pictures/Holiday", "beach.jpg");
        File party = media("Pictures/Party", "beach.jpg");
        Files.write(party.toPath(), "party".getBytes());

        hidePhotos(beach, party);
        // Two photos with the same name are both kept in the vault as separate `.jpg` files.
        assertEquals(2, new File(Utills.SDCARD_PATH).list((dir, name) -> name.endsWith(".jpg")).length);
        unhideAll(openVault());
        assertEquals(2048, beach.length());
        // The second namesake comes back as "1_beach.jpg" with its own contents, and the first
        // keeps its original 2048 bytes.
        assertEquals("party", new String(Files.readAllBytes(new File(party.getParent(), "1_beach.jpg").toPath())));
    }
}
