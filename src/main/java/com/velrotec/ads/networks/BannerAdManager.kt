/*
 * Runs a waterfall of banner networks in a single shared instance and keeps at most one loaded
 * banner ready. preload builds the order from the enable preferences, and loadNext tries one
 * network at a time, moving to the next on failure. The first success becomes currentWrapper and
 * the result goes to a single pending listener. loadingWrapper is compared by identity in every
 * callback, so results from superseded or cleared attempts change nothing. clear resets all state
 * so that the next preload rebuilds the sequence.
 */
package com.velrotec.ads.networks

import android.content.Context
import com.velrotec.ads.networks.AdNetworkType.ADMOB_ADAPTIVE
import com.velrotec.ads.networks.AdNetworkType.ADMOB_MEDIUM_RECTANGLE
import com.velrotec.ads.networks.AdNetworkType.APPLOVIN
import com.velrotec.utils.Companion
import com.velrotec.utils.logDebug

object BannerAdManager {

    private var currentWrapper: BannerAdWrapper? = null
    /**
     * loadingWrapper is the attempt in flight. Callbacks from any other wrapper are ignored.
     */
    private var loadingWrapper: BannerAdWrapper? = null
    var isLoaded                            = false
    var isLoading                           = false
    private var listener: ((Boolean) -> Unit)? = null
    private val adSequence                  = mutableListOf<AdNetworkType>()
    var currentIndex                        = 0
    /**
     * While this is true, preload keeps the existing adSequence and index instead of rebuilding
     * them.
     */
    private var isAdsRequest                = false

    private fun loadNext(context: Context, eventID: String) {
        logDebug("BannerAdManager loadNext currentIndex -> $currentIndex, adSequence.size -> ${adSequence.size}")
        // When the sequence runs out, the listener gets false. For example, with both networks
        // enabled the size is 3, so a failure at index 2 gives index 3 and ends the chain.
        if (currentIndex >= adSequence.size) {
            isLoading = false
            isAdsRequest = false
            isLoaded = false
            listener?.invoke(false)
            listener = null
            return
        }

        val networkType = adSequence[currentIndex]
        val wrapper = when (networkType) {
            ADMOB_ADAPTIVE, ADMOB_MEDIUM_RECTANGLE -> AdMobBannerWrapper(networkType)
            APPLOVIN -> AppLovinBannerWrapper()
        }
        loadingWrapper = wrapper

        val unitId = when (networkType) {
            ADMOB_ADAPTIVE          -> Companion.prefs.adMobBannerId.get()
            ADMOB_MEDIUM_RECTANGLE  -> Companion.prefs.adMobMediumRectangleId.get()
            APPLOVIN                -> Companion.prefs.appLovinBannerId.get()
        }

        wrapper.preload(context, eventID, unitId, {
            // Nulling loadingWrapper makes this wrapper's later load callbacks, such as refreshes,
            // return here without firing the listener again.
            if (wrapper !== loadingWrapper) return@preload
            loadingWrapper = null
            currentWrapper = wrapper
            isLoaded = true
            isLoading = false
            listener?.invoke(true)
            listener = null
        }, {
            logDebug("BannerAdManager onFailed currentIndex: $currentIndex")
            // A failure moves to the next network only while nothing is loaded and this wrapper is
            // still the current attempt.
            if (!isLoaded && wrapper === loadingWrapper) {
                currentIndex++
                loadNext(context, eventID)
                isAdsRequest = false
            }
        })
    }

    fun clear() {
        logDebug("BannerAdManager clear")
        isLoaded    = false
        isLoading   = false
        isAdsRequest= false
        listener    = null
        currentIndex = 0
        // loadingWrapper is cleared before destroy, so any callback the pending wrapper still
        // fires fails the identity checks.
        val pending = loadingWrapper
        loadingWrapper = null
        pending?.destroy()
        currentWrapper?.destroy()
        currentWrapper = null
    }

    /**
     * Returns the winning wrapper only while isLoaded is set, and returns null after clear or
     * before any success.
     */
    fun getReadyAd() = if (isLoaded) currentWrapper else null
    fun isAdLoading() = isLoading

    fun preload(
        context: Context,
        eventID: String,
        requestFrom: String,
        onAdLoaded: ((Boolean) -> Unit)? = null
    ) {
        logDebug("BannerAdManager preload isLoaded ==> $isLoaded === isLoading ===> $isLoading \n==isAdsRequest==> $isAdsRequest === requestFrom ===> $requestFrom ==eventID==> $eventID")
        if (isLoaded) {
            onAdLoaded?.invoke(true)
            return
        }
        if (isLoading) {
            // A caller joining an in-flight load replaces the earlier listener, so only the latest
            // non-null callback hears the result.
            onAdLoaded?.let { listener = it }
            return
        }
        isLoading = true
        listener  = onAdLoaded
        // The sequence is rebuilt only when no request chain is marked active. clear() and an
        // exhausted sequence reset this mark.
        if (!isAdsRequest) {
            currentIndex = 0
            isAdsRequest = true
            adSequence.clear()

            val isAdmobEnable   = Companion.prefs.isAdmobEnable.get()
            val isApplovinEnable= Companion.prefs.isApplovinEnable.get()

            logDebug("BannerAdManager preload adSequence -> isAdmobEnable $isAdmobEnable isApplovinEnable  $isApplovinEnable")

            // The order is AdMob adaptive, then AdMob medium rectangle, then AppLovin. If both
            // networks are disabled, the list is empty and loadNext reports false at once.
            if (Companion.prefs.isAdmobEnable.get()) {
                adSequence.add(ADMOB_ADAPTIVE)
                adSequence.add(ADMOB_MEDIUM_RECTANGLE)
            }
            if (Companion.prefs.isApplovinEnable.get()) {
                adSequence.add(APPLOVIN)
            }

            // The application context is passed because it outlives the caller's context.
            loadNext(context.applicationContext, eventID)
        }
    }
}
