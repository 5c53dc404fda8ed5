package com.demo.aftercall.services

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * Notification access for the call blocker: the dialer's call notification shows the caller in
 * its title, kept as the number to check against the block list.
 */
class MyNotificationListenerService : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val notification = sbn?.notification ?: return
        if (notification.category != Notification.CATEGORY_CALL) return
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        if (!title.isNullOrEmpty()) blockNumber = title
    }

    companion object {
        private var blockNumber = ""

        /** The caller of the last call notification, "" before any. */
        @JvmStatic
        fun getBlockNumber(): String = blockNumber
    }
}
