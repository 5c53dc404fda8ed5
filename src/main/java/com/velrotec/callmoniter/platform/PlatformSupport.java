/*
 * Empty abstract class; it declares no members and has no behavior.
 */
package com.velrotec.callmoniter.platform;

public abstract class PlatformSupport {
}
