/*
 * Resolves a DeviceRepository from Koin each time it is invoked, acting as a zero-argument Kotlin
 * function bound to the given M2SDKOpsReceiver.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.DeviceRepository;
import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class DeviceRepositoryProvider2 implements Function0 {
    public final M2SDKOpsReceiver receiver;

    public DeviceRepositoryProvider2(M2SDKOpsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.receiver;
        // A receiver that is a KoinScopeComponent is asked through its own scope, and any other
        // receiver falls back to the root scope of its Koin instance; both lookups pass no
        // qualifier and no parameters.
        return component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(
                Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(
                Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
    }
}
