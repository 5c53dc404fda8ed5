/*
 * Initializes M2SDK with the activity's application context, not the activity itself.
 */
package com.pelmelix.m2sdk

import android.app.Activity
import com.pelmelix.m2sdk.external.M2SDK

internal class SdkInitializer(
    val activity: Activity
) {
    suspend fun start() {
        M2SDK.initialize(activity.applicationContext)
    }
}
