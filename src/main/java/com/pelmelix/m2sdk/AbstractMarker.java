/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.pelmelix.m2sdk;

public abstract class AbstractMarker {
}
