/*
 * Consent outcome: a status, with a denial count of 0 and a non-permanent denial as defaults.
 */
package com.quavidor.location.utils

data class ConsentResult(
    val status: ConsentStatus,
    val denialCount: Int = 0,
    val isPermanentlyDenied: Boolean = false
)
