/*
 * Holds one event record of device, app and ad-timing values as a Gson-mapped data class whose
 * properties serialize under the JSON keys in each @SerializedName, not under their Kotlin names.
 * Every property is a var with a default, so a caller can create an empty instance and fill in
 * fields one by one before Gson serializes it.
 */
package com.velrotec.callmoniter.domain.entity

import com.velrotec.utils.DeviceInfo
import com.google.gson.annotations.SerializedName

/**
 * Times and flags such as admobShowTime or isInAppPurchased are kept as strings, so no format is
 * enforced here. Renaming a property leaves the JSON unchanged, but editing an annotation changes
 * the key on the wire; the keys mix snake_case, camelCase and MIUI_Permission. The default
 * deviceInfo is a new DeviceInfo for each instance, built from an empty map, zeros and false
 * flags. Because this is a data class, equals, hashCode and copy cover all constructor properties.
 */
data class EventDTO(
    @SerializedName("device_id")
    var deviceId: String = "",
    @SerializedName("transaction_id")
    var transactionId: String = "",
    @SerializedName("package_name")
    var packageName: String = "",
    @SerializedName("brand")
    var brand: String = "",
    @SerializedName("model")
    var model: String = "",
    @SerializedName("os_version")
    var osVersion: String = "",
    @SerializedName("permission")
    var permission: Int = 0,
    @SerializedName("cdo_open_time_stamp")
    var cdoOpenTimeStamp: String = "",
    @SerializedName("day")
    var day: String = "",
    @SerializedName("app_version")
    var appVersion: String = "",
    @SerializedName("sdk_version")
    var sdkVersion: String = "",
    @SerializedName("internet")
    var internet: String = "",
    @SerializedName("phone_status")
    var phoneStatus: String = "",
    @SerializedName("admobRequestTime")
    var admobRequestTime: String = "",
    @SerializedName("admobLoadedTime")
    var admobLoadedTime: String = "",
    @SerializedName("admobFailedTime")
    var admobFailedTime: String = "",
    @SerializedName("admobShowTime")
    var admobShowTime: String = "",
    @SerializedName("adNetwork")
    var adNetwork: String = "",
    @SerializedName("adCache")
    var adCache: String = "",
    @SerializedName("adType")
    var adType: String = "",
    @SerializedName("isInAppPurchased")
    var isInAppPurchased: String = "",
    @SerializedName("bgStatus")
    var bgStatus: String = "",
    @SerializedName("adFailedError")
    var adFailedError: String = "",
    @SerializedName("cdoClosedTime")
    var cdoClosedTime: String = "",
    @SerializedName("cdoClosedAdsStatus")
    var cdoClosedAdsStatus: String = "",
    @SerializedName("deviceInfo")
    var deviceInfo: DeviceInfo = DeviceInfo(emptyMap(), 0.0f, 0, 0, false, false),
    @SerializedName("isCDOEnabled")
    var isCDOEnabled: String = "",
    @SerializedName("MIUI_Permission")
    var miuiPermission: String = "",
    @SerializedName("internetType")
    var internetType: String = ""

)
