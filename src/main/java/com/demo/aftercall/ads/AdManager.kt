package com.demo.aftercall.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The after-call banner (AdMob). One banner at a time: ad is the AdView being loaded or ready.
 * loadInterstitial loads it straight into a container; showAd waits for the one already loading;
 * showBanner puts the ready one into a container.
 */
class AdManager private constructor() {

    interface AdListener {
        fun onAdLoaded(adView: AdView?)
        fun onAdFailedToLoad(error: LoadAdError?)
        fun onAdClosed()
    }

    var ad: Any? = null
    private var pendingCallback: AdCallback? = null

    /**
     * Loads a banner with the ad unit into the container: shown there once loaded, the container
     * hidden when the load fails.
     */
    fun loadInterstitial(activity: Activity, adUnitId: String, container: ViewGroup, listener: AdListener) {
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                isReady = true
                setLoading(false)
                placeInto(adView, container)
                listener.onAdLoaded(adView)
                pendingCallback?.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isReady = false
                setLoading(false)
                if (ad === adView) ad = null
                container.visibility = View.GONE
                listener.onAdFailedToLoad(error)
                pendingCallback?.onAdFailedToLoad(error)
                pendingCallback = null
            }

            override fun onAdClosed() {
                listener.onAdClosed()
                pendingCallback?.onAdClosed()
            }

            override fun onAdClicked() {
                pendingCallback?.onAdClicked()
            }

            override fun onAdImpression() {
                pendingCallback?.onAdImpression()
            }

            override fun onAdOpened() {
                pendingCallback?.onAdOpened()
            }
        }
        (ad as? AdView)?.destroy()
        // The events of a new banner are not the earlier caller's.
        pendingCallback = null
        ad = adView
        isReady = false
        setLoading(true)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Hears the outcome of the banner already loading; at once when it is ready.
     */
    fun showAd(activity: Activity, callback: AdCallback) {
        if (ad != null && isReady) {
            callback.onAdLoaded()
        } else {
            pendingCallback = callback
        }
    }

    /**
     * Puts the ready banner into the container; the event name tags the showing in the log.
     */
    fun showBanner(activity: Activity, container: ViewGroup, eventName: String) {
        val adView = ad as? AdView ?: return
        if (!isReady) return
        Log.d("AdManager", "showBanner: $eventName")
        placeInto(adView, container)
    }

    private fun placeInto(adView: AdView, container: ViewGroup) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }

    companion object {
        @Volatile
        private var instance: AdManager? = null
        private var isReady = false
        private var loading = false

        fun getInstance(): AdManager = instance ?: synchronized(this) {
            instance ?: AdManager().also { instance = it }
        }

        fun isAdReady(): Boolean = isReady

        fun isLoading(): Boolean = loading

        fun setLoading(isLoading: Boolean) {
            loading = isLoading
        }
    }
}
