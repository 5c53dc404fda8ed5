// Stand-in for Google Mobile Ads (not served here): every load fails with no fill.
package com.google.android.gms.ads;

/** Banner and native-loader events; here only onAdFailedToLoad is ever called. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
