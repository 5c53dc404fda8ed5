/*
 * Holds one public static int resource id that any caller can reassign.
 */
package com.quavidor;

public abstract class QuavidorResourceIds {
    public static int resourceId = 2131886086;
}
