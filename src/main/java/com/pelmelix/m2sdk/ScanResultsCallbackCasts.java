package com.pelmelix.m2sdk;

import android.net.wifi.WifiManager.ScanResultsCallback;

/**
 * Casts an object to a {@link ScanResultsCallback}.
 */
public abstract class ScanResultsCallbackCasts {

    /**
     * Throws ClassCastException for other types; null passes through unchanged.
     */
    public static ScanResultsCallback asScanResultsCallback(Object callback) {
        return (ScanResultsCallback) callback;
    }

}
