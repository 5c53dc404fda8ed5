/*
 * Holds one RadioStateUpdater, set once at construction, as an SdkComponentContract.
 */
package com.pelmelix.m2sdk;

public final class DelegateHolder implements SdkComponentContract {
    public final RadioStateUpdater delegate;

    public DelegateHolder(RadioStateUpdater delegate) {
        this.delegate = delegate;
    }
}
