package com.pelmelix.m2sdk

import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Builds an XmlSerialName annotation instance at runtime.
internal fun XmlSerialNameAnnotation(
    value: String,
    namespace: String,
    prefix: String
): XmlSerialName {
    // Kotlin allows annotation classes to be constructed like ordinary classes; all three
    // arguments pass through unchanged.
    return XmlSerialName(value, namespace, prefix)
}
