/*
 * Posts a persistent, high-priority notification that opens the app's configured overlay activity
 * so the user can grant the display-over-other-apps permission. On Android O and later a silent
 * channel with no badge is registered first. The notification then gets a pending intent to the
 * activity class named in preferences and is posted under a fixed id, so repeated calls replace
 * the same notification.
 */
package com.velrotec.callmoniter.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velrotec.utils.Companion
import com.velrotec.utils.getAppNameFromPackageName

class NotificationHelperImpl : NotificationHelper {
    private fun createChannel(notifyId: String): NotificationChannel? {
        // Channels exist only from API 26, so callers must make the same version check before
        // using the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null

        return NotificationChannel(
            notifyId,
            "notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Permission alert channel"
            enableLights(true)
            lightColor = Color.YELLOW
            setShowBadge(false) // ❌ disables red badge dot
            setSound(null, null) // ❌ disables notification sound
        }
    }
    private fun showOverlayNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "channel_id"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same version check as in createChannel means the channel is non-null here, and
            // registering an existing id again is allowed, so this runs on every call.
            notificationManager.createNotificationChannel(createChannel(channelId)!!)
        }

        val builder = NotificationCompat.Builder(context, channelId)
        // The activity class name comes from preferences, and Class.forName throws if that name
        // does not resolve to a class.
        val intent1 = Intent(context, Class.forName(Companion.prefs.overlayActivity.get()))
        intent1.putExtra("IsOpenInCDO", true)
        // CLEAR_TASK together with NEW_TASK starts the activity in a fresh task, replacing what
        // the app's task held, and the extra tells the activity it was opened from this
        // notification.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 10 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras, and FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            10,
            intent1,
             PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Ongoing plus auto-cancel keeps the notice until it is tapped, and setOnlyAlertOnce stops
        // re-posts from alerting again.
        val notification = builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle("⚠️ Caller ID Disabled")
            .setContentText("Tap to fix by giving ${getAppNameFromPackageName(context,context.packageName)} permission to display over other apps")
            .setSmallIcon(Companion.prefs.notificationIconResId.get())
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setAutoCancel(true)
            .build()

        // keeps the notification from being cleared by "clear all"
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR

        // Fixed id 8 means each call updates the same notification instead of stacking new ones.
        notificationManager.notify(8, notification)
    }

    override fun showOverlayPermissionNotification(context: Context) {
        showOverlayNotification(context)
    }
}
