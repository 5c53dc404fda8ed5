/*
 * Resolves the WifiCollectionManager from Koin on each invoke call for a WifiSDKReceiver, which is
 * used directly as a KoinComponent. A receiver that is also a KoinScopeComponent gets the manager
 * from its own scope; otherwise the root scope of the receiver's Koin instance supplies it. No
 * qualifier or parameters are given, so the unqualified definition is returned.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.data_collection.wifi.WifiSDKReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class WifiReceiverKoinLookup implements Function0 {
    public final WifiSDKReceiver receiver;

    public WifiReceiverKoinLookup(WifiSDKReceiver wifiSDKReceiver) {
        this.receiver = wifiSDKReceiver;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.receiver;
        if (koinComponent instanceof KoinScopeComponent) {
            Scope scope = ((KoinScopeComponent) koinComponent).getScope();
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(WifiCollectionManager.class);
            return scope.get(orCreateKotlinClass, null, null);
        }
        Scope rootScope = koinComponent.getKoin().getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(WifiCollectionManager.class);
        return rootScope.get(orCreateKotlinClass2, null, null);
    }
}
