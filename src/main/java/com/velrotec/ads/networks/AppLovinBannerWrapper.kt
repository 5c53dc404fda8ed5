/*
 * Loads one AppLovin MREC banner for an event and writes the times of its request, load, failure
 * and first display through CallStatePrams. The caller runs preload first and then reads the view
 * with getAdView. preload tears down any earlier view and resets the three once-only flags, so
 * each call starts a fresh record. The listener passes every load or failure to the caller's
 * lambdas, while the flags keep each timestamp and the shown event to one write per preload.
 */
package com.velrotec.ads.networks

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.utils.fireEvent
import com.velrotec.utils.logE
import com.velrotec.utils.utcDateTime

class AppLovinBannerWrapper : BannerAdWrapper {
    override val adNetworkType: AdNetworkType = AdNetworkType.APPLOVIN
    private var adView: MaxAdView? = null

    /**
     * These flags only gate the recording. They let a callback that the SDK fires again run the
     * callers' lambdas without writing its timestamp or event a second time, and preload clears
     * all three.
     */
    var isAdsLoad                           = false
    var isAdsShow                           = false
    var isAdsFailed                         = false

    override fun destroy() {
        adView?.destroy()
        adView = null
    }

    override fun preload(
        context: Context, eventId: String, adUnitId: String, onLoaded: () -> Unit, onFailed: (String) -> Unit
    ) {
        // A view from an earlier preload is destroyed first, so this wrapper never keeps two
        // MaxAdViews alive.
        adView?.destroy()
        adView = null
        isAdsLoad           = false
        isAdsFailed         = false
        isAdsShow           = false

        val maxAdView = MaxAdView(adUnitId, MaxAdFormat.MREC, context)
        // MREC height is 300 dp converted to pixels, for example 600 px on a density-2 screen. The
        // view spans the parent's full width.
        val heightPx = AppLovinSdkUtils.dpToPx(context, 300)
        maxAdView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM
        )
        maxAdView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM // <-- ensures bottom center

        maxAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                logE("onAdLoaded() -> Error = $ad")
                // onLoaded runs on every load callback, not only the first one. Only the
                // loaded-time write below is limited to once.
                onLoaded()
                if (!isAdsLoad){
                    isAdsLoad                   = true
                    CallStatePrams.appLovinLoadedTime = utcDateTime
                    with(CallStatePrams) { context.updateAdEventTime(eventId, "AppLovinLoadedTime", CallStatePrams.appLovinLoadedTime) }
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                logE("onAdFailedToLoad() called with: error = ${error.code} message  ${error.message} \n MaxError $error")
                // The error text and failure time are stored only for the first failure since
                // preload, while onFailed still runs every time.
                if (!isAdsFailed) {
                    isAdsFailed = true
                    val errorMsg = "(AppLovin Banner Failed) : ${error.message} |"
                    with(CallStatePrams) { context.updateAdsError(eventId, errorMsg) }
                    CallStatePrams.appLovinFailedTime = utcDateTime
                    with(CallStatePrams) { context.updateAdEventTime(eventId, "AppLovinFailedTime", CallStatePrams.appLovinFailedTime) }
                }
                onFailed(error.message ?: "unknown")
                // The view is destroyed after the caller has been told of the failure.
                maxAdView.destroy()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                logE("onAdDisplayed() -> $isAdsShow")
                // The shown event, show time and type/network pair are written only for the first
                // display after preload.
                if (!isAdsShow) {
                    isAdsShow                   = true
                    context.fireEvent("ask_ad_shown","true")
                    CallStatePrams.appLovinShowedTime = utcDateTime
                    with(CallStatePrams) { context.updateAdEventTime(eventId, "AppLovinShowTime", CallStatePrams.appLovinShowedTime) }
                    with(CallStatePrams) { context.updateAdTypeAndNetwork(eventId, "APPLOVIN", "BANNER") }
                }
            }
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        // The request time is written before loadAd starts, so it is already recorded when any
        // listener callback runs.
        CallStatePrams.appLovinRequestTime = utcDateTime
        with(CallStatePrams) { context.updateAdEventTime(eventId, "AppLovinRequestTime", CallStatePrams.appLovinRequestTime) }
        maxAdView.loadAd()
        // adView is assigned after loadAd, so getAdView returns null before the first preload and
        // returns this view even before it has loaded.
        adView = maxAdView
    }

    override fun getAdView(context: Context): MaxAdView? = adView
}
