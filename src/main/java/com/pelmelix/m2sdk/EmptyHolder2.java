/*
 * Final class with no fields or methods beyond the default constructor.
 */
package com.pelmelix.m2sdk;

public final class EmptyHolder2 {
}
