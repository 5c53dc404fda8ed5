/*
 * Serializable XML wrapper, with root element deviceList, around a list of DeviceSerializer
 * entries. Two instances are equal exactly when their lists are equal, and the hash code follows
 * the same list.
 */
package com.pelmelix.m2sdk

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("deviceList")
class DeviceList(
    val deviceList: List<DeviceSerializer>,
) {
    /**
     * List equality compares elements in order, so the same devices in a different order are not
     * equal.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is DeviceList) return false

        if (deviceList != other.deviceList) return false

        return true
    }

    override fun hashCode() : Int {
        return deviceList.hashCode()
    }

    override fun toString(): String {
        return "DeviceList(device=$deviceList)"
    }
}
