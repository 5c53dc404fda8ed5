/*
 * Declares an empty abstract type with no members, so it cannot be instantiated directly and can
 * only be subclassed.
 */
package com.miretix;

public abstract class AbstractMarker {
}
