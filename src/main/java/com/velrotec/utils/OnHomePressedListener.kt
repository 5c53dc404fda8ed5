package com.velrotec.utils

/**
 * Callbacks of HomeWatcher: "homekey" gives onHomePressed, "recentapps" gives onHomeLongPressed.
 */
interface OnHomePressedListener {
    fun onHomePressed()
    fun onHomeLongPressed()
}
