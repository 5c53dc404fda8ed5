/*
 * Holds a name, an enabled flag and a count, set once by the constructor; no getters expose them.
 */
package com.miretix.pulseconfig;

public final class PulseConfigSetting {
    private final String name;
    private final int count;
    private final boolean enabled;

    public PulseConfigSetting(String name, boolean enabled, int count) {
        this.name = name;
        this.enabled = enabled;
        this.count = count;
    }
}
