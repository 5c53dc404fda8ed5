/*
 * Holds an app key, app id, token, debug flag and three nested configuration objects. The
 * constructor sets them all and getters read them back. There are no setters, although the fields
 * are not final, so values change only inside this class.
 */
package com.miretix.pulseconfig;

public class PulseConfig {
    private String appKey;
    private String appId;
    private String token;
    private boolean debug;

    private PulseSettings settings;
    /**
     * This field and PulseNotificationConfig.getChannel both have type PulseChannelConfig, but
     * they are separate references, and nothing here keeps them equal.
     */
    private PulseChannelConfig networkConfig;
    private PulseNotificationConfig deliveryConfig;

    /**
     * Stores each argument as given, without null checks or copies, so any getter can return null.
     */
    public PulseConfig(String appKey, String appId, String token, boolean debug, PulseSettings settings, PulseChannelConfig networkConfig, PulseNotificationConfig deliveryConfig) {
        this.appKey = appKey;
        this.appId = appId;
        this.token = token;
        this.debug = debug;
        this.settings = settings;
        this.networkConfig = networkConfig;
        this.deliveryConfig = deliveryConfig;
    }

    public PulseSettings getSettings() {
        return settings;
    }

    public String getAppId() {
        return appId;
    }

    public PulseNotificationConfig getDeliveryConfig() {
        return deliveryConfig;
    }

    public PulseChannelConfig getNetworkConfig() {
        return networkConfig;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebug() {
        return debug;
    }
}
