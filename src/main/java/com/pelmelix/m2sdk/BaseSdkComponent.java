/*
 * Empty abstract base type; it declares no fields, methods or constructors of its own.
 */
package com.pelmelix.m2sdk;

public abstract class BaseSdkComponent {
}
