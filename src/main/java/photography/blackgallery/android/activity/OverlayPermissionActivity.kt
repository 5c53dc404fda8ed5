/*
 * An onboarding screen that takes the user through three grants in order: drawing over other apps,
 * then notification access for NotificationReceiver, then LocationSDK.handleOnboarding. After that
 * it opens the language picker or SlidingDrawer and finishes. askForOverlayPermission either goes
 * on at once or opens system settings and registers an AppOps watcher that calls startHomeScreen
 * once the op is allowed. startHomeScreen launches the notification access intent and checks on
 * notificationPoll every second until access appears. Back presses show a privacy alert instead of
 * leaving, and onDestroy unregisters any watcher still held in overlayWatcher.
 */
package photography.blackgallery.android.activity

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.velrotec.callmoniter.presentation.service.NotificationReceiver
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quavidor.location.LocationSDK
import photography.blackgallery.android.R
import photography.blackgallery.android.SlidingDrawer
import photography.blackgallery.android.Utill.PreferenceManager
import photography.blackgallery.android.Utill.PreferencesUtils
import photography.blackgallery.android.Utill.Utills
import photography.blackgallery.android.databinding.ActivityOverlayPermissionBinding

class OverlayPermissionActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    val binding by lazy { ActivityOverlayPermissionBinding.inflate(layoutInflater) }
    val preferencesManager by lazy { PreferenceManager(this) }

    /**
     * Registered in onCreate; startHomeScreen dereferences it with !!, so it must not be called
     * before onCreate.
     */
    private var notificationAccessLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the current AppOps watcher, so a new request can remove the old one and onDestroy can
     * unregister it.
     */
    private var overlayWatcher: AppOpsManager.OnOpChangedListener? = null
    /**
     * Main-thread handler used only for the notification poll; removeCallbacksAndMessages(null) on
     * it cancels any pending check.
     */
    private val notificationPoll = Handler(Looper.getMainLooper())
    private fun onClickListener() {
        binding.actionGoToSettings.setOnClickListener {
            try {
                askForOverlayPermission()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Without overlay permission the image asks for it again; with the permission it goes
        // straight to location onboarding and does not pass through the notification step in
        // startHomeScreen.
        binding.imgOverlay.setOnClickListener {
            try {
                if (!Utills.isOverlayPermissionAllow(this)) {
                    askForOverlayPermission()
                } else {
                     openLocationPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openLocationPermission() {
        // The lambda runs when the onboarding call calls back. The flags clear the task so the
        // next screen is the only one left, and finish ends this activity as well.
        LocationSDK.handleOnboarding(this) {
            // When getIsLanguageShow returns true, the language picker opens before the main
            // SlidingDrawer screen.
            if (PreferencesUtils.getIsLanguageShow(this)) {
                startActivity(
                    Intent(
                        this,
                        LanguageSelectActivity::class.java

                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this,
                        SlidingDrawer::class.java

                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
            finish()
        }

    }

    // Shows the privacy alert when the user presses back
    private fun showPrivacyAlertDialog() {
        // Inflated with a null parent because the dialog provides its own container through
        // setView.
        val dialogView: View = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_privacy_alert, null)

        val txtTitle = dialogView.findViewById<TextView>(R.id.title_text)!!
        txtTitle.text = getString(R.string.overlay_back_policy)

        val dialog: AlertDialog = MaterialAlertDialogBuilder(
            this, R.style.AlertDialogCustom
        ).setView(dialogView)
            .setCancelable(true)
            .create()

        val actionButtonYes =
            dialogView.findViewById<TextView>(R.id.actionOk)!!

        actionButtonYes.setOnClickListener {
            dialog.dismiss()
        }

        val window: Window? = dialog.getWindow()
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    fun askForOverlayPermission() {
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow is deprecated from API 29, so newer devices use unsafeCheckOpNoThrow for
        // the same check.
        val mode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) appOps.unsafeCheckOpNoThrow(
                "android:system_alert_window",
                Process.myUid(),
                packageName
            ) else appOps.checkOpNoThrow(
                "android:system_alert_window", Process.myUid(), packageName
            )
        // Already allowed: the flow goes on without the watcher and the settings screen below.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            onOverlayPermissionGranted()
            return
        }

        // Continue once the user grants the overlay permission in settings
        overlayWatcher?.let { appOps.stopWatchingMode(it) }
        appOps.startWatchingMode(
            "android:system_alert_window",
            applicationContext.packageName,
            object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(op: String, packageName: String) {
                    // The callback also fires for changes that are not grants, such as a revoke,
                    // so the mode is checked again and the watcher stays until the op is allowed.
                    val mode: Int = appOps.checkOpNoThrow(
                        "android:system_alert_window", Process.myUid(),
                        packageName
                    )
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        return
                    }
                    // The watcher removes itself after the first grant, so a later toggle in
                    // settings does not restart the flow.
                    appOps.stopWatchingMode(this)
                    // startHomeScreen posts to the handler and starts activities, so it is run on
                    // the UI thread.
                    runOnUiThread {
                        try {
                            startHomeScreen()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }.also { overlayWatcher = it })
        try {
            val overlayIntent: Intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            // If no settings screen can be opened, the error is printed and the watcher stays
            // registered.
            startActivity(overlayIntent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Shows the lbl_find hint 200 ms after the settings screen has been requested.
        Handler(Looper.getMainLooper()).postDelayed({
            Toast.makeText(this, R.string.lbl_find, Toast.LENGTH_SHORT).show()
        }, 200)
    }

    fun manageBackPress() {
        // Tied to this activity's lifecycle; because the callback is always enabled, the system
        // back press never finishes the activity from here.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showPrivacyAlertDialog()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onClickListener()
        // Result launchers must be registered before the activity starts, which is why this runs
        // in onCreate. On return from notification settings, this relaunches the activity's own
        // intent with task-clearing flags and also calls startHomeScreen. That call either moves
        // on to location or launches the access request again.
        notificationAccessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result: ActivityResult ->
                val intent = getIntent()
                // overridePendingTransition(0, 0) turns off the transition animation for the
                // relaunch.
                overridePendingTransition(0, 0)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                overridePendingTransition(0, 0)
                startActivity(intent)
                startHomeScreen()
            }

        manageBackPress()

    }

    fun onOverlayPermissionGranted() {
        startHomeScreen()
    }

    fun startHomeScreen() {
        // A poll from an earlier call stops here, so only this call moves the flow on.
        notificationPoll.removeCallbacksAndMessages(null)

        var isNotificationPermissionGranted = Utills.isNotificationServiceRunning(this)

        if (!isNotificationPermissionGranted) {
            // Request notification access and poll every second until it is granted
            val nIntent = Utills.createNotificationAccessIntent(this, NotificationReceiver::class.java)
            // Needs onCreate to have run first, or the !! throws.
            notificationAccessLauncher!!.launch(nIntent)
            // runOnUiThread runs the block at once when already on the UI thread, so the first
            // check comes 1000 ms after the launch.
            runOnUiThread(object : Runnable {
                override fun run() {
                    // Checks every 1000 ms on the main thread until notification access is
                    // granted, then calls startHomeScreen again, which moves on to the location
                    // step. Each call made without access launches the settings intent again and
                    // starts a new polling loop in place of the earlier one.
                    notificationPoll.postDelayed(object : Runnable {
                        override fun run() {
                            val isNotificationPermissionChecked =
                                Utills.isNotificationServiceRunning(this@OverlayPermissionActivity.applicationContext)

                            if (isNotificationPermissionChecked) {
                                startHomeScreen()
                            } else {
                                // For example, if access is granted 2.5 s after the launch, the
                                // checks at 1 s and 2 s fail and the one at 3 s calls
                                // startHomeScreen. That call clears the queue and opens the
                                // location step.
                                notificationPoll.postDelayed(this, 1000)
                            }
                        }
                    }, 1000)
                }
            })
        } else {
            // Notification access is already present, so the flow goes straight to location
            // onboarding.
            openLocationPermission()
        }
    }

    override fun onDestroy() {
        // Unregisters a watcher that is still pending, so no AppOps callback reaches this activity
        // after it is destroyed.
        overlayWatcher?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        super.onDestroy()
    }
}
