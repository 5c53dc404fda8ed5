// Stand-in for Google Mobile Ads (not served here): every load fails with no fill.
package com.google.android.gms.ads;

/** Events of a shown full-screen ad; no ad is ever shown here. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
