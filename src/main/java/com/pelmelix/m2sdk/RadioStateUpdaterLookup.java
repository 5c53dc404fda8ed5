/*
 * Resolves the RadioStateUpdater from Koin on each invoke call for a TelephonyProvider. It uses
 * the provider's own scope if the provider is a KoinScopeComponent, and otherwise the root scope
 * of its Koin instance. Lookups pass no qualifier or parameters. The lookup is repeated on every
 * call, and whether the same instance comes back depends on how the definition is registered.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class RadioStateUpdaterLookup implements Function0 {
    public final TelephonyProvider provider;

    public RadioStateUpdaterLookup(TelephonyProvider telephonyProvider) {
        this.provider = telephonyProvider;
    }

    @Override
    public final Object invoke() {
        TelephonyProvider telephonyProvider = this.provider;
        if ((Object) telephonyProvider instanceof KoinScopeComponent) {
            Scope scope = ((KoinScopeComponent) (Object) telephonyProvider).getScope();
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(RadioStateUpdater.class);
            return scope.get(orCreateKotlinClass, null, null);
        }
        Scope rootScope = KoinComponent.DefaultImpls.getKoin(telephonyProvider).getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(RadioStateUpdater.class);
        return rootScope.get(orCreateKotlinClass2, null, null);
    }
}
