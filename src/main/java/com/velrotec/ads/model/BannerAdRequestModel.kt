/*
 * Banner ad request variants per network, each carrying a unit id, a network-specific size and an
 * optional ViewGroup.
 */
package com.velrotec.ads.model

import android.view.ViewGroup
import com.velrotec.ads.interfaces.BaseAdRequestModel
import com.google.android.gms.ads.AdSize

/**
 * The private constructor keeps AdMob and AppLovin the only subtypes, so when-checks can be
 * exhaustive.
 */
sealed class BannerAdRequestModel private constructor() : BaseAdRequestModel {

    data class AdMob(
        override val adUnitId: String,
        val adSize: AdSize,
        val isSequence: Boolean = false,
        val viewGroup: ViewGroup? = null
    ) : BannerAdRequestModel()

    data class AppLovin(
        override val adUnitId: String,
        val adsHeight: Int,
        val isSequence: Boolean = false,
        val viewGroup: ViewGroup? = null
    ) : BannerAdRequestModel()

}
