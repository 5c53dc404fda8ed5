/*
 * Forwards a ServiceState to the owner's radio state updater, keyed by the owner's subscription id
 * at the time of the call.
 */
package com.pelmelix.m2sdk

import android.telephony.ServiceState

class ServiceStateUpdater(
    private val owner: PhoneStateHandler,
    private val serviceState: ServiceState,
) {
    suspend fun update() {
        owner.radioStateUpdater.updateServiceState(
            owner.subscriptionId,
            serviceState,
        )
    }
}
