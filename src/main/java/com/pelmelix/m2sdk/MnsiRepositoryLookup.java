package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.MNSIRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [MNSIRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class MnsiRepositoryLookup implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final MnsiDataService owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public MnsiRepositoryLookup(MnsiDataService owner) {
        this.owner = owner;
    }

    /**
     * Each call performs a fresh Koin lookup, and holding the result is left to the caller.
     */
    @Override
    public final Object invoke() {
        MnsiDataService owner = this.owner;
        // KoinScopeComponent is tested first because it extends KoinComponent; otherwise both
        // owner kinds would take the root-scope branch.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(MNSIRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MNSIRepository.class), null, null);
    }
}
