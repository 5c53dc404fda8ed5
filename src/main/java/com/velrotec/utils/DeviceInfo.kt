package com.velrotec.utils

import com.google.gson.annotations.SerializedName

// Device info model
data class DeviceInfo(
    @SerializedName("memoryInfo") val memoryInfo: Map<String, Double>,
    @SerializedName("screenDensity") val screenDensity: Float,
    @SerializedName("screenWidth") val screenWidth: Int,
    @SerializedName("screenHeight") val screenHeight: Int,
    @SerializedName("supportOverlay") val supportOverlay: Boolean,
    @SerializedName("hasPhoneCapability") val hasPhoneCapability: Boolean
)
