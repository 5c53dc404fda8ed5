/*
 * Watches one subscription's phone state and turns each change into a queued task through
 * ConcurrencyScopes.enqueueMnsi, while also polling cell info on a Handler loop. The location,
 * service state and signal callbacks log the event, call the superclass, and enqueue a matching
 * update task only for non-null values. scheduleCellUpdate starts the poll once, and
 * runRefreshCycle then calls refreshCellInfo and reposts itself every 2000 ms while pendingRefresh
 * stays non-null. Each refresh reads all cells for the subscription, hands the raw list to the
 * RadioStateUpdater, and feeds the filtered list through handleCellInfo into the same queue.
 */
package com.pelmelix.m2sdk;

import android.content.Context;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CellInfoPhoneStateListener extends PhoneStateListener implements SdkCallback {
    /**
     * The self-rescheduling refresh runnable. It is non-null once polling has started, which keeps
     * scheduleCellUpdate from starting a second loop. Setting it to null makes the next cycle skip
     * reposting.
     */
    public Runnable pendingRefresh;
    /**
     * Receives every cell info list that refreshCellInfo reads, before any filtering.
     */
    public final RadioStateUpdater listener;
    /**
     * Selects the subscription passed to createForSubscriptionId and tags every log line.
     */
    public final int subscriptionId;
    public final Context context;
    public final M2SDKLogger mnsiLogger;
    public final M2SDKLogger phoneStateLogger;
    // Used to post the periodic cell info refreshes
    public final Handler handler;

    public CellInfoPhoneStateListener(RadioStateUpdater listener, int subscriptionId, Context context) {
        this.listener = listener;
        this.subscriptionId = subscriptionId;
        this.context = context;
        M2SDKLogger.Companion companion = M2SDKLogger.Companion;
        mnsiLogger = companion.getLogger("MNSI");
        phoneStateLogger = companion.getLogger("PHONE_STATE_LOGS");
        // The no-argument Handler binds to the constructing thread's Looper, so construction must
        // happen on a Looper thread, and every refresh then runs on that thread.
        handler = new Handler();
    }

    // Refreshes the cell info, then schedules the next refresh 2 seconds later
    public static final void runRefreshCycle(CellInfoPhoneStateListener stateListener) {
        // The refresh runs before the repost, so an exception from refreshCellInfo leaves the next
        // run unscheduled. With a start at 0 ms, refreshes follow at about 2000, 4000 and 6000 ms.
        stateListener.refreshCellInfo();
        // The field is read anew each cycle, so a null here ends the chain without reposting.
        Runnable pendingRefresh = stateListener.pendingRefresh;
        if (pendingRefresh != null) {
            stateListener.handler.postDelayed(pendingRefresh, 2000L);
        }
    }

    public final void scheduleCellUpdate() {
        if (pendingRefresh != null) {
            return;
        }
        // The field is assigned before posting, so a second call that arrives before the first run
        // still sees it set and returns.
        Runnable runnable = pendingRefresh = () -> runRefreshCycle(this);
        // Posting instead of calling directly makes the first refresh run asynchronously on the
        // handler's thread.
        handler.post(runnable);
    }

    @Override
    public final void onCellLocationChanged(CellLocation location) {
        mnsiLogger.d("MNSI_BUILDER", "PhoneStateListenerMin24 onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "PhoneStateListenerMin24 onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "                                                    CellLocation: " + location);
        super.onCellLocationChanged(location);
        // A null location is logged but produces no task, and the other two callbacks follow the
        // same rule.
        if (location != null) {
            ConcurrencyScopes.enqueueMnsi(new CellLocationUpdateTask(this, location, null));
        }
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        mnsiLogger.d("MNSI_BUILDER", "PhoneStateListenerMin24 onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "PhoneStateListenerMin24 onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "                                                        ServiceState: " + serviceState);
        super.onServiceStateChanged(serviceState);
        if (serviceState != null) {
            ConcurrencyScopes.enqueueMnsi(new ServiceStateUpdateTask(this, serviceState, null));
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        mnsiLogger.d("MNSI_BUILDER", "PhoneStateListenerMin24 onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "PhoneStateListenerMin24 onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "                                                           SignalStrength: " + signalStrength);
        super.onSignalStrengthsChanged(signalStrength);
        if (signalStrength != null) {
            ConcurrencyScopes.enqueueMnsi(new SignalStrengthUpdateTask(this, signalStrength, null));
        }
    }

    /**
     * Logs the list and queues a CellInfoUpdateTask for it. refreshCellInfo calls this with the
     * filtered list, and an empty list is still logged and queued.
     */
    public final void handleCellInfo(List cellInfo) {
        mnsiLogger.d("MNSI_BUILDER", "PhoneStateListenerMin24 onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "PhoneStateListenerMin24 onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.i("PHONE_STATE", "                                                    CellInfo: " + cellInfo);
        ConcurrencyScopes.enqueueMnsi(new CellInfoUpdateTask(this, cellInfo, null));
    }

    public final void refreshCellInfo() {
        TelephonyManager manager = null;
        try {
            // Any failure getting the service or the per-subscription manager is swallowed, which
            // leaves manager null so the whole refresh is skipped without notice.
            manager = ((TelephonyManager) context.getSystemService("phone")).createForSubscriptionId(subscriptionId);
        } catch (Exception e) {
        }
        if (manager != null) {
            int permissionResult;
            try {
                permissionResult = context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION");
            } catch (RuntimeException e) {
                // If the direct permission check throws a RuntimeException, the result comes from
                // PermissionChecks through the package manager instead.
                permissionResult = PermissionChecks.checkWithPackageManager(context.getPackageManager(),
                        "getPackageManager(...)", context, "android.permission.ACCESS_FINE_LOCATION");
            }
            // 0 is PackageManager.PERMISSION_GRANTED. Without fine location access nothing is read
            // or reported.
            if (permissionResult == 0) {
                List<CellInfo> cellInfo = manager.getAllCellInfo();
                // A null list ends the refresh with no listener call and no queued task.
                if (cellInfo == null) {
                    return;
                }
                // The listener sees the full list, including entries the filter below rejects. For
                // example, with three cells of which one is rejected, the listener gets three and
                // the queued task gets two.
                listener.receiveCellInfoUpdate(subscriptionId, cellInfo);
                ArrayList matchingCellInfo = new ArrayList<>();
                Iterator<CellInfo> iterator = cellInfo.iterator();
                while (iterator.hasNext()) {
                    CellInfo info = iterator.next();
                    // Keeps only cells that CellInfoFilter accepts for this manager, in their
                    // original order.
                    if (CellInfoFilter.isValid(info, manager)) {
                        matchingCellInfo.add(info);
                    }
                }
                List filteredCellInfo = CollectionsKt.toMutableList(matchingCellInfo);
                if (filteredCellInfo != null) {
                    phoneStateLogger.i("PHONE_STATE", "PhoneStateListenerMin24 setCellInfos Subscriber " + subscriptionId);
                    phoneStateLogger.i("PHONE_STATE", "                                               CellInfo: " + filteredCellInfo);
                    handleCellInfo(filteredCellInfo);
                }
            }
        }
    }
}
