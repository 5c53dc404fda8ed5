/*
 * Assembles MNSI network snapshots from telephony state, sharing the common steps here and leaving
 * technology-specific ones to subclasses through the abstract hooks. pickSignal chooses between a
 * cell-info reading and a signal-strength reading by validity and freshness, buildSignalSnapshot
 * turns the chosen signal and its time into a snapshot with time zone, SIM, 5G, operator and
 * service-state data, and applyLocation adds position fields. hasValidSignal and the isValid
 * helpers reject sentinel readings, classifyCompleteness2 grades a snapshot as USELESS, BASIC or
 * STANDARD, and isReliable checks that grade. The context and LocationManager set in the
 * constructor are the only fields.
 */
package com.pelmelix.m2sdk;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.business.models.DataCompleteness;
import com.pelmelix.m2sdk.business.models.M2Location;
import com.pelmelix.m2sdk.business.models.MNSI;
import com.pelmelix.m2sdk.business.models.NoSignalData;

import java.util.Date;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Triple;

public abstract class NetworkSnapshotBuilder {

    public final Context context;
    public final LocationManager locationManager;

    public NetworkSnapshotBuilder(Context context) {
        this.context = context;
        // The cast result is checked for null in applyLocation before it is used, so a missing
        // service only turns gpsAvailable false.
        this.locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
    }

    public abstract Pair selectBestSource(
            TelephonyState currentState, M2Location location,
            TelephonyState previousState, MNSI previousSnapshot);

    // When provided cellInfo, grab network data from it
    public abstract MNSI buildFromCellInfo(TelephonyState state, CellInfo cellInfo);

    /**
     * Called by buildSignalSnapshot after the SIM, 5G and operator fields are set and before the
     * service-state fields, so any data network type, voice network type or global network type
     * set here is overwritten afterwards.
     */
    public abstract MNSI applyDeviceState(MNSI snapshot, TelephonyState state);

    public abstract BoundedSet applyCellData(BoundedSet snapshots, MNSI snapshot);

    // Returns true when the network type is supported by this builder
    public abstract boolean isSupportedNetworkType(int networkType);

    // For data completeness checks
    public abstract boolean isStandard(MNSI snapshot);

    public abstract RadioTechnology getStateSource();

    // determines if the snapshot received is reliable
    public final boolean isReliable(MNSI snapshot) {
        // Both a non-zero timestamp and at least basic completeness are required, whatever the
        // grade.
        boolean verificationPassed = snapshot.getTimeStamp() != 0 && snapshot.isAtLeastBasic();
        // When the snapshot reports standard completeness, the subclass's isStandard must also
        // accept it now; for any other grade the basic check alone decides.
        if(snapshot.isStandardCompleteness()){
            return verificationPassed && isStandard(snapshot);
        } else {
            return verificationPassed;
        }
    }

