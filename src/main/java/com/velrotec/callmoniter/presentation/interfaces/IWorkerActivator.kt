package com.velrotec.callmoniter.presentation.interfaces

import android.content.Context

interface IWorkerActivator {
    /**
     * Pairs a start on the off-hook call state with a stop when idle.
     */
    fun activateServiceWorkerOnOffHook(context: Context)

    fun stopServiceWhenIdle(context: Context)
}
