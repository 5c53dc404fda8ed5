/*
 * Mutable options holder that starts at level 1, with a label that is empty rather than null.
 */
package com.pelmelix.m2sdk;

public final class SdkOptions {
    public int level;

    public String label;

    public SdkOptions() {
        this.level = 1;
        this.label = "";
    }
}
