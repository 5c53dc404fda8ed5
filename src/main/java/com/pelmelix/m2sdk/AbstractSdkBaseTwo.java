/*
 * Declares a member-less abstract type, usable only as a supertype since abstract classes cannot
 * be instantiated.
 */
package com.pelmelix.m2sdk;

public abstract class AbstractSdkBaseTwo {}
