/*
 * Declares an empty interface that has no methods to implement.
 */
package com.miretix;

public interface Callback {
}
