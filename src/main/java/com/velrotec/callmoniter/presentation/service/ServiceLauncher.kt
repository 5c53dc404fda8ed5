package com.velrotec.callmoniter.presentation.service

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.velrotec.utils.logDebug
import com.velrotec.utils.logE

/**
 * Simple service launcher utility
 */
object ServiceLauncher {

    /**
     * Start PhoneCallService
     */
    fun startPhoneCallService(context: Context): Boolean {
        return try {
            val intent = Intent(context, PhoneCallService::class.java)
            // On O and later this is a foreground-service start, so PhoneCallService must call
            // startForeground soon; its onCreate does so.
            ContextCompat.startForegroundService(context, intent)
            logDebug("✅ PhoneCallService started successfully")
            true
        } catch (e: Exception) {
            logE("❌ Failed to start PhoneCallService: ${e.message}")
            // False only when the start call itself throws, for example when the system refuses
            // the start.
            false
        }
    }

    /**
     * Stop PhoneCallService
     */
    fun stopPhoneCallService(context: Context) {
        try {
            val intent = Intent(context, PhoneCallService::class.java)
            // Stopping the service runs its onDestroy, which releases the wake lock and leaves the
            // foreground state.
            context.stopService(intent)
            logDebug("✅ PhoneCallService stopped")
        } catch (e: Exception) {
            logE("❌ Error stopping PhoneCallService: ${e.message}")
        }
    }

    /**
     * Always reports the service as not running
     */
    fun isPhoneCallServiceRunning(): Boolean {
        return false
    }
}
