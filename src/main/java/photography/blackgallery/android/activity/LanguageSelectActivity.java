/*
 * Lets the user pick an app language from a fixed list while a native ad shows, then hands control
 * to the next screen. onCreate resolves the current code (saved preference, then device language,
 * then en), marks the matching Language as selected and moves one entry to the top before passing
 * the list to LanguageSelectionAdapter. The confirm button saves the adapter's selection,
 * reapplies the locale and calls gotoFinalActivity, which either opens SlidingDrawer or, when
 * opened from settings, returns a languageChanged result. The static isAdClicked flag is reset in
 * onCreate, set by ad touches or clicks, and read in onResume.
 */
package photography.blackgallery.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.AppTrackingManager;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.adapters.LanguageSelectionAdapter;
import photography.blackgallery.android.classes.Language;
import photography.blackgallery.android.databinding.ActivityLanguageSelectBinding;

public class LanguageSelectActivity extends AppCompatActivity {

    ActivityLanguageSelectBinding binding;
    LanguageSelectionAdapter adapter;
    /**
     * Set from the isFromSetting extra; decides whether leaving returns a result or opens
     * SlidingDrawer.
     */
    boolean isFromSetting = false;
    boolean isLastActivity = false;
    /**
     * The code in effect when the screen opened. The confirm button saves the new choice to
     * preferences but does not change this field, so gotoFinalActivity can compare the two.
     */
    String languageCode = "";
    /**
     * Static so the ad listeners and onResume share one flag; reset in each onCreate.
     */
    public static boolean isAdClicked = false;
    AppTrackingManager trackingManager;

    /**
     * When opened from settings, this compares the stored code with the code captured in onCreate.
     * For example, if the screen opened with en and the user saved fr, the codes differ and
     * RESULT_OK carries languageChanged=true. If nothing was saved, as with the on-screen back
     * button, no result is set. Every path finishes the activity.
     */
    private void gotoFinalActivity() {

        if (!isFromSetting) {
            Intent intent = new Intent(this, SlidingDrawer.class);
            startActivity(intent);
        } else {
            String currentLanguage = LoginPreferenceManager.GetStringData(this, "language_code");

            if (currentLanguage != null && !currentLanguage.equalsIgnoreCase(languageCode)) {
                Intent result = new Intent();
                result.putExtra("languageChanged", true);
                setResult(Activity.RESULT_OK, result);
            }
        }
        finish();
    }

