/*
 * Starts a fresh banner preload. It clears earlier ad event state and whatever banner
 * BannerAdManager holds, marks loading as started in CallStatePrams, then requests a banner for
 * the event id.
 */
package com.velrotec.callmoniter.platform

import android.content.Context
import com.velrotec.ads.networks.BannerAdManager
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.utils.logE

class AdsManagerImpl : AdsManager {
    override fun preloadBannerAd(context: Context, eventId: String) {
        CallStatePrams.clearAdsEvent()
        BannerAdManager.clear()
        CallStatePrams.isAdLoadingStart = true
        logE("Preload Banner Ad request(PhoneStateReceiver)")
        BannerAdManager.preload(context,eventId,"Request From Receiver")

    }
}
