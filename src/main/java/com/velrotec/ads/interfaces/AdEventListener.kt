/*
 * Ad lifecycle callbacks, each with an empty default body, so implementers override only the
 * events they need.
 */
package com.velrotec.ads.interfaces

import com.velrotec.ads.model.AdNetwork

interface  AdEventListener {
    fun onAdLoaded(adCache: Boolean, ads: Any,adNetwork: AdNetwork) {}
    fun onAdFailed(error: String, key: String) {}
    fun onAdShown() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdRequested() {}
    fun onAdImpression() {}
}
