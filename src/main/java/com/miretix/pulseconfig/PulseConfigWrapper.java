/*
 * Wraps a single PulseConfig reference; PulseDataManager.setConfig builds a new wrapper on every
 * call.
 */
package com.miretix.pulseconfig;

public class PulseConfigWrapper {
    private PulseConfig config;

    public PulseConfigWrapper(PulseConfig config) {
        this.config = config;
    }

    public PulseConfig getConfig() {
        return config;
    }
}
