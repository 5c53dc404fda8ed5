/*
 * Forwards a SignalStrength to the owner's radio state updater, keyed by the owner's subscription
 * id as it is read at the time of the call.
 */
package com.pelmelix.m2sdk

import android.telephony.SignalStrength

class SignalStrengthUpdater(
    private val owner: PhoneStateHandler,
    private val signalStrength: SignalStrength,
) {
    suspend fun update() {
        owner.radioStateUpdater.updateSignalStrength(
            owner.subscriptionId,
            signalStrength,
        )
    }
}
