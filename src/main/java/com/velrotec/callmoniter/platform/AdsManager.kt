/*
 * Abstraction for preloading a banner ad for a given event id.
 */
package com.velrotec.callmoniter.platform

import android.content.Context

interface AdsManager {
    fun preloadBannerAd(context: Context, eventId: String)
}
