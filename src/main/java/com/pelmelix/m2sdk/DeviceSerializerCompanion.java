/*
 * Hands out the single shared DeviceSerializer instance, so every caller gets the same object.
 */
package com.pelmelix.m2sdk;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DeviceSerializer.instance;
    }
}
