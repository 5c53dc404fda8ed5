/*
 * Builds an M2Location from a platform Location and stores it in the shared ref so the caller can
 * read it afterwards. It then enriches it through the collector and sets its data-sharing flag
 * from stored settings.
 */
package com.pelmelix.m2sdk

import android.location.Location
import com.pelmelix.m2sdk.business.models.M2Location
import kotlin.jvm.internal.Ref

class LocationBuilder(
    private val locationRef: Ref.ObjectRef<M2Location?>,
    private val location: Location,
    private val manager: LocationCollector
) {
    suspend fun build() {
        locationRef.element = M2Location(location)
        // The ref is read back, so later steps work on whatever the ref holds.
        val loc = locationRef.element!!
        with(manager) {
            logger.d("LocationCollectorManager", "buildM2Location " + loc)
            addPermissionValues(loc, context.value)
            addExtraAltitudeValues(loc)
            loc.addPermissionValues(context.value)
        }
        val result = locationRef.element!!

        // Creates the settings accessor on first use.
        if (ConfigAccessor.instance == null) {
            ConfigAccessor.instance = ConfigAccessor()
        }
        val sharedPreferencesHandler = ConfigAccessor.instance!!.getSettings()
        // A missing entry counts as consent; only an explicit false turns sharing off
        val consentValue: Any? =
            if (sharedPreferencesHandler.preferences.all.containsKey("crowdsourceSharingEnable")) {
                sharedPreferencesHandler.preferences.all["crowdsourceSharingEnable"]
            } else {
                true
            }
        // Any stored value other than Boolean false, including null or a string, gives 1.
        result.setDataSharing(if (consentValue != false) 1 else 0)
    }
}
