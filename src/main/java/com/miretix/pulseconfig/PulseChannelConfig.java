package com.miretix.pulseconfig;

/**
 * Absent from the first commit, which uses it only as a type: PulseConfig's networkConfig and
 * PulseNotificationConfig's channel hold one, and no member of it is called anywhere, so it
 * declares none.
 */
public class PulseChannelConfig {
}
