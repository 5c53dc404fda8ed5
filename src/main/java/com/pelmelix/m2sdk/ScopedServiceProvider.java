/*
 * Resolves a ScopedService from Koin on each invoke, for the KoinComponentHolder given at
 * construction.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ScopedServiceProvider implements Function0 {
    public final KoinComponentHolder owner;

    public ScopedServiceProvider(KoinComponentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = owner;
        // The holder's own scope is used when it is a KoinScopeComponent, and the root scope
        // otherwise, with no qualifier or parameters in either lookup.
        return component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(
                Reflection.getOrCreateKotlinClass(
                                ScopedService.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(
                Reflection.getOrCreateKotlinClass(ScopedService.class), null, null);
    }
}
