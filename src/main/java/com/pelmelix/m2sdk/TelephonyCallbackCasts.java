package com.pelmelix.m2sdk;

import android.telephony.TelephonyCallback;

public abstract class TelephonyCallbackCasts {
    /**
     * Returns the given object cast to a [TelephonyCallback].
     */
    public static TelephonyCallback asTelephonyCallback(Object telephonyCallback) {
        // Null passes through unchanged, and any other non-TelephonyCallback throws
        // ClassCastException.
        return (TelephonyCallback) telephonyCallback;
    }
}
