/*
 * Keeps three int values in mutable public static fields, each exactly one more than the field
 * before it.
 */
package com.miretix;

public abstract class SdkRequestCodes {
    public static int firstId = 907135000;
    public static int secondId = 907135001;
    public static int thirdId = 907135002;
}
