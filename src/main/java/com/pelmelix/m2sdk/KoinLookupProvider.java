/*
 * Resolves the AppConfig from Koin for a NetworkCollectionOrchestrator, as a no-argument function.
 * Each invoke runs a fresh lookup, and the result is not stored here.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class KoinLookupProvider implements Function0 {
    public final NetworkCollectionOrchestrator $this_inject;

    public KoinLookupProvider(NetworkCollectionOrchestrator networkCollectionOrchestrator) {
        this.$this_inject = networkCollectionOrchestrator;
    }

    @Override
    public final Object invoke() {
        NetworkCollectionOrchestrator networkCollectionOrchestrator = this.$this_inject;
        // If the orchestrator owns its own Koin scope, AppConfig comes from that scope. Otherwise
        // it comes from the root scope, with no qualifier and no parameters.
        if ((Object) networkCollectionOrchestrator instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) networkCollectionOrchestrator).getScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(networkCollectionOrchestrator).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
    }
}
