/*
 * Subclasses TelephonyManager.CellInfoCallback so it can receive cell-info updates through
 * onCellInfo as a raw List.
 */
package com.pelmelix.m2sdk;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
    @Override
    public void onCellInfo(List cellInfo) {
    }
}
