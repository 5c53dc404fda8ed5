package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.DeviceRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [DeviceRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class DeviceRepositoryLookup implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final CollectionOrchestrator owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public DeviceRepositoryLookup(CollectionOrchestrator owner) {
        this.owner = owner;
    }

    /**
     * The lookup runs on every call and returns whatever Koin gives; no result is stored on this
     * object.
     */
    @Override
    public final Object invoke() {
        CollectionOrchestrator owner = this.owner;
        // Qualifier and parameters are null, so only the unqualified DeviceRepository definition
        // matches, and a missing one makes Koin throw.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
    }
}
