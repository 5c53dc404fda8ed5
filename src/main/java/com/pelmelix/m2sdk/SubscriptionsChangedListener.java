/*
 * Reacts to Android subscription changes by updating the SIM-slot list in SDKState and, when the
 * orchestrator allows collection, rebuilding the per-subscription TelephonyState map held by its
 * RadioStateUpdater. The map is cleared and refilled before the orchestrator refreshes and a
 * background task starts on the collection scope, so both run after the map reflects the current
 * subscriptions.
 */
package com.pelmelix.m2sdk;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.util.SparseArray;

import com.pelmelix.m2sdk.business.models.SubInfo;
import com.pelmelix.m2sdk.external.SDKState;

import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;

public final class SubscriptionsChangedListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    public final NetworkCollectionOrchestrator monitor;

    public SubscriptionsChangedListener(NetworkCollectionOrchestrator networkCollectionOrchestrator) {
        this.monitor = networkCollectionOrchestrator;
    }

    @Override // android.telephony.SubscriptionManager.OnSubscriptionsChangedListener
    public final void onSubscriptionsChanged() {
        SDKState.Companion companion = SDKState.Companion;
        // SIM slots are filled here only when none are recorded yet, so slot data exists even when
        // collection is off.
        if (companion.getInstance().getSimSlots$m2sdk_release().isEmpty()) {
            companion.getInstance().setSimSlots$m2sdk_release(SimUtils.getSimSlots((Context) this.monitor.contextLazy.getValue()));
        }
        if (NetworkCollectionOrchestrator.shouldCollect(this.monitor)) {
            RadioStateUpdater radioStateUpdater = (RadioStateUpdater) this.monitor.radioStateUpdaterLazy.getValue();
            // The map is cleared first so that states for subscriptions that have gone away do not
            // survive the rebuild.
            radioStateUpdater.telephonyStates.clear();
            // Rebuild the per-subscription states from the current subscriptions
            Iterator it = SimUtils.getSubscriptions(radioStateUpdater.context).iterator();
            while (it.hasNext()) {
                SubInfo subInfo = (SubInfo) it.next();
                SparseArray sparseArray = radioStateUpdater.telephonyStates;
                TelephonyState state = TelephonyStateFactory.create(radioStateUpdater.context, subInfo.getId(), subInfo.getSimSlot());
                // Entries are keyed by subscription id, so a later subscription with the same id
                // replaces the earlier entry.
                sparseArray.put(state.getSubscriptionId(), state);
            }
            this.monitor.refresh();
            BuildersKt.d(ConcurrencyScopes.collectionScope, null, null, new BackgroundTaskLambda(this.monitor, null), 3, null);
            // Slots are read again after the rebuild, overwriting any value set at the start of
            // this method.
            companion.getInstance().setSimSlots$m2sdk_release(SimUtils.getSimSlots((Context) this.monitor.contextLazy.getValue()));
        }
    }
}
