/*
 * Maps telephony objects to a NetworkType2 radio technology by checking their concrete Android
 * class, with one method per input kind. Cell info and signal strength are matched directly, while
 * service state is matched through the cell identity of its first registered network registration,
 * which needs API level 30. Null or unmatched input returns null rather than a default technology,
 * and so do NR and TD-SCDMA cell info and signal strength below API level 29.
 */
package com.pelmelix.m2sdk;

import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;

import java.util.Iterator;
import java.util.List;

/**
 * Helper mappings from telephony data models (`CellInfo`, `ServiceState`, `CellSignalStrength`) to
 * normalized [NetworkType2] values.
 */
public final class CellTechnologyUtils {
    /**
     * Picks the technology from the CellInfo subclass, so that for example CellInfoLte gives LTE.
     * Null or an unrecognized subclass returns null.
     */
    public static NetworkType2 techFromCellInfo(CellInfo cellInfo) {
        if (cellInfo instanceof CellInfoLte) {
            return NetworkType2.LTE;
        }
        if (cellInfo instanceof CellInfoCdma) {
            return NetworkType2.CDMA;
        }
        if (cellInfo instanceof CellInfoGsm) {
            return NetworkType2.GSM;
        }
        if (cellInfo instanceof CellInfoWcdma) {
            return NetworkType2.WCDMA;
        }
        // CellInfoTdscdma and CellInfoNr exist only from API level 29, so on older releases such
        // cells fall through to null.
        if (Build.VERSION.SDK_INT >= 29) {
            if (cellInfo instanceof CellInfoTdscdma) {
                return NetworkType2.TDSCDMA;
            }
            if (cellInfo instanceof CellInfoNr) {
                return NetworkType2.NR;
            }
        }
        return null;
    }

    /**
     * Reads the technology from the serving cell's identity. The registration list is read only on
     * API level 30 and later, so below that, or for a null serviceState, cellIdentity stays null
     * and the method returns null.
     */
    public static NetworkType2 techFromServiceState(ServiceState serviceState) {
        CellIdentity cellIdentity = null;
        List networkRegistrationInfoList = serviceState != null && Build.VERSION.SDK_INT >= 30 ? serviceState.getNetworkRegistrationInfoList() : null;
        if (networkRegistrationInfoList != null) {
            Iterator it = networkRegistrationInfoList.iterator();
            Object networkRegistrationInfoElem;
            // A linear search for the first entry that is registered and has a cell identity, so
            // list order decides between candidates. For example, [unregistered LTE, registered
            // NR] gives NR.
            while (true) {
                if (!it.hasNext()) {
                    networkRegistrationInfoElem = null;
                    break;
                }
                Object next = it.next();
                NetworkRegistrationInfo networkRegistrationInfo = (NetworkRegistrationInfo) next;
                if (networkRegistrationInfo.isRegistered() && networkRegistrationInfo.getCellIdentity() != null) {
                    networkRegistrationInfoElem = next;
                    break;
                }
            }
            // Null when no entry qualified, which leaves cellIdentity null and makes every check
            // below fail.
            NetworkRegistrationInfo networkRegistrationInfo2 = (NetworkRegistrationInfo) networkRegistrationInfoElem;

            if (networkRegistrationInfo2 != null) {
                cellIdentity = networkRegistrationInfo2.getCellIdentity();
            }
        }
        // Each CellIdentity subclass maps one-to-one onto a NetworkType2 value, and an
        // unrecognized subclass gives null.
        if (cellIdentity instanceof CellIdentityLte) {
            return NetworkType2.LTE;
        }
        if (cellIdentity instanceof CellIdentityCdma) {
            return NetworkType2.CDMA;
        }
        if (cellIdentity instanceof CellIdentityGsm) {
            return NetworkType2.GSM;
        }
        if (cellIdentity instanceof CellIdentityWcdma) {
            return NetworkType2.WCDMA;
        }
        if (cellIdentity instanceof CellIdentityTdscdma) {
            return NetworkType2.TDSCDMA;
        }
        if (cellIdentity instanceof CellIdentityNr) {
            return NetworkType2.NR;
        }
        return null;
    }

    /**
     * Applies the same mapping to the CellSignalStrength subclass, so that for example
     * CellSignalStrengthWcdma gives WCDMA. Null input returns null.
     */
    public static NetworkType2 techFromSignalStrength(CellSignalStrength cellSignalStrength) {
        if (cellSignalStrength instanceof CellSignalStrengthLte) {
            return NetworkType2.LTE;
        }
        if (cellSignalStrength instanceof CellSignalStrengthCdma) {
            return NetworkType2.CDMA;
        }
        if (cellSignalStrength instanceof CellSignalStrengthGsm) {
            return NetworkType2.GSM;
        }
        if (cellSignalStrength instanceof CellSignalStrengthWcdma) {
            return NetworkType2.WCDMA;
        }
        // The TD-SCDMA and NR signal classes are tested only on API level 29 and later, so older
        // devices get null for them.
        if (Build.VERSION.SDK_INT >= 29 && (cellSignalStrength instanceof CellSignalStrengthTdscdma)) {
            return NetworkType2.TDSCDMA;
        }
        if (Build.VERSION.SDK_INT >= 29 && (cellSignalStrength instanceof CellSignalStrengthNr)) {
            return NetworkType2.NR;
        }
        return null;
    }
}
