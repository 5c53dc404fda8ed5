/*
 * Returns obj when it is non-null, otherwise defaultObj; if both are null it throws
 * NullPointerException with the message "defaultObj".
 */
package com.miretix;

import java.util.Objects;

public abstract class DefaultValues {
    public static Object firstNonNull(Object obj, Object defaultObj) {
        return obj != null ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
