package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Provides access to the [M2SDKOpsReceiver].
 *
 * When the provided [KoinComponent] is also a [KoinScopeComponent], we fetch it from its own
 * scope so that scoped Koin definitions are respected. Otherwise, we fall back to the root scope.
 */
public final class OpsReceiverProvider implements Function0 {
    public final KoinComponentHolder component;

    public OpsReceiverProvider(KoinComponentHolder component) {
        this.component = component;
    }

    /**
     * Each call does a new lookup with no qualifier or parameters, and nothing is cached here.
     */
    @Override
    public final Object invoke() {
        KoinComponentHolder comp = this.component;
        if ((Object) comp instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) comp).getScope().get(
                    Reflection.getOrCreateKotlinClass(M2SDKOpsReceiver.class),
                    null,
                    null
            );
        }
        // Root scope lookup does not see definitions that exist only in a child scope.
        return KoinComponent.DefaultImpls.getKoin(comp)
                .getScopeRegistry()
                .getRootScope()
                .get(
                        Reflection.getOrCreateKotlinClass(M2SDKOpsReceiver.class),
                        null,
                        null
                );
    }
}
