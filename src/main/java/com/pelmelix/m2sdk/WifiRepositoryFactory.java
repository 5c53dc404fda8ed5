/*
 * Fetches WifiRepository from Koin on each invoke as a Function0 wrapper, choosing the scope from
 * the held TransmissionManager.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.WifiRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class WifiRepositoryFactory implements Function0 {
    public final TransmissionManager owner;

    public WifiRepositoryFactory(TransmissionManager transmissionManager) {
        this.owner = transmissionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TransmissionManager transmissionManager = this.owner;
        // If the manager implements KoinScopeComponent, the lookup stays inside its scope;
        // otherwise it reaches the root scope through the KoinComponent default getKoin, so only
        // bindings visible from the root scope are found.
        if ((Object) transmissionManager instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) transmissionManager).getScope().get(Reflection.getOrCreateKotlinClass(WifiRepository.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(transmissionManager).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WifiRepository.class), null, null);
    }
}
