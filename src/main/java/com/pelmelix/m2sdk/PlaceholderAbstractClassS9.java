/*
 * Empty abstract class that declares no members, so subclasses gain no state or behavior from it.
 */
package com.pelmelix.m2sdk;

public abstract class PlaceholderAbstractClassS9 {
}
