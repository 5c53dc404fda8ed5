package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.MNSIRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves an [MNSIRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class ViewModelMnsiLookup implements Function0 {

    // [KoinComponent] that owns this lazy.
    public final SdkViewModel owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public ViewModelMnsiLookup(SdkViewModel owner) {
        this.owner = owner;
    }

    /**
     * Nothing is cached; each call asks Koin again, so the MNSIRepository returned follows
     * whatever Koin currently holds.
     */
    @Override
    public final Object invoke() {
        SdkViewModel owner = this.owner;
        // Koin throws rather than returning null when no unqualified MNSIRepository definition
        // exists in the chosen scope.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(MNSIRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MNSIRepository.class), null, null);
    }
}
