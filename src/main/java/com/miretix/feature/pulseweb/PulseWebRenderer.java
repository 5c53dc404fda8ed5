/*
 * Sets out three operations: rendering content into a linear layout inside a scroll view, opening
 * a URL, and animating a scroll.
 */
package com.miretix.feature.pulseweb;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public interface PulseWebRenderer {
    void renderContent(
        final Context context,
        final NestedScrollView scrollView,
        final LinearLayout container,
        final boolean newSubscriber
    );

    void openLink(
        final Context context,
        final String url
    );

    /**
     * Takes a plain ScrollView, not the NestedScrollView used by renderContent, and declares
     * InterruptedException, so callers must catch or propagate it.
     */
    void animateScroll(
        final ScrollView scrollView,
        final LinearLayout container,
        final boolean newSubscriber
    ) throws InterruptedException;
}
