/*
 * Wraps the Google Mobile Ads SDK behind one lazily created shared instance. Native ads land in
 * nativeAdSimple, where a new one replaces and destroys the one held before, and
 * populateUnifiedNativeAdViewLarge binds such an ad to a layout. There are two separate
 * interstitial pipelines. loadInterstitialAd with showInter tracks its state in the volatile
 * instance flags. loadInterstitialAdNew with showInterstitialAdNew uses the static flags and the
 * listener set by setShowInterstitialAdListenerNew. Each interstitial is cleared once dismissed or
 * failed to show, so it must be loaded again; banners are built per call.
 */
package photography.blackgallery.android.AdsProviders;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import photography.blackgallery.android.R;

/**
 * AdMob banner, interstitial and native ads for all screens. One instance holds the loaded ads, so an
 * ad loaded on one screen can be shown on the next. Every flow goes on through its failure callback
 * when no ad loads.
 */
public class AdmobAdManager {
    private static final String TAG = "AdmobAdManager";
    private static AdmobAdManager instance;

    /** The interstitial of loadInterstitialAdNew is loaded / being loaded. */
    public static boolean IS_ADMOB_INT_LOAD = false;
    /**
     * True from the start of loadInterstitialAdNew until that load succeeds or fails.
     */
    public static boolean IS_ADMOB_PROCESSING = false;
    /** The next interstitial is shown from a back press. */
    public static boolean CallFromBackBtn = false;

    /**
     * Filled by both native loaders; callers read it to display the ad, and the next successful
     * load replaces it.
     */
    public NativeAd nativeAdSimple;
    public NativeAd nativeAdSimilar;
    /** State of the interstitial of loadInterstitialAd (read from waiting threads). */
    public volatile boolean isAdLoad = false;
    public volatile boolean isAdLoadFailed = false;
    public volatile boolean isAdLoadProcessing = false;

    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAdNew;
    /**
     * Read when loadInterstitialAdNew's callbacks fire and when showInterstitialAdNew starts, so
     * it needs to be set before those points to receive anything.
     */
    private ShowInterstitialAdListenerNew showInterstitialAdListenerNew;

    /**
     * Callbacks of LoadNativeAdLanguage.
     */
    public interface NativeListner {
        void onLoaded();

        void onAdClicked();

        void onFailed(String error);
    }

    /**
     * Callbacks of the loadInterstitialAdNew and showInterstitialAdNew pipeline: loaded and
     * failed-to-load come from loading, dismissed and failed-show come from showing.
     */
    public interface ShowInterstitialAdListenerNew {
        void dismissInterstitialAd(Activity activity);

        void onLoadedInterstitialAd(Activity activity);

        void onFailedInterstitialShow(AdError adError);

        void onFailedToLoad(LoadAdError loadAdError);
    }

    /** Called once the interstitial has closed, or at once when none can be shown. */
    public interface InterAdCallback {
        void onAdClosed();
    }

    private AdmobAdManager() {
    }

    public static AdmobAdManager getInstance(Activity activity) {
        if (instance == null) {
            // Created lazily on the first call; later calls return the same object.
            instance = new AdmobAdManager();
        }
        return instance;
    }

