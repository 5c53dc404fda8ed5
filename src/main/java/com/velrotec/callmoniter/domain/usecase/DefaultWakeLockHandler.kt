/*
 * Holds a partial wake lock so the CPU keeps running for a service while the screen is off.
 * Acquiring creates a new lock and takes it with a ten-minute timeout. Releasing frees it only if
 * it is still held, so a lock that has already timed out is just logged.
 */
package com.velrotec.callmoniter.domain.usecase

import android.app.Service
import android.content.Context
import android.os.PowerManager
import com.velrotec.callmoniter.presentation.interfaces.WakeLockHandler
import com.velrotec.utils.logDebug

class DefaultWakeLockHandler : WakeLockHandler {
    private var wakeLock: PowerManager.WakeLock? = null

    override fun acquireWakeLock(service: Service) {
        val pm = service.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "PhoneCallService::WakeLock"
        )
        wakeLock?.acquire(10 * 60 * 1000L) // acquire for 10 minutes
        logDebug("WakeLock acquired")
    }

    override fun releaseWakeLock() {
        wakeLock?.let {
            // The timed acquire can expire on its own, so isHeld is checked before calling
            // release.
            if (it.isHeld) {
                it.release()
                logDebug("WakeLock released")
            } else {
                logDebug("WakeLock not held, no need to release")
            }
        }
    }
}