    // Chooses between the cell info signal and the signal strength, preferring the newer valid one.
    // Returns (-1, null) when nothing is usable or the chosen source is not newer than in the previous state
    public final Pair pickSignal(Object cellInfoSignal, Object strengthSignal,
            TelephonyState state, TelephonyState previousState) {
        long cellInfoTime = state.cellInfoTimestamp;
        long strengthTime = state.signalStrengthTimestamp;
        // -1 is the time paired with a null signal whenever no source is chosen or the chosen one
        // is stale.
        Long noTime = -1L;
        Triple choice;
        if (cellInfoSignal == null && strengthSignal == null) {
            choice = new Triple<>(SignalSource.NONE, noTime, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            choice = new Triple<>(SignalSource.CELL_INFO, cellInfoTime, cellInfoSignal);
        } else if (hasValidSignal(cellInfoSignal) && hasValidSignal(strengthSignal)) {
            // On a tie the strict comparison favours the signal-strength source; for example, both
            // stamped at 5000 gives SIGNAL_STRENGTH with time 5000.
            if (cellInfoTime > strengthTime) {
                choice = new Triple<>(SignalSource.CELL_INFO, cellInfoTime, cellInfoSignal);
            } else {
                choice = new Triple<>(SignalSource.SIGNAL_STRENGTH, strengthTime, strengthSignal);
            }
        } else if (hasValidSignal(cellInfoSignal)) {
            choice = new Triple<>(SignalSource.CELL_INFO, cellInfoTime, cellInfoSignal);
        } else if (hasValidSignal(strengthSignal)) {
            choice = new Triple<>(SignalSource.SIGNAL_STRENGTH, strengthTime, strengthSignal);
        } else {
            choice = new Triple<>(SignalSource.NONE, noTime, null);
        }

        // With a previous state, the chosen source must be strictly newer than that state's
        // timestamp for the same source; for example, cell info at 2000 against a previous 2000
        // yields (-1, null) even when the reading is valid. Without a previous state the choice is
        // returned as is.
        if (previousState != null && choice.getFirst() != SignalSource.NONE) {
            if (choice.getFirst() == SignalSource.CELL_INFO) {
                if (state.cellInfoTimestamp > previousState.cellInfoTimestamp) {
                    return new Pair<>(choice.getSecond(), choice.getThird());
                }
                return new Pair<>(noTime, null);
            }
            if (choice.getFirst() == SignalSource.SIGNAL_STRENGTH) {
                if (state.signalStrengthTimestamp > previousState.signalStrengthTimestamp) {
                    return new Pair<>(choice.getSecond(), choice.getThird());
                }
                return new Pair<>(noTime, null);
            }
            return new Pair<>(noTime, null);
        }
        return new Pair<>(choice.getSecond(), choice.getThird());
    }

    /**
     * Fills a new MNSI from the signal at the given time, then from SIM data, display info,
     * operator fields, the subclass's applyDeviceState hook and finally the service state; signal
     * must be non-null because its levels are read directly.
     */
    public final MNSI buildSignalSnapshot(TelephonyState state, long time, CellSignalStrength signal) {

        MNSI result = new MNSI();

        // Basic info
        result.setId(-1);
        result.setTimeStamp(time);
        // The offset is taken at the snapshot's own time, so it includes daylight saving when that
        // is in effect then; for example, a +1h zone in summer time gives 7200000 ms.
        result.setTimeZoneOffset(TimeZone.getDefault().getOffset(result.getTimeStamp()));
        // The short name follows whether daylight saving is in effect at the snapshot's timestamp.
        result.setTimeZone(TimeZone.getDefault().getDisplayName(
                TimeZone.getDefault().inDaylightTime(new Date(result.getTimeStamp())), TimeZone.SHORT));
        result.setAsu(signal.getAsuLevel());
        result.setLevel(signal.getLevel());
        result.setDbm(signal.getDbm());

        // SIM info
        result.setSimSlot(state.getSimSlot());
        result.setSubscriber(state.getSubscriptionId());
        // A subscriber equal to the default data subscription's id marks this SIM as the default
        // data SIM (1); a different or null subscriber gives 0.
        int defaultSIMId = SubscriptionHelper.getDefaultDataSubscription(context).getId();
        result.setDataDefaultSim(result.getSubscriber() != null && result.getSubscriber() == defaultSIMId ? 1 : 0);

        // TelephonyDisplayInfo exists only from Android R, so the override type is read only
        // there; displayInfo is cast on each use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && state.displayInfo != null) {
            result.setOverrideNetworkType(((TelephonyDisplayInfo) state.displayInfo).getOverrideNetworkType());
        }

        // 30+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && state.displayInfo != null) {
            TelephonyDisplayInfo info = (TelephonyDisplayInfo) state.displayInfo;

            switch (info.getNetworkType()) {
                // On an NR base type 5G is always set, and carrier aggregation only when the
                // override is NR_ADVANCED.
                case TelephonyManager.NETWORK_TYPE_NR:
                    result.setUsingCarrierAggregation(
                            info.getOverrideNetworkType() == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED);
                    result.set5GConnected(true);
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    // On LTE or IWLAN the override decides: any NR override means 5G with
                    // aggregation, LTE_CA or LTE_ADVANCED_PRO mean aggregation without 5G, and
                    // NONE or anything else clears both.
                    switch (info.getOverrideNetworkType()) {
                        case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA:
                        case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE:
                        case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED:
                            result.setUsingCarrierAggregation(true);
                            result.set5GConnected(true);
                            break;
                        case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA:
                        case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO:
                            result.setUsingCarrierAggregation(true);
                            result.set5GConnected(false);
                            break;
                        case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE:
                            result.setUsingCarrierAggregation(false);
                            result.set5GConnected(false);
                            break;
                        default:
                            result.setUsingCarrierAggregation(false);
                            result.set5GConnected(false);
                    }
                    break;
                // Any other base type clears both flags.
                default:
                    result.setUsingCarrierAggregation(false);
                    result.set5GConnected(false);
                    break;
            }

        // 29
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (CellInfoFilterKt.findCellInfo(state.cellInfoList, RadioTechnology.NR) instanceof CellInfoNr) {
                result.set5GConnected(true);
            }
        }

