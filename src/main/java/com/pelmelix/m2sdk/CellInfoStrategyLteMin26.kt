/*
 * Builds a mobile network signal snapshot (MNSI) for LTE from Android telephony data, for network
 * types 26 to 28. selectBestSource is the main path: it picks an LTE cell identity and signal
 * strength from the current TelephonyState, and fillLteValues copies their readings into a
 * snapshot. The snapshot is then enriched with cell info, location and a completeness check,
 * published to SDKState, and returned with a save code when it is reliable. buildFromCellInfo runs
 * the same filling for a single CellInfo. applyDeviceState and applyCellData adjust a snapshot or
 * its cell set afterwards.
 */
package com.pelmelix.m2sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthLte
import com.pelmelix.m2sdk.business.models.CELLINFO_TYPE
import com.pelmelix.m2sdk.business.models.M2Location
import com.pelmelix.m2sdk.business.models.MNSI
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger

internal class CellInfoStrategyLteMin26(context: Context) : NetworkSnapshotBuilder(context) {

    /**
     * Only network types 26, 27 and 28 are handled by this strategy.
     */
    override fun isSupportedNetworkType(networkType: Int): Boolean = networkType in 26..28

    /**
     * All LTE readings must pass validate, except that lteRssnr is checked with both flags off.
     * lteDbm must also be non-null and strictly negative, so a dBm of 0 fails even if validate
     * accepts it.
     */
    override fun isStandard(MNSI: MNSI) =
        validate(MNSI.lteRsrp) &&
        validate(MNSI.lteRsrq) &&
        validate(MNSI.lteRssnr, false, false) &&
        validate(MNSI.lteDbm) &&
        MNSI.lteDbm != null && MNSI.lteDbm!! < 0 &&
        validate(MNSI.lteCi)

