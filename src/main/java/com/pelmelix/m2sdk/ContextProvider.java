/*
 * Resolves the Android Context from Koin for a KoinHolder, as a no-argument function. Each invoke
 * looks it up again.
 */
package com.pelmelix.m2sdk;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ContextProvider implements Function0 {
    public final KoinHolder $this_inject;

    public ContextProvider(KoinHolder koinHolder) {
        this.$this_inject = koinHolder;
    }

    @Override
    public final Object invoke() {
        KoinHolder koinHolder = this.$this_inject;
        // A scoped holder resolves from its own scope. Any other holder resolves from the root
        // scope, with no qualifier and no parameters.
        if ((Object) koinHolder instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) koinHolder).getScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(koinHolder).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }
}
