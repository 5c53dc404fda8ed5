/*
 * Writes UPnP info onto the scanner's current Wi-Fi record only when its BSSID matches, then
 * reports the save to analytics, SDK state and the log.
 */
package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents

class SaveWifiUpnpRecord(
    private val scanner: WifiCollectionManager,
    private val bssid: String,
    private val upnpInfo: String
) {
    suspend operator fun invoke() {
        // Quietly returns with no current record, or when that record's BSSID differs, so results
        // for another access point are dropped.
        val record = scanner.currentEntity ?: return
        if (record.bssid != bssid) return

        scanner.wifiRepository.updatePrevRecordUPnP(record.id, upnpInfo)
        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_upnp", "upnp_scan_record_saved")
        SDKState.getInstance().setCompleteWifiUpnp("UPnP SAVE RECORD ${record.id}")

        M2SDKLogger.getLogger("WIFI").d("WIFI_UPDATE", "UPnP SAVE RECORD ${record.id}")
    }
}
