package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents;

/**
 * Lazily creates and returns the shared {@link FirebaseAnalyticsEvents} instance.
 */
public final class FirebaseAnalyticsEventsProvider {

    public static FirebaseAnalyticsEvents getInstance() {
        // Builds the instance on the first call; later calls return that same object.
        if (FirebaseAnalyticsEvents._instance == null) {
            FirebaseAnalyticsEvents._instance = new FirebaseAnalyticsEvents();
        }
        return FirebaseAnalyticsEvents._instance;
    }
}