    /** Loads a native ad into nativeAdSimple for a later screen. */
    public void LoadNativeAd(Activity activity, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    // A different previously held ad is destroyed before the field takes the new
                    // one.
                    if (nativeAdSimple != null && nativeAdSimple != nativeAd) {
                        nativeAdSimple.destroy();
                    }
                    nativeAdSimple = nativeAd;
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, "LoadNativeAd failed: " + loadAdError.getMessage());
                        // On failure the field is cleared, so screens that read nativeAdSimple
                        // find no ad rather than an older one.
                        nativeAdSimple = null;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad into nativeAdSimple and reports to the listener. */
    public void LoadNativeAdLanguage(Activity activity, String adUnitId, NativeListner nativeListner) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    if (nativeAdSimple != null && nativeAdSimple != nativeAd) {
                        nativeAdSimple.destroy();
                    }
                    nativeAdSimple = nativeAd;
                    // The listener runs after the field is set, so it can read nativeAdSimple
                    // straight away.
                    nativeListner.onLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        nativeAdSimple = null;
                        nativeListner.onFailed(loadAdError.getMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        nativeListner.onAdClicked();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Fills a native ad layout (custom_native_admob_large) with the ad's assets. */
    public void populateUnifiedNativeAdViewLarge(NativeAd nativeAd, NativeAdView adView, boolean showMedia) {
        // Each asset view is optional: a view missing from the layout is skipped by the null
        // checks below.
        MediaView mediaView = adView.findViewById(R.id.mediaview);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.adIcon));
        if (mediaView != null) {
            // With showMedia false the media view is hidden and never registered with the ad view.
            if (showMedia) {
                adView.setMediaView(mediaView);
                mediaView.setMediaContent(nativeAd.getMediaContent());
            } else {
                mediaView.setVisibility(View.GONE);
            }
        }
        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getBodyView() != null) {
            // A missing body or call-to-action goes INVISIBLE and keeps its space in the layout,
            // while a missing icon goes GONE.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        // Called after every asset view is registered and filled, so the SDK knows which views
        // belong to the ad.
        adView.setNativeAd(nativeAd);
    }

    /** Loads the interstitial shown by showInter. */
    public void loadInterstitialAd(Activity activity, String adUnitId) {
        // Before each load, processing becomes true and both result flags false; when the result
        // arrives, processing becomes false and exactly one of isAdLoad or isAdLoadFailed becomes
        // true.
        isAdLoad = false;
        isAdLoadFailed = false;
        isAdLoadProcessing = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                isAdLoad = true;
                isAdLoadProcessing = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "loadInterstitialAd failed: " + loadAdError.getMessage());
                // The ad is cleared on failure, so showInter then calls back at once.
                interstitialAd = null;
                isAdLoadFailed = true;
                isAdLoadProcessing = false;
            }
        });
    }

    /** Shows the interstitial of loadInterstitialAd; the callback runs once it closes or cannot show. */
    public void showInter(Activity activity, int showType, InterAdCallback interAdCallback) {
        // With no loaded ad, the caller continues immediately, as if an ad had closed.
        if (interstitialAd == null) {
            interAdCallback.onAdClosed();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad after dismissal or a failed show means each interstitial is
                // shown at most once; loadInterstitialAd must run again before the next one.
                interstitialAd = null;
                isAdLoad = false;
                interAdCallback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                interstitialAd = null;
                isAdLoad = false;
                interAdCallback.onAdClosed();
            }
        });
        interstitialAd.show(activity);
    }

    /** Loads the interstitial shown by showInterstitialAdNew. */
    public void loadInterstitialAdNew(Activity activity, String adUnitId) {
        // Uses the static flags, so their state is shared by every caller of this pipeline.
        IS_ADMOB_PROCESSING = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAdNew = ad;
                IS_ADMOB_INT_LOAD = true;
                IS_ADMOB_PROCESSING = false;
                // The listener is read when the result arrives, not when loading starts, so
                // whichever listener was set last gets the callback.
                if (showInterstitialAdListenerNew != null) {
                    showInterstitialAdListenerNew.onLoadedInterstitialAd(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "loadInterstitialAdNew failed: " + loadAdError.getMessage());
                // The ad and the loaded flag are cleared, so a later showInterstitialAdNew reports
                // the ad as not ready.
                interstitialAdNew = null;
                IS_ADMOB_INT_LOAD = false;
                IS_ADMOB_PROCESSING = false;
                if (showInterstitialAdListenerNew != null) {
                    showInterstitialAdListenerNew.onFailedToLoad(loadAdError);
                }
            }
        });
    }

    public void setShowInterstitialAdListenerNew(ShowInterstitialAdListenerNew showInterstitialAdListenerNew) {
        this.showInterstitialAdListenerNew = showInterstitialAdListenerNew;
    }

    /** Shows the interstitial of loadInterstitialAdNew and reports to the listener set before. */
    public void showInterstitialAdNew(Activity activity) {
        // The listener is captured now, so this show's callbacks go to it even if another listener
        // is set before the ad closes.
        ShowInterstitialAdListenerNew listener = showInterstitialAdListenerNew;
        if (interstitialAdNew == null) {
            // CallFromBackBtn is reset on every outcome: not ready, dismissed or failed to show.
            CallFromBackBtn = false;
            if (listener != null) {
                // A missing ad is reported as a show failure with code 0 and the ads SDK domain,
                // so callers handle it like a real show failure.
                listener.onFailedInterstitialShow(new AdError(0, "The interstitial ad wasn't ready yet.", "com.google.android.gms.ads"));
            }
            return;
        }
        interstitialAdNew.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAdNew = null;
                IS_ADMOB_INT_LOAD = false;
                CallFromBackBtn = false;
                if (listener != null) {
                    listener.dismissInterstitialAd(activity);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                interstitialAdNew = null;
                IS_ADMOB_INT_LOAD = false;
                CallFromBackBtn = false;
                if (listener != null) {
                    listener.onFailedInterstitialShow(adError);
                }
            }
        });
        interstitialAdNew.show(activity);
    }

    /** Loads a banner into the container; the shimmer shows while loading and both hide on failure. */
    public void showBannerAd(Activity activity, FrameLayout bannerContainer, ShimmerFrameLayout shimmer, String adUnitId) {
        // A new AdView is built on every call; the container's old children are removed only once
        // this one has loaded.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(getAdSize(activity));
        // The shimmer shows from the start of the request until a result arrives.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "showBannerAd failed: " + loadAdError.getMessage());
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                // On failure the whole banner area is hidden along with the shimmer.
                bannerContainer.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private AdSize getAdSize(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        // Converts the screen width to dp for the adaptive banner. Example: 1080 px at density
        // 2.75 gives 392 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // Asks for an anchored adaptive size for the current orientation at the full screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
