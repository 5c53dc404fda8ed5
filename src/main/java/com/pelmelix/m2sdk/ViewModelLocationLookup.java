package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.LocationRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [LocationRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class ViewModelLocationLookup implements Function0 {

    // [KoinComponent] that owns this lazy.
    public final SdkViewModel owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public ViewModelLocationLookup(SdkViewModel owner) {
        this.owner = owner;
    }

    /**
     * The owner is only read, never changed, so the same owner always leads to the same scope
     * choice.
     */
    @Override
    public final Object invoke() {
        SdkViewModel owner = this.owner;
        // The root scope is used for any owner that is not a KoinScopeComponent, since those have
        // no scope of their own.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null);
    }
}
