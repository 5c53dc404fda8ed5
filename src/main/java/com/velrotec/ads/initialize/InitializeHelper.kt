/*
 * Starts both ad SDKs from one entry point. allAdsSdkInitialize calls the Google Mobile Ads
 * initializer first. It then launches the AppLovin setup on an IO coroutine, so it returns without
 * waiting for that setup to finish.
 */
package com.velrotec.ads.initialize

import android.content.Context
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.velrotec.utils.Companion
import com.velrotec.utils.logDebug
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InitializeHelper {

    private fun admobInitialize(context: Context) {
        MobileAds.initialize(context) { initializationStatus -> }
    }


    private fun appLovinSdkInitialize(context: Context) {
        // The SDK key is read from prefs inside this IO coroutine, which keeps that read off the
        // caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val initConfig =
                AppLovinSdkInitializationConfiguration.builder(Companion.prefs.applovinSdkKey.get(), context)
                    .setMediationProvider("max")
                    .setSegmentCollection(
                        MaxSegmentCollection.builder().addSegment(
                            MaxSegment(849, listOf(1, 2, 3))
                        ).build()
                    ).build()

            val appLovinSdk = AppLovinSdk.getInstance(context)

            // The completion callback only logs whether test mode is on in the returned
            // configuration.
            appLovinSdk.initialize(initConfig) { config ->
                logDebug("AppLovinSdk initialize check :  ${config.isTestModeEnabled}")
            }
        }
    }


    /**
     * Nothing here records that initialization already ran, so every call repeats both steps.
     */
    fun allAdsSdkInitialize(context: Context) {
        admobInitialize(context)
        appLovinSdkInitialize(context)
    }
}
