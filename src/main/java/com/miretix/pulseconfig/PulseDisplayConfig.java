package com.miretix.pulseconfig;

/**
 * Absent from the first commit, which uses it only as a type: PulseSettings holds one as its
 * renderer, and no member of it is called anywhere, so it declares none.
 */
public class PulseDisplayConfig {
}