        // Operator fields come from the state's networkInfoSnapshot, which must be non-null at
        // this point.
        result.setSimOperatorName(state.networkInfoSnapshot.getSimOperatorName());
        result.setSimCountryIso(state.networkInfoSnapshot.getSimCountryIso());
        result.setSimMcc(state.networkInfoSnapshot.getSimMcc());
        result.setSimMnc(state.networkInfoSnapshot.getSimMnc());
        result.setResourcesMcc(state.networkInfoSnapshot.getResourcesMcc());
        result.setResourcesMnc(state.networkInfoSnapshot.getResourcesMnc());

        // Apply other device state
        result = applyDeviceState(result, state);

        ServiceState serviceState = state.serviceState;
        int dataNetworkType;
        int voiceNetworkType;
        if(serviceState != null) {
            result.setStateVoice(serviceState.getState());
            dataNetworkType = CellInfoFilterKt.getDataNetworkType(serviceState);
            voiceNetworkType = CellInfoFilterKt.getVoiceNetworkType(serviceState);
        } else {
            // Integer.MIN_VALUE marks both network types as unknown when there is no service
            // state; the voice state is then left unset, and isValidInteger rejects this value
            // when its max/min flag is true.
            dataNetworkType = Integer.MIN_VALUE;
            voiceNetworkType = Integer.MIN_VALUE;
        }
        result.setDataNetworkType(dataNetworkType);
        result.setVoiceNetworkType(voiceNetworkType);
        // The global network type mirrors the data network type, not the voice one.
        result.setNetworkGlobalType(result.getDataNetworkType());

