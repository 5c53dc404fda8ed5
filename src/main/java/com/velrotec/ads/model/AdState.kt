/*
 * Holds one ad view and its load status for a cache key, and AdsCache changes its var flags in
 * place.
 */
package com.velrotec.ads.model

import android.view.ViewGroup
import com.velrotec.ads.interfaces.AdEventListener

/**
 * adView is typed Any, so AdsCache chooses the destroy call from adNetwork, which defaults to
 * ADMOB.
 */
data class AdState(
    val adView: Any, // MaxAdView or AdView
    val adNetwork: AdNetwork = AdNetwork.ADMOB,
    var isLoading: Boolean = false,
    var isLoaded: Boolean = false,
    var isLoadFailed: Boolean = false,
    var isAdCache: String = "",
    var isImpression: Boolean = false,
    var failedMessage: String = "",
    var loadedTimestamp: Long = 0L,
    var lastListener: AdEventListener? = null,
    var lastContainer: ViewGroup? = null
)
