/*
 * Empty final class with no fields or methods, and no subclasses allowed.
 */
package com.pelmelix.m2sdk;

public final class PlaceholderFinalClassU4 {
}
