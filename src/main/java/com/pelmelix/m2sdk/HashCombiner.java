/*
 * Returns (data + data2) * data3, since an Integer hashes to its own value; (3, 4, 5) gives 35.
 */
package com.pelmelix.m2sdk;

public abstract class HashCombiner {

    public static final int combineHash(int data, int data2, int data3) {
        return (Integer.valueOf(data).hashCode() + data2) * data3;
    }

}
