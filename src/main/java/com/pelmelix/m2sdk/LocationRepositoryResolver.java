/*
 * Looks up a LocationRepository from Koin each time invoke runs, giving a Function0 supplier bound
 * to the receiver that it was built with.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.LocationRepository;
import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

public final class LocationRepositoryResolver implements Function0 {
    public final M2SDKOpsReceiver receiver;

    public LocationRepositoryResolver(M2SDKOpsReceiver m2SDKOpsReceiver) {
        this.receiver = m2SDKOpsReceiver;
    }

    @Override
    public final Object invoke() {
        // A scoped receiver resolves from its own scope, so scope-local definitions take
        // precedence; any other receiver uses the root scope of its Koin instance.
        if (this.receiver instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) this.receiver).getScope().get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null);
        }
        // The null qualifier and null parameters select the default binding.
        return this.receiver.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null);
    }
}
