/*
 * Checks that sorting the video tab by last-modified, descending, orders folders by the folder's
 * own modification time. Both videos get the same file time, and only the folder timestamps set
 * afterwards tell them apart.
 */
package photography.blackgallery.android.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class VideoFragmentTest extends GalleryTestSupport {

    @Test
    public void lastModifiedDescendingPutsTheNewestVideoFolderFirst() throws Exception {
        MediaStoreFake.put(app, new File(root, "Older/o.mp4"), 4096, 1_000_000L);
        MediaStoreFake.put(app, new File(root, "Newer/n.mp4"), 4096, 1_000_000L);
        // A Friday and the Wednesday after it: by weekday name the older folder would come first.
        new File(root, "Older").setLastModified(1_704_456_000_000L);
        // Set after the videos are written, since adding a file to a directory updates that
        // directory's modification time.
        new File(root, "Newer").setLastModified(1_704_888_000_000L);
        SlidingDrawer drawer = Robolectric.buildActivity(SlidingDrawer.class).setup().get();
        VideoFragment tab = null;
        // Keeps the last VideoFragment found; it is copied into the final local videos so the
        // lambdas can use it.
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) tab = (VideoFragment) f;
        }
        VideoFragment videos = tab;
        // Gives the video tab time to load before polling its adapter.
        idleFor(2100);
        waitFor(() -> videos.recyclerView.getAdapter().getItemCount() == 2);

        videos.selectEffect.showSortingDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.lastmodified)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.descending)).setChecked(true);
        dialog.findViewById(R.id.select).performClick();
        idle();
        layout(videos.recyclerView);

        // The video list has an album name at position 0, and after the sort that is Newer.
        assertEquals("Newer(1)", ((TextView) videos.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.albumname)).getText().toString());
    }
}
