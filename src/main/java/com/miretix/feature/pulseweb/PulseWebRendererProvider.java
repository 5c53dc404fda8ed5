/*
 * Gives every caller one shared PulseWebRenderer through the INSTANCE singleton. A Kotlin lazy
 * builds a PulseWebRendererImpl on the first getRenderer call.
 */
package com.miretix.feature.pulseweb;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PulseWebRendererProvider {
    public static final PulseWebRendererProvider INSTANCE = new PulseWebRendererProvider();

    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, so concurrent first
     * calls still create only one renderer.
     */
    private static final Lazy rendererLazy =
            LazyKt.lazy(PulseWebRendererProvider::createRenderer);

    private PulseWebRendererProvider() {}

    private static PulseWebRendererImpl createRenderer() {
        return new PulseWebRendererImpl();
    }

    public PulseWebRenderer getRenderer() {
        // The raw Lazy returns Object, so this cast relies on PulseWebRendererImpl implementing
        // PulseWebRenderer.
        return (PulseWebRenderer) rendererLazy.getValue();
    }
}
