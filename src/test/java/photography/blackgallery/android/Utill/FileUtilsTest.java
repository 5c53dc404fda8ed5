/*
 * Checks the file copy and move helpers against real files in the Robolectric application's cache
 * directory. Each test writes a source file through photo and runs a helper. It then reads the
 * target back byte for byte and checks which of the source and the target still exist.
 */
package photography.blackgallery.android.Utill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import photography.blackgallery.android.DeleteOperation.FileUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates dir if needed and writes bytes to a new file with the given name, so each test
     * starts from a source whose content it can compare later.
     */
    private File photo(File dir, String name, byte[] bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void copyAsCopyPastAdapterDoesLeavesOneCopyAndTheSource() throws Exception {
        byte[] bytes = {1, 2, 3, 4, 5};
        File source = photo(new File(context.getCacheDir(), "DCIM"), "a.jpg", bytes);
        File albumDir = new File(context.getCacheDir(), "Holiday");
        albumDir.mkdirs();
        File target = new File(albumDir, "a12.jpg");

        // The first copy creates the target, and the second call copies onto the same path. The
        // album must still hold one file, so a repeated copy to the same name does not add a
        // second file.
        FileUtils.copyFile(source, target, context);
        assertTrue(FileUtils.copyFileToOtherLocation(context, Utills.OPERATION_FILE_TYPE_IMAGE, source, target));

        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
        assertEquals(1, albumDir.listFiles().length);
        assertTrue(source.exists());
    }

    @Test
    public void moveRemovesTheSourceOnlyOnceTheCopyIsThere() throws Exception {
        byte[] bytes = {9, 8, 7};
        File source = photo(new File(context.getCacheDir(), "Camera"), "b.jpg", bytes);
        File target = new File(context.getCacheDir(), "Vault/b.jpg");
        target.getParentFile().mkdirs();

        // A move must leave the target with the source's bytes and delete the source.
        assertTrue(FileUtil.moveFileFromSdCard(context, source, target));
        assertFalse(source.exists());
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));

        // This source was never written, to exercise the failure path: the move returns false and
        // no file appears at the target.
        File missing = new File(context.getCacheDir(), "Camera/none.jpg");
        assertFalse(FileUtils.moveFileToOtherLocation(context, Utills.OPERATION_FILE_TYPE_IMAGE, missing, new File(context.getCacheDir(), "Vault/none.jpg")));
        assertFalse(new File(context.getCacheDir(), "Vault/none.jpg").exists());
    }
}
