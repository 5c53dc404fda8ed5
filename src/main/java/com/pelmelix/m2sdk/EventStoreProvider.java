/*
 * Resolves the TransmissionManager binding from Koin for a KoinHolder. Each invoke uses the
 * holder's own scope when it is a KoinScopeComponent, and otherwise the root scope of its
 * container.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class EventStoreProvider implements Function0 {
    public final KoinHolder component;

    public EventStoreProvider(KoinHolder component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinHolder owner = this.component;
        Scope scope;
        if ((Object) owner instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) owner).getScope();
        } else {
            scope = KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope();
        }

        // The type requested is TransmissionManager, with no qualifier and no parameters.
        return scope.get(Reflection.getOrCreateKotlinClass(TransmissionManager.class), (Qualifier) null, (Function0) null);
    }
}
