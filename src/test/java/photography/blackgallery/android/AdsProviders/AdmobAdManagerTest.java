/*
 * Runs AdmobAdManager in Robolectric with no ad filled, covering the old and the new interstitial
 * flows. Each test starts a load, runs the main looper so the load failure is delivered, then
 * checks the manager's flags. It then asks for the ad to be shown and checks that the flow still
 * moves on, either by running the callback or by reporting the failure.
 */
package photography.blackgallery.android.AdsProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** With no ad filled, every ad flow must still reach its next step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdmobAdManagerTest {

    @Test
    public void failedInterstitialEndsTheWaitAndShowInterGoesOn() {
        // setup takes the activity through create, start and resume, so the manager gets a live
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdmobAdManager manager = AdmobAdManager.getInstance(activity);
        manager.loadInterstitialAd(activity, "inter");
        // The processing flag is set synchronously, before the looper delivers any result.
        assertTrue(manager.isAdLoadProcessing);
        // Runs the queued main-thread tasks, which is where the failed load reaches the manager.
        shadowOf(Looper.getMainLooper()).idle();
        // AdsLoadActivity waits for isAdLoad || isAdLoadFailed.
        assertTrue(manager.isAdLoadFailed);
        assertFalse(manager.isAdLoad || manager.isAdLoadProcessing);

        boolean[] next = {false};
        // The one-element array lets the lambda record the call. The assert right after shows
        // that, with nothing loaded, showInter runs the callback before returning.
        manager.showInter(activity, 1, () -> next[0] = true);
        assertTrue(next[0]);
    }

    @Test
    public void newInterstitialReportsLoadAndShowFailures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdmobAdManager manager = AdmobAdManager.getInstance(activity);
        // Records the listener's callbacks in the order they arrive.
        List<String> events = new ArrayList<>();
        manager.setShowInterstitialAdListenerNew(new AdmobAdManager.ShowInterstitialAdListenerNew() {
            public void dismissInterstitialAd(Activity a) { events.add("dismiss"); }
            public void onLoadedInterstitialAd(Activity a) { events.add("loaded"); }
            public void onFailedInterstitialShow(AdError adError) { events.add("showFailed"); }
            public void onFailedToLoad(LoadAdError loadAdError) { events.add("loadFailed"); }
        });
        manager.loadInterstitialAdNew(activity, "inter");
        shadowOf(Looper.getMainLooper()).idle();
        // These flags are static, so they are shared by every manager instance and stay set
        // between tests.
        assertFalse(AdmobAdManager.IS_ADMOB_INT_LOAD || AdmobAdManager.IS_ADMOB_PROCESSING);

        AdmobAdManager.CallFromBackBtn = true;
        manager.showInterstitialAdNew(activity);
        // List.of equality fixes both the order and the set of events: the load failure, then the
        // show failure, with no dismiss or loaded.
        assertEquals(List.of("loadFailed", "showFailed"), events);
    }
}
