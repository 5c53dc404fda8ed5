/*
 * Gson fills the status and message strings from JSON.
 */
package com.velrotec.callmoniter.domain.entity

import com.google.gson.annotations.SerializedName

data class VersionResponse (
        @SerializedName("status") val status: String,
        @SerializedName("message") val message: String
)
