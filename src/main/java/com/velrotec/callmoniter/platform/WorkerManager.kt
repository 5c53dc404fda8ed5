/*
 * Schedules and cancels the WorkManager job that runs StartServiceWorker, using tags to find the
 * work again. scheduleStartServiceWorker enqueues a one-time request with no network requirement
 * and, once enqueued, sets CallStatePrams.isServiceWorkerCalled. The cancel methods remove work by
 * the fixed tags or by a tag the caller passes in. Every method catches and logs exceptions
 * instead of throwing them.
 */
package com.velrotec.callmoniter.platform

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.velrotec.callmoniter.data.repository.StartServiceWorker
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.utils.logDebug
import com.velrotec.utils.logE

class WorkerManager(private val context: Context) {

    fun scheduleStartServiceWorker() {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            // The start_service_worker tag is what cancelStartServiceWorkers later uses to find
            // this request.
            val request = OneTimeWorkRequest.Builder(StartServiceWorker::class.java)
                .setConstraints(constraints)
                .addTag("start_service_worker")
                .build()

            // Plain enqueue rather than unique work means repeated calls add separate requests,
            // all under the same tag.
            WorkManager.getInstance(context).enqueue(request)
            logDebug("StartServiceWorker scheduled successfully")
            // Set only after enqueue returns, so an exception leaves the flag unchanged.
            CallStatePrams.isServiceWorkerCalled=true
        } catch (e: Exception) {
            logE("Failed to schedule StartServiceWorker: ${e.message}")
        }
    }


    fun cancelStartServiceWorkers() {
        try {
            val workManager = WorkManager.getInstance(context)
            // ✅ Cancel both one-time and periodic workers
            workManager.cancelAllWorkByTag("start_service_worker")
            // Cancelling a tag with no matching work does nothing, so both tags can be cleared
            // whichever kind was scheduled.
            workManager.cancelAllWorkByTag("periodic_start_service_worker")

            logDebug("All StartServiceWorkers cancelled successfully")
        } catch (e: Exception) {
            logE("Failed to cancel StartServiceWorkers: ${e.message}")
        }
    }


    fun cancelWorkerByTag(tag: String) {
        try {
            val workManager = WorkManager.getInstance(context)
            // Cancels every request carrying this tag, whatever its worker class.
            workManager.cancelAllWorkByTag(tag)
            logDebug("Worker with tag '$tag' cancelled successfully")

        } catch (e: Exception) {
            logE("Failed to cancel worker with tag '$tag': ${e.message}")

        }
    }

}
