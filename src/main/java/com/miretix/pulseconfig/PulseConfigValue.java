/*
 * Holds a string value, an enabled flag and a count, with the same constructor and getters as
 * PulseConfigOption.
 */
package com.miretix.pulseconfig;

public final class PulseConfigValue {
    private final String value;
    private final int count;
    private final boolean enabled;

    /**
     * The argument order is value, enabled, count, which differs from the field order.
     */
    public PulseConfigValue(String value, boolean enabled, int count) {
        this.value = value;
        this.enabled = enabled;
        this.count = count;
    }

    public final String getValue() {
        return value;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
