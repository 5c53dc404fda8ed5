/*
 * Serializes the UPnP root document, a structure with a single required device element whose
 * content is handled by DeviceSerializer. The static block builds the one-element descriptor and
 * tags it with an XML name of root in the UPnP device namespace; deserialize and serialize both
 * open and close that structure around element 0.
 */
package com.pelmelix.m2sdk;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class UpnpRootSerializer implements GeneratedSerializer {
    @NotNull
    private static final SerialDescriptor descriptor;
    /**
     * This field is initialized before the static block below runs, so the descriptor can be given
     * this instance as its serializer.
     */
    public static final UpnpRootSerializer INSTANCE = new UpnpRootSerializer();

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Root", INSTANCE, 1);
        // The false argument marks device as required, not optional.
        serialDescriptor.addElement("device", false);
        serialDescriptor.x(new XmlSerialNameAnnotation("root", "urn:schemas-upnp-org:device-1-0", ""));
        descriptor = serialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        // One child serializer, matching the single device element at index 0.
        return new KSerializer[]{DeviceSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        int seen;
        UpnpDevice upnpDevice;
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // When the decoder reads elements in order, element 0 is read once directly and marked as
        // seen, with no index loop.
        if (composite.decodeSequentially()) {
            upnpDevice = (UpnpDevice) composite.C(desc, 0, DeviceSerializer.INSTANCE, null);
            seen = 1;
        } else {
            boolean reading = true;
            seen = 0;
            upnpDevice = null;
            while (reading) {
                // Each index from composite.r is checked in turn: -1 ends the loop, 0 is the
                // device, and any other value raises UnknownFieldException.
                int index = composite.r(desc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    upnpDevice = (UpnpDevice) composite.C(desc, 0, DeviceSerializer.INSTANCE, upnpDevice);
                    // Bit 0 records that device was read.
                    seen |= 1;
                }
            }
        }
        composite.endStructure(desc);
        // If no device element was read, upnpDevice stays null and the root is built with null;
        // seen is not consulted.
        return new UpnpRoot(upnpDevice);
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The value is cast to UpnpRoot, so passing any other type fails with a
        // ClassCastException.
        composite.encodeSerializableElement(desc, 0, DeviceSerializer.INSTANCE, ((UpnpRoot) value).getDevice());
        composite.endStructure(desc);
    }
}
