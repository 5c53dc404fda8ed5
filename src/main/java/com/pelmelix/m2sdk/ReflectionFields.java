/*
 * Reads an Integer field by name from an object through reflection, bypassing access checks, and
 * returns null when the field is missing or unreadable.
 */
package com.pelmelix.m2sdk;

import java.lang.reflect.Field;

public abstract class ReflectionFields {

    public static final Integer getIntField(String field, Object obj) {
        try {
            // getDeclaredField searches only the runtime class itself, so an inherited field also
            // yields null here.
            Field f = obj.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (Integer) f.get(obj);
        } catch (NoSuchFieldException|IllegalAccessException e) {
            return null;
        }
    }

}
