/*
 * Exercises the video side of the gallery: the video tab's album list, playing a video through the
 * viewer, sharing, favourites, and delete, hide and move on video files. Videos are created
 * through MediaStoreFake.put under root. openAlbum builds an AlbumDetail by hand from those files
 * and passes it to InnerVideoAlbumActivity.SaveList before building the activity, so no scan is
 * run. Actions go through the same long press, bottom bar and More popup that the photo screen
 * uses.
 */
package photography.blackgallery.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.fragments.VideoFragment;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class InnerVideoAlbumActivityTest extends GalleryTestSupport {

    private File video(String folder, String name) throws Exception {
        // The returned File is what the tests later check on disk and in MediaStore queries.
        return MediaStoreFake.put(app, new File(root, folder + "/" + name), 4096, 1_000_000L);
    }

    private InnerVideoAlbumActivity openAlbum(File... videos) {
        AlbumDetail album = new AlbumDetail();
        // The folder name and path come from the first video, so all the videos passed are
        // expected to share one folder.
        album.setFoldername(videos[0].getParentFile().getName());
        album.setFolderPath(videos[0].getParent());
        ArrayList<String> paths = new ArrayList<>();
        for (File v : videos) paths.add(v.getAbsolutePath());
        album.setPathlist(paths);
        InnerVideoAlbumActivity.SaveList(album);
        InnerVideoAlbumActivity activity = Robolectric.buildActivity(InnerVideoAlbumActivity.class).setup().get();
        layout(activity.recyclerView);
        return activity;
    }

    private static void longPress(InnerVideoAlbumActivity activity, int position) {
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_inneradapter).performLongClick();
    }

    private void more(InnerVideoAlbumActivity activity, int titleRes) {
        activity.findViewById(R.id.lnr_more).performClick();
        idle();
        pickFromPopup(titleRes);
    }

    @Test
    public void videoTabListsTheVideoAlbumsAndOpensOne() throws Exception {
        video("Movies", "m1.mp4");
        video("Movies", "m2.mp4");
        video("DCIM/Clips", "c.mp4");
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();
        VideoFragment tab = null;
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) tab = (VideoFragment) f;
        }
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView);
        // Advances 2100 ms before waiting for the grid, which must then show the two folders,
        // Movies and DCIM/Clips.
        idleFor(2100);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The drawer's video counter counts files, not albums: three videos across two albums.
        assertEquals("3", SlidingDrawer.videocounter.getText().toString());

        layout(grid);
        // Position 0 is Movies, as the title check shows, and its screen lists both of its videos.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootview).performClick();
        InnerVideoAlbumActivity album = Robolectric.buildActivity(InnerVideoAlbumActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        assertEquals(2, album.recyclerView.getAdapter().getItemCount());
        assertEquals("Movies", ((android.widget.TextView) album.findViewById(R.id.txt_drawer_title)).getText().toString());
    }

    @Test
    public void tappingAVideoPlaysItInAPlayerApp() throws Exception {
        InnerVideoAlbumActivity album = openAlbum(video("Movies", "m1.mp4"));
        album.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_inneradapter).performClick();
        // The tap opens the viewer for a result, marked as a video by the isVideo extra.
        Intent viewerIntent = shadowOf(album).getNextStartedActivityForResult().intent;
        assertTrue(viewerIntent.getBooleanExtra("isVideo", false));
        org.robolectric.android.controller.ActivityController<SlideShowActivity> controller =
                Robolectric.buildActivity(SlideShowActivity.class, viewerIntent).setup();
        SlideShowActivity viewer = controller.get();

        // A finger on the play mark, in the middle of the page, as a user taps it.
        View page = viewer.pager.getChildAt(0);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // The centre of the first page in window coordinates, so the decor view delivers the touch
        // to that page.
        float x = at[0] + page.getWidth() / 2f, y = at[1] + page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = viewer.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The started intent carries the player intent inside EXTRA_INTENT, as a chooser does.
        Intent play = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // The video is handed over as a content URI from the app's own provider with read
        // permission granted, not as a file path.
        assertEquals(app.getPackageName() + ".provider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("/Movies/m1.mp4"));
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Tears down the viewer so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void selectedVideosAreSharedAsVideoAndSavedAsFavourites() throws Exception {
        File m1 = video("Movies", "m1.mp4");
        InnerVideoAlbumActivity album = openAlbum(m1, video("Movies", "m2.mp4"));
        longPress(album, 0);

        album.findViewById(R.id.lnr_share).performClick();
        Intent share = shadowOf(album).getNextStartedActivity();
        // Sharing uses ACTION_SEND_MULTIPLE with a video MIME type even when only one file is
        // selected.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(streams.get(0).getPath().endsWith("/Movies/m1.mp4"));

        more(album, R.string.favourite);
        // Favourites store the video's absolute path, in the same array format the photo screen
        // uses.
        assertEquals("[\"" + m1.getAbsolutePath() + "\"]", LoginPreferenceManager.GetStringData(app, Utills.FAVORITE_LIST));
    }

    @Test
    public void moveDeleteAndHideActOnTheVideoFiles() throws Exception {
        File m1 = video("Movies", "m1.mp4");
        File m2 = video("Movies", "m2.mp4");
        File m3 = video("Movies", "m3.mp4");
        video("Clips", "c.mp4");
        AlbumDetail clips = new AlbumDetail();
        clips.setFoldername("Clips");
        clips.setFolderPath(new File(root, "Clips").getAbsolutePath());
        clips.setPathlist(new ArrayList<>(Arrays.asList(new File(root, "Clips/c.mp4").getAbsolutePath())));
        AlbumDetail create = new AlbumDetail();
        create.setType(1);
        // The move dialog reads its tiles from the static CopyPastAlbum_VideoArray: tile 0 is the
        // new-album entry (type 1) and tile 1 is Clips.
        Utills.CopyPastAlbum_VideoArray = new ArrayList<>(Arrays.asList(create, clips));
        // A security-question flag and a PIN are stored first, so hide runs as it would for a user
        // who has already set them up.
        LoginPreferenceManager.SavebooleanData(app, Utills.ISSECURITYQUESTTIONSET, true);
        LoginPreferenceManager.SaveStringData(app, Utills.PASSWORD, "1234");

        InnerVideoAlbumActivity album = openAlbum(m1, m2, m3);
        longPress(album, 0);
        album.findViewById(R.id.lnr_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();
        assertFalse(m1.exists());

        // The grid is laid out again after the delete, and m2 is now at position 0.
        layout(album.recyclerView);
        longPress(album, 0);
        album.findViewById(R.id.lnr_hide).performClick();
        idle();
        assertFalse(m2.exists());
        // The hidden file reappears under Utills.SDCARD_PATH with the same name, and the query
        // checks that its MediaStore row is gone.
        assertTrue(new File(Utills.SDCARD_PATH, "m2.mp4").exists());
        try (Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                "_data=?", new String[]{m2.getAbsolutePath()}, null)) {
            assertEquals(0, c.getCount());
        }

        layout(album.recyclerView);
        longPress(album, 0);
        more(album, R.string.move_to);
        RecyclerView albums = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_copypast);
        layout(albums);
        // Tile 1 is Clips, so after the move that folder holds c.mp4 and m3.mp4.
        albums.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.folder_layout).performClick();
        idle();
        assertFalse(m3.exists());
        assertEquals(2, new File(root, "Clips").list().length);
    }
}