    /**
     * Later blocks overwrite earlier ones, so the order sets precedence. Roaming comes from
     * serviceState over networkInfo, and MCC/MNC come from the LTE cell over networkInfo.
     */
    override fun applyDeviceState(MNSI: MNSI, store: TelephonyState): MNSI {
        // Device and SIM fields are copied only when there is a subscription and the phone type is
        // supported.
        store.networkInfo?.let { detail ->
            if (!store.hasSubscription()) return@let
            val supportedType = detail.phoneType
            if (!store.supportsType(supportedType)) return@let
            MNSI.roaming = detail.roaming
            MNSI.stateData = detail.stateData
            MNSI.simState = detail.simState
            MNSI.networkMcc = detail.networkMcc
            MNSI.networkMnc = detail.networkMnc
            MNSI.networkOperatorName = detail.networkOperatorName
            MNSI.networkCountryIso = detail.networkCountryIso
        }
        // phoneType is set whenever its type is supported, even without a subscription.
        store.networkInfo?.let { detail ->
            if (!store.supportsType(detail.phoneType)) return@let
            MNSI.phoneType = detail.phoneType
        }
        store.serviceState?.let { srv ->
            MNSI.roaming = srv.roaming
            // If the permission check throws a RuntimeException, PermissionFallback is asked
            // instead, so a failing check does not abort the update.
            val hasLocationPerm = try {
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } catch (e: RuntimeException) {
                PermissionFallback.checkPermission(
                    context.packageManager,
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
            // The long operator name from service state replaces the networkInfo name only when
            // fine location is granted.
            if (hasLocationPerm) {
                MNSI.networkOperatorName = srv.operatorAlphaLong
            }
        }
        // The MCC and MNC strings are parsed to integers only after isValidOperator accepts the
        // pair.
        val cellOp = CellInfoFilter.extractOperator(CellInfoFilter.findCellInfo(store.cellInfos, RadioTechnology.LTE))
        if (CellInfoFilter.isValidOperator(cellOp)) {
            MNSI.networkMcc = Integer.parseInt(cellOp.first)
            MNSI.networkMnc = Integer.parseInt(cellOp.second)
        }
        return MNSI
    }

    override fun getStateSource() = RadioTechnology.LTE

    /**
     * Returns null without networkInfo, or when no identity or no signal is found. Otherwise it
     * returns 1 if the snapshot's location is comparable with lastMNSI, else 2, paired with the
     * snapshot.
     */
    override fun selectBestSource(
        store: TelephonyState,
        latLong: M2Location?,
        prevStore: TelephonyState,
        lastMNSI: MNSI?
    ): Pair<Int, MNSI>? {
        val logger = M2SDKLogger.getLogger("MNSI")
        logger.d("MNSI_BUILDER", " Use CellInfoStrategyLteMin26 Subscriber ${store.subscriberId()}")
        store.networkInfo ?: return null
        val allCells = store.cellInfos
        val cellInfo = CellInfoFilter.findCellInfo(allCells, RadioTechnology.LTE)
        val servState = store.serviceState
        // On Android R and later, with a service state present, the identity comes only from the
        // first registered entry that has a cell identity. The CellInfo list is not consulted in
        // that case, so if no entry qualifies the identity is null and the method returns null.
        val cellIdentity = if (servState != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val regIdentity = servState.networkRegistrationInfoList.firstOrNull { it.isRegistered && it.cellIdentity != null }
            regIdentity?.cellIdentity as CellIdentityLte?
        } else {
            var rawIdentity: CellIdentityLte? = if (cellInfo != null) {
                when {
                    cellInfo is CellInfoCdma -> cellInfo.cellIdentity as CellIdentityLte
                    cellInfo is CellInfoGsm -> cellInfo.cellIdentity as CellIdentityLte
                    cellInfo is CellInfoLte -> cellInfo.cellIdentity
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.cellIdentity as CellIdentityLte
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.cellIdentity as CellIdentityLte
                    cellInfo is CellInfoWcdma -> cellInfo.cellIdentity as CellIdentityLte
                    else -> null
                }
            } else null
            // Without that path, a CellInfo identity is used only if
            // CellInfoFilter.matchesServiceState accepts its class name. Otherwise it is dropped.
            if (rawIdentity != null && !CellInfoFilter.matchesServiceState(servState, rawIdentity.javaClass.simpleName)) {
                rawIdentity = null
            }
            rawIdentity
        }
        var cellSignal: CellSignalStrengthLte? = null
        // An empty or null cell list leaves cellSignal null, so only the SignalStrength source
        // below can supply a reading.
        if (store.cellInfos?.isNotEmpty() == true) {
            val sourceCell = CellInfoFilter.findCellInfo(store.cellInfos, RadioTechnology.LTE)
            cellSignal = when {
                sourceCell is CellInfoCdma -> sourceCell.cellSignalStrength as CellSignalStrengthLte
                sourceCell is CellInfoGsm -> sourceCell.cellSignalStrength as CellSignalStrengthLte
                sourceCell is CellInfoLte -> sourceCell.cellSignalStrength
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && sourceCell is CellInfoNr -> sourceCell.cellSignalStrength as CellSignalStrengthLte
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && sourceCell is CellInfoTdscdma -> sourceCell.cellSignalStrength as CellSignalStrengthLte
                sourceCell is CellInfoWcdma -> sourceCell.cellSignalStrength as CellSignalStrengthLte
                else -> null
            }
            // On R and later, the CellInfo signal is dropped unless its cell matches the chosen
            // identity, which keeps both readings from the same cell.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && cellSignal != null && !CellInfoFilter.isCellInfoCiMatch(sourceCell, cellIdentity)) {
                CellInfoFilter.logger.d("MNSI_BUILDER", "NetworkUtils getSignalStrength isCellInfoCiMatch NO MATCH cannot use CellInfo for SignalStrength")
                cellSignal = null
            }
        }
        var signalSource: CellSignalStrengthLte? = null
        // Before Android Q, signalSource stays null and only cellSignal is available to
        // selectSignalSource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            signalSource = store.signalStrength
                ?.getCellSignalStrengths()
                ?.firstOrNull { it is CellSignalStrengthLte } as CellSignalStrengthLte?
        }
        // The first element of the result becomes the snapshot timestamp and the second the LTE
        // strength to use. The snapshot is built only when both an identity and a strength exist.
        val activeSignal = selectSignalSource(cellSignal, signalSource, store, prevStore)
        if (cellIdentity != null && activeSignal.second != null) {
            val withRadio = fillLteValues(buildSignalSnapshot(store, activeSignal.first.toLong(), activeSignal.second as CellSignalStrength), activeSignal.second as CellSignalStrengthLte, cellIdentity, store)
            val withCellInfo = CellInfoFilter.applyCellInfoState(withRadio, store.cellInfos, store.serviceState)
            val filledEntry = applyLocation(withCellInfo, latLong)
            val vetted = classifyCompleteness(filledEntry)
            vetted.cellInfoType = CELLINFO_TYPE.LTE
            // The snapshot is published as the primary cell before the reliability check, so an
            // unreliable snapshot is still published even though null is returned.
            SDKState.getInstance().setPrimaryCellMNSI(vetted)
            logger.d("MNSI_BUILDER", "CellInfoStrategyLteMin26 has CI and SS")
            logger.d("MNSI_BUILDER", "CellInfoStrategyLteMin26 $vetted")
            if (isReliable(vetted)) {
                val canBeSaved = if (isLocationComparable(vetted, lastMNSI)) 1 else 2
                logger.d("MNSI_BUILDER", "CellInfoStrategyLteMin26 HAS_MIN_VALUES canBeSaved= $canBeSaved")
                return Pair(canBeSaved, vetted)
            }
        }
        return null
    }

