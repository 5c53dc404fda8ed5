package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.ArrayList;

/**
 * DataUsageTracker records snapshots of Mobile and WiFi network data usage.
 * Filters out invalid or negative swings in network traffic to ensure clean, accurate measurements.
 */
public final class DataUsageTracker {
    public final UsageTotals totals;

    public long prevMobileTx;
    public long prevMobileRx;
    public UsageSnapshot mobileBadNet;

    public long prevWifiTx;
    public long prevWifiRx;
    public UsageSnapshot wifiBadNet;

    public final ArrayList mobileUsages;
    public final ArrayList wifiUsages;

    public final M2SDKLogger logger;

    /**
     * Seeds the previous totals so the first recorded delta covers only usage since construction.
     */
    public DataUsageTracker(UsageTotals totals) {
        this.totals = totals;
        prevMobileTx = UsageTotals.totalMobileTx();
        prevMobileRx = UsageTotals.totalMobileRx();
        prevWifiTx = UsageTotals.totalWifiTx();
        prevWifiRx = UsageTotals.totalWifiRx();
        mobileUsages = new ArrayList<>();
        wifiUsages = new ArrayList<>();
        this.logger = M2SDKLogger.Companion.getLogger("WIFI");
    }

    /**
     * Calculates and records data usage for Mobile network.
     * Handles bad snapshots.
     */
    public final void recordMobileUsage() {
        logger.v("WIFI", "begin data usage calculations");
        long currentMobileTotalTx = UsageTotals.totalMobileTx();
        long currentMobileTotalRx = UsageTotals.totalMobileRx();
        logger.v("WIFI", "currentTotalMobileTx:" + currentMobileTotalTx);
        logger.v("WIFI", "currentTotalMobileRx:" + currentMobileTotalRx);

        // 0 marks a mobile snapshot
        UsageSnapshot result = new UsageSnapshot(0,
                currentMobileTotalTx - prevMobileTx,
                currentMobileTotalRx - prevMobileRx);

        logger.v("WIFI", "result.rx:" + result.rx);
        logger.v("WIFI", "result.tx:" + result.tx);

        // Branch order matters: a zero previous total is checked first, so the whole counter is
        // never recorded as one delta. The first two branches record nothing.
        if ((prevMobileRx == 0 || prevMobileTx == 0) &&
                currentMobileTotalRx > 0 && currentMobileTotalTx > 0) {
            // Initialize previous counters on first non-zero usage
            logger.v("WIFI", "first if");
            logger.v("WIFI", "prevTotalMobileRx:" + prevMobileRx);
            logger.v("WIFI", "prevTotalMobileTx:" + prevMobileTx);
            prevMobileRx = currentMobileTotalRx;
            prevMobileTx = currentMobileTotalTx;
        } else if (currentMobileTotalRx < 0 || currentMobileTotalTx < 0) {
            // Negative counters reset the previous totals
            logger.v("WIFI", "2nd if");
            logger.v("WIFI", "prevTotalMobileRx:" + 0);
            logger.v("WIFI", "prevTotalMobileTx:" + 0);
            // With both totals at zero, the next call with positive counters takes the first
            // branch and starts over.
            prevMobileRx = 0;
            prevMobileTx = 0;
        } else if (result.tx < 0 || result.rx < 0) {
            // Negative delta is kept as the pending bad snapshot
            logger.v("WIFI", "3rd if");
            logger.v("WIFI", "prevTotalMobileRx:" + prevMobileRx);
            logger.v("WIFI", "prevTotalMobileTx:" + prevMobileTx);
            logger.v("WIFI", "result.rx:" + result.rx);
            logger.v("WIFI", "result.tx:" + result.tx);
            // Replaces any earlier pending snapshot. Previous totals still advance, so the next
            // delta starts from the lower counter.
            mobileBadNet = result;
            prevMobileRx = currentMobileTotalRx;
            prevMobileTx = currentMobileTotalTx;
        } else {
            logger.v("WIFI", "last else");
            // Both directions must exceed the pending loss; otherwise it stays pending and this
            // delta is recorded unchanged.
            if (mobileBadNet != null &&
                    result.tx > Math.abs(mobileBadNet.tx) &&
                    result.rx > Math.abs(mobileBadNet.rx)) {
                // If current usage exceeds last bad snapshot, restore lost usage
                logger.v("WIFI", "last if");
                logger.v("WIFI", "tx:" + result.tx +
                        "> badNetTx:" + Math.abs(mobileBadNet.tx) +
                        "&& rx:" + result.rx + "> badNetRx:" + Math.abs(mobileBadNet.rx));
                // Adding the negative pending values subtracts the loss. With a pending tx of -300
                // and a delta of 500, the recorded tx is 200.
                result.tx += mobileBadNet.tx;
                result.rx += mobileBadNet.rx;
                mobileBadNet = null;
            }
            mobileUsages.add(result);
            prevMobileTx = currentMobileTotalTx;
            prevMobileRx = currentMobileTotalRx;
        }
        // Logs the result even when a branch above did not record it.
        M2SDKLogger.Companion.getLogger("WIFI").v("WIFI", "return result tx:" + result.tx + " rx:" + result.rx);
    }

    /**
     * Calculates and records data usage for WiFi network.
     * Handles bad snapshots.
     */
    public final void recordWifiUsage() {
        long currentWifiTx = UsageTotals.totalWifiTx();
        long currentWifiRx = UsageTotals.totalWifiRx();

        // 1 marks a WiFi snapshot
        UsageSnapshot result = new UsageSnapshot(1,
                currentWifiTx - prevWifiTx,
                currentWifiRx - prevWifiRx);

        // Same rules and branch order as recordMobileUsage, without logging.
        if ((prevWifiRx == 0 || prevWifiTx == 0) &&
                currentWifiRx > 0 && currentWifiTx > 0) {
            // Initialize previous counters on first non-zero usage
            prevWifiRx = currentWifiRx;
            prevWifiTx = currentWifiTx;
        } else if (currentWifiRx < 0 || currentWifiTx < 0) {
            // Negative counters reset the previous totals
            prevWifiRx = 0;
            prevWifiTx = 0;
        } else if (result.tx < 0 || result.rx < 0) {
            // Negative delta is kept as the pending bad snapshot
            wifiBadNet = result;
            prevWifiRx = currentWifiRx;
            prevWifiTx = currentWifiTx;
        } else {
            if (wifiBadNet != null &&
                    result.tx > Math.abs(wifiBadNet.tx) &&
                    result.rx > Math.abs(wifiBadNet.rx)) {
                // If current usage exceeds last bad snapshot, restore lost usage
                result.tx += wifiBadNet.tx;
                result.rx += wifiBadNet.rx;
                wifiBadNet = null;
            }
            wifiUsages.add(result);
            prevWifiTx = currentWifiTx;
            prevWifiRx = currentWifiRx;
        }
    }
}
