/*
 * Holds one ServiceState and, on execute, passes it with the owner's subscription id to the
 * owner's listener.
 */
package com.pelmelix.m2sdk

import android.telephony.ServiceState

class ServiceStateTask(
    private val owner: CellInfoPhoneStateListener,
    private val serviceState: ServiceState
) {
    suspend fun execute(){
        owner.listener.onServiceStateChanged(owner.subscriptionId, serviceState)
    }
}
