/*
 * Native ad request variants for AdMob and AppLovin, each holding a unit id and a sequence flag
 * defaulting to false.
 */
package com.velrotec.ads.model

import com.velrotec.ads.interfaces.BaseAdRequestModel

sealed class NativeAdRequestModel  private constructor() : BaseAdRequestModel {

    data class AdMob(
        override val adUnitId: String,
        val isSequence: Boolean = false,
    ) : NativeAdRequestModel()

    data class AppLovin(
        override val adUnitId: String,
        val isSequence: Boolean = false,
    ) : NativeAdRequestModel()

}
