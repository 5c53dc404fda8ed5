/*
 * Defines the contract for one banner network: preload with callbacks, then getAdView, then
 * destroy when finished.
 */
package com.velrotec.ads.networks

import android.content.Context
import android.view.View

interface BannerAdWrapper {
    val adNetworkType: AdNetworkType
    fun preload(context: Context, eventId: String, adUnitId: String,
                onLoaded: () -> Unit, onFailed: (String) -> Unit)
    fun getAdView(context: Context): View?
    fun destroy()
}
