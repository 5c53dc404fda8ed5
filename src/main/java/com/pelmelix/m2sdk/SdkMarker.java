package com.pelmelix.m2sdk;

/**
 * Member-less interface: implementing it adds only the type, no behaviour.
 */
public interface SdkMarker {
}
