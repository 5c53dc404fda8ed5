package com.pelmelix.m2sdk;

/**
 * Final class with no members; an instance carries only its identity.
 */
public final class EmptyMarker { }
