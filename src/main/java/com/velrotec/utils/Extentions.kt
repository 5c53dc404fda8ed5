package com.velrotec.utils

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.util.Log
import android.util.LruCache
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velrotec.R
import com.velrotec.permissions.helper.OEMPermissionHelper
import com.velrotec.permissions.helper.XiaomiUtilities
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun hasPhoneStatePermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

@JvmName("isOverlayPermissionGrantedFor")
fun Context.isOverlayPermissionGranted(): Boolean = Settings.canDrawOverlays(this)

val Context.isDarkModeEnabled: Boolean
    @JvmName("isDarkModeOn")
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * The label the system shows for the package, or the package name when it is not installed.
 */
fun getAppNameFromPackageName(context: Context, packageName: String): String =
    try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

fun ImageView.getImageFromPackageName(packageName: String) {
    try {
        setImageDrawable(context.packageManager.getApplicationIcon(packageName))
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * Watches the overlay op while the user is on the system screen; once it is allowed the watcher
 * stops and onGranted runs on the UI thread.
 */
fun Activity.observerOverLayPermissionSystemScreen(onGranted: () -> Unit) {
    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val activity = this
    lateinit var callbacks: Application.ActivityLifecycleCallbacks
    val listener = object : AppOpsManager.OnOpChangedListener {
            override fun onOpChanged(op: String?, packageName: String?) {
                val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), this@observerOverLayPermissionSystemScreen.packageName)
                if (mode != AppOpsManager.MODE_ALLOWED) return
                appOps.stopWatchingMode(this)
                application.unregisterActivityLifecycleCallbacks(callbacks)
                runOnUiThread { onGranted() }
            }
        }
    callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {
            if (a !== activity) return
            appOps.stopWatchingMode(listener)
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }
    application.registerActivityLifecycleCallbacks(callbacks)
    appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, packageName, listener)
}

// ---- caller-ID screen, receiver, events and contact actions ----

fun logE(message: String) {
    Log.e(TAG, message)
}

fun logW(message: String) {
    Log.w(TAG, message)
}

fun logI(message: String) {
    Log.i(TAG, message)
}

fun logDebug(message: String) {
    Log.d(TAG, message)
}

/**
 * Sends the event to Firebase Analytics, the value under the event's own key.
 */
fun Context.fireEvent(key: String, value: String) {
    FirebaseAnalytics.getInstance(this).logEvent(key, Bundle().apply { putString(key, value) })
}

