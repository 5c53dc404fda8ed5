package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [WifiCollectionOrchestrator] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class WifiCollectionOrchestratorLookup implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final CollectionOrchestrator owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public WifiCollectionOrchestratorLookup(CollectionOrchestrator owner) {
        this.owner = owner;
    }

    /**
     * Each call repeats the Koin lookup and this object keeps no result, so callers that want one
     * instance must wrap it in a lazy.
     */
    @Override
    public final Object invoke() {
        CollectionOrchestrator owner = this.owner;
        // The scope check comes first because a KoinScopeComponent is also a KoinComponent.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(WifiCollectionOrchestrator.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WifiCollectionOrchestrator.class), null, null);
    }
}
