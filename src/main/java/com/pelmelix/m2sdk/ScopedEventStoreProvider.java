/*
 * Does the same lookup as the KoinHolder-based TransmissionManager provider, but starts from a
 * KoinComponentHolder. Each invoke resolves the unqualified TransmissionManager from the holder's
 * own scope if it has one, and otherwise from the root scope.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ScopedEventStoreProvider implements Function0 {
    /**
     * The holder consulted on each invoke. The provider keeps no reference to the resolved object.
     */
    public final KoinComponentHolder manager;

    public ScopedEventStoreProvider(KoinComponentHolder manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        KoinComponentHolder owner = this.manager;
        Scope scope;
        if ((Object) owner instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) owner).getScope();
        } else {
            scope = KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope();
        }

        return scope.get(Reflection.getOrCreateKotlinClass(TransmissionManager.class), (Qualifier) null, (Function0) null);
    }
}
