/*
 * Handles an image handed over by another app. It marks the splash as open, applies the saved
 * language and, if the network is up, waits for an interstitial from AdmobAdManager before moving
 * on. Offline, it moves on at once. startNextScreen turns the incoming data URI into a file path,
 * trying FileUtils and then FileUtils1. It then opens SlideShowActivity with that path or shows a
 * toast, clears SplashActivity.isSplashOpen and finishes.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.Utill.FileUtils;
import photography.blackgallery.android.Utill.FileUtils1;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.databinding.ActivityAdsLoadBinding;

public class AdsLoadActivity extends AppCompatActivity {
    ActivityAdsLoadBinding binding;

    private void showAds1() {

        // Ad already loaded: it is shown after 500 ms, and the dismissal callback passed to
        // showInter continues to startNextScreen.
        if (AdmobAdManager.getInstance(AdsLoadActivity.this).isAdLoad) {
            new Handler(Looper.myLooper()).postDelayed(() -> {
                AdmobAdManager.getInstance(AdsLoadActivity.this).showInter(AdsLoadActivity.this, 1, () -> {
                    startNextScreen();
                });
            }, 500);
        } else {
            // Not loaded yet: a background thread checks the two flags without pausing, so the
            // main thread is not blocked. Moving on depends on one of isAdLoad or isAdLoadFailed
            // becoming true.
            new Thread(() -> {
                // Wait until the ad has either loaded or failed to load
                while (!AdmobAdManager.getInstance(AdsLoadActivity.this).isAdLoad
                        && !AdmobAdManager.getInstance(AdsLoadActivity.this).isAdLoadFailed) {
                    Log.d("TAG", "showInterstitialAd: ");
                }
                // Inside runOnUiThread, Looper.myLooper() is the main looper, so the 500 ms delay
                // and showInter both run on the UI thread.
                runOnUiThread(() -> new Handler(Looper.myLooper()).postDelayed(() -> {
                    AdmobAdManager.getInstance(AdsLoadActivity.this).showInter(AdsLoadActivity.this, 1, () -> {
                        startNextScreen();
                    });
                }, 500));

            }).start();

        }
    }

    /**
     * Both the ad path and the offline path end here.
     */
    private void startNextScreen() {
        SplashActivity.isSplashOpen = false;
        // If FileUtils returns an empty or null path, FileUtils1 is tried with the same URI. If
        // both fail, only the toast is shown.
        String path = FileUtils.getImagePathFromContentUri(this, getIntent().getData());
        if (TextUtils.isEmpty(path)) {
            FileUtils1 fileUtils = new FileUtils1(this);
            path = fileUtils.getPath(getIntent().getData());
        }
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent(getApplicationContext(), SlideShowActivity.class);
            intent.putExtra("imageUri", path);
            intent.putExtra("isOpenFromOtherApp", true);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Can't open an image! Please try again later.", Toast.LENGTH_SHORT).show();
        }
        // Runs in every case, so this screen does not stay behind SlideShowActivity or the toast.
        finish();
    }

    private void updateLanguage() {
        String langCode = LoginPreferenceManager.GetStringData(this, "language_code");
        Configuration config = getResources().getConfiguration();
        if (!TextUtils.isEmpty(langCode)) {
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            config = getResources().getConfiguration();
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any work starts and reset to false in startNextScreen.
        SplashActivity.isSplashOpen = true;
        updateLanguage();
        binding = ActivityAdsLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Utils.isNetworkAvailable(this)) {
            showAds1();
        } else {
            startNextScreen();
        }
    }
}
