/*
 * Resolves the SettingsStore from Koin on each invoke call for a ZombieInitializationSDKReceiver,
 * which is used directly as a KoinComponent. If the receiver is also a KoinScopeComponent, the
 * store comes from the receiver's own scope; otherwise it comes from the root scope of the
 * receiver's Koin instance. Qualifier and parameters are null, so the unqualified SettingsStore
 * definition is returned.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.core.setup.ZombieInitializationSDKReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class ZombieReceiverKoinLookup implements Function0 {
    public final ZombieInitializationSDKReceiver receiver;

    public ZombieReceiverKoinLookup(ZombieInitializationSDKReceiver zombieInitializationSDKReceiver) {
        this.receiver = zombieInitializationSDKReceiver;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.receiver;
        if (koinComponent instanceof KoinScopeComponent) {
            Scope scope = ((KoinScopeComponent) koinComponent).getScope();
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SettingsStore.class);
            return scope.get(orCreateKotlinClass, null, null);
        }
        Scope rootScope = koinComponent.getKoin().getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(SettingsStore.class);
        return rootScope.get(orCreateKotlinClass2, null, null);
    }
}
