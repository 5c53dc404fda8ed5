/*
 * Wraps the User Messaging Platform consent state in one shared instance, built from the first
 * context passed to getInstance. gatherConsent refreshes the consent status and then shows the
 * form when required, while CheckRequestConsentInfoUpdate only refreshes it and reports whether
 * ads may be requested. canRequestAds reads the last known status without a refresh.
 */
package photography.blackgallery.android.Utill;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through Google's User Messaging Platform before ads are requested.
 */
public class GoogleMobileAdsConsentManager {
    /**
     * Created lazily on the first getInstance call; contexts passed on later calls are ignored.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public interface ConcentMangaerRequestAd {
        void onSuccess();

        void onFailed();
    }

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Updates the consent information and shows the consent form when one is required; the listener
     * gets the first error, or null.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The form is loaded only after the update succeeds; an update failure skips it and passes
        // its error straight to the listener, so either path ends in one listener call.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        onConsentGatheringCompleteListener::consentGatheringComplete),
                onConsentGatheringCompleteListener::consentGatheringComplete);
    }

    /**
     * Updates the consent information; onSuccess when ads may be requested, onFailed otherwise.
     */
    public void CheckRequestConsentInfoUpdate(Activity activity, ConcentMangaerRequestAd concentMangaerRequestAd) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Permission is read after the update so it reflects the fresh status; an update error
        // counts as a failure too.
        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            if (consentInformation.canRequestAds()) {
                concentMangaerRequestAd.onSuccess();
            } else {
                concentMangaerRequestAd.onFailed();
            }
        }, formError -> concentMangaerRequestAd.onFailed());
    }
}
