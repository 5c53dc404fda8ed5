/*
 * Reads the reminder id and name from the alarm intent's extras, makes sure the high-importance
 * channel exists, then builds and posts the notification. The id serves twice: it is the request
 * code of the tap PendingIntent and the notification id, so each reminder keeps its own tap intent
 * and its own notification slot.
 */
package com.velrotec.callmoniter.presentation.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velrotec.R
import com.velrotec.utils.Companion
import com.velrotec.utils.EXTRA_REMINDER_ID
import com.velrotec.utils.EXTRA_REMINDER_NAME
import com.velrotec.utils.logI

/**
 * Fired by the exact alarm a reminder sets. Posts the reminder's notification under the reminder
 * id, so a rescheduled reminder replaces its own notification; tapping it opens the app.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing id reads as 0, so reminders sent without the extra share notification 0 and
        // replace one another.
        val reminderId = intent.getIntExtra(EXTRA_REMINDER_ID, 0)
        val reminderName = intent.getStringExtra(EXTRA_REMINDER_NAME) ?: ""
        logI("ReminderReceiver -> id: $reminderId, name: $reminderName")

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Calling createNotificationChannel with an id that
        // already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }

        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // With no launch intent, contentIntent is null and the notification has no tap action.
        // setAutoCancel still removes it when tapped.
        val contentIntent = launchIntent?.let {
            PendingIntent.getActivity(
                context, reminderId, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(Companion.prefs.notificationIconResId.get())
            .setContentTitle(context.getString(R.string.remind_me_about))
            .setContentText(reminderName)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(reminderId, notification)
    }
}

private const val CHANNEL_ID = "reminder_channel"
private const val CHANNEL_NAME = "Reminders"
