/*
 * Keeps one AdState per string key in a process-wide map and moves its flags through loading,
 * loaded and failed as callers report events. clear drops the listener and container. Once the ad
 * has made an impression or failed, clear also destroys the view for its network and removes the
 * key. Every setter does nothing for an unknown key, so initialize must run first.
 */
package com.velrotec.ads.model

import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.velrotec.ads.interfaces.AdEventListener
import com.velrotec.utils.logE
import com.google.android.gms.ads.AdView

object AdsCache {
    private val stateMap = mutableMapOf<String, AdState>()

    fun initialize(key: String, adView: Any, adNetwork: AdNetwork) {
        // clear destroys and removes the old entry only if it made an impression or failed, and
        // otherwise leaves it for the check below.
        clear(key)
        // A view still cached under this key is destroyed too, unless it is the one being stored.
        stateMap[key]?.let { if (it.adView !== adView) adViewDestroy(it) }
        stateMap[key] = AdState(adView, adNetwork)
    }

    fun setLoading(key: String, listener: AdEventListener?, container: ViewGroup?) {
        stateMap[key]?.apply {
            isLoading = true
            isLoaded = false
            isLoadFailed = false
            lastListener = listener
            lastContainer = container
        }
    }

    fun setLoaded(key: String) {
        stateMap[key]?.apply {
            isLoading = false
            isLoaded = true
            isLoadFailed = false
            // Wall-clock milliseconds; each new AdState starts at 0 until a load succeeds.
            loadedTimestamp = System.currentTimeMillis()
        }
    }

    fun setFailed(key: String,message:String) {
        stateMap[key]?.apply {
            isLoading = false
            isLoaded = false
            isLoadFailed = true
            failedMessage = message
        }
    }

    fun setImpression(key: String) {
        stateMap[key]?.apply {
            isImpression = true
        }
    }

    fun setView(key: String, container: ViewGroup) {
        stateMap[key]?.apply {
            lastContainer = container
        }
    }
    fun getState(key: String): AdState? = stateMap[key]

    fun setListener(key: String, listener: AdEventListener) {
        stateMap[key]?.lastListener = listener
    }

    fun getStateAdEventListener(key: String): AdEventListener? {
        return stateMap[key]?.lastListener
    }

    private fun adViewDestroy(state: AdState ) {
        when(state.adNetwork){
            AdNetwork.ADMOB -> {
                (state.adView as? AdView)?.destroy()
            }
            AdNetwork.META -> {}
            AdNetwork.APPLOVIN -> {
                (state.adView as? MaxAdView)?.destroy()
            }
        }

    }

    fun clear(key: String) {
        val state = stateMap[key]
        if (state != null) {
            state.lastListener = null
            state.lastContainer = null
            // A loading or loaded ad with no impression keeps both its view and its map entry.
            if(state.isImpression || state.isLoadFailed){
                logE("AdsCache -> clear() -> Banner Destroy state : $state")
                adViewDestroy(state)
                stateMap.remove(key)
            }
        }
    }

    fun clearAll() {
        // The keys are copied first because clear can remove entries, which would break iteration
        // over the live key set.
        stateMap.keys.toList().forEach { clear(it) }
    }
}
