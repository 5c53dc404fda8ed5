/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.miretix;

public abstract class BaseHolder {

}
