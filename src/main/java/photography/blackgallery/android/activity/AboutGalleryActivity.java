/*
 * Shows an about screen with a back button, a fixed version label and a privacy switch that is
 * handed to LocationSwitchHandler. When the handler asks for a permission screen, the intent is
 * started through permissionLauncher. On return, onPermissionResult checks the real location
 * permission and reports granted or denied back to the same handler. The grant and deny callbacks
 * that the handler sends to this activity do nothing here.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.quavidor.location.utils.LocationSwitchHandler;
import com.quavidor.location.utils.PermissionUtils;

import org.jetbrains.annotations.NotNull;

import photography.blackgallery.android.databinding.ActivityAboutGalleryBinding;

public class AboutGalleryActivity extends AppCompatActivity implements LocationSwitchHandler.LocationSwitchCallback {

    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPermissionResult(result));
    private ActivityAboutGalleryBinding binding;
    private LocationSwitchHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        binding = ActivityAboutGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before any permission result can arrive, because onPermissionResult dereferences
        // handler.
        handler = new LocationSwitchHandler(this, this);
        handler.bindSwitch(binding.switchPrivacySetting);

        binding.icBack.setOnClickListener(v -> finish());
        binding.appVersion.setText("2.5.33");
    }

    @Override
    public void onRequestLocationPermissionScreen(@NotNull Intent intent) {
        permissionLauncher.launch(intent);
    }

    @Override
    public void onLocationPermissionGranted() {
        // No UI needed here
    }

    @Override
    public void onLocationPermissionDenied(boolean isPermanent) {
        // No UI needed here
    }

    /**
     * The result code is ignored and the permission is read again from the system, so a grant made
     * on the settings screen still counts. A denial is always reported as permanent.
     */
    private void onPermissionResult(ActivityResult result) {
        if (PermissionUtils.Companion.isLocationPermissionGranted(this)) {
            handler.onDirectPermissionGranted();
        } else {
            handler.onDirectPermissionDenied(true);
        }
    }

}
