package com.velrotec.callmoniter.presentation.receiver.providers

import com.velrotec.callmoniter.presentation.interfaces.IWorkerActivator
import com.velrotec.callmoniter.presentation.service.ServiceFactory

internal object ServiceActivatorProvider {
    /**
     * Built on first access and shared afterwards; lazy synchronizes the creation.
     */
    val workerActivator: IWorkerActivator by lazy { ServiceFactory.createWorkerActivator() }
}
