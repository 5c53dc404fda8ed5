/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.miretix.feature.pulseweb;

public abstract class PulseWebMarkerX {
}
