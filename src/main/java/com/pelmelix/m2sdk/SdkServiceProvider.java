/*
 * Resolves the SdkService from Koin for a KoinHolder, as a no-argument function. Each invoke
 * repeats the lookup.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SdkServiceProvider implements Function0 {
    public final KoinHolder $this_inject;

    public SdkServiceProvider(KoinHolder koinHolder) {
        this.$this_inject = koinHolder;
    }

    @Override
    public final Object invoke() {
        KoinHolder koinHolder = this.$this_inject;
        // A holder that owns a Koin scope resolves from it. Otherwise the root scope supplies the
        // default definition.
        if ((Object) koinHolder instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) koinHolder).getScope().get(Reflection.getOrCreateKotlinClass(SdkService.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(koinHolder).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkService.class), null, null);
    }
}
