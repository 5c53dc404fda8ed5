/*
 * Runs a location consent screen: it stores the user's accept or decline choice, asks for fine and
 * coarse location permission, and then leaves for the home screen. onCreate builds the linked
 * texts and click listeners. The enable button goes through manageConsentAndAskPermission and
 * askForPermissions to either the system permission prompt or, after two denials, a dialog that
 * sends the user to app settings. Both result launchers, like the decline paths, end in
 * startHomeScreen. A stored permission-request count in PreferencesUtils picks between prompt and
 * settings, and PreferenceManager holds the consent and location-on flags read elsewhere.
 */
package photography.blackgallery.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavidor.location.LocationSDK;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.AppTrackingManager;
import photography.blackgallery.android.Utill.ConnectionDetector;
import photography.blackgallery.android.Utill.PreferenceManager;
import photography.blackgallery.android.Utill.PreferencesUtils;
import photography.blackgallery.android.databinding.ActivityLocationPermissionBinding;
import photography.blackgallery.android.databinding.LayoutBottomsheetPartnersBinding;

public final class LocationPermissionActivity extends AppCompatActivity {
    /**
     * Read from the launching intent in onCreate; when true, startHomeScreen only finishes,
     * returning to the caller, instead of opening SlidingDrawer.
     */
    private boolean isOpenInSetting;
    private LocationSDK locationSDK;
    private AppTrackingManager trackingManager;

    /**
     * Kept so showPermissionDialog can check whether its earlier dialog is still on screen and
     * avoid stacking a second one.
     */
    private @Nullable AlertDialog permissionDialog;
    /**
     * Built once in onCreate before initView, and shown later in the partners bottom sheet; if it
     * were still null there, the sheet's text would be empty.
     */
    private @Nullable SpannableString locationSpanneble;

    /**
     * Lazily inflated on the first getBinding call, so the same view tree serves setContentView
     * and every later lookup.
     */
    private final Lazy binding$delegate = LazyKt.lazy(() -> ActivityLocationPermissionBinding.inflate(getLayoutInflater()));
    private final Lazy preferencesManager$delegate = LazyKt.lazy(() -> new PreferenceManager(this));

