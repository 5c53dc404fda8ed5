/*
 * Holds a static setUp method with an empty body, so calling it changes nothing.
 */
package com.velrotec.callmoniter.presentation.activity;

public abstract class ActivityUtils {
    public static void setUp(){

    }
}
