/*
 * Holds two int values in public static fields that are not final, so any code can reassign them
 * at runtime.
 */
package com.miretix;

public abstract class AttrIds {
    public static int attrIdFirst = 2130772000;
    public static int attrIdSecond = 2130772001;
}
