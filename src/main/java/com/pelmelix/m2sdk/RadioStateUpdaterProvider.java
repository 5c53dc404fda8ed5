/*
 * Resolves a RadioStateUpdater from Koin for a NetworkCollectionOrchestrator, packaged as a
 * no-argument function. Each invoke runs a fresh lookup, and this class holds no result.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class RadioStateUpdaterProvider implements Function0 {
    public final NetworkCollectionOrchestrator $this_inject;

    public RadioStateUpdaterProvider(NetworkCollectionOrchestrator networkCollectionOrchestrator) {
        this.$this_inject = networkCollectionOrchestrator;
    }

    @Override
    public final Object invoke() {
        NetworkCollectionOrchestrator networkCollectionOrchestrator = this.$this_inject;
        // The scope check comes first so that an orchestrator with its own Koin scope gets that
        // scope's RadioStateUpdater. All other orchestrators get the root-scope definition.
        if ((Object) networkCollectionOrchestrator instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) networkCollectionOrchestrator).getScope().get(Reflection.getOrCreateKotlinClass(RadioStateUpdater.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(networkCollectionOrchestrator).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RadioStateUpdater.class), null, null);
    }
}
