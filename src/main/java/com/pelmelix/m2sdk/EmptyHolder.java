/*
 * Final class with no fields or methods, so instances carry no state.
 */
package com.pelmelix.m2sdk;

public final class EmptyHolder {
}
