/*
 * Gives code outside Koin modules access to the global Koin container through the default
 * KoinComponent lookup. Its constructor wraps five provider functions, each bound to this
 * instance, in lazies that use Koin's default lazy mode.
 */
package com.pelmelix.m2sdk;

import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class KoinHolder implements KoinComponent {
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public KoinHolder() {
        KoinPlatformTools tools = KoinPlatformTools.INSTANCE;
        LazyKt.lazy(tools.defaultLazyMode(), new ContextProvider(this));
        LazyKt.lazy(tools.defaultLazyMode(), new T2Provider(this));
        LazyKt.lazy(tools.defaultLazyMode(), new ApiKeyRepositoryProvider(this));
        LazyKt.lazy(tools.defaultLazyMode(), new DeviceRepositoryProvider(this));
        LazyKt.lazy(tools.defaultLazyMode(), new EventStoreProvider(this));
    }
}
