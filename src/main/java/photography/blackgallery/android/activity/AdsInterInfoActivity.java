/*
 * Shows a short info screen in the saved language, then after one second opens the next screen and
 * finishes itself. When isFromInnerPhotos is true, SlideShowActivity is started through
 * InnerPhotoAlbumActivity's static fullScreenImageCallBack launcher, so that launcher must already
 * have been set. Otherwise InnerPhotoAlbumActivity is started in a new task.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.databinding.ActivityAdInterInfoBinding;

public class AdsInterInfoActivity extends AppCompatActivity {

    ActivityAdInterInfoBinding binding;

    /**
     * Applies the "language_code" preference to the default locale and to this activity's
     * resources, including layout direction. An empty or missing code leaves the configuration
     * unchanged. It runs before inflation so the layout picks up the new locale.
     */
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
        updateLanguage();
        binding = ActivityAdInterInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean isFromInnerPhotos = getIntent().getBooleanExtra("isFromInnerPhotos", false);

        // The delay is 1000 ms on the main looper. finish() runs after either branch, so this
        // screen never stays in the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isFromInnerPhotos) {
                Intent intent = new Intent(getApplicationContext(), SlideShowActivity.class);
                intent.putExtra(SlideShowActivity.fromPhotoVault, false);
                intent.putExtra("isShowFromFavorite", false);
                intent.putExtra("IsShowFromPlace", false);
                InnerPhotoAlbumActivity.fullScreenImageCallBack.launch(intent);
            } else {
                Intent intent1 = new Intent(AdsInterInfoActivity.this, InnerPhotoAlbumActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
            finish();
        }, 1000);
    }

}
