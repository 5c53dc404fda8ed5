/*
 * Marker annotation with no members. It is kept at runtime, so reflection can read it.
 */
package com.pelmelix.m2sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAnnotation {}
