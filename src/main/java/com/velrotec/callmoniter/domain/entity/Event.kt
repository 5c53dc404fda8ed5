/*
 * Describes one row of the Room "events" table, which Gson can also turn into or read from JSON
 * using the SerializedName keys. Each row holds device details, ad results and many timestamps
 * kept as plain strings. Room names each column after its Kotlin property, except miuiPermission,
 * whose column name is set explicitly to match its JSON key.
 */
package com.velrotec.callmoniter.domain.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The unique index on transactionId lets only one row per transaction exist. Because transactionId
 * defaults to "", two rows that both keep the default would also collide. What happens on a
 * duplicate depends on the conflict strategy of the insert that writes it.
 */
@Entity(
    tableName = "events",
    indices = [Index(value = ["transactionId"], unique = true)]
)
/**
 * Every property has a default, so Kotlin generates a no-argument constructor. An id of 0 counts
 * as unset, and Room assigns the next row id on insert. Unset values are "" for strings, -1 for
 * permission and false for isSynced.
 */
data class Event(
    @PrimaryKey(autoGenerate = true) @SerializedName("id") var id: Long = 0,
    @SerializedName("device_id") var deviceId: String = "",
    @SerializedName("transaction_id") var transactionId: String ="",
    @SerializedName("package_name") var packageName: String = "",
    @SerializedName("brand") var brand: String = "",
    @SerializedName("model") var model: String = "",
    @SerializedName("os_version") var osVersion: String = "",
    @SerializedName("permission") var permission: Int = -1,
    @SerializedName("cdo_open_time_stamp") var cdoOpenTimeStamp: String = "",
    @SerializedName("day") var day: String = "",
    @SerializedName("app_version") var appVersion: String = "",
    @SerializedName("sdk_version") var sdkVersion: String = "",
    @SerializedName("internet") var internet: String = "",
    @SerializedName("phone_status") var phoneStatus: String = "",
    @SerializedName("admobRequestTime") var admobRequestTime: String = "",
    @SerializedName("admobLoadedTime") var admobLoadedTime: String = "",
    @SerializedName("admobFailedTime") var admobFailedTime: String = "",
    @SerializedName("admobShowTime") var admobShowTime: String = "",
    @SerializedName("metaRequestTime") var metaRequestTime: String = "",
    @SerializedName("metaLoadedTime") var metaLoadedTime: String = "",
    @SerializedName("metaFailedTime") var metaFailedTime: String = "",
    @SerializedName("metaShowTime") var metaShowTime: String = "",
    @SerializedName("appLovinRequestTime") var appLovinRequestTime: String = "",
    @SerializedName("appLovinLoadedTime") var appLovinLoadedTime: String = "",
    @SerializedName("appLovinFailedTime") var appLovinFailedTime: String = "",
    @SerializedName("appLovinShowTime") var appLovinShowTime: String = "",
    @SerializedName("adFailedError") var adFailedError: String = "",
    @SerializedName("adNetwork") var adNetwork: String = "",
    @SerializedName("adType") var adType: String = "",
    @SerializedName("adCache") var adCache: String = "",
    @SerializedName("isInAppPurchased") var isInAppPurchased: String = "",
    @SerializedName("bgStatus") var bgStatus: String = "",
    @SerializedName("cdoClosedTime") var cdoClosedTime: String = "",
    @SerializedName("cdoClosedAdsStatus") var cdoClosedAdsStatus: String = "",
    @SerializedName("deviceInfo") var deviceInfo: String = "",
    @SerializedName("isCDOEnabled") var isCDOEnabled: String = "",
    @SerializedName("MIUI_Permission")
    @ColumnInfo(name = "MIUI_Permission") var miuiPermission: String = "",
    @SerializedName("internetType") var internetType: String = "",
    @SerializedName("isSynced") var isSynced: Boolean = false,
)
