/*
 * Builds an instance of the XmlElement annotation with value fixed to true, implementing the
 * Annotation methods so it can be used wherever an XmlElement annotation object is expected.
 */
package com.pelmelix.m2sdk;

import nl.adaptivity.xmlutil.serialization.XmlElement;

public final class XmlElementAnnotation implements XmlElement {
    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return XmlElement.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (!(obj instanceof XmlElement)) {
            return false;
        }
        // Any XmlElement whose value is true counts as equal, whatever its concrete class.
        return true == ((XmlElement) obj).value();
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        return Boolean.hashCode(true) ^ 0x4f9c270f;
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        StringBuilder sb = new StringBuilder("@nl.adaptivity.xmlutil.serialization.XmlElement(value=");
        sb.append(true);
        sb.append(")");
        return sb.toString();
    }

    @Override // nl.adaptivity.xmlutil.serialization.XmlElement
    public final boolean value() {
        return true;
    }
}
