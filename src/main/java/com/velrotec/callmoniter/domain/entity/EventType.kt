/*
 * Defines event-name strings for request, load, failure and show times from the AppLovin, AdMob
 * and Meta ad networks. Each value equals its constant's name, so renaming a constant leaves the
 * string unchanged unless the value is edited too.
 */
package com.velrotec.callmoniter.domain.entity

object EventType {
    const val AppLovinLoadedTime = "AppLovinLoadedTime"
    const val AppLovinRequestTime = "AppLovinRequestTime"
    const val AppLovinFailedTime = "AppLovinFailedTime"
    const val AppLovinShowTime = "AppLovinShowTime"
    const val AdMobLoadedTime = "AdMobLoadedTime"
    const val AdMobRequestTime = "AdMobRequestTime"
    const val AdMobFailedTime = "AdMobFailedTime"
    const val AdMobShowTime = "AdMobShowTime"
    const val MetaLoadedTime = "MetaLoadedTime"
    const val MetaRequestTime = "MetaRequestTime"
    const val MetaFailedTime = "MetaFailedTime"
    const val MetaShowTime = "MetaShowTime"
}