private fun utcFormat(pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

/** Now in UTC, e.g. 2025-01-31 18:05:09. */
fun getUtcDateTime(): String = utcFormat("yyyy-MM-dd HH:mm:ss")

val utcDateTime: String
    @JvmName("utcDateTimeNow")
    get() = getUtcDateTime()

/** Today's date in UTC, e.g. 2025-01-31. */
fun getUtcDay(): String = utcFormat("yyyy-MM-dd")

val utcDay: String
    @JvmName("utcDayNow")
    get() = getUtcDay()

@JvmName("isNetworkAvailableFor")
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun isOverlayPermissionGranted(context: Context): Boolean = context.isOverlayPermissionGranted()

/** True while no keyguard covers the screen. */
@JvmName("isDeviceUnlockedFor")
fun Context.isDeviceUnlocked(): Boolean =
    !(getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

fun isDeviceUnlocked(context: Context): Boolean = context.isDeviceUnlocked()

@JvmName("getAppVersionFor")
fun Context.getAppVersion(): String =
    try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

fun getAppVersion(context: Context): String = context.getAppVersion()

fun Context.isDarkModeEnabled(): Boolean = isDarkModeEnabled

fun View.beVisibleIf(beVisible: Boolean) {
    if (beVisible) beVisible() else beGone()
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun Fragment.hideKeyboard(view: View) {
    view.hideKeyboard()
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun Context.hasReadContactPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

fun Context.hasLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** True when the user gave this app notification access (its NotificationReceiver). */
fun isNotificationServiceEnabled(context: Context): Boolean =
    NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

/** The app's resources in the language chosen in prefs (the device's when none is). */
fun Context.getLocalResources(): Resources {
    val languageCode = Companion.prefs.languageCode.get()
    if (languageCode.isEmpty()) return resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale(languageCode))
    return createConfigurationContext(configuration).resources
}

fun Activity.updateLanguage() {
    val languageCode = Companion.prefs.languageCode.get()
    if (languageCode.isEmpty()) return
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val configuration = resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/** Dark system bar icons on a light theme, light ones on a dark theme. */
fun applyThemeMode(activity: Activity) {
    val isLight = !activity.isDarkModeEnabled
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
        isAppearanceLightStatusBars = isLight
        isAppearanceLightNavigationBars = isLight
    }
}

/** Pads the view by the system bars, for edge-to-edge screens. */
fun View.applySystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/** Hides the navigation bar; a swipe shows it for a while. */
fun Activity.hideNavigationBar() {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.navigationBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** Call length from start to end, "mm:ss", or "hh:mm:ss" from an hour on. */
fun getTimeDiff(startTime: Long?, endTime: Long): String {
    if (startTime == null) return "00:00"
    val seconds = ((endTime - startTime) / 1000).coerceAtLeast(0)
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val rest = seconds % 60
    return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest)
    else String.format(Locale.US, "%02d:%02d", minutes, rest)
}

/** How long ago the time was: just now, minutes, hours, days, weeks, months or years. */
fun toTimeAgo(time: Long, context: Context): String {
    val minutes = (System.currentTimeMillis() - time) / 60000
    return when {
        minutes < 1 -> context.getString(R.string.just_now)
        minutes < 60 -> context.getString(R.string.m_ago, minutes.toInt())
        minutes < 60 * 24 -> context.getString(R.string.h_ago, (minutes / 60).toInt())
        minutes < 60 * 24 * 7 -> context.getString(R.string.d_ago, (minutes / (60 * 24)).toInt())
        minutes < 60 * 24 * 30 -> context.getString(R.string.w_ago, (minutes / (60 * 24 * 7)).toInt())
        minutes < 60 * 24 * 365 -> context.getString(R.string.mo_ago, (minutes / (60 * 24 * 30)).toInt())
        else -> context.getString(R.string.y_ago, (minutes / (60 * 24 * 365)).toInt())
    }
}

/** Clock time of the moment, e.g. 06:05 PM. */
fun Long.toTimeFormat(): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(this))

/** First letters of the first two words, e.g. "John Smith" gives "JS". */
fun getInitials(name: String): String =
    name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercaseChar().toString() }

/**
 * A round avatar in the given colour with the letters on it; with no name (an unknown caller) the
 * person icon stands in for the letters.
 */
fun createInitialsBitmap(letters: String, color: Int, context: Context, name: String): Bitmap {
    val size = (64 * context.resources.displayMetrics.density).toInt()
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    if (name.isEmpty() || letters.isEmpty()) {
        ContextCompat.getDrawable(context, R.drawable.ic_cdo_person)?.let {
            val inset = size / 4
            it.setBounds(inset, inset, size - inset, size - inset)
            it.draw(canvas)
        }
    } else {
        paint.color = Color.WHITE
        paint.textSize = size * 0.4f
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        val y = size / 2f - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(letters, size / 2f, y, paint)
    }
    return bitmap
}

/** An eighth of the memory the app may use, in kilobytes. */
fun calculateCacheSize(): Int = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()

fun getBitmapFromCache(cache: LruCache<String, Bitmap>, key: String): Bitmap? = cache.get(key)

fun addBitmapToCache(cache: LruCache<String, Bitmap>, key: String, bitmap: Bitmap) {
    if (cache.get(key) == null) cache.put(key, bitmap)
}

fun Context.openDialerPad(number: String) {
    startIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/** Opens this app's main screen. */
fun Context.openApp() {
    packageManager.getLaunchIntentForPackage(packageName)?.let { startIntent(it) }
}

fun addContact(activity: Activity, number: String) {
    activity.startIntent(Intent(ContactsContract.Intents.Insert.ACTION).apply {
        type = ContactsContract.RawContacts.CONTENT_TYPE
        putExtra(ContactsContract.Intents.Insert.PHONE, number)
    })
}

fun editContact(activity: Activity, contactId: String, number: String) {
    val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong())
    activity.startIntent(Intent(Intent.ACTION_EDIT).apply {
        setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
        putExtra(ContactsContract.Intents.Insert.PHONE, number)
        putExtra("finishActivityOnSaveCompleted", true)
    })
}

/** Opens the SMS app to the number with the message typed in. */
fun sendMessage(activity: Activity, message: String, number: String) {
    activity.startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")).apply {
        putExtra("sms_body", message)
    })
}

