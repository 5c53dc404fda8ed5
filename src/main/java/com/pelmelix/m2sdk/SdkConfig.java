/*
 * Mutable holder for an Android context and an item list; the list starts as an empty list rather
 * than null.
 */
package com.pelmelix.m2sdk;

import android.content.ContextWrapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.logger.Level;

public final class SdkConfig {
    public ContextWrapper context;
    public List items = CollectionsKt.emptyList();

    public SdkConfig() {
        Level level = Level.DEBUG;
    }
}
