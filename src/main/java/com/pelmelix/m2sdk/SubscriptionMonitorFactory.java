/*
 * Resolves a TelephonyProvider from Koin for the held NetworkCollectionOrchestrator each time it
 * is invoked, with no qualifier or parameters.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SubscriptionMonitorFactory implements Function0 {
    /**
     * Orchestrator whose scope or Koin container is used for the lookup.
     */
    public final NetworkCollectionOrchestrator monitor;

    public SubscriptionMonitorFactory(NetworkCollectionOrchestrator networkCollectionOrchestrator) {
        this.monitor = networkCollectionOrchestrator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NetworkCollectionOrchestrator networkCollectionOrchestrator = this.monitor;
        // An orchestrator that owns a scope answers from that scope; otherwise the KoinComponent
        // default getKoin supplies the container, and its root scope resolves the provider.
        if ((Object) networkCollectionOrchestrator instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) networkCollectionOrchestrator).getScope().get(Reflection.getOrCreateKotlinClass(TelephonyProvider.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(networkCollectionOrchestrator).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TelephonyProvider.class), null, null);
    }
}
