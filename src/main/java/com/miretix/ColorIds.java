/*
 * Holds one int value in a public static, non-final field, so readers get whatever value was last
 * assigned.
 */
package com.miretix;

public abstract class ColorIds {
    public static int colorId = 2131099868;
}
