/*
 * Holds a notification's id, title, priority, body, channel and enabled flag, assigned in the
 * constructor and read through getters.
 */
package com.miretix.pulseconfig;

public class PulseNotificationConfig {
    private String id;
    private String title;
    private int priority;
    private String body;
    private PulseChannelConfig channel;
    private boolean enabled;

    /**
     * enabled is a boxed Boolean unboxed into a primitive field, so passing null throws
     * NullPointerException during construction.
     */
    public PulseNotificationConfig(String id, String title, int priority, String body, PulseChannelConfig channel, Boolean enabled) {
        this.id = id;
        this.title = title;
        this.priority = priority;
        this.body = body;
        this.channel = channel;
        this.enabled = enabled;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public PulseChannelConfig getChannel() {
        return channel;
    }

    public int getPriority() {
        return priority;
    }

    public String getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
