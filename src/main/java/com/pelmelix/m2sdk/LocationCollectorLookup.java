/*
 * Resolves a LocationCollector from Koin on each invoke call for a LocationCollectionOrchestrator.
 * An orchestrator that is a KoinScopeComponent is served from its own scope; any other goes to the
 * root scope of its Koin instance through the default getKoin. Qualifier and parameters are null,
 * so the unqualified LocationCollector definition is the one returned, and the lookup is repeated
 * on every call.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class LocationCollectorLookup implements Function0 {
    public final LocationCollectionOrchestrator orchestrator;

    public LocationCollectorLookup(LocationCollectionOrchestrator locationCollectionOrchestrator) {
        this.orchestrator = locationCollectionOrchestrator;
    }

    @Override
    public final Object invoke() {
        LocationCollectionOrchestrator locationCollectionOrchestrator = this.orchestrator;
        if ((Object) locationCollectionOrchestrator instanceof KoinScopeComponent) {
            Scope scope = ((KoinScopeComponent) (Object) locationCollectionOrchestrator).getScope();
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(LocationCollector.class);
            return scope.get(orCreateKotlinClass, null, null);
        }
        Scope rootScope = KoinComponent.DefaultImpls.getKoin(locationCollectionOrchestrator).getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(LocationCollector.class);
        return rootScope.get(orCreateKotlinClass2, null, null);
    }
}
