/*
 * Loads one AdMob banner at a time and records its request, load, impression and failure
 * timestamps under an event id through CallStatePrams. preload destroys any previous view, resets
 * the flags, sizes the banner from the screen, attaches a listener and starts the request.
 * getAdView returns that view, which is null before preload and after a failure or destroy. The
 * flags keep each timestamp from being written twice per preload if a callback repeats.
 */
package com.velrotec.ads.networks

import android.content.Context
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.utils.fireEvent
import com.velrotec.utils.getUtcDateTime
import com.velrotec.utils.logE
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdMobBannerWrapper(override val adNetworkType: AdNetworkType) : BannerAdWrapper {
    private var adView: AdView? = null
    private var isAdsLoad: Boolean = false
    private var isAdsShow: Boolean = false
    private var isAdsFailed: Boolean = false
    override fun preload(context: Context, eventId: String, adUnitId: String, onLoaded: () -> Unit, onFailed: (error: String) -> Unit) {
        // Releasing the old AdView first means only one is held, and resetting the flags lets this
        // request's events be recorded again.
        destroy()
        isAdsLoad = false
        isAdsFailed = false
        isAdsShow = false

        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density

        // Full screen width in dp, e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (displayMetrics.widthPixels / density).toInt()
        // The height cap is a 2.2th of screen height in dp, e.g. 2400 px / 2.2 ≈ 1090.9, / 2.75 ≈
        // 396.7, so 396.
        val adHeight = ((displayMetrics.heightPixels / 2.2) / density).toInt()
        logE("Preload AdMob Banner -> AdWidth : $adWidth, AdHeight : $adHeight")
        val ad = AdView(context).apply {
            this.adUnitId = adUnitId

            // APPLOVIN falls to else and gets the same inline adaptive size as ADMOB_ADAPTIVE.
            adSize = when (adNetworkType) {
                AdNetworkType.ADMOB_ADAPTIVE -> {
                    AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
                }

                AdNetworkType.ADMOB_MEDIUM_RECTANGLE -> {
                    AdSize.MEDIUM_RECTANGLE
                }

                else -> {
                    AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
                }
            }

            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    logE("onAdFailedToLoad() -> Error : " + error.message)
                    // Only the first failure updates the error text and failure time.
                    if (isAdsFailed.not()) {
                        isAdsFailed = true
                        val failedTxt = "(AdMob $adNetworkType Failed) : ${error.message} |"
                        with(CallStatePrams) { context.updateAdsError(eventId, failedTxt) }
                        CallStatePrams.adMobFailedTime = getUtcDateTime()
                        with(CallStatePrams) { context.updateAdEventTime(eventId, "AdMobFailedTime", CallStatePrams.adMobFailedTime) }

                    }
                    // onFailed runs on every failure, and destroy then clears the view so
                    // getAdView returns null.
                    onFailed(error.message)
                    destroy()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    if (isAdsShow.not()) {
                        isAdsShow = true
                        context.fireEvent("ask_ad_shown", "true")
                        CallStatePrams.adMobShowedTime = getUtcDateTime()
                        with(CallStatePrams) { context.updateAdEventTime(eventId, "AdMobShowTime", CallStatePrams.adMobShowedTime) }
                        with(CallStatePrams) { context.updateAdTypeAndNetwork(eventId, "ADMOB", "BANNER") }
                    }

                }

                override fun onAdLoaded() {
                    // onLoaded runs on every load callback, before the once-only load timestamp.
                    onLoaded()
                    if (isAdsLoad.not()) {
                        isAdsLoad = true
                        CallStatePrams.adMobLoadedTime = getUtcDateTime()
                        with(CallStatePrams) { context.updateAdEventTime(eventId, "AdMobLoadedTime", CallStatePrams.adMobLoadedTime) }
                    }
                }
            }
        }

        // The request time is stored just before loadAd starts the request.
        CallStatePrams.adMobRequestTime = getUtcDateTime()
        with(CallStatePrams) { context.updateAdEventTime(eventId, "AdMobRequestTime", CallStatePrams.adMobRequestTime) }
        ad.loadAd(AdRequest.Builder().build())
        adView = ad
    }

    override fun getAdView(context: Context): AdView? {
        return adView
    }

    /**
     * With no view held, only adView is left null.
     */
    override fun destroy() {
        adView?.destroy()
        adView = null
    }
}
