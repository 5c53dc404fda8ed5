package com.velrotec.callmoniter.presentation.service

import android.content.Context
import com.velrotec.callmoniter.data.impl.WakeLockManagerImpl
import com.velrotec.callmoniter.data.impl.WorkerActivatorImpl
import com.velrotec.callmoniter.platform.WorkerManager
import com.velrotec.callmoniter.presentation.interfaces.IWakeLockManager
import com.velrotec.callmoniter.presentation.interfaces.IWorkerActivator

/**
 * Each call builds a new instance; nothing is cached, so callers that need one shared object must
 * keep it.
 */
object ServiceFactory {
    fun createWakeLockManager(context: Context) : IWakeLockManager {
        return WakeLockManagerImpl(context)
    }

    fun createWorkerManager(context: Context) : WorkerManager {
        return WorkerManager(context)
    }

    fun createWorkerActivator() : IWorkerActivator {
        return WorkerActivatorImpl()
    }
}
