/*
 * Returns the shared UpnpRootSerializer instance, which serializes UpnpRoot values.
 */
package com.pelmelix.m2sdk;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RootCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UpnpRootSerializer.INSTANCE;
    }
}
