package com.pelmelix.m2sdk;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// A Function0 object that resolves an [Android Context] from the appropriate KOIN scope
// based on whether the owner is KoinScopeComponent.
public final class ContextLookup implements Function0 {

    // [KoinComponent] whose scope resolves the dependency.
    public final ConnectionStatus owner;

    // Constructor to store the [KoinComponent] owner for later resolution.
    public ContextLookup(ConnectionStatus owner) {
        this.owner = owner;
    }

    /**
     * The Context comes from Koin, not from the owner itself, so a Context definition must be
     * registered in the chosen scope.
     */
    @Override
    public final Object invoke() {
        ConnectionStatus owner = this.owner;
        // Owners that are not KoinScopeComponent always use the root scope.
        return (Object) owner instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) owner).getScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                : KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }
}