    /**
     * Copies the LTE strength and identity fields into the snapshot. The generic fields (asu,
     * rsrp, rsrq, dbm, cid, lac) mirror the LTE-specific ones.
     */
    fun fillLteValues(MNSI: MNSI, cellStrenth: CellSignalStrengthLte, cellIdentity: CellIdentityLte, storage: TelephonyState): MNSI {
        MNSI.lteAsu = cellStrenth.asuLevel
        MNSI.asu = MNSI.lteAsu
        MNSI.rsrp = cellStrenth.rsrp
        MNSI.rsrq = cellStrenth.rsrq
        MNSI.level = cellStrenth.level
        // A level of 0 from the cell falls back to the overall SignalStrength level, if one
        // exists.
        if (MNSI.level == 0 && storage.signalStrength != null) {
            MNSI.level = storage.signalStrength!!.level
        }
        MNSI.lteRssnr = cellStrenth.rssnr
        MNSI.lteCqi = cellStrenth.cqi
        MNSI.lteRsrp = cellStrenth.rsrp
        MNSI.lteRsrq = cellStrenth.rsrq
        MNSI.dbm = cellStrenth.dbm
        MNSI.lteDbm = cellStrenth.dbm
        MNSI.lteSignalStrength = cellStrenth.dbm
        // A timing advance below 0 or at least 1829 is stored as null, so the kept range is 0 to
        // 1828.
        MNSI.lteTimingAdvance = if (!(cellStrenth.timingAdvance < 0 || cellStrenth.timingAdvance >= 1829)) cellStrenth.timingAdvance else null
        MNSI.celltowerInfoTimestamp = CellInfoFilter.timestamp(storage)
        MNSI.lteBand = CellInfoFilter.lteBand(cellIdentity)
        MNSI.lteEarfcn = cellIdentity.earfcn
        MNSI.lteCi = cellIdentity.ci
        MNSI.ltePci = cellIdentity.pci
        MNSI.lteTac = cellIdentity.tac
        MNSI.cid = cellIdentity.ci
        MNSI.lac = cellIdentity.tac
        MNSI.lteBandwidth = CellInfoFilter.lteBandwidth(cellIdentity)
        MNSI.cellIdentifier = MNSI.lteCi.toString()
        // Integer division by -10 truncates toward zero. For example, a dbm of 950 gives -95, and
        // the override applies only when dbm is from 400 to 1409. A normal reading such as -95
        // gives 9 and is left as it is.
        val testValue = cellStrenth.dbm / -10
        if (Build.MANUFACTURER == "samsung" && testValue in -140..-40) {
            MNSI.lteDbm = testValue
            MNSI.lteRsrp = testValue
            // RSRQ and RSSNR are rewritten only on API O and later; otherwise rsrq takes the
            // lteRsrq set earlier.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MNSI.lteRsrq = cellStrenth.rsrq / -10
                MNSI.lteRssnr = cellStrenth.rssnr
            }
            MNSI.lteSignalStrength = MNSI.lteDbm
            MNSI.rsrp = MNSI.lteRsrp
            MNSI.rsrq = MNSI.lteRsrq
            MNSI.dbm = MNSI.lteDbm
        }
        return MNSI
    }

    /**
     * A snapshot that fails isStandard adds the "RF_LTE" entry and disables the set. A passing one
     * returns the set unchanged.
     */
    override fun applyCellData(cellJson: BoundedSet, MNSI: MNSI): BoundedSet {
        if (!isStandard(MNSI)) {
            cellJson.entries.add("RF_LTE")
            cellJson.enabled = false
        }
        return cellJson
    }

    /**
     * Unlike selectBestSource, this path stamps the snapshot with the current wall-clock time and
     * does no identity matching, location or completeness step. It returns null when either
     * identity or strength is missing.
     */
    override fun buildFromCellInfo(telephonyInfo: TelephonyState, cellInfo: CellInfo): MNSI? {
        val identityObj = when {
            cellInfo is CellInfoCdma -> cellInfo.getCellIdentity() as CellIdentityLte
            cellInfo is CellInfoGsm -> cellInfo.getCellIdentity() as CellIdentityLte
            cellInfo is CellInfoLte -> cellInfo.getCellIdentity()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.getCellIdentity() as CellIdentityLte
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.getCellIdentity() as CellIdentityLte
            cellInfo is CellInfoWcdma -> cellInfo.getCellIdentity() as CellIdentityLte
            else -> null
        }
        val signalStrength = when {
            cellInfo is CellInfoCdma -> cellInfo.getCellSignalStrength() as CellSignalStrengthLte
            cellInfo is CellInfoGsm -> cellInfo.getCellSignalStrength() as CellSignalStrengthLte
            cellInfo is CellInfoLte -> cellInfo.getCellSignalStrength()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.getCellSignalStrength() as CellSignalStrengthLte
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.getCellSignalStrength() as CellSignalStrengthLte
            cellInfo is CellInfoWcdma -> cellInfo.getCellSignalStrength() as CellSignalStrengthLte
            else -> null
        }
        if (identityObj != null && signalStrength != null) {
            val base = buildSignalSnapshot(telephonyInfo, System.currentTimeMillis(), signalStrength)
            val withValues = fillLteValues(base, signalStrength, identityObj, telephonyInfo)
            val withIdentity = CellInfoFilter.applyCellInfo(withValues, cellInfo)
            // The connection status is read only on API P and later; earlier it keeps whatever
            // buildSignalSnapshot set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                withIdentity.cellConnectionStatus = cellInfo.cellConnectionStatus
            }
            withIdentity.cellInfoType = CELLINFO_TYPE.LTE
            return withIdentity
        }
        return null
    }
}
