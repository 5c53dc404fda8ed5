/*
 * Handles XML child elements that the descriptor does not expect.
 */
package com.pelmelix.m2sdk;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import kotlin.collections.CollectionsKt;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.serialization.InputKind;
import nl.adaptivity.xmlutil.serialization.UnknownChildHandler;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

public final class EmptyUnknownChildHandler implements UnknownChildHandler {
    @Override
    public final List handleUnknownChildRecovering(XmlReader reader, InputKind inputKind, XmlDescriptor descriptor, QName name, Collection expected) {
        // Returns an empty list and never throws, so an unknown child adds no values to the object
        // being parsed.
        return CollectionsKt.emptyList();
    }
}
