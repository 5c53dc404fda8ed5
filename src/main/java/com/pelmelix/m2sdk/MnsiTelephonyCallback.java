/*
 * Receives per-subscriber telephony updates for cell info, cell location, service state, signal
 * strength and display info through Android's TelephonyCallback. For each update it writes a debug
 * line to the MNSI logger and two info lines to the phone-state logger. It then wraps the update,
 * together with this callback, in a task object. The task goes through
 * ConcurrencyScopes.enqueueMnsi, so it becomes a lazy job on the shared MNSI queue instead of
 * running inside the callback. Cell info lists are the only updates also passed straight to the
 * sink.
 */
package com.pelmelix.m2sdk;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.List;

/**
 * Telephony callback that logs each change for one subscriber and queues it for MNSI building.
 */
public final class MnsiTelephonyCallback extends TelephonyCallback
        implements TelephonyCallback.CellInfoListener, TelephonyCallback.CellLocationListener,
        TelephonyCallback.ServiceStateListener, TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.DisplayInfoListener, CellUpdateListener {

    /**
     * Used only by onCellInfoChanged: it receives the subscriber id and the cell info list through
     * b before the task is queued.
     */
    public final SdkCoreManager sink;
    /**
     * Subscriber this callback was created for; it labels every log line and is passed to the
     * sink.
     */
    public final int subscriberId;
    public final M2SDKLogger mnsiLogger = M2SDKLogger.Companion.getLogger("MNSI");
    /**
     * Gets two info lines per update under PHONE_STATE: the header line and then the value.
     */
    public final M2SDKLogger phoneStateLogger = M2SDKLogger.Companion.getLogger("PHONE_STATE_LOGS");

    public MnsiTelephonyCallback(SdkCoreManager sink, int subscriberId, Context context) {
        super();
        this.sink = sink;
        this.subscriberId = subscriberId;
    }

    @Override
    public final void onCellInfoChanged(List cellInfos) {
        String msg = ("TelephonyCallbackMin31 onCellInfoChanged Subscriber " + subscriberId);
        mnsiLogger.d("MNSI_BUILDER", msg);
        phoneStateLogger.i("PHONE_STATE", msg);
        // The leading spaces indent the value under the header line in the phone-state log.
        phoneStateLogger.i("PHONE_STATE", "                                                    CellInfo: " + cellInfos);

        // This call is made before enqueueMnsi, so the sink gets the list ahead of any queued
        // processing of the same update.
        sink.b(subscriberId, cellInfos);
        // The task holds this callback and the list; enqueueMnsi only creates a lazy job, so the
        // task body does not run inside this callback.
        ConcurrencyScopes.enqueueMnsi(new CellInfoChangedTask(this, cellInfos, null));
    }

    @Override
    public final void onCellLocationChanged(CellLocation cellLocation) {
        String msg = ("TelephonyCallbackMin31 onCellLocationChanged Subscriber " + subscriberId);
        mnsiLogger.d("MNSI_BUILDER", msg);
        phoneStateLogger.i("PHONE_STATE", msg);
        phoneStateLogger.i("PHONE_STATE", "                                                    CellLocation: " + cellLocation);

        // Cell location, like the three updates below, goes only to the queue and never to the
        // sink.
        ConcurrencyScopes.enqueueMnsi(new CellLocationChangedTask(this, cellLocation, null));
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        String msg = ("TelephonyCallbackMin31 onDisplayInfoChanged Subscriber " + subscriberId);
        mnsiLogger.d("MNSI_BUILDER", msg);
        phoneStateLogger.i("PHONE_STATE", msg);
        phoneStateLogger.i("PHONE_STATE", "                                                      TelephonyDisplayInfo: " + telephonyDisplayInfo);

        ConcurrencyScopes.enqueueMnsi(new DisplayInfoChangedTask(this, telephonyDisplayInfo, null));
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        String msg = ("TelephonyCallbackMin31 onServiceStateChanged Subscriber " + subscriberId);
        mnsiLogger.d("MNSI_BUILDER", msg);
        phoneStateLogger.i("PHONE_STATE", msg);
        phoneStateLogger.i("PHONE_STATE", "                                                        ServiceState: " + serviceState);

        ConcurrencyScopes.enqueueMnsi(new ServiceStateChangedTask(this, serviceState, null));
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        String msg = ("TelephonyCallbackMin31 onSignalStrengthsChanged Subscriber " + subscriberId);
        // The only handler whose debug line also includes the value itself.
        mnsiLogger.d("MNSI_BUILDER", msg + " " + signalStrength);
        phoneStateLogger.i("PHONE_STATE", msg);
        phoneStateLogger.i("PHONE_STATE", "                                                           SignalStrength: " + signalStrength);

        ConcurrencyScopes.enqueueMnsi(new SignalStrengthsChangedTask(this, signalStrength, null));
    }
}
