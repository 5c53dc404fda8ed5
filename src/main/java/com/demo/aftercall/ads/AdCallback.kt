package com.demo.aftercall.ads

import com.google.android.gms.ads.LoadAdError

/**
 * Events of the after-call banner that AdManager is loading.
 */
interface AdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: LoadAdError?)
    fun onAdClicked()
    fun onAdClosed()
    fun onAdImpression()
    fun onAdOpened()
}
