/*
 * Holds a single static accessor typed to return a KoinComponentHolder. The class keeps no state.
 */
package com.pelmelix.m2sdk;

public final class ManagerFactory {
    public static KoinComponentHolder getManager() {
        throw null;
    }
}
