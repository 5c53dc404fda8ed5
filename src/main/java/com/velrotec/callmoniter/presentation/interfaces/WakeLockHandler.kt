package com.velrotec.callmoniter.presentation.interfaces

import android.app.Service

interface WakeLockHandler {
    /**
     * Release takes no argument, so the handler must keep the acquired lock.
     */
    fun acquireWakeLock(service: Service)
    fun releaseWakeLock()
}
