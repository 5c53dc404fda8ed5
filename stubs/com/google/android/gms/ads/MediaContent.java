// Stand-in for Google Mobile Ads (not served here): every load fails with no fill.
package com.google.android.gms.ads;

/** Main image or video of a native ad; never made here. */
public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();
}
