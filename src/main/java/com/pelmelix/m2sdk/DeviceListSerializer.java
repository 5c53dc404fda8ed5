package com.pelmelix.m2sdk;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class DeviceListSerializer implements GeneratedSerializer {
    public static final DeviceListSerializer INSTANCE = new DeviceListSerializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.DeviceList",
                INSTANCE, 1);
        generated.addElement("device", false);
        generated.pushClassAnnotation(new XmlSerialNameAnnotation("deviceList", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) DeviceList.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DeviceListSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] serializers = DeviceList.childSerializers;
        boolean sequential = composite.decodeSequentially();
        int seenMask = 1;
        List list = null;
        if (sequential) {
            list = (List) composite.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), null);
        } else {
            boolean reading = true;
            seenMask = 0;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    list = (List) composite.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), list);
                    seenMask = 1;
                    continue;
                }
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        return new DeviceList(list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeviceList deviceList = (DeviceList) value;
        SerialDescriptor descriptor = DeviceListSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, (SerializationStrategy) DeviceList.childSerializers[0].getValue(), deviceList.deviceList);
        composite.endStructure(descriptor);
    }
}
