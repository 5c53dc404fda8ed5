/*
 * Resolves the DeviceRepository from Koin for a KoinHolder, as a Function0 that does a fresh scope
 * lookup on every invoke.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.business.repositories.DeviceRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class DeviceRepositoryProvider implements Function0 {
    public final KoinHolder component;

    public DeviceRepositoryProvider(KoinHolder component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinHolder owner = this.component;
        Scope scope;
        // A KoinHolder that implements KoinScopeComponent uses its own scope. Otherwise the root
        // scope of its Koin container is used.
        if ((Object) owner instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) owner).getScope();
        } else {
            scope = KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope();
        }

        // Asks for the unqualified DeviceRepository binding with no parameters. Whether the same
        // instance comes back each time depends on how the binding is declared in Koin.
        return scope.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), (Qualifier) null, (Function0) null);
    }
}
