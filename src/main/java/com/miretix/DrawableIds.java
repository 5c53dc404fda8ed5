/*
 * Keeps eight int values in mutable public static fields; they do not form one contiguous run, so
 * no index arithmetic over them holds.
 */
package com.miretix;

public abstract class DrawableIds {
    public static int drawableId1 = 2131231017;
    public static int drawableId2 = 2131231147;
    public static int drawableId3 = 2131231148;
    public static int drawableId4 = 2131231149;
    public static int drawableId5 = 2131231150;
    /**
     * The values rise by one from drawableId2 to drawableId5, then this field skips one number.
     */
    public static int drawableId6 = 2131231152;
    public static int drawableId7 = 2131231275;
    public static int drawableId8 = 2131231454;
}
