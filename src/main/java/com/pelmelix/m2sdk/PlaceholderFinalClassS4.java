/*
 * Final class with no declared members; it holds no state and cannot be subclassed.
 */
package com.pelmelix.m2sdk;

public final class PlaceholderFinalClassS4 {
}
