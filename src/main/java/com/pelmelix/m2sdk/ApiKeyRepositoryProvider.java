/*
 * Resolves an ApiKeyRepository from Koin on behalf of a KoinHolder, packaged as a no-argument
 * function. Every call to invoke repeats the lookup, and this class keeps no copy of the result.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ApiKeyRepositoryProvider implements Function0 {
    public final KoinHolder $this_inject;

    public ApiKeyRepositoryProvider(KoinHolder koinHolder) {
        this.$this_inject = koinHolder;
    }

    @Override
    public final Object invoke() {
        KoinHolder koinHolder = this.$this_inject;
        // A holder that owns its own Koin scope resolves from that scope. Otherwise the lookup
        // falls back to the root scope of the holder's Koin instance.
        if ((Object) koinHolder instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) koinHolder).getScope().get(Reflection.getOrCreateKotlinClass(ApiKeyRepository.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(koinHolder).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiKeyRepository.class), null, null);
    }
}
