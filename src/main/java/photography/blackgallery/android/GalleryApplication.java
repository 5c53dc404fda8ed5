package photography.blackgallery.android;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.quavidor.location.LocationSDK;
import com.velrotec.ads.initialize.InitializeHelper;
import com.quavidor.location.utils.LocationConstants;
import com.velrotec.utils.Companion;
import com.velrotec.utils.PreferencesManager;

import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.activity.OverlayPermissionActivity;
import photography.blackgallery.android.aftercall.AfterCallFragment;

/**
 * Runs before any screen, receiver or service: it creates the caller-ID settings (Companion.prefs)
 * and gives the caller-ID and location modules the gallery's own screens, icons, colours and ad ids.
 */
public class GalleryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utills.getScreenResolution(this);

        PreferencesManager prefs = new PreferencesManager(this);
        Companion.Companion.setPrefs(prefs);

        // The after-call screen shows the gallery's photos as its first tab.
        prefs.getCustomFragment().set(AfterCallFragment.class.getName());
        prefs.isCustomFragmentAvailable().set(true);
        // Opened from the "Caller ID disabled" notification to grant the overlay permission again.
        prefs.getOverlayActivity().set(OverlayPermissionActivity.class.getName());

        prefs.getNotificationIconResId().set(R.drawable.ic_appicon);
        prefs.getCustomFragmentIcon().set(R.drawable.icd_albums);
        prefs.getMessageFragmentIcon().set(R.drawable.ic_cdo_messages);
        prefs.getReminderFragmentIcon().set(R.drawable.ic_cdo_alarm);
        prefs.getOptionFragmentIcon().set(R.drawable.ic_more);

        int themeColor = ContextCompat.getColor(this, R.color.themeColor1);
        prefs.getThemeColor().set(themeColor);
        prefs.getButtonColor().set(themeColor);
        prefs.getButtonTextColor().set(ContextCompat.getColor(this, R.color.white));
        prefs.getTabBgColor().set(ContextCompat.getColor(this, R.color.colorPrimary));
        prefs.getTabIndicatorColor().set(themeColor);
        prefs.getTabIconColor().set(ContextCompat.getColor(this, R.color.white));

        prefs.getAdMobBannerId().set(getString(R.string.cdo_banner_ad00));
        prefs.getAdMobMediumRectangleId().set(getString(R.string.cdo_banner_ad01));
        prefs.getAppLovinBannerId().set(getString(R.string.cdo_applovin_banner_id));
        prefs.getApplovinSdkKey().set(getString(R.string.applovin_sdk_key));
        // The banner tries AdMob first, then AppLovin.
        prefs.isApplovinEnable().set(true);
        // Each call's events are stored and posted to prefs.eventsBaseUrl.
        prefs.isEventEnable().set(true);
        InitializeHelper.INSTANCE.allAdsSdkInitialize(this);

        String languageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        if (languageCode != null) {
            prefs.getLanguageCode().set(languageCode);
        }

        LocationSDK.INSTANCE.init(this);
        LocationConstants.Companion.setAPP_PRIVACY_LINK("https://privacy-policy.example/");
        LocationConstants.Companion.setAPP_THEME_COLOR(themeColor);
    }
}
