/*
 * Resolves NoSignalMNSIRepository from Koin on demand for the held TransmissionManager, passing no
 * qualifier or parameters on each invoke.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class NoSignalMNSIRepositoryFactory implements Function0 {
    public final TransmissionManager owner;

    public NoSignalMNSIRepositoryFactory(TransmissionManager transmissionManager) {
        this.owner = transmissionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TransmissionManager transmissionManager = this.owner;
        // The manager's own scope is preferred when it is a KoinScopeComponent, so scope-bound
        // definitions are found; any other manager goes through the KoinComponent default getKoin
        // to the root scope.
        if ((Object) transmissionManager instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) transmissionManager).getScope().get(Reflection.getOrCreateKotlinClass(NoSignalMNSIRepository.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(transmissionManager).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NoSignalMNSIRepository.class), null, null);
    }
}
