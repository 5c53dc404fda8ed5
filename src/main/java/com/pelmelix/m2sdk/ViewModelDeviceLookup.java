package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.DeviceRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [DeviceRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class ViewModelDeviceLookup implements Function0 {

    // [KoinComponent] that owns this lazy.
    public final SdkViewModel owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public ViewModelDeviceLookup(SdkViewModel owner) {
        this.owner = owner;
    }

    /**
     * Resolution is deferred to this call, so building the lookup does not touch Koin.
     */
    @Override
    public final Object invoke() {
        SdkViewModel owner = this.owner;
        // No qualifier or parameters are passed, so a DeviceRepository bound under a qualifier
        // would not be found.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
    }
}
