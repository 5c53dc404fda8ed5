/*
 * Keeps one lazily created, process-wide holder for the current PulseConfig. A new wrapper
 * replaces the old one on each setConfig call.
 */
package com.miretix.pulseconfig;

public class PulseDataManager {
    private static PulseDataManager instance;
    private PulseConfigWrapper data;

    private PulseDataManager() {
        // Private constructor to prevent instantiation
    }

    public static PulseDataManager getInstance() {
        if (instance == null) {
            instance = new PulseDataManager();
        }
        return instance;
    }

    /**
     * Throws IllegalStateException until setConfig has run once. setConfig(null) still counts as
     * initialized, because the wrapper itself is non-null; getConfig then returns null.
     */
    public PulseConfigWrapper getData() {
        if (data == null) {
            throw new IllegalStateException("PulseData has not been initialized.");
        }
        return data;
    }

    public void setConfig(PulseConfig pulseDataCollection) {
        data = new PulseConfigWrapper(pulseDataCollection);
    }
}
