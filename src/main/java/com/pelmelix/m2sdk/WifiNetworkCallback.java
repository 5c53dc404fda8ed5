/*
 * Reacts to ConnectivityManager network events by reading the owner's current connection status
 * and syncing Wi-Fi state with it. onAvailable and onLost set the receiver's scanInProgress flag
 * to whether the status is ON_CONNECTED, and clear the last search response when it is not;
 * onAvailable then starts a WifiConnectionCheck for the owner in the Wi-Fi coroutine scope. onLost
 * also stops scanning when not connected, and onLost and onUnavailable both write the connected
 * flag to the SDKState instance.
 */
package com.pelmelix.m2sdk;

import android.net.ConnectivityManager;
import android.net.Network;

import com.pelmelix.m2sdk.external.SDKState;

import kotlinx.coroutines.BuildersKt;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final WifiDataSource owner;

    public WifiNetworkCallback(WifiDataSource arg) {
        owner = arg;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectionState conn = owner.getConnectionStatus();
        owner.wifiStateReceiver.scanInProgress = conn == ConnectionState.ON_CONNECTED;
        if (!owner.wifiStateReceiver.scanInProgress) {
            owner.wifiStateReceiver.lastSearchResponse = null;
        }
        conn.name();

        // Unlike the other two callbacks, this one does not write the SDKState connected flag.
        BuildersKt.d(EventDispatcher.wifiScope, null, null, new WifiConnectionCheck(owner, null), 3, null);
    }

    @Override
    public final void onLost(Network network) {
        ConnectionState conn = owner.getConnectionStatus();
        owner.wifiStateReceiver.scanInProgress = conn == ConnectionState.ON_CONNECTED;
        if (!owner.wifiStateReceiver.scanInProgress) {
            owner.wifiStateReceiver.lastSearchResponse = null;
        }

        // The status is read once per callback, so the flag, the cleared response and this stop
        // all follow the same value.
        if (conn != ConnectionState.ON_CONNECTED) {
            owner.wifiStateReceiver.stopScan();
        }
        conn.name();
        SDKState.Companion companion = SDKState.Companion;
        companion.getInstance().setWifiConnected$m2sdk_release(conn == ConnectionState.ON_CONNECTED);
    }

    @Override
    public final void onUnavailable() {
        ConnectionState conn = owner.getConnectionStatus();
        conn.name();
        SDKState.Companion companion = SDKState.Companion;
        companion.getInstance().setWifiConnected$m2sdk_release(conn == ConnectionState.ON_CONNECTED);
    }
}
