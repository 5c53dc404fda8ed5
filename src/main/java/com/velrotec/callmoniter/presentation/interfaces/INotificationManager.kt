package com.velrotec.callmoniter.presentation.interfaces

import android.app.Notification
import android.app.NotificationChannel

/**
 * The presentation layer reaches notifications only through this contract.
 */
interface INotificationManager {
    fun createNotification(): Notification
    fun createNotificationChannel(channelId: String): NotificationChannel?
    fun showNotification(notificationId: Int, notification: Notification)
    /**
     * Takes no id, so the implementation decides which notification to cancel.
     */
    fun cancelNotification()
}
