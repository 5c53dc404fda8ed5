/*
 * Looks up an ApiKeyRepository from Koin on every invoke call, so this Function0 can act as a
 * deferred supplier that reads the host's dependency graph only when called.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ApiKeyRepositoryResolver implements Function0 {
    public final ApiKeyRepositoryHost host;

    public ApiKeyRepositoryResolver(ApiKeyRepositoryHost apiKeyRepositoryHost) {
        this.host = apiKeyRepositoryHost;
    }

    @Override
    public final Object invoke() {
        // A host that has its own Koin scope resolves from that scope; any other host falls back
        // to the global root scope.
        if ((Object) this.host instanceof KoinScopeComponent) {
            // The two nulls ask for the unqualified definition with no injection parameters.
            return ((KoinScopeComponent) (Object) this.host).getScope().get(Reflection.getOrCreateKotlinClass(ApiKeyRepository.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(this.host).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiKeyRepository.class), null, null);
    }
}
