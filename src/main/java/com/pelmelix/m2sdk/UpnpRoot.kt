/*
 * Maps the root element of a UPnP device description, in the device-1-0 namespace, to its single
 * device.
 */
package com.pelmelix.m2sdk

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("root", "urn:schemas-upnp-org:device-1-0", "")
data class UpnpRoot(val device: UpnpDevice) {
    override fun toString(): String = "Root(device=$device)"
}
