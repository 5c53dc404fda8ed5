package com.pelmelix.m2sdk;

import android.telephony.TelephonyCallback;

public abstract class TelephonyCallbackChecks {
    /**
     * Checks if the given object is a [TelephonyCallback]
     */
    public static boolean isTelephonyCallback(Object telephonyCallback) {
        // Returns false for null, because instanceof never matches null.
        return telephonyCallback instanceof TelephonyCallback;
    }
}
