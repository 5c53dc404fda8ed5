/*
 * Tests the screen that lists files left in the two vault folders, SDCARD_PATH and
 * SDCARD_PATH_OLD, and moves them out to DCIM. setUp points both folders under the Robolectric
 * external storage directory, installs MediaStoreFake, clears the file provider roots and gives
 * the fragments' static handlers a main-looper Handler. The class has its own waitFor, which
 * advances that looper while background work runs.
 */
package photography.blackgallery.android.recoverphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.adapters.VaultHideUnhideTest;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.fragments.VideoFragment;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class RecoverLostPhotosTest {

    /**
     * Up to 500 rounds, each advancing the main looper 50 ms and sleeping 10 ms of real time so
     * background threads can progress. The final assertion fails the test if done never becomes
     * true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Creates any missing parent folders and writes 512 zero bytes.
     */
    private static File write(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[512]);
        }
        return file;
    }

    private File sdcard;

    @Before
    public void setUp() throws Exception {
        sdcard = Environment.getExternalStorageDirectory();
        Utills.SDCARD_PATH = sdcard + File.separator + ".PhotoGallery1/";
        Utills.SDCARD_PATH_OLD = sdcard + File.separator + ".BestGALLERY123/";
        MediaStoreFake.install();
        VaultHideUnhideTest.forgetFileProviderRoots();
        // The static handlers are replaced with main-looper handlers, which waitFor advances.
        AlbumFragment.albumfragment_handler = new Handler(Looper.getMainLooper());
        VideoFragment.VideoFragment_Handler = new Handler(Looper.getMainLooper());
    }

    @Test
    public void vaultFilesOfBothVaultFoldersAreListedAndMovedOutToDcim() throws Exception {
        // The .nomedia marker is not listed, so the vault shows three files: beach.jpg, clip.mp4
        // and old.jpg.
        write(Utills.SDCARD_PATH + ".nomedia");
        write(Utills.SDCARD_PATH + "beach.jpg");
        write(Utills.SDCARD_PATH + "clip.mp4");
        write(Utills.SDCARD_PATH_OLD + "old.jpg");
        // A DCIM/beach.jpg with other content already exists, so the recovered beach.jpg must not
        // overwrite it.
        File camera = write(sdcard + "/DCIM/beach.jpg");
        Files.write(camera.toPath(), "camera".getBytes());

        RecoverLoassPhotoActivity screen = Robolectric.buildActivity(RecoverLoassPhotoActivity.class).setup().get();
        RecoverPhotoVault vault = (RecoverPhotoVault) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> vault.getItemCount() == 3);

        vault.SelctAllPhotos();
        waitFor(() -> vault.SelecArraytList.size() == 3);
        vault.UnHideAllPhotos();
        // The screen finishes once the move is done.
        waitFor(screen::isFinishing);
        File dcim = new File(sdcard, "DCIM");
        assertEquals("camera", new String(Files.readAllBytes(camera.toPath())));
        // The recovered beach.jpg lands as 1_beach.jpg, with its 512 bytes, while the camera file
        // keeps "camera".
        assertEquals(512, new File(dcim, "1_beach.jpg").length());
        assertTrue(new File(dcim, "clip.mp4").exists());
        assertTrue(new File(dcim, "old.jpg").exists());
        assertFalse(new File(Utills.SDCARD_PATH, "beach.jpg").exists());
        // One entry is left in the vault folder: with beach.jpg and clip.mp4 moved out, that is
        // the .nomedia marker.
        assertEquals(1, new File(Utills.SDCARD_PATH).list().length);
    }

    @Test
    public void photosLeftOnlyInTheOldVaultFolderAreListed() throws Exception {
        write(Utills.SDCARD_PATH_OLD + "old.jpg");

        RecoverLoassPhotoActivity screen = Robolectric.buildActivity(RecoverLoassPhotoActivity.class).setup().get();
        RecoverPhotoVault vault = (RecoverPhotoVault) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> vault.getItemCount() == 1);
        // Listing files from the old folder does not create the new vault folder.
        assertFalse(new File(Utills.SDCARD_PATH).exists());
    }
}
