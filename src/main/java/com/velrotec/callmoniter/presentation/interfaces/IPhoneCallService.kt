package com.velrotec.callmoniter.presentation.interfaces

import android.app.Notification

/**
 * Contract for starting, stopping, querying and notifying for the call service.
 */
interface IPhoneCallService {
    fun startService()

    fun stopService()

    fun isServiceRunning(): Boolean

    fun createNotification(): Notification
}
