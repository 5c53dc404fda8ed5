/*
 * Abstraction for showing a notice that asks for the overlay permission.
 */
package com.velrotec.callmoniter.platform

import android.content.Context

interface NotificationHelper {
    fun showOverlayPermissionNotification(context: Context)
}
