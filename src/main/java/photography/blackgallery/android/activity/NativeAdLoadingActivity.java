/*
 * Requests a native ad and then opens LanguageSelectActivity as if from settings, through
 * SlidingDrawer's static languageSelectionIntentLauncher, so the result goes to whoever registered
 * that launcher. When offline, the ad step is skipped. When online, a loaded ad and a failed ad
 * both lead to the same next screen.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import photography.blackgallery.android.AdsProviders.AdmobAdManager;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.Utils;
import photography.blackgallery.android.databinding.ActivityNativeAdLoadingBinding;

public class NativeAdLoadingActivity extends AppCompatActivity {
    ActivityNativeAdLoadingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNativeAdLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Utils.isNetworkAvailable(NativeAdLoadingActivity.this)) {
            loadAds();
        } else {
            startNextScreen();
        }

    }

    private void loadAds() {

        // Ad clicks do nothing here; only a load or a failure moves on.
        AdmobAdManager.getInstance(NativeAdLoadingActivity.this).LoadNativeAdLanguage(NativeAdLoadingActivity.this, getString(R.string.lang_native_id),
                new AdmobAdManager.NativeListner() {
                    @Override
                    public void onLoaded() {
                        startNextScreen();
                    }

                @Override
                public void onAdClicked() {

                }

                    @Override
                    public void onFailed(String error) {
                        startNextScreen();
                    }
                });
    }

    private void startNextScreen() {

        Intent intent = new Intent(NativeAdLoadingActivity.this, LanguageSelectActivity.class);
        intent.putExtra("isFromSetting", true);
        // The activity finishes right after the launch, so going back from language selection does
        // not land on this loading screen.
        SlidingDrawer.languageSelectionIntentLauncher.launch(intent);
        // Close this activity
        finish();

    }
}
