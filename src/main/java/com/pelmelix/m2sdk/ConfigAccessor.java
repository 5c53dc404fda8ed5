/*
 * Static helper that returns the PreferencesWriter held by a given ConfigHolder.
 */
package com.pelmelix.m2sdk;

public abstract class ConfigAccessor {
    public static PreferencesWriter getSettings(ConfigHolder config) {
        return config.getPreferencesWriter();
    }
}
