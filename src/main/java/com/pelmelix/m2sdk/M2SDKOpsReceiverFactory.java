/*
 * Defers a Koin lookup of M2SDKOpsReceiver, tied to a DataWipeOrchestrator; each invoke resolves
 * again with a null qualifier and null parameters.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver;
import com.pelmelix.m2sdk.data_collection.DataWipeOrchestrator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

public final class M2SDKOpsReceiverFactory implements Function0 {
    /**
     * Supplies the Koin scope or container that invoke uses.
     */
    public final DataWipeOrchestrator orchestrator;

    public M2SDKOpsReceiverFactory(DataWipeOrchestrator dataWipeOrchestrator) {
        this.orchestrator = dataWipeOrchestrator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataWipeOrchestrator dataWipeOrchestrator = this.orchestrator;
        // Scoped orchestrators use their own scope, so scope-bound definitions are found there;
        // others go through getKoin to the registry's root scope.
        if ((Object) dataWipeOrchestrator instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (Object) dataWipeOrchestrator).getScope().get(Reflection.getOrCreateKotlinClass(M2SDKOpsReceiver.class), null, null);
        }
        return dataWipeOrchestrator.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(M2SDKOpsReceiver.class), null, null);
    }
}
