package com.pelmelix.m2sdk;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceSerializer implements GeneratedSerializer {
    public static final DeviceSerializer instance = new DeviceSerializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(DeviceListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int seenFields;
        String deviceType;
        String friendlyName;
        String manufacturer;
        String modelDescription;
        String modelName;
        String modelNumber;
        String serialNumber;
        String udn;
        String upc;
        DeviceList deviceList;
        String presentationUrl;
        String mac;
        String macAddress;
        String lanMac;
        String wlanMac;
        String wifiMac;
        String wiredMac;
        String dlanMacAddress;
        String deviceMac;
        String clientMac;
        String physAddress;
        SerialDescriptor descriptor = DeviceSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        if (compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            deviceType = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
            friendlyName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            manufacturer = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            modelDescription = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            modelName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
            modelNumber = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
            serialNumber = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
            udn = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
            upc = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
            deviceList = (DeviceList) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, DeviceListSerializer.INSTANCE, null);
            presentationUrl = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
            mac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
            macAddress = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, stringSerializer, null);
            lanMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, stringSerializer, null);
            wlanMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, stringSerializer, null);
            wifiMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, stringSerializer, null);
            wiredMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, stringSerializer, null);
            dlanMacAddress = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, stringSerializer, null);
            deviceMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, stringSerializer, null);
            clientMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, stringSerializer, null);
            physAddress = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 20, stringSerializer, null);
            // every one of the 21 fields is marked as present
            seenFields = 2097151;
        } else {
            int reading = 1;
            seenFields = 0;
            macAddress = null;
            clientMac = null;
            dlanMacAddress = null;
            deviceMac = null;
            deviceList = null;
            wiredMac = null;
            wifiMac = null;
            wlanMac = null;
            lanMac = null;
            mac = null;
            presentationUrl = null;
            upc = null;
            udn = null;
            deviceType = null;
            friendlyName = null;
            manufacturer = null;
            modelDescription = null;
            modelName = null;
            modelNumber = null;
            serialNumber = null;
            physAddress = null;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        deviceType = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, deviceType);
                        seenFields |= 1;
                        break;
                    case 1:
                        friendlyName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, friendlyName);
                        seenFields |= 2;
                        break;
                    case 2:
                        manufacturer = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, manufacturer);
                        seenFields |= 4;
                        break;
                    case 3:
                        modelDescription = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, modelDescription);
                        seenFields |= 8;
                        break;
                    case 4:
                        modelName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, modelName);
                        seenFields |= 16;
                        break;
                    case 5:
                        modelNumber = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, modelNumber);
                        seenFields |= 32;
                        break;
                    case 6:
                        serialNumber = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, serialNumber);
                        seenFields |= 64;
                        break;
                    case 7:
                        udn = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, udn);
                        seenFields |= 128;
                        break;
                    case 8:
                        upc = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, upc);
                        seenFields |= 256;
                        break;
                    case 9:
                        deviceList = (DeviceList) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, DeviceListSerializer.INSTANCE, deviceList);
                        seenFields |= 512;
                        break;
                    case 10:
                        presentationUrl = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, presentationUrl);
                        seenFields |= 1024;
                        break;
                    case 11:
                        mac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, mac);
                        seenFields |= 2048;
                        break;
                    case 12:
                        macAddress = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, macAddress);
                        seenFields |= 4096;
                        break;
                    case 13:
                        lanMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, lanMac);
                        seenFields |= 8192;
                        break;
                    case 14:
                        wlanMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, wlanMac);
                        seenFields |= 16384;
                        break;
                    case 15:
                        wifiMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, wifiMac);
                        seenFields |= 32768;
                        break;
                    case 16:
                        wiredMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, wiredMac);
                        seenFields |= 65536;
                        break;
                    case 17:
                        dlanMacAddress = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, dlanMacAddress);
                        seenFields |= 131072;
                        break;
                    case 18:
                        deviceMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, deviceMac);
                        seenFields |= 262144;
                        break;
                    case 19:
                        clientMac = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, clientMac);
                        seenFields |= 524288;
                        break;
                    case 20:
                        physAddress = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, physAddress);
                        seenFields |= 1048576;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new UpnpDevice(seenFields, deviceType, friendlyName, manufacturer, modelDescription, modelName, modelNumber, serialNumber, udn, upc, deviceList, presentationUrl, mac, macAddress, lanMac, wlanMac, wifiMac, wiredMac, dlanMacAddress, deviceMac, clientMac, physAddress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpnpDevice device = (UpnpDevice) value;
        SerialDescriptor descriptor = DeviceSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || device.deviceType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, device.deviceType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || device.friendlyName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, device.friendlyName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || device.manufacturer != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, device.manufacturer);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || device.modelDescription != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, device.modelDescription);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || device.modelName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, device.modelName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || device.modelNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, device.modelNumber);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || device.serialNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, device.serialNumber);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || device.udn != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, device.udn);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || device.upc != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, device.upc);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || device.deviceList != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, DeviceListSerializer.INSTANCE, device.deviceList);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || device.presentationUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, device.presentationUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || device.mac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, device.mac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || device.macAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, device.macAddress);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || device.lanMac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, device.lanMac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || device.wlanMac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, device.wlanMac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || device.wifiMac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, device.wifiMac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || device.wiredMac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, device.wiredMac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || device.dlanMacAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, device.dlanMacAddress);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || device.deviceMac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, device.deviceMac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || device.clientMac != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, device.clientMac);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || device.physAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, device.physAddress);
        }
        compositeEncoder.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Device", instance, 21);
        pluginDescriptor.addElement("deviceType", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("devicetype", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("friendlyName", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("friendlyname", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("manufacturer", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("manufacturer", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("modelDescription", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("modeldescription", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("modelName", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("modelname", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("modelNumber", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("modelnumber", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("serialNumber", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("serialnumber", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("UDN", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("udn", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("UPC", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("upc", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("deviceList", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("devicelist", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("presentationURL", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("presentationurl", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("mac", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("mac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("MACAddress", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("macaddress", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("lanMac", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("lanmac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("wlanMac", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("wlanmac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("wifiMac", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("wifimac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("wiredMac", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("wiredmac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("dlanMacAddress", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("dlanmacaddress", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("deviceMAC", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("devicemac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("clientMAC", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("clientmac", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.addElement("PhysAddress", true);
        pluginDescriptor.pushAnnotation(new XmlElementAnnotation());
        pluginDescriptor.pushAnnotation(new XmlSerialNameAnnotation("physaddress", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        pluginDescriptor.pushClassAnnotation(new XmlSerialNameAnnotation("device", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ"));
        descriptor = pluginDescriptor;
    }
}
