/*
 * Carries package, SDK and app versions, which Gson serializes under snake_case keys.
 */
package com.velrotec.callmoniter.domain.entity

import com.google.gson.annotations.SerializedName

data class VersionRequest (
        @SerializedName("package_name") val packageName: String,
        @SerializedName("sdk_version") val sdkVersion: String,
        @SerializedName("app_version") val appVersion: String
)
