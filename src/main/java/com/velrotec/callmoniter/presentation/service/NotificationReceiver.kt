package com.velrotec.callmoniter.presentation.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.velrotec.callmoniter.data.impl.ContactRepositoryImpl
import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.domain.entity.Contact
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.utils.logI

/**
 * Notification access for the caller ID. The dialer's call notification names the caller in its
 * title (a contact name or a number); that caller goes into CallStatePrams, so the after-call
 * screen shows it when the call ends. The call fields are filled in at the end of the call.
 */
class NotificationReceiver : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val notification = sbn?.notification ?: return
        if (notification.category != Notification.CATEGORY_CALL) return
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        if (title.isNullOrEmpty()) return

        // A title with digits only (after the usual separators) is a number, else a name.
        val isNumber = title.replace(Regex("[\\s()+\\-.]"), "").all { it.isDigit() }
        val contact = ContactRepositoryImpl().getContactByNameOrNumber(
            this,
            name = if (isNumber) null else title,
            number = if (isNumber) title else null
        ) ?: Contact(
            name = if (isNumber) null else title,
            number = if (isNumber) title else "",
            contactId = null,
            photoUri = null
        )
        logI("NotificationReceiver -> call notification from ${sbn.packageName}: $contact")

        val details = CallStatePrams.details
        CallStatePrams.updateDetails(
            details?.copy(contact = contact, eventId = CallStatePrams.transactionId)
                ?: CallDetails(
                    contact = contact,
                    callType = "",
                    duration = "",
                    startTime = System.currentTimeMillis(),
                    eventId = CallStatePrams.transactionId
                )
        )
    }
}
