/*
 * Holds an insertion-ordered LinkedHashSet, a fixed maxSize and an enabled flag that starts true.
 */
package com.pelmelix.m2sdk;

import java.util.LinkedHashSet;

public final class BoundedSet {
    public final int maxSize;
    public final LinkedHashSet entries = new LinkedHashSet();
    public boolean enabled;

    public BoundedSet(int maxSize) {
        super();
        this.maxSize = maxSize;
        this.enabled = true;
    }
}
