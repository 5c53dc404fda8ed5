package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves a [NoSignalMNSIRepository] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class NoSignalMnsiRepositoryLookup implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final MnsiDataService owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public NoSignalMnsiRepositoryLookup(MnsiDataService owner) {
        this.owner = owner;
    }

    /**
     * The result is returned as Object, and the caller casts it to NoSignalMNSIRepository.
     */
    @Override
    public final Object invoke() {
        MnsiDataService owner = this.owner;
        // A scoped owner resolves from its own scope; any other owner uses Koin's root scope, with
        // no qualifier and no parameters.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(NoSignalMNSIRepository.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NoSignalMNSIRepository.class), null, null);
    }
}
