/*
 * Starts and stops a background service worker as the call state changes, using a worker manager
 * built by ServiceFactory. On off-hook it schedules the start-service worker. On idle it cancels
 * workers by tag and through cancelStartServiceWorkers, then clears the shared
 * CallStatePrams.isServiceWorkerCalled flag. Errors on either path are logged, not thrown.
 */
package com.velrotec.callmoniter.data.impl

import android.content.Context

import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.callmoniter.presentation.interfaces.IWorkerActivator
import com.velrotec.callmoniter.presentation.service.ServiceFactory
import com.velrotec.utils.logDebug
import com.velrotec.utils.logE

class WorkerActivatorImpl : IWorkerActivator {

    override fun activateServiceWorkerOnOffHook(context: Context) {
        try {
            // A new worker manager is created on each call; none is kept between calls.
            val workManager = ServiceFactory.createWorkerManager(context)
            workManager.scheduleStartServiceWorker()
            logDebug("Service worker activated successfully on offhook")
        } catch (e: Exception) {
            logE("Failed to activate service worker on offhook: ${e.message}")
        }
    }

    override fun stopServiceWhenIdle(context: Context) {
        try {
            val workManager = ServiceFactory.createWorkerManager(context)
            // The tag is a literal here, and it must match the tag used when the worker was
            // scheduled for this cancel to find it.
            workManager.cancelWorkerByTag("start_service_worker")
            workManager.cancelStartServiceWorkers()
            // The flag is reset only if both cancels succeed. An exception skips this line and
            // leaves the flag as it was.
            CallStatePrams.isServiceWorkerCalled = false
            logDebug("Service worker stopped successfully on idle")
        } catch (e: Exception) {
            logE("Failed to stopped service worker on idle: ${e.message}")
        }
    }

}
