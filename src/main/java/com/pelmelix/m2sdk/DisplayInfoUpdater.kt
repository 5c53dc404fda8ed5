/*
 * Forwards a TelephonyDisplayInfo to the owner's radio state updater, tagged with the owner's
 * current subscription id.
 */
package com.pelmelix.m2sdk

import android.telephony.TelephonyDisplayInfo

class DisplayInfoUpdater(
    private val owner: PhoneStateHandler,
    private val displayInfo: TelephonyDisplayInfo,
) {
    suspend fun update() {
        owner.radioStateUpdater.updateDisplayInfo(owner.subscriptionId, displayInfo)
    }
}
