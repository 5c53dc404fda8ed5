// Stand-in for Google Mobile Ads (not served here): every load fails with no fill.
package com.google.android.gms.ads.initialization;

/** Status handed to OnInitializationCompleteListener; no adapter is ever started here. */
public interface InitializationStatus {
}
