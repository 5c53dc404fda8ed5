/*
 * Banner network and format choices that AdMobBannerWrapper maps to an AdSize.
 */
package com.velrotec.ads.networks

enum class AdNetworkType {
    ADMOB_ADAPTIVE,
    ADMOB_MEDIUM_RECTANGLE,
    APPLOVIN,
}
