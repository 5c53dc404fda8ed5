/*
 * Supplies an NDTRepository from Koin when invoked, using the held TransmissionManager to choose
 * the scope; nothing is cached here, so every call resolves again.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.NDTRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class NDTRepositoryFactory implements Function0 {
    public final TransmissionManager owner;

    public NDTRepositoryFactory(TransmissionManager transmissionManager) {
        this.owner = transmissionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TransmissionManager transmissionManager = this.owner;
        // The manager's own scope is used if it is a KoinScopeComponent; otherwise the container
        // comes from the KoinComponent default getKoin and its root scope answers.
        if ((Object) transmissionManager instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) transmissionManager).getScope().get(Reflection.getOrCreateKotlinClass(NDTRepository.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(transmissionManager).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NDTRepository.class), null, null);
    }
}
