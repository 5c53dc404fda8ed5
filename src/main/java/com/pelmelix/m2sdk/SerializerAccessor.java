/*
 * Returns the shared DeviceListSerializer singleton as a KSerializer, so every call yields the
 * same instance.
 */
package com.pelmelix.m2sdk;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerAccessor {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) DeviceListSerializer.INSTANCE;
    }
}