    /**
     * Fills adContainer with a native ad. If the shared AdmobAdManager already holds an ad, it is
     * shown at once; otherwise a new one is requested and the shimmer runs until the request loads
     * or fails. On failure the shimmer, the container and the whole ad area are hidden.
     */
    private void loadNativeAd(Context context, ShimmerFrameLayout adSimmer, FrameLayout adContainer) {
        Log.e("TAG", "LanguageAd loadNativeAd: ");
        if (AdmobAdManager.getInstance((Activity) context).nativeAdSimple != null) {
            Log.e("TAG", "LanguageAd nativeAdSimple not null: ");

            Log.e("AdsConsent", "=====1======> ");
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.custom_native_admob_large, null);
            adContainer.removeAllViews();
            AdmobAdManager.getInstance((Activity) context).populateUnifiedNativeAdViewLarge(AdmobAdManager.getInstance((Activity) context).nativeAdSimple, nativeAdView, true);
            // Cleared after use so a later call does not show the same ad again.
            AdmobAdManager.getInstance((Activity) context).nativeAdSimple = null;
            adContainer.addView(nativeAdView);
            // Returning true consumes the touch, so the flag is set as soon as the ad is touched,
            // even without a completed click.
            nativeAdView.setOnTouchListener((v, event) -> {
                isAdClicked = true;
                Log.e("TAG", "onTouch:isAdClicked " + isAdClicked);
                return true;
            });

            nativeAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isAdClicked = true;
                    Log.e("TAG", "onClick:isAdClicked " + isAdClicked);
                }
            });
        } else {
            Log.e("TAG", "LanguageAd request new ad: ");

            AdmobAdManager.getInstance((Activity) context).LoadNativeAdLanguage((Activity) context, context.getString(R.string.langauge_advance_native),
                    new AdmobAdManager.NativeListner() {

                        @Override
                        public void onAdClicked() {
                            isAdClicked = true;
                            Log.e("TAG", "onAdClicked: isAdClicked =" + isAdClicked);
                        }

                        @Override
                        public void onLoaded() {
                            Log.e("TAG", "LanguageAd onLoaded: ");

                            // On load, the ad is shown only if the manager holds an ad at that
                            // moment; otherwise the container is left unchanged.
                            if (AdmobAdManager.getInstance((Activity) context).nativeAdSimple != null) {
                                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context)
                                        .inflate(R.layout.custom_native_admob_large, null);
                                adContainer.removeAllViews();
                                AdmobAdManager.getInstance((Activity) context).populateUnifiedNativeAdViewLarge(AdmobAdManager.getInstance((Activity) context).nativeAdSimple, nativeAdView, true);
                                adContainer.addView(nativeAdView);
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            Log.e("TAG", "LanguageAd onFailed: ");
                            adSimmer.stopShimmer();
                            adSimmer.setVisibility(View.GONE);
                            adContainer.setVisibility(View.GONE);
                            binding.AdsRootContainer.setVisibility(View.GONE);
                        }
                    });
            adSimmer.startShimmer();
        }


    }


    /**
     * When the confirm button calls this, the stored code is already the newly saved selection; a
     * null or empty code changes nothing.
     */
    private void updateLanguage() {

        //updating language
        String setLanguageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        Configuration config = getResources().getConfiguration();


        if (!TextUtils.isEmpty(setLanguageCode)) {
            Locale myLocale = new Locale(setLanguageCode);
            Locale.setDefault(myLocale);
            Configuration conf = getResources().getConfiguration();
            conf.setLocale(myLocale);
            config.setLayoutDirection(myLocale);
            getResources().updateConfiguration(conf,
                    getApplicationContext().getResources().getDisplayMetrics());

        }
    }

    /**
     * System back finishes without calling gotoFinalActivity, so no result is set and
     * SlidingDrawer is not opened.
     */
    public void manageBackPress() {
        getOnBackPressedDispatcher().addCallback(LanguageSelectActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                trackingManager.logEventOnce("back_press_from_language_screen", "");
                finish();

            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses dark status-bar icons and hides the navigation bar; sticky immersive mode lets the
        // bar reappear briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Reset so a click recorded by an earlier instance does not reveal the continue button on
        // this one.
        isAdClicked = false;
        binding = ActivityLanguageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        trackingManager = new AppTrackingManager(LanguageSelectActivity.this);

        PreferencesUtils.setLanguageShow(this, false);

        if (trackingManager.isFirstTimeLanguageActivity()) {

            trackingManager.logEventOnce("view_language_screen_new", "");

            trackingManager.setLanguageActivityAsVisited();
        } else {
            trackingManager.logEventOnce("view_language_screen_repeat", "");

        }


        if (Utills.IS_UPDATE_DOWNLOAD && Utills.appUpdateManager != null) {
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.lang_root),
                            "An update has just been downloaded.",
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", view -> Utills.appUpdateManager.completeUpdate());
            snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
            Utills.IS_UPDATE_DOWNLOAD = false;
        }
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        isLastActivity = getIntent().getBooleanExtra("isLastActivity", false);
        // Ads load only when the network is available and the purchase flag is not set; otherwise
        // the whole ad area is hidden.
        if (Utils.isNetworkAvailable(this) && !LoginPreferenceManager.GetbooleanData(LanguageSelectActivity.this, Utills.ISAPPURCHASED)) {
            binding.AdsRootContainer.setVisibility(View.VISIBLE);
            binding.adSimmer.setVisibility(View.VISIBLE);
            binding.adSimmer.stopShimmer();
            binding.AdsRootContainer.setVisibility(View.VISIBLE);
            loadNativeAd(this, binding.adSimmer, binding.adContainer);
        } else {
            binding.AdsRootContainer.setVisibility(View.GONE);
        }



        // Resolution order: saved preference, then the device language, then en if both are empty.
        if (TextUtils.isEmpty(LoginPreferenceManager.GetStringData(this, "language_code"))) {
            languageCode = Locale.getDefault().getLanguage();
        } else {
            languageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        }

        if (TextUtils.isEmpty(languageCode)) {
            languageCode = "en";
        }

        // The device language decides which entry is moved to the top of the list.
        String defaultCountryCode = Locale.getDefault().getLanguage();

        ArrayList<Language> languageArrayList = new ArrayList<>();

        languageArrayList.add(new Language("English", "en", R.drawable.ic_language_english, "#0052B4"));
        languageArrayList.add(new Language("Spanish", "es", R.drawable.ic_spain__flag, "#F9A400"));
        languageArrayList.add(new Language("German", "de", R.drawable.ic_germany_flag, "#0F71E5"));
        languageArrayList.add(new Language("French", "fr", R.drawable.ic_france, "#FF5C00"));
        languageArrayList.add(new Language("Russian", "ru", R.drawable.ic_portugal_flag, "#43C659"));
        languageArrayList.add(new Language("Hindi", "hi", R.drawable.ic_portugal_flag, "#F79431"));
        languageArrayList.add(new Language("Filipino", "fil", R.drawable.ic_philippines, "#43C659"));
        languageArrayList.add(new Language("Chinese", "zh", R.drawable.ic_chinese, "#008D16"));
        languageArrayList.add(new Language("Italian", "it", R.drawable.ic_italy_flag, "#D80027"));
        languageArrayList.add(new Language("Turkish", "tr", R.drawable.ic_turks_caicos_islands, "#FF8577"));

        boolean isLanguageSelected = false;
        Language defaultLanguage = null;

        if (!TextUtils.isEmpty(languageCode)) {

            // Marks the entry whose code matches languageCode, ignoring case, and remembers the
            // entry that matches the device language. For example, a saved fr with device language
            // de selects French and later moves German to the top.
            for (Language language : languageArrayList) {
                if (languageCode.equalsIgnoreCase(language.languageCode)) {
                    language.isSelected = true;
                    isLanguageSelected = true;
                } else {
                    language.isSelected = false;
                }

                if (!TextUtils.isEmpty(defaultCountryCode) && defaultCountryCode.equalsIgnoreCase(language.languageCode)) {
                    defaultLanguage = language;
                }
            }
        }

        // Fall back to English when the stored code is not in the list
        if (!isLanguageSelected) {
            // English also replaces any device-language match as the entry moved to the top. For
            // example, a saved pt with device language de selects English and puts English first.
            for (Language language : languageArrayList) {
                if (language.languageCode.equalsIgnoreCase("en")) {
                    language.isSelected = true;
                    defaultLanguage = language;
                    break;
                }
            }
        }

        // Moves only the chosen entry to index 0; all others keep their listed order.
        if (defaultLanguage != null) {
            languageArrayList.remove(defaultLanguage);
            languageArrayList.add(0, defaultLanguage);
        }

        binding.listLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LanguageSelectionAdapter(this, languageArrayList);
        binding.listLanguages.setAdapter(adapter);


        // Saves a code only if the adapter reports a selection, then reapplies the locale before
        // leaving; with no selection the stored code is unchanged.
        binding.imgRight.setOnClickListener(view -> {
            trackingManager.logEventOnce("view_language_ok", "");

            Language language = adapter.getSelectedItem();

            if (language != null) {
                LoginPreferenceManager.SaveStringData(LanguageSelectActivity.this, "language_code", language.languageCode);
            }
            updateLanguage();
            gotoFinalActivity();
        });

        // Unlike system back, this button goes through gotoFinalActivity, so it opens
        // SlidingDrawer when the screen was not opened from settings.
        binding.btnBack.setOnClickListener(view -> gotoFinalActivity());


        manageBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * After the user returns from an ad, a recorded click or touch reveals the tap-to-continue
     * button; nothing here hides it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: ");
        if (binding != null) {
            Log.e("TAG", "onResume:1isAdClicked " + isAdClicked);
            if (isAdClicked) {
                binding.tapToContinueButton.setVisibility(View.VISIBLE);
            }else {
                Log.e("TAG", "onResume: 22222");
            }
        }else {
            Log.e("TAG", "onResume: 333333");
        }
    }
}