        return result;
    }

    /**
     * A null location returns the snapshot unchanged; otherwise the location fields are copied,
     * and gpsAvailable reflects whether the GPS provider is enabled at call time, or false when no
     * LocationManager was obtained.
     */
    public final MNSI applyLocation(MNSI result, M2Location location) {
        if (location != null) {
            result.setGpsAvailable(locationManager != null ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) : false);
            result.setLocationTimeStamp(location.getTime());
            result.setLatitude(location.getLatitude());
            result.setLongitude(location.getLongitude());
            result.setBarometric(location.getBarometricPressure());
            // Accuracy is written only when the location has one, so otherwise any value already
            // in the snapshot is kept.
            if (location.hasAccuracy()) {
                result.setAccuracy(location.getAccuracy());
            }
            result.setLocationProvider(location.getProvider());
            result.setIndoorOutdoorWeight(location.getIndoorOutdoorWeight());
            result.setPermissions(location.getPermissions());
        }
        return result;
    }

    public static boolean isLocationComparable(MNSI snapshot, MNSI lastLocation) {
        // The snapshot needs latitude, longitude and a location timestamp before locationsMatch is
        // asked; lastLocation's own fields are not null-checked here.
        return snapshot.getLatitude() != null && snapshot.getLongitude() != null && snapshot.getLocationTimeStamp() != null
                && WifiEntityValidatorKt.locationsMatch(snapshot, lastLocation);
    }

    public final NoSignalData fillNoSignalData(NoSignalData noSignal, TelephonyState state) {
        // The TelephonyManager is looked up for the state's subscription; when none is returned,
        // noSignal comes back with none of its fields set here.
        TelephonyManager tm = CellInfoFilterKt.getTelephonyManager(context, state.getSubscriptionId());
        if (tm != null) {
            // The phone type strings written here are the ones classifyCompleteness2 accepts, so
            // the fallback text for an unknown constant leaves that snapshot USELESS.
            switch (tm.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_NONE:
                    noSignal.setPhoneType("NONE");
                    break;
                case TelephonyManager.PHONE_TYPE_GSM:
                    noSignal.setPhoneType("GSM");
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                    noSignal.setPhoneType("CDMA");
                    break;
                case TelephonyManager.PHONE_TYPE_SIP:
                    noSignal.setPhoneType("SIP");
                    break;
                default:
                    noSignal.setPhoneType("failed to find phoneType");
            }
            // Each TelephonyManager read goes through AlarmScheduler.runSafely, and its result is
            // cast to the expected type.
            String simOperator = (String) AlarmScheduler.runSafely(() -> tm.getSimOperator());
            if (simOperator != null) {
                // The operator code splits into its first three digits as MCC and the rest as MNC;
                // for example, "12345" gives 123 and 45. A code shorter than three characters
                // makes substring throw inside the wrapped lambda.
                noSignal.setSimMcc((Integer) AlarmScheduler.runSafely(() -> Integer.parseInt(simOperator.substring(0, 3))));
                noSignal.setSimMnc((Integer) AlarmScheduler.runSafely(() -> Integer.parseInt(simOperator.substring(3, simOperator.length()))));
            }
            noSignal.setSimOperatorName((String) AlarmScheduler.runSafely(() -> tm.getSimOperatorName()));
        }

        return noSignal;
    }

    /**
     * Only the five CellSignalStrength subclasses below can pass, each needing its key readings to
     * clear the sentinel checks; null or any other type gives false.
     */
    public final boolean hasValidSignal(Object signal) {
        if (signal == null) {
            return false;
        }
        if (signal instanceof CellSignalStrengthCdma) {
            CellSignalStrengthCdma s = (CellSignalStrengthCdma) signal;
            // CDMA passes if either the EVDO set, which also requires a negative EVDO dBm, or the
            // plain CDMA set is valid; both sets require a valid ASU level, and the CDMA set does
            // not check the sign of its dBm.
            return (
                    (isValidInteger(s.getEvdoDbm(), true) &&
                            isValidInteger(s.getEvdoEcio(), true, false) &&
                            s.getEvdoDbm() < 0 &&
                            isValidInteger(s.getEvdoSnr(), true, false) &&
                            isValidInteger(s.getAsuLevel(), true))
                            ||
                            (isValidInteger(s.getCdmaEcio(), true, false) &&
                                    isValidInteger(s.getCdmaDbm(), true) &&
                                    isValidInteger(s.getAsuLevel(), true)));
        } else if (signal instanceof CellSignalStrengthGsm) {
            CellSignalStrengthGsm s = (CellSignalStrengthGsm) signal;
            // GSM, LTE, NR and WCDMA all require a negative dBm in addition to their sentinel
            // checks.
            return (
                    isValidInteger(s.getDbm(), true) &&
                            s.getDbm() < 0 &&
                            isValidInteger(s.getAsuLevel(), true) &&
                            isValidInteger(s.getLevel(), true));
        } else if (signal instanceof CellSignalStrengthLte) {
            CellSignalStrengthLte s = (CellSignalStrengthLte) signal;
            return (
                    isValidInteger(s.getRsrp(), true) &&
                            isValidInteger(s.getRsrq(), true) &&
                            isValidInteger(s.getRssnr(), false) &&
                            isValidInteger(s.getDbm(), true) &&
                            s.getDbm() < 0);
        } else if (signal instanceof CellSignalStrengthNr) {
            CellSignalStrengthNr s = (CellSignalStrengthNr) signal;
            return (
                    isValidInteger(s.getAsuLevel(), true) &&
                            isValidInteger(s.getDbm(), true) &&
                            s.getDbm() < 0 &&
                            isValidInteger(s.getSsRsrp(), false) &&
                            isValidInteger(s.getSsRsrq(), false));
        } else if (signal instanceof CellSignalStrengthWcdma) {
            CellSignalStrengthWcdma s = (CellSignalStrengthWcdma) signal;
            return (
                    isValidInteger(s.getDbm(), true) &&
                            isValidInteger(s.getAsuLevel(), true) &&
                            isValidInteger(s.getLevel(), true) &&
                            s.getDbm() < 0);
        }
        return false;
    }

    // Rejects 1000, Integer.MAX_VALUE and Integer.MIN_VALUE
    public static boolean isValidInteger(Integer var, boolean bigDefault) {
        // The second argument becomes bigDefault and the max/min flag is always true, so
        // Integer.MAX_VALUE fails whichever boolean is passed; with the int getters above the
        // value is never null, so bigDefault has no effect there.
        return isValidInteger(var, true, bigDefault);
    }

    /**
     * When the second flag is true, 1000, Integer.MAX_VALUE and Integer.MIN_VALUE are all
     * rejected; when it is false, only 1000 is. A null counts as 1000 if bigDefault is true
     * (rejected) and as -1000 otherwise (accepted), so isValidInteger(null, true, false) is true.
     */
    public static boolean isValidInteger(Integer var, boolean permitsMaxAndMinValues, boolean bigDefault) {
        int value = bigDefault ? 1000 : -1000;
        if(var != null){
            value = var;
        }

        if (permitsMaxAndMinValues) {
            return value != 1000 && value != Integer.MAX_VALUE && value != Integer.MIN_VALUE;
        } else {
            return value != 1000;
        }
    }

    /**
     * Same rules as isValidInteger for long values; for example, isValidLong(null, false, false)
     * is true because null becomes -1000.
     */
    public static boolean isValidLong(Long var, boolean permitsMaxAndMinValues, boolean bigDefault) {
        long value = bigDefault ? 1000L : -1000L;
        if(var != null){
            value = var;
        }

        if (permitsMaxAndMinValues) {
            return value != 1000L && value != Long.MAX_VALUE && value != Long.MIN_VALUE;
        } else {
            return value != 1000L;
        }
    }

    /**
     * Only 1000.0 is rejected, and null counts as -1000, so a null coordinate passes.
     */
    public static boolean isValidDouble(Double var) {
        double value = -1000;
        if(var != null){
            value = var;
        }

        return value != 1000.0;
    }

    /**
     * Grades the snapshot in place and returns the same object; anything that fails a check below
     * keeps the USELESS grade.
     */
    public final MNSI classifyCompleteness2(MNSI snapshot) {
        DataCompleteness level = DataCompleteness.USELESS;

        // Network MCC and MNC are checked with bigDefault true, so a null in either makes the
        // snapshot USELESS straight away.
        if (!isValidInteger(snapshot.getNetworkMnc(), true, true)
                || !isValidInteger(snapshot.getNetworkMcc(), true, true)) {
            snapshot.setCompleteness(level);
            return snapshot;
        }

        String phoneType = snapshot.getPhoneType();
        if (phoneType != null) {
            // With the false/false flags a null location timestamp or timestamp still passes, and
            // so do null coordinates through isValidDouble.
            if ((phoneType.equals("GSM") || phoneType.equals("SIP") || phoneType.equals("CDMA") || phoneType.equals("NONE"))
                    && isValidLong(snapshot.getLocationTimeStamp(), false, false)
                    && isValidLong(snapshot.getTimeStamp(), false, false) &&
                    isValidDouble(snapshot.getLongitude()) &&
                    isValidDouble(snapshot.getLatitude())) {

                // The network type must lie from GPRS (1) to NR (20) inclusive, so
                // NETWORK_TYPE_UNKNOWN (0) stays USELESS; STANDARD then depends only on the
                // subclass's isStandard, and otherwise the grade is BASIC.
                if (snapshot.getAccuracy() != 1000.0F
                        && snapshot.getNetworkType() >= TelephonyManager.NETWORK_TYPE_GPRS
                        && snapshot.getNetworkType() <= TelephonyManager.NETWORK_TYPE_NR) {

                    level = isStandard(snapshot) ? DataCompleteness.STANDARD : DataCompleteness.BASIC;
                }
            }
        }
        snapshot.setCompleteness(level);
        return snapshot;
    }
}
