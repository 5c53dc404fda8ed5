/*
 * Final class with no members of its own that implements SdkMarker.
 */
package com.pelmelix.m2sdk;

public final class NoOpCallback implements SdkMarker {
}
