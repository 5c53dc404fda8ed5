/*
 * Lists exactly two constants, fcm and hms, with ordinals 0 and 1; valueOf accepts only these
 * exact lowercase names.
 */
package com.miretix;

public enum PushProvider {
    fcm,
    hms,
}
