/*
 * Logs the Wi-Fi RSSI and a coarse signal level whenever a watched network's capabilities change
 * and carry Wi-Fi transport info.
 */
package com.pelmelix.m2sdk;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

public final class WifiSignalCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        TransportInfo transportInfo = capabilities.getTransportInfo();
        // A null transport info or a transport info other than WifiInfo fails the instanceof
        // check, and nothing is logged.
        WifiInfo wifiInfo = transportInfo instanceof WifiInfo ? (WifiInfo) transportInfo : null;
        if (wifiInfo != null) {
            int rssi = wifiInfo.getRssi();
            // Maps the RSSI onto five buckets, levels 0 through 4, where a higher level means a
            // stronger signal.
            int level = WifiManager.calculateSignalLevel(rssi, 5);
            M2SDKLogger.Companion.getLogger("WIFI").d("WIFI_UPDATE", "RSSI NETWORKCALLBACK New RSSI: " + rssi + ", Level: " + level);
        }

    }
}