    /**
     * The permissions requested together and checked by both grant checks; all of them must be
     * granted before location is marked on.
     */
    private final @NotNull ArrayList<String> permissionsList = CollectionsKt.arrayListOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    /**
     * Opens the app details settings page; its callback rechecks the permissions on return, since
     * the settings screen reports no grant result itself.
     */
    private final @NotNull ActivityResultLauncher<Intent> settingPermissionsLauncher;
    private final @NotNull ActivityResultLauncher<String[]> permissionsLauncher;
    /**
     * Both launchers are registered in the constructor, because the Activity Result API requires
     * registration before the activity reaches the started state; registering later, for example
     * in a click handler, throws.
     */
    public LocationPermissionActivity() {
        final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The result is ignored. Returning from settings marks location on only if the
        // permissions are now held, then leaves.
        settingPermissionsLauncher = registerForActivityResult(contract, result -> {
            if (isPermissionGranted()) getPreferencesManager().putLocationOn(true);
            startHomeScreen();
        });
        // Receives a map of permission name to granted flag for the multi-permission request.
        permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
            // Any single denial counts as a denial, even if the other permission was granted.
            if (permissions.values().contains(false)) {
                // The count is capped at 2. For example, a first denial moves 0 to 1 and a second
                // moves 1 to 2, so the next enable tap shows the settings dialog instead of the
                // system prompt.
                if (PreferencesUtils.getLocationPermissionCount(this) < 2) {
                    PreferencesUtils.setLocationPermissionCount(this, PreferencesUtils.getLocationPermissionCount(this) + 1);
                }

                // trackingManager is set in onCreate, which always runs before any permission
                // result can arrive here.
                trackingManager.logEventOnce("location_permission_deny", "");

            } else if (isPermissionGranted()) {
                getPreferencesManager().putLocationOn(true);
                trackingManager.logEventOnce("location_permission_allow", "");

                trackingManager.logEventOnce("data_sdk_location", "");
            }
            // Every result, granted or denied, leaves this screen.
            startHomeScreen();
        });
    }

    /**
     * Stores the choice first, so consent is recorded even if the permission step then throws.
     * Exceptions are only printed, which leaves the user on this screen with nothing else done.
     */
    private void manageConsentAndAskPermission(boolean consent) {
        try {
            setConsentGiven(consent);
            if (consent) askForPermissions();
            else startHomeScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPrivacy() {
        // Needs a network connection before opening the browser; offline, only a short toast is
        // shown and nothing else changes.
        if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("https://gallery-privacy.example/"));
            startActivity(myIntent);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Marks the consent question as answered and saves its status: 2 for accepted, 1 for declined.
     */
    private void setConsentGiven(boolean consent) {
        getPreferencesManager().putOLConsentShow(true);
        getPreferencesManager().putOLConsentStatus(consent ? 2 : 1);
    }

    /**
     * Builds the description sentence, a space, and the privacy-policy title, then makes only that
     * title clickable and colored.
     */
    private void setLocationDataSpannable() {

        locationSpanneble = new SpannableString(getString(R.string.description_huq_location_permission) + " " + getString(R.string.privacy_policy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacy();
            }
        };
        // The +1 skips the joining space. For example, a 40-character description and a
        // 14-character title give a span from 41 to 55, which is exactly the title.
        int start = (getString(R.string.description_huq_location_permission).length() + 1);
        int end = start + getString(R.string.privacy_policy).length();
        // Clicking the title goes through openPrivacy, so it is subject to the same connectivity
        // check.
        locationSpanneble.setSpan(clickableSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationSpanneble.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Looks up three phrases inside the opt-out sentence and turns each one found into an
     * underlined, colored link with its own action.
     */
    private void setOptOutLink() {
        String normalText = getResources().getString(R.string.to_opt_out_or_limit_data_usage);

        SpannableString wordToSpan = new SpannableString(normalText);

        String wordToClick = getResources().getString(R.string.do_not_sell_my_personal_information);
        String wordAcceptUse = getResources().getString(R.string.limit_use_of_sensitive_data);
        String wordProcessData = getResources().getString(R.string.privacy_policy);

        // A case-sensitive search; if a translation does not contain the phrase exactly, the index
        // is -1 and that phrase stays plain text.
        int startIndexOfDoNotSellMyInformation = StringsKt.indexOf(normalText, wordToClick, 0, false);
        int endIndexOfDoNotSell = startIndexOfDoNotSellMyInformation + wordToClick.length();

        int startIndexToAcceptUseOfSensitiveData = StringsKt.indexOf(normalText, wordAcceptUse, 0, false);
        int endIndexOfAcceptUseOfSensitiveData = startIndexToAcceptUseOfSensitiveData + wordAcceptUse.length();

        int startIndexOfProcessTheDataWithoutConsent = StringsKt.indexOf(normalText, wordProcessData, 0, false);
        int endIndexOfProcessTheDataWithoutConsent = startIndexOfProcessTheDataWithoutConsent + wordProcessData.length();

        // Only this guard keeps a -1 start, and the end derived from it, out of setSpan, which
        // would throw on a negative index.
        if (startIndexOfDoNotSellMyInformation >= 0) {
            wordToSpan.setSpan(
                    new UnderlineSpan(),
                    startIndexOfDoNotSellMyInformation,
                    endIndexOfDoNotSell,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(
                    new RelativeSizeSpan(1f),
                    startIndexOfDoNotSellMyInformation,
                    endIndexOfDoNotSell,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Opens the opt-out form address held in a string resource directly, without the
            // connectivity check used by openPrivacy.
            wordToSpan.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.outlogic_io_opt_out_form)));
                    startActivity(intent);
                }
            }, startIndexOfDoNotSellMyInformation, endIndexOfDoNotSell, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                    startIndexOfDoNotSellMyInformation,
                    endIndexOfDoNotSell, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // This link acts like the decline button: it records the choice as declined.
        if (startIndexToAcceptUseOfSensitiveData >= 0) {
            wordToSpan.setSpan(
                    new UnderlineSpan(),
                    startIndexToAcceptUseOfSensitiveData,
                    endIndexOfAcceptUseOfSensitiveData,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(
                    new RelativeSizeSpan(1f),
                    startIndexToAcceptUseOfSensitiveData,
                    endIndexOfAcceptUseOfSensitiveData,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Setting the count to 2 means any later enable tap goes straight to the
                    // settings dialog instead of the system prompt.
                    PreferencesUtils.setLocationPermissionCount(LocationPermissionActivity.this, 2);
                    manageConsentAndAskPermission(false);
                }
            }, startIndexToAcceptUseOfSensitiveData, endIndexOfAcceptUseOfSensitiveData, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                    startIndexToAcceptUseOfSensitiveData,
                    endIndexOfAcceptUseOfSensitiveData, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Reuses the privacy-policy title, so this link and the one in the bottom sheet both go
        // through openPrivacy.
        if (startIndexOfProcessTheDataWithoutConsent >= 0) {
            wordToSpan.setSpan(
                    new UnderlineSpan(),
                    startIndexOfProcessTheDataWithoutConsent,
                    endIndexOfProcessTheDataWithoutConsent,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(
                    new RelativeSizeSpan(1f),
                    startIndexOfProcessTheDataWithoutConsent,
                    endIndexOfProcessTheDataWithoutConsent,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    openPrivacy();
                }
            }, startIndexOfProcessTheDataWithoutConsent, endIndexOfProcessTheDataWithoutConsent, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                    startIndexOfProcessTheDataWithoutConsent, endIndexOfProcessTheDataWithoutConsent, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // would only be styled.
        getBinding().tvPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvPrivacyText.setText(wordToSpan);
    }

    private void setPartnerLink() {
        String menuText = getResources().getString(R.string.you_can_manage_or_withdraw);
        SpannableString wordToSpan = new SpannableString(menuText);

        String wordToClick = getResources().getString(R.string.partners);
        // Both strings are lowercased with Locale.ROOT so the match ignores case; the span indices
        // are then applied to the original, mixed-case text.
        int startIndexWordToClick = StringsKt.indexOf(menuText.toLowerCase(Locale.ROOT), wordToClick.toLowerCase(Locale.ROOT), 0, false);
        int endIndexWordToClick = startIndexWordToClick + wordToClick.length();

        if (startIndexWordToClick != -1) {
            // The bottom sheet is opened by the view's own click listener.
            wordToSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
            }, startIndexWordToClick, endIndexWordToClick, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new RelativeSizeSpan(1f),
                    startIndexWordToClick,
                    endIndexWordToClick,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                    startIndexWordToClick,
                    endIndexWordToClick,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getBinding().tvPartner.setText(wordToSpan);
        // A highlight color of 0 is fully transparent, so tapping the link leaves no colored
        // background.
        getBinding().tvPartner.setHighlightColor(0);
        getBinding().tvPartner.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wires the three actions on the screen: partners opens the bottom sheet, enable accepts, and
     * decline refuses.
     */
    private void setViewClickListener() {
        getBinding().tvPartner.setOnClickListener((v) -> showBottomSheet());
        getBinding().tvEnable.setOnClickListener((v) -> {
            trackingManager.saveUserProgressStep(4);
            manageConsentAndAskPermission(true);
        });

        // Decline sets the count to 2 as well, so a later enable tap on this screen skips the
        // system prompt and offers settings.
        getBinding().actionDecline.setOnClickListener((v) -> {
            PreferencesUtils.setLocationPermissionCount(LocationPermissionActivity.this, 2);
            manageConsentAndAskPermission(false);
        });
    }

    /**
     * Inflates a fresh sheet on each tap; each partner row opens its policy address from a string
     * resource in an external viewer.
     */
    private void showBottomSheet() {
        LayoutBottomsheetPartnersBinding bottomSheetBinding = LayoutBottomsheetPartnersBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        dialog.setContentView(bottomSheetBinding.getRoot());

        // Reuses the span built in onCreate, so its privacy link goes through openPrivacy and its
        // connectivity check.
        bottomSheetBinding.collectDataText.setText(locationSpanneble);
        bottomSheetBinding.collectDataText.setMovementMethod(LinkMovementMethod.getInstance());

        bottomSheetBinding.linHuqPolicy.setOnClickListener((v) -> {
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task, separate from this
            // activity's stack.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.huq_policy))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        bottomSheetBinding.txtComplementicsPolicy.setOnClickListener((v) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.complementics_policy))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        bottomSheetBinding.txtOutLogicPolicy.setOnClickListener((v) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.outlogic_policy))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        bottomSheetBinding.txtOutLogicTrustedPartners.setOnClickListener((v) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.outlogic_trusted_parteners_policy))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        bottomSheetBinding.txtTeragancePolicy.setOnClickListener((v) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.teragance_policy))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        bottomSheetBinding.txtCellRebelPolicy.setOnClickListener((v) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.cellrebel_policy))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        dialog.show();
    }

    /**
     * If the permissions are already held, no prompt is shown; the flag is stored and the screen
     * leaves at once.
     */
    public final void askForPermissions() {
        if (!locationPermissionsGranted()) {
            try {

                // A count of 2 means two denials or an explicit decline, so the settings dialog is
                // shown; below 2 the system prompt is launched and its result arrives in
                // permissionsLauncher.
                if (PreferencesUtils.getLocationPermissionCount(this) == 2) showPermissionDialog();
                else {
                    permissionsLauncher.launch(permissionsList.toArray(new String[0]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getPreferencesManager().putLocationOn(true);
            startHomeScreen();
        }
    }

    /**
     * Returns the lazily inflated binding, creating it on the first call.
     */
    public final @NotNull ActivityLocationPermissionBinding getBinding() {
        return (ActivityLocationPermissionBinding) binding$delegate.getValue();
    }

    public final @Nullable SpannableString getLocationSpanneble() {
        return locationSpanneble;
    }

    public final @NotNull ArrayList<String> getPermissionsList() {
        return permissionsList;
    }

    /**
     * Created on first use with this activity as its context.
     */
    public final @NotNull PreferenceManager getPreferencesManager() {
        return (PreferenceManager) preferencesManager$delegate.getValue();
    }

    /**
     * Sets up the two linked text views; setOptOutLink and setPartnerLink set their movement
     * methods again when they assign the text.
     */
    public final void initView() {
        getBinding().tvPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvPartner.setMovementMethod(LinkMovementMethod.getInstance());
        setOptOutLink();
        setPartnerLink();
    }

    public final boolean isOpenInSetting() {
        return isOpenInSetting;
    }

    /**
     * Both location permissions must be held for true.
     */
    public final boolean isPermissionGranted() {
        // With the list empty there is nothing to request, so the check returns true; with both
        // entries present, one missing grant is enough for false.
        if (permissionsList == null || permissionsList.isEmpty())
            return true;

        for (String permission : permissionsList)
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;

        return true;
    }

    /**
     * Used by askForPermissions to decide between prompting and leaving right away.
     */
    public final boolean locationPermissionsGranted() {
        if (permissionsList == null || permissionsList.isEmpty())
            return true;

        for (String permission : permissionsList)
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;

        return true;
    }

    @Override
    public void onBackPressed() {
        // Logs the back press before the default handling closes the screen.
        trackingManager.logEventOnce("back_press_from_location_permission_screen", "");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // Must run before initView and before any tap on partners, because the bottom sheet reads
        // locationSpanneble.
        setLocationDataSpannable();
        locationSDK = LocationSDK.INSTANCE;
        // Created before the click listeners are set, because the enable button and both result
        // callbacks use it.
        trackingManager = new AppTrackingManager(this);
        if (trackingManager.isFirstTimeLocationPermissionActivity()) {
            trackingManager.logEventOnce("view_location_screen", "");

            trackingManager.setLocationPermissionActivityAsVisited();
        } else {
            trackingManager.logEventOnce("view_location_screen_repeat", "");

        }

        // The extra defaults to false, so a plain launch continues to SlidingDrawer after the
        // permission flow.
        if (getIntent() != null) isOpenInSetting = getIntent().getBooleanExtra("isOpenInSetting", false);

        initView();

        setViewClickListener();
    }

    public final void setLocationSpanneble(@Nullable SpannableString spannableString) {
        this.locationSpanneble = spannableString;
    }

    public final void setOpenInSetting(boolean openInSetting) {
        isOpenInSetting = openInSetting;
    }

    /**
     * Shows a dialog that cannot be cancelled and has only a settings button, so it is closed only
     * by going to the app's settings page.
     */
    public final void showPermissionDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setTitle(R.string.permissions_required).setCancelable(false).setMessage(R.string.you_need_to_give_some_required_permissions_to_run_this_app_smoothly).setPositiveButton(R.string.settings, (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            settingPermissionsLauncher.launch(intent);
        });
        Dialog dialog = this.permissionDialog;
        // A new dialog is built only if none exists or the last one is gone, so repeated enable
        // taps do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            AlertDialog create = builder.create();
            this.permissionDialog = create;
            if (create != null) {
                create.show();
            }
        }
    }

    public final void startHomeScreen() {
        // The SDKs are started on every exit from this screen, whether consent was given,
        // declined, or the permissions were denied.
        locationSDK.initializeAllSDKsSafely();

        // When opened from settings, finish returns the user to the calling screen; otherwise the
        // home screen is started first, and this screen closes in both cases.
        if (!isOpenInSetting) startActivity(new Intent(this, SlidingDrawer.class));
        finish();
    }
}
