/*
 * Marker interface with no methods; DelegateHolder is the one implementer shown.
 */
package com.pelmelix.m2sdk;

public interface SdkComponentContract {
}
