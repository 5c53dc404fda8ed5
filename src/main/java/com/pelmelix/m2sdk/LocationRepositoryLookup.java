package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.LocationRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [LocationRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class LocationRepositoryLookup implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final ConnectionStatus owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public LocationRepositoryLookup(ConnectionStatus owner) {
        this.owner = owner;
    }

    /**
     * The lookup runs afresh on each call and caches nothing, so wrap it in a lazy to reuse one
     * instance.
     */
    @Override
    public final Object invoke() {
        ConnectionStatus owner = this.owner;
        // A scoped owner gets the LocationRepository bound in its own scope, which may differ from
        // the root one.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null);
    }
}
