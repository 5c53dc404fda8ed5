/*
 * Declares an abstract base type whose only member is a public no-argument constructor.
 */
package com.miretix;

public abstract class BaseModule {

    public BaseModule() {
    }
}
