/*
 * Abstract class with no members; it can only serve as a supertype.
 */
package com.pelmelix.m2sdk;

public abstract class EmptyBase {
}
