/*
 * Runs as a WorkManager task that starts PhoneCallService, but only while overlay permission is
 * granted. On Android O and later it uses startForegroundService, which obliges the service to
 * call startForeground soon after starting; older versions use plain startService.
 */
package com.velrotec.callmoniter.data.repository

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velrotec.callmoniter.presentation.service.PhoneCallService
import com.velrotec.utils.isOverlayPermissionGranted
import com.velrotec.utils.logE

class StartServiceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): ListenableWorker.Result {
        return try {
            // Without overlay permission nothing is started, yet the work still reports success.
            if (isOverlayPermissionGranted(applicationContext)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(applicationContext,
                            Intent(applicationContext, PhoneCallService::class.java)
                    )
                } else {
                    applicationContext.startService(
                            Intent(
                                    applicationContext,
                                    PhoneCallService::class.java
                            )
                    )
                }
            }
            ListenableWorker.Result.success()
        } catch (ex: Exception) {
            logE(ex.message.toString())
            // Failures are logged and still reported as success, so WorkManager never retries this
            // work.
            ListenableWorker.Result.success()
        }
    }


}
