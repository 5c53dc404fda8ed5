/*
 * Empty abstract base type that declares no members of its own.
 */
package com.pelmelix.m2sdk;

public abstract class AbstractRecord { }
