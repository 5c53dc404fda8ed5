/*
 * Resolves the Android Context from Koin on behalf of a NetworkCollectionOrchestrator, as a
 * no-argument Function0. Each invoke picks a scope from the orchestrator and asks that scope for
 * the Context binding.
 */
package com.pelmelix.m2sdk;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ContextProvider2 implements Function0 {
    /**
     * The orchestrator whose Koin scope or container the lookup goes through. It is read on every
     * invoke and the result is not cached.
     */
    public final NetworkCollectionOrchestrator component;

    public ContextProvider2(NetworkCollectionOrchestrator component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        NetworkCollectionOrchestrator owner = this.component;
        Scope scope;
        // Scope components use their own scope, so scoped bindings take precedence there. All
        // other components fall back to the root scope of their container.
        if ((Object) owner instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) owner).getScope();
        } else {
            scope = KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope();
        }

        // A null qualifier and a null parameter supplier request the default, unnamed Context
        // binding. Koin throws if the chosen scope has no such binding.
        return scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null);
    }
}
