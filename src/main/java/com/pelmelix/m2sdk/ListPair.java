package com.pelmelix.m2sdk;

import java.util.ArrayList;

// Built from two lists; stores neither.
public final class ListPair {

    /**
     * Any lists are accepted, null or empty included, and nothing checks them.
     */
    public ListPair(ArrayList earlyLateOldTestsValid, ArrayList earlyLateMNSIOldTestsValid) {
        super();
    }
}