fun sendMail(activity: Activity) {
    activity.startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
}

/** Opens the calendar to add an event. */
fun openCalendar(activity: Activity) {
    activity.startIntent(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI))
}

/** Searches the web for the text (the caller's number). */
fun openBrowser(activity: Activity, query: String) {
    activity.startIntent(Intent(Intent.ACTION_WEB_SEARCH).apply {
        putExtra(SearchManager.QUERY, query)
    })
}

/** Starts the intent from any context; with no app to handle it, nothing opens. */
private fun Context.startIntent(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        logE("No app for ${intent.action}: ${e.message}")
    }
}

// ---- call event (telemetry) fields ----

fun Context.findDeviceId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

fun Context.getBrand(): String = Build.BRAND ?: ""

fun Context.getModel(): String = Build.MODEL ?: ""

fun Context.getOsVersion(): String = Build.VERSION.RELEASE ?: ""

/** 1 when the caller ID has what it needs (phone state and drawing over apps), else 0. */
fun Context.getPermission(): Int =
    if (hasPhoneStatePermission(this) && isOverlayPermissionGranted()) 1 else 0

fun Context.getInternet(): String = isNetworkAvailable().toString()

/** WIFI, CELLULAR, ETHERNET, OTHER or NONE. */
fun Context.getNetworkType(): String {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return "NONE"
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
        else -> "OTHER"
    }
}

fun Context.getDeviceLockStatus(): String = if (isDeviceUnlocked()) "Unlocked" else "Locked"

/** Foreground while one of the app's screens is in front, else Background. */
fun Context.getAppStatus(): Any {
    val info = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(info)
    return if (info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) "Foreground" else "Background"
}

/** On Xiaomi devices whether auto-start and background start are allowed; undefined elsewhere. */
fun Context.getMiUIPermission(): String {
    if (!OEMPermissionHelper.isMi()) return "undefined"
    val autoStart = XiaomiUtilities.isCustomPermissionGranted(this, 10008)
    val backgroundStart = XiaomiUtilities.isCustomPermissionGranted(this, 10021)
    return "autoStart=$autoStart,backgroundStart=$backgroundStart"
}

/** The device's memory, screen and abilities as the JSON of DeviceInfo. */
fun Context.getDeviceInfo(): String {
    val memory = ActivityManager.MemoryInfo()
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
    val gigabyte = 1024.0 * 1024.0 * 1024.0
    val metrics = resources.displayMetrics
    val deviceInfo = DeviceInfo(
        memoryInfo = mapOf(
            "totalMemGB" to memory.totalMem / gigabyte,
            "availMemGB" to memory.availMem / gigabyte
        ),
        screenDensity = metrics.density,
        screenWidth = metrics.widthPixels,
        screenHeight = metrics.heightPixels,
        supportOverlay = isOverlayPermissionGranted(),
        hasPhoneCapability = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    )
    return Gson().toJson(deviceInfo)
}

/** The body of a successful reply, or the failure (HTTP error or exception). */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> =
    try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body)
        else Result.failure(IOException("HTTP ${response.code()} ${response.message()}"))
    } catch (e: Exception) {
        Result.failure(e)
    }
