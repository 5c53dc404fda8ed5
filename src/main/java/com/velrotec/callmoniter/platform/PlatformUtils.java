/*
 * Holds one static init method whose empty body does nothing when called.
 */
package com.velrotec.callmoniter.platform;

public abstract class PlatformUtils {
    public static void init() {
    }
}
