package photography.blackgallery.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.activity.LanguageSelectActivity;
import photography.blackgallery.android.activity.NativeAdLoadingActivity;
import photography.blackgallery.android.services.GalleryTestSupport;
import photography.blackgallery.android.services.MediaStoreFake;

/** Issue 20: drawer, Language, Spanish: the app's own texts show in Spanish and the sort still sorts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreFake.ShadowScanner.class)
public class LanguageSelectActivityTest extends GalleryTestSupport {

    private static AlbumFragment albumTab(SlidingDrawer drawer) {
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumFragment) return (AlbumFragment) f;
        }
        throw new AssertionError("no album tab");
    }

    private static String album(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.albumname)).getText().toString();
    }

    @Test
    public void pickedLanguageShowsTheAppInItAndTheSortStillSorts() throws Exception {
        photo("Beach", "b.jpg", 1_000_000L);
        photo("Zoo", "z.jpg", 2_000_000L);
        scanAlbums();
        ActivityController<SlidingDrawer> controller = Robolectric.buildActivity(SlidingDrawer.class).setup();
        SlidingDrawer drawer = controller.get();

        // Drawer, Language: the ad screen hands over to the picker, which answers the main screen.
        drawer.findViewById(R.id.menu_language).performClick();
        Robolectric.buildActivity(NativeAdLoadingActivity.class, shadowOf(drawer).getNextStartedActivity()).setup();
        idle();
        Intent pickerIntent = shadowOf(drawer).getNextStartedActivityForResult().intent;
        LanguageSelectActivity picker = Robolectric.buildActivity(LanguageSelectActivity.class, pickerIntent).setup().get();
        RecyclerView languages = picker.findViewById(R.id.listLanguages);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.imgRight).performClick();
        shadowOf(drawer).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The main screen asked to be recreated; Android does that as the controller does here.
        drawer = controller.recreate().get();
        idle();

        assertEquals("Vídeos", ((TextView) ((TabLayout) drawer.findViewById(R.id.tab_layout)).getTabAt(1).getCustomView().findViewById(R.id.title)).getText().toString());
        assertEquals("Idioma", ((TextView) ((ViewGroup) drawer.findViewById(R.id.menu_language)).getChildAt(1)).getText().toString());
        AlbumFragment tab = albumTab(drawer);
        waitFor(() -> tab.recyclerView.getAdapter().getItemCount() == 3);
        tab.selectEffect.showSortingDialog();
        Dialog sort = ShadowDialog.getLatestDialog();
        assertEquals("Ordenar por", ((TextView) ((ViewGroup) sort.findViewById(R.id.myRadioGroup).getParent()).getChildAt(0)).getText().toString());
        ((RadioButton) sort.findViewById(R.id.name)).setChecked(true);
        ((RadioButton) sort.findViewById(R.id.descending)).setChecked(true);
        sort.findViewById(R.id.select).performClick();
        idle();
        layout(tab.recyclerView);
        assertEquals(Arrays.asList("Zoo(1)", "Beach(1)"), Arrays.asList(album(tab.recyclerView, 1), album(tab.recyclerView, 2)));
    }
}
