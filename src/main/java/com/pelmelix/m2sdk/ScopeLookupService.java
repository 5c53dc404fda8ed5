package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves the [SdkComponentContract] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class ScopeLookupService implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final ConnectionStatus owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public ScopeLookupService(ConnectionStatus owner) {
        this.owner = owner;
    }

    /**
     * Returns Object, so callers cast the result to SdkComponentContract themselves; no cast
     * happens here.
     */
    @Override
    public final Object invoke() {
        ConnectionStatus owner = this.owner;
        // The instanceof test picks the owner's scope when it has one; every other owner reads
        // from the root scope.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(SdkComponentContract.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkComponentContract.class), null, null);
    }
}
