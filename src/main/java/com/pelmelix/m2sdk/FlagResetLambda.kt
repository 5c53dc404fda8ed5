/*
 * Waits ten seconds, then clears radioActive if the radio state is unavailable.
 */
package com.pelmelix.m2sdk

import kotlinx.coroutines.delay

internal suspend fun resetRadioActive(mgr: SdkCoreManager) {
    delay(10000)
    if (!CellInfoFilter.isRadioAvailable(mgr.radioState)) {
        mgr.radioActive = false
    }
}
