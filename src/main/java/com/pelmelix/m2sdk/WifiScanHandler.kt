/*
 * Turns the latest Wi-Fi scan into one Wifi record and saves it when it passes validation. run
 * reads the scan results, starts from a copy of the connected entity or a fresh one, and adds
 * location, the neighbor list and the signal of the matching BSSID. It then stores the record
 * through the repository. Without fine location permission, or with no results, nothing is built
 * or saved.
 */
package com.pelmelix.m2sdk

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.pelmelix.m2sdk.business.models.Wifi
import com.pelmelix.m2sdk.database.entities.WifiEntity
import com.pelmelix.m2sdk.logger.M2SDKLogger
import org.json.JSONArray

/**
 * Handles Wi-Fi scan results: builds a [Wifi] record from them and saves it
 * through the Wi-Fi repository.
 */
internal class WifiScanHandler(
    private val scanner: WifiDataSource,
    private val trigger: ConnectionState
) {

    /**
     * The scan list is taken as empty when fine location is not granted, so the method returns
     * before any logging or saving.
     */
    suspend fun run() {
        val results = if (
            ContextCompat.checkSelfPermission(scanner.context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            emptyList<ScanResult>()
        } else {
            scanner.wifiManager.scanResults
        }
        if (results.isEmpty()) return

        M2SDKLogger.getLogger("WIFI").d(
            "SCANRESULT_LISTENER",
            "LISTENER timestamp=${System.currentTimeMillis()} $results"
        )

        val base = scanner.currentEntity
        // A copy of the current entity is used only after a connect event, marked connected = 1.
        // Otherwise a blank entity is marked 0, and populateEntity fills either one.
        val wifiObj = if (trigger == ConnectionState.ON_CONNECTED && base != null) {
            WifiEntity.copy(base).also { it.connected = 1 }
        } else {
            WifiEntity().also { it.connected = 0 }
        }.also { scanner.populateEntity(it) }

        // The id is reset to 0 and traffic counters are cleared, so copied values from the base
        // entity are not carried into the new record.
        wifiObj.id = 0
        wifiObj.dataRx = null
        wifiObj.dataTx = null

        scanner.connectionState.currentLocation()?.let { loc ->
            wifiObj.locationTimeStamp = loc.time
            wifiObj.latitude = loc.latitude
            wifiObj.longitude = loc.longitude
            if (loc.hasAccuracy()) wifiObj.accuracy = loc.accuracy
            wifiObj.locationProvider = loc.provider
        }

        // Wall-clock time at boot: for example, a current time of 1,000,000 ms with 400,000 ms
        // since boot gives 600,000. It is passed to ScanResultMapper for each result.
        val bootEpoch = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val neighborsArray = JSONArray()
        for (sr in results) {
            neighborsArray.put(ScanResultMapper.toJson(sr, bootEpoch))
        }
        wifiObj.wifi_neighbors = neighborsArray.toString()
        // The signal strength is set only when the record's BSSID appears in the scan results.
        wifiObj.bssid?.let { bssidVal ->
            results.firstOrNull { it.BSSID == bssidVal }?.let { wifiObj.signal_strenth_dbm = it.level }
        }

        val wifi = Wifi(wifiObj)
        M2SDKLogger.getLogger("WIFI").d(
            "SCANRESULT_LISTENER",
            "Add Wifi id=${wifi.id} bssid=${wifi.bssid} isLocation=${WifiEntityValidator.isValid(wifiObj)}"
        )

        // The id returned by addWifi replaces the record's id only when a save happens.
        if (wifiObj.wifi_neighbors != null && WifiEntityValidator.isValid(wifiObj)) {
            wifi.id = scanner.wifiRepository.addWifi(wifi).toLong()
            M2SDKLogger.getLogger("WIFI").d("SCANRESULT_LISTENER", "SCAN RESULT SAVE RECORD ${wifi.id}")
            M2SDKLogger.getLogger("WIFI").d("WIFI_UPDATE", "SCAN RESULT SAVE RECORD ${wifi.id}")
        }
    }
}
