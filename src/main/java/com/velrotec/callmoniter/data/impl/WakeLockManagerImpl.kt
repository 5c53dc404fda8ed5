/*
 * Holds a partial wake lock for IWakeLockManager so the CPU keeps running while the screen may be
 * off. acquireWakeLock builds a fresh lock each time and holds it for at most ten minutes.
 * releaseWakeLock frees it only while it is held, and isWakeLockHeld reports on the most recent
 * lock. Failures are logged instead of thrown.
 */
package com.velrotec.callmoniter.data.impl

import android.content.Context
import android.os.PowerManager

import com.velrotec.callmoniter.presentation.interfaces.IWakeLockManager
import com.velrotec.utils.logDebug
import com.velrotec.utils.logE

class WakeLockManagerImpl(val context: Context) : IWakeLockManager {
    private val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    /**
     * Null until the first acquire. Each acquire replaces it with a new lock, and the old
     * reference is dropped.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    companion object {
        private const val WAKE_LOCK_TAG = "CallingServices::WakeLock"
        /**
         * 10 * 60 * 1000 = 600000 ms. After that the system frees the lock even if releaseWakeLock
         * is never called.
         */
        private const val WAKE_LOCK_TIMEOUT = 10 * 60 * 1000L // 10 minutes (in milliseconds)
    }

    override fun acquireWakeLock() {
        try {
            // Create the WakeLock
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)
            wakeLock?.acquire(WAKE_LOCK_TIMEOUT) // Acquire with a timeout
            logDebug("WakeLock acquired")
        } catch (e: Exception) {
            logE("Failed to acquire WakeLock: ${e.message}")
        }
    }

    override fun isWakeLockHeld(): Boolean {
        // A lock that was never acquired (null) counts as not held.
        return wakeLock?.isHeld ?: false
    }

    override fun releaseWakeLock() {
        try {
            // Check if wakeLock is currently held and release it safely
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                logDebug("WakeLock released")
            } else {
                logDebug("WakeLock not held, no need to release")
            }
        } catch (e: RuntimeException) {
            logE("Error while releasing WakeLock: ${e.message}")
        }
    }

}
