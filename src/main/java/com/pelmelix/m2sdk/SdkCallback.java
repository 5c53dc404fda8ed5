package com.pelmelix.m2sdk;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface SdkCallback {
}
