/*
 * Guides the user through up to three system permission screens (overlay, a vendor
 * background-start permission and auto-start) before moving on to SlidingDrawer. onCreate, the
 * button handler and the settings launchers' result callbacks all lead into checkBackgroundOEM,
 * checkAutoStart and checkAllPermission. These re-read the live grant state on each call instead
 * of caching it. firstPage and secondPage only repaint the one shared binding, so the order of the
 * checks decides which step the user sees. When prefs.isAutoStartNeed is false, the
 * vendor-specific steps are skipped.
 */
package photography.blackgallery.android.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.velrotec.R
import com.velrotec.permissions.helper.AutoStartPermissionHelper
import com.velrotec.permissions.helper.XiaomiUtilities
import com.velrotec.utils.Companion
import com.velrotec.utils.beGone
import com.velrotec.utils.beVisible
import com.velrotec.utils.getAppNameFromPackageName
import com.velrotec.utils.getImageFromPackageName
import com.velrotec.utils.isDarkModeEnabled
import com.velrotec.utils.isOverlayPermissionGranted
import com.velrotec.utils.observerOverLayPermissionSystemScreen
import com.quavidor.location.LocationSDK
import photography.blackgallery.android.SlidingDrawer
import photography.blackgallery.android.databinding.XiaomiPermissionActivityBinding

class XiaomiPermissionActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access in onCreate's setContentView. Both page functions then
     * change this same view tree instead of swapping layouts.
     */
    private val mBinding by lazy { XiaomiPermissionActivityBinding.inflate(layoutInflater) }
    private val TAG = "MiUIPermissionCheck"
    /**
     * All three launchers are registered as property initializers, so registration happens before
     * the activity starts, as the Activity Result API requires. The result code is ignored and the
     * callback re-checks the grant itself. If the overlay permission is still missing, nothing
     * happens and the current page stays.
     */
    val overlayPermissionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Log.e(
                TAG,
                "overlayPermissionResultLauncher:  isOverlayPermissionGranted ${
                    this.isOverlayPermissionGranted()
                } ",
            )
            if (this.isOverlayPermissionGranted())
                checkBackgroundOEM()
        }

    /**
     * On return from the background-start editor, a grant moves on to the auto-start step.
     * Otherwise page one is shown again so the button retries.
     */
    val bgPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (bgPermissionGranted) {
                checkAutoStart()
            } else {
                firstPage()
            }
        }
    /**
     * If auto-start is now granted, checkAutoStart falls through to checkAllPermission. Otherwise
     * page two stays up for another attempt.
     */
    val autoStartLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (autoStartGranted) {
                checkAutoStart()
            } else {
                secondPage()
            }
        }

    /**
     * Both getters query again on every read, so they reflect changes made in settings screens
     * since the last check.
     */
    val autoStartGranted: Boolean
        get() = XiaomiUtilities.isCustomPermissionGranted(this, 10008)
    val bgPermissionGranted: Boolean
        get() = XiaomiUtilities.isCustomPermissionGranted(this, 10021)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initStatusBar()
        Log.e(TAG, "onCreate: ${Companion.prefs.isAutoStartNeed.get()} $bgPermissionGranted $autoStartGranted")
        // Example: isAutoStartNeed true, background-start granted, overlay missing gives page one.
        // With isAutoStartNeed false, page two is shown whatever the grants are.
        if (Companion.prefs.isAutoStartNeed.get() && (!bgPermissionGranted || !this.isOverlayPermissionGranted())) {
            firstPage()
        } else {
            secondPage()
        }
        initUI()
        initClick()
        // When this extra is set, the flow resumes without waiting for a tap. Without the
        // auto-start need it leaves at once; otherwise the background-start chain starts again.
        if (intent.getBooleanExtra("ACTIVITY_RECREATED", false)) {
            Log.e(
                TAG,
                "onCreate: ACTIVITY_RECREATED ${Companion.prefs.isAutoStartNeed.get()} $bgPermissionGranted $autoStartGranted",
            )
            if (!Companion.prefs.isAutoStartNeed.get()) {
                nextActivity()
                return
            }
            checkBackgroundOEM()
        }
    }

    private fun askOverlayPermission() {
        val permissionActivityIntent =
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName"),
            )
        overlayPermissionResultLauncher.launch(permissionActivityIntent)
    }

    private fun checkBackgroundOEM() {
        if (!Companion.prefs.isAutoStartNeed.get()) {
            checkAllPermission()
            return
        }
        if (!bgPermissionGranted) {
            // Tries two explicit components in the vendor security-center app, then the generic
            // app-details screen, then the app-settings list. Each fallback runs only if launching
            // the previous intent throws, for example when no activity matches. All of them share
            // bgPermissionLauncher, so the return is handled the same way whichever screen opened.
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity",
                )
                intent.putExtra("extra_pkgname", this.packageName)
                bgPermissionLauncher.launch(intent)
            } catch (e: Exception) {
                Log.d("OEMPermissionHelper", "MIUI Method 1 failed: ${e.message}")
                try {
                    val alternativeIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    alternativeIntent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity",
                    )
                    alternativeIntent.putExtra("extra_pkgname", packageName)
                    bgPermissionLauncher.launch(alternativeIntent)
                } catch (e2: Exception) {
                    Log.d("OEMPermissionHelper", "MIUI Method 2 failed: ${e2.message}")
                    // Method 3: app details settings
                    try {
                        val defaultIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        defaultIntent.data = Uri.fromParts("package", this.packageName, null)
                        bgPermissionLauncher.launch(defaultIntent)
                    } catch (e3: Exception) {
                        Log.e("OEMPermissionHelper", "Default method also failed: ${e3.message}")
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_SETTINGS)
                        bgPermissionLauncher.launch(intent)
                    }
                }
            }
            // Returning here keeps checkAutoStart from running until the editor's result arrives
            // in bgPermissionLauncher.
            return
        }
            checkAutoStart()

    }

    /**
     * Page one sets the step counter to "1", shows the app name and hides the auto-start card. The
     * button keeps the same handler, so only its text differs between pages.
     */
    private fun firstPage() {
        with(mBinding) {
            tvCount.text = "1"
            tvCount.beVisible()
            tvAppName.beVisible()
            cvSecond.beGone()
            ivMainImage.setImageResource(R.drawable.temp)
            btnOverlayPermission.text = "Grant Permission"
        }
    }

    private fun initClick() {
        with(mBinding) {
            btnOverlayPermission.setOnClickListener {
                val bgStart = XiaomiUtilities.isCustomPermissionGranted(this@XiaomiPermissionActivity, 10021)
                Log.e(
                    TAG,
                    "initClick:  isOverlayPermissionGranted ${
                        this@XiaomiPermissionActivity.isOverlayPermissionGranted()
                    } bgStart  $bgStart  isAutoStartNeed ${Companion.prefs.isAutoStartNeed.get()}",
                )
                // The same button serves both pages: a missing overlay grant is always requested
                // before any vendor check runs.
                if (!isOverlayPermissionGranted()) {
                    askOverlayPermission()
                } else {
                    checkBackgroundOEM()
                }
            }
        }
    }

    private fun initStatusBar() {
        // Hides the navigation bar in sticky immersive mode and lets the window draw past the
        // screen bounds. Status-bar icons are dark unless dark mode is on.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !isDarkModeEnabled
    }

    private fun initUI() {
        with(mBinding) {
            tvAppName.text = getAppNameFromPackageName(this@XiaomiPermissionActivity, packageName)
            btnOverlayPermission.background = ContextCompat.getDrawable(
                this@XiaomiPermissionActivity,
                R.drawable.ic_button_bg,
            )
            // The button and the icon are tinted with prefs.themeColor, read fresh on each initUI
            // call.
            btnOverlayPermission.backgroundTintList =
                ColorStateList.valueOf(Companion.prefs.themeColor.get())
            imageView5.imageTintList = ColorStateList.valueOf(Companion.prefs.themeColor.get())
        }
        // The callback handed to observerOverLayPermissionSystemScreen re-enters
        // checkBackgroundOEM, the same path the overlay launcher takes after a grant.
        observerOverLayPermissionSystemScreen {
            checkBackgroundOEM()
        }
    }

    private fun nextActivity() {
        // Starting SlidingDrawer and finishing happen only inside the callback passed to
        // LocationSDK.handleOnboarding. NEW_TASK with CLEAR_TASK empties the task, so Back cannot
        // return here.
        LocationSDK.handleOnboarding(this) {
            startActivity(
                Intent(this, SlidingDrawer::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            finish()
        }
    }

    /**
     * Page two shows the auto-start card with this app's icon and name, sets the counter to "2"
     * and hides the page-one app name.
     */
    private fun secondPage() = with(mBinding) {
        cvSecond.beVisible()
        tvCount.text = "2"
        tvCount.beVisible()
        tvAppName.beGone()
        ivMainImage.setImageResource(R.drawable.temp1)
        btnOverlayPermission.text = "Grant Auto-Start Permission"
        ivAppIcon.getImageFromPackageName(packageName)
        tvAppName1.text = getAppNameFromPackageName(this@XiaomiPermissionActivity, packageName)
    }

    /**
     * Checks run in a fixed order, and the first missing grant picks the page. Example: overlay
     * granted, isAutoStartNeed true, background-start granted and auto-start missing gives
     * secondPage. All granted, or overlay granted with isAutoStartNeed false, leads to
     * nextActivity.
     */
    fun checkAllPermission() {
        if (!this.isOverlayPermissionGranted()) {
            firstPage()
        } else if (!Companion.prefs.isAutoStartNeed.get()) {
            nextActivity()
        } else if (!bgPermissionGranted) {
            firstPage()
        } else if (!autoStartGranted) {
            secondPage()
        } else {
            nextActivity()
        }
    }

    /**
     * autoStartLauncher is passed to the helper so the result of whatever screen it opens lands in
     * that launcher's callback, which calls back here.
     */
    fun checkAutoStart() {
        if (autoStartGranted) {
            checkAllPermission()
        } else {
            AutoStartPermissionHelper.openAutoStartPermission(
                this,
                autoStartLauncher,
            )
        }
    }
}
