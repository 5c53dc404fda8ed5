/*
 * Adapts an xmlutil XmlReader so that some string names reach callers case-folded. Events, depth,
 * text, attribute values, namespace lookups and location info pass through untouched. The wrapper
 * keeps no state apart from the wrapped reader, so advancing or closing either one moves or closes
 * both. Only four accessors fold case: element local names, attribute local names, element
 * prefixes and attribute prefixes.
 */
package com.pelmelix.m2sdk;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.EventType;
import nl.adaptivity.xmlutil.XmlReader;

// Delegating reader that lowercases local names and prefixes so matching ignores case
public final class XmlDecoder implements XmlReader {
    /**
     * The wrapped reader holds the parse state, and every query except remove is answered by it.
     */
    public final XmlReader reader;

    @Override
    public final void close() {
        this.reader.close();
    }

    @Override
    public final EventType next() {
        return this.reader.next();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        this.reader.forEachRemaining(consumer);
    }

    @Override
    public final int getAttributeCount() {
        return this.reader.getAttributeCount();
    }

    @Override
    public final String getAttributeLocalName(int index) {
        return this.reader.getAttributeLocalName(index).toLowerCase(Locale.ROOT);
    }

    @Override
    public final QName getAttributeName(int index) {
        // The QName form is not folded, so its case can differ from what getAttributeLocalName and
        // getAttributePrefix return for the same index.
        return this.reader.getAttributeName(index);
    }

    @Override
    public final String getAttributeNamespace(int index) {
        return this.reader.getAttributeNamespace(index);
    }

    @Override
    public final String getAttributePrefix(int index) {
        return this.reader.getAttributePrefix(index).toLowerCase(Locale.ROOT);
    }

    @Override
    public final String getAttributeValue(int index) {
        return this.reader.getAttributeValue(index);
    }

    @Override
    public final String getAttributeValue(String nsUri, String localName) {
        return this.reader.getAttributeValue(nsUri, localName);
    }

    @Override
    public final String getAttributeValue(QName name) {
        return this.reader.getAttributeValue(name);
    }

    @Override
    public final int getDepth() {
        return this.reader.getDepth();
    }

    @Override
    public final String getEncoding() {
        return this.reader.getEncoding();
    }

    @Override
    public final EventType getEventType() {
        return this.reader.getEventType();
    }

    @Override
    public final XmlReader.LocationInfo getExtLocationInfo() {
        return this.reader.getExtLocationInfo();
    }

    @Override
    public final String getLocalName() {
        return this.reader.getLocalName().toLowerCase(Locale.ROOT);
    }

    @Override
    public final String getLocationInfo() {
        return this.reader.getLocationInfo();
    }

    @Override
    public final QName getName() {
        return this.reader.getName();
    }

    @Override
    public final String getNamespaceURI() {
        return this.reader.getNamespaceURI();
    }

    @Override
    public final String getNamespaceURI(String prefix) {
        return this.reader.getNamespaceURI(prefix);
    }

    @Override
    public final nl.adaptivity.xmlutil.IterableNamespaceContext getNamespaceContext() {
        return this.reader.getNamespaceContext();
    }

    @Override
    public final List getNamespaceDecls() {
        return this.reader.getNamespaceDecls();
    }

    @Override
    public final String getNamespacePrefix(String namespaceUri) {
        return this.reader.getNamespacePrefix(namespaceUri);
    }

    @Override
    public final String getPiData() {
        return this.reader.getPiData();
    }

    @Override
    public final String getPiTarget() {
        return this.reader.getPiTarget();
    }

    @Override
    public final String getPrefix() {
        return this.reader.getPrefix().toLowerCase(Locale.ROOT);
    }

    @Override
    public final Boolean getStandalone() {
        return this.reader.getStandalone();
    }

    @Override
    public final String getText() {
        return this.reader.getText();
    }

    @Override
    public final String getVersion() {
        return this.reader.getVersion();
    }

    @Override
    public final boolean hasNext() {
        return this.reader.hasNext();
    }

    @Override
    public final boolean isCharacters() {
        return this.reader.isCharacters();
    }

    @Override
    public final boolean isEndElement() {
        return this.reader.isEndElement();
    }

    @Override
    public final boolean isStartElement() {
        return this.reader.isStartElement();
    }

    @Override
    public final boolean isStarted() {
        return this.reader.isStarted();
    }

    @Override
    public final boolean isWhitespace() {
        return this.reader.isWhitespace();
    }

    @Override
    public final void require(EventType type, String namespace, String name) throws nl.adaptivity.xmlutil.XmlException {
        this.reader.require(type, namespace, name);
    }

    @Override
    public final void require(EventType type, QName name) throws nl.adaptivity.xmlutil.XmlException {
        this.reader.require(type, name);
    }

    @Override
    public final EventType nextTag() {
        return this.reader.nextTag();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * There is no null check here, so a null reader fails only on the first delegated call.
     */
    public XmlDecoder(XmlReader reader) {
        this.reader = reader;
    }
}
