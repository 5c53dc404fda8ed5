/*
 * Draws five JPEGs into DCIM/Camera, indexes them in MediaStoreFake, opens
 * SimilartPhotoViewerActivity and reads the groups it finds from
 * NewSimilarDuplicates.groupOfDupes. The tests expect sunset with its byte-identical copy and
 * forest with its brightened, recompressed edit, while the striped city picture belongs to no
 * group. Deletion goes through the toolbar's rescan and delete actions and the confirmation
 * dialog, and waitFor polls the files on disk and SlidingDrawer.IsrefreshAlbum. Native graphics
 * mode makes drawing and JPEG encoding real, and the scanner shadow sends the app's scanFile calls
 * into the fake provider. Static state the screens share is reset before each test.
 */
package photography.blackgallery.android.similardemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import photography.blackgallery.android.AppStartTest;
import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.classes.ImageItem;
import photography.blackgallery.android.fragments.AlbumFragment;
import photography.blackgallery.android.services.GetFileListData;
import photography.blackgallery.android.services.MediaStoreFake;

/**
 * The run makes its pictures: two identical, two near-identical (the second a little brighter and
 * saved at another quality), one different.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class SimilarPhotosTest {
    /**
     * Set by scan(); tearDown finishes the activity only when a test reached scan.
     */
    private ActivityController<SimilartPhotoViewerActivity> screen;
    private File camera;
    private File sunset, sunsetCopy, forest, forestEdit, city;

    @Before
    public void setUp() throws Exception {
        MediaStoreFake.install();
        // Clears shared statics from earlier tests and gives albumfragment_handler a live
        // main-looper target for anything posted to it.
        GetFileListData.folderListArray.clear();
        SlidingDrawer.IsrefreshAlbum = false;
        AlbumFragment.albumfragment_handler = new Handler(Looper.getMainLooper());
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // Times step back one second per file, from sunset (newest) to city (oldest), fixing the
        // date order of the groups.
        long now = System.currentTimeMillis();
        sunset = picture("sunset.jpg", true, 0, 95, now);
        sunsetCopy = new File(camera, "sunset_copy.jpg");
        // Files.copy gives an exact byte copy but no row, so it is indexed separately with its own
        // time.
        Files.copy(sunset.toPath(), sunsetCopy.toPath());
        index(sunsetCopy, now - 1000);
        forest = picture("forest.jpg", false, 0, 95, now - 2000);
        // brighter 12 lifts the dark end to rgb(42, 52, 102) and the light end to rgb(223, 183,
        // 132); quality 70 against 95 makes the bytes differ from forest's.
        forestEdit = picture("forest_edit.jpg", false, 12, 70, now - 3000);
        city = stripes("city.jpg", now - 4000);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.get().finish();
    }

    private void index(File file, long modified) {
        // The time is set before inserting because insert reads lastModified into date_modified
        // and datetaken.
        file.setLastModified(modified);
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    private File save(Bitmap bitmap, String name, int quality, long modified) throws Exception {
        File file = new File(camera, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Native graphics mode makes this a real JPEG encode at the given quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        index(file, modified);
        return file;
    }

    /** A sky that brightens (or darkens) to the right with a sun, lifted by brighter. */
    private File picture(String name, boolean rising, int brighter, int quality, long modified) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int dark = Color.rgb(30 + brighter, 40 + brighter, 90 + brighter);
        // brighter / 4 is integer division: 12 / 4 = 3, so the light red goes from 220 to 223
        // while the blue gains the full 12.
        int light = Color.rgb(220 + brighter / 4, 180 + brighter / 4, 120 + brighter);
        Paint paint = new Paint();
        // rising draws dark on the left to light on the right with the sun at x = 250; otherwise
        // the gradient is reversed and the sun sits at x = 70, so sunset and forest differ in
        // layout.
        paint.setShader(new LinearGradient(0, 0, 320, 0, rising ? dark : light, rising ? light : dark, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 320, 240, paint);
        Paint sun = new Paint();
        sun.setColor(Color.rgb(250, 240, 200));
        canvas.drawCircle(rising ? 250 : 70, 60, 18, sun);
        return save(bitmap, name, quality, modified);
    }

    private File stripes(String name, long modified) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Bands start at x = 0, 36, …, 288, nine in all, alternating dark and light grey; the last
        // reaches 324 and is clipped at the 320 edge.
        for (int x = 0; x < 320; x += 36) {
            paint.setColor((x / 36) % 2 == 0 ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawRect(x, 0, x + 36, 240, paint);
        }
        return save(bitmap, name, 90, modified);
    }

    /**
     * Up to 600 rounds of 50 ms looper time and a 10 ms real sleep (about 6 s real, 30 s looper);
     * the final assert fails the test on timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<List<String>> scan() throws Exception {
        screen = Robolectric.buildActivity(SimilartPhotoViewerActivity.class).setup();
        // Waits for the results fragment, then gives another 500 ms so the list can bind before it
        // is read.
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView groups = screen.get().findViewById(R.id.recycler_view_similar);
        // The recycler must show exactly one row per group the app holds.
        assertEquals(NewSimilarDuplicates.groupOfDupes.size(), groups.getAdapter().getItemCount());
        List<List<String>> shown = new ArrayList<>();
        for (NewIndividualGroup group : NewSimilarDuplicates.groupOfDupes) {
            List<String> paths = new ArrayList<>();
            // Keeps the app's order within each group; the tests expect the first path of each
            // group to survive deletion.
            for (ImageItem item : group.getIndividualGrpOfDupes()) paths.add(item.getImage());
            shown.add(paths);
        }
        return shown;
    }

    private void selectAllAndDelete() throws Exception {
        Menu menu = ((Toolbar) screen.get().findViewById(R.id.toolbar)).getMenu();
        // Rescan runs first, and the delete item must be visible afterwards before it is used.
        menu.performIdentifierAction(R.id.action_rescan, 0);
        assertTrue(menu.findItem(R.id.action_delete).isVisible());
        menu.performIdentifierAction(R.id.action_delete, 0);
        // Confirms through the latest dialog's positive button.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void identicalAndNearIdenticalPhotosAreGroupedAndDeletingTheMarkedKeepsOneOfEach() throws Exception {
        List<List<String>> groups = scan();
        // Newest first: the sunset pair comes before the forest pair, and city appears in neither.
        assertEquals(Arrays.asList(
                Arrays.asList(sunset.getAbsolutePath(), sunsetCopy.getAbsolutePath()),
                Arrays.asList(forest.getAbsolutePath(), forestEdit.getAbsolutePath())), groups);
        AppStartTest.shot(screen.get().getWindow().getDecorView(), "SimilartPhotoViewerActivity");

        // The ad card must stay hidden on this screen.
        assertEquals(View.GONE, screen.get().findViewById(R.id.adCardView).getVisibility());

        selectAllAndDelete();
        // IsrefreshAlbum was reset to false in setUp, so it turning true shows the deletion asked
        // for an album refresh.
        waitFor(() -> !sunsetCopy.exists() && !forestEdit.exists() && SlidingDrawer.IsrefreshAlbum);
        assertTrue(sunset.exists());
        assertTrue(forest.exists());
        assertTrue(city.exists());
    }

    @Test
    public void afterSortingBySizeTheMarkedCopiesAreStillTheOnesDeleted() throws Exception {
        // With size-descending order saved, forest's group must come first, and deletion must
        // still remove the same two copies.
        PreferencesUtils.saveToPreference(RuntimeEnvironment.getApplication(),
                NewGlobalVarsAndFunc.SORT_BY, NewGlobalVarsAndFunc.SIZE_DOWN);
        List<List<String>> groups = scan();
        assertEquals(Arrays.asList(forest.getAbsolutePath(), sunset.getAbsolutePath()),
                Arrays.asList(groups.get(0).get(0), groups.get(1).get(0)));

        selectAllAndDelete();
        waitFor(() -> !sunsetCopy.exists() && !forestEdit.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(sunset.exists());
        assertTrue(forest.exists());
        assertTrue(city.exists());
    }

    @Test
    public void folderPickerClosedWithoutAFolderLeavesTheScreenOpen() throws Exception {
        scan();
        // A cancel, then an OK with an empty intent carrying no folder; neither may close the
        // screen.
        screen.get().onActivityResult(Utills.REQUEST_SD_CARD_WRITE, Activity.RESULT_CANCELED, new Intent());
        screen.get().onActivityResult(Utills.REQUEST_SD_CARD_WRITE, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void aPhotoListedInTwoAlbumsIsNotItsOwnDuplicate() throws Exception {
        AlbumDetail favourite = new AlbumDetail();
        favourite.setFoldername("Favourite");
        favourite.setType(0);
        favourite.setPathlist(new ArrayList<>(Arrays.asList(city.getAbsolutePath())));
        // The album scan runs with a no-op callback, and the extra "Favourite" album is then
        // appended to the list it filled.
        new GetFileListData(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("action", "album"), () -> { });
        GetFileListData.folderListArray.add(favourite);

        List<List<String>> groups = scan();
        // city is listed both in Camera and in Favourite, yet it must not be grouped with itself.
        assertEquals(2, groups.size());
        for (List<String> group : groups) assertFalse(group.contains(city.getAbsolutePath()));
    }
}
