/*
 * Resolves a TransmissionManager from Koin for a TransmissionSDKReceiver, as a no-argument
 * function. Each invoke runs a fresh lookup.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.data_transmission.TransmissionSDKReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TransmissionReceiverProvider implements Function0 {
    public final TransmissionSDKReceiver $this_inject;

    public TransmissionReceiverProvider(TransmissionSDKReceiver transmissionSDKReceiver) {
        this.$this_inject = transmissionSDKReceiver;
    }

    @Override
    public final Object invoke() {
        // The receiver is assigned to a KoinComponent variable without a cast, so the fallback can
        // call getKoin on it directly.
        KoinComponent transmissionSDKReceiver = this.$this_inject;
        // A receiver with its own Koin scope resolves from that scope. Any other receiver uses the
        // root scope.
        if (transmissionSDKReceiver instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) transmissionSDKReceiver).getScope().get(Reflection.getOrCreateKotlinClass(TransmissionManager.class), null, null);
        }
        return transmissionSDKReceiver.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TransmissionManager.class), null, null);
    }
}
