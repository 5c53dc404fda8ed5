/*
 * Koin component that, on construction, builds lazies over the MNSI, location and device
 * repository lookups in Koin's default lazy mode; each lookup runs only when its lazy is read.
 */
package com.pelmelix.m2sdk;

import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class SdkViewModel extends androidx.lifecycle.x0 implements KoinComponent {

    public SdkViewModel() {
        KoinPlatformTools tools = KoinPlatformTools.INSTANCE;
        LazyKt.lazy(tools.defaultLazyMode(), new ViewModelMnsiLookup(this));
        LazyKt.lazy(tools.defaultLazyMode(), new ViewModelLocationLookup(this));
        LazyKt.lazy(tools.defaultLazyMode(), new ViewModelDeviceLookup(this));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
