/*
 * Shows a screen after a call that fills its header from CallStatePrams.detailsFlow, hosts tabbed
 * pages whose icons and colors come from prefs, and shows a banner in adViewContainer for users
 * who are not subscribed. Banner loading runs again when a network callback reports a network with
 * internet. While the device is locked, a broadcast receiver records phone and network status
 * until the device is both online and unlocked. When event tracking is enabled, the event row
 * keyed by EXTRA_EVENT_ID gets its open time, internet info, phone status and final ad status
 * through EventRepositoryImpl. Home presses go to the back dispatcher, and onDestroy removes the
 * watchers, listeners and ad state.
 */
package com.velrotec.callmoniter.presentation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.velrotec.R
import com.velrotec.ads.networks.BannerAdManager
import com.velrotec.ads.networks.BannerAdWrapper
import com.velrotec.callmoniter.data.impl.EventRepositoryImpl
import com.velrotec.callmoniter.domain.entity.Contact
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.callmoniter.presentation.adapters.TabsPagerAdapter
import com.velrotec.databinding.ActivityCallerIdBinding
import com.velrotec.utils.Companion.Companion.prefs
import com.velrotec.utils.FontType
import com.velrotec.utils.HomeWatcher
import com.velrotec.utils.KeyboardVisibilityEvent
import com.velrotec.utils.OnHomePressedListener
import com.velrotec.utils.applySdkFont
import com.velrotec.utils.applySystemBarsPadding
import com.velrotec.utils.beGone
import com.velrotec.utils.beVisible
import com.velrotec.utils.addBitmapToCache
import com.velrotec.utils.calculateCacheSize
import com.velrotec.utils.createInitialsBitmap
import com.velrotec.utils.fireEvent
import com.velrotec.utils.getBitmapFromCache
import com.velrotec.utils.getDeviceLockStatus
import com.velrotec.utils.getImageFromPackageName
import com.velrotec.utils.getInitials
import com.velrotec.utils.getInternet
import com.velrotec.utils.getNetworkType
import com.velrotec.utils.getUtcDateTime
import com.velrotec.utils.hideKeyboard
import com.velrotec.utils.hideNavigationBar
import com.velrotec.utils.isDarkModeEnabled
import com.velrotec.utils.isDeviceUnlocked
import com.velrotec.utils.isNetworkAvailable
import com.velrotec.utils.logDebug
import com.velrotec.utils.logE
import com.velrotec.utils.logW
import com.velrotec.utils.openApp
import com.velrotec.utils.openDialerPad
import com.velrotec.utils.toTimeAgo
import com.velrotec.utils.toTimeFormat
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallerIdActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding sees the attached views.
     */
    private val binding by lazy {
        ActivityCallerIdBinding.inflate(layoutInflater)
    }

    /**
     * Created without synchronization; it is only touched from initUI on the main thread.
     */
    private val tabsPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabsPagerAdapter(this)
    }

    /**
     * Set by showFailed and reset by initAds; the keyboard listener reads it so a failed banner
     * stays hidden after the keyboard closes.
     */
    private var isAllAdsFailed: Boolean = false
    /**
     * Entry order is tab order, with the custom page first. Read once when the activity object is
     * built, so pref changes show up only on the next creation. TabLayoutMediator indexes this
     * array by position, so it needs an entry for every page the adapter reports.
     */
    private val tabIconsWithCustom =
        intArrayOf(
            prefs.customFragmentIcon.get(),
            prefs.messageFragmentIcon.get(),
            prefs.reminderFragmentIcon.get(),
            prefs.optionFragmentIcon.get()
        )

    /**
     * Used instead of the array above when isCustomFragmentAvailable is false, and returned as-is
     * by getTabIconsWithoutCustom.
     */
    private val tabIconsWithoutCustom =
        intArrayOf(
            prefs.messageFragmentIcon.get(),
            prefs.reminderFragmentIcon.get(),
            prefs.optionFragmentIcon.get()
        )

    @Suppress("SpellCheckingInspection")
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Assigned only on the unsubscribed path in initUI, which is why unregisterNetworkCallback
     * checks isInitialized first.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private var unlockReceiver: BroadcastReceiver? = null
    /**
     * These three flags stop a double register or unregister of the network callback, the unlock
     * receiver and the home watcher.
     */
    private var isNetworkCallbackRegistered = false
    private var isUnlockReceiverRegistered = false
    private var isHomeWatcherActive = false

    private val repository: EventRepositoryImpl by lazy { EventRepositoryImpl(this) }
    /**
     * Empty when the launching intent has no EXTRA_EVENT_ID; every repository call in this class
     * is keyed by this value.
     */
    private var eventId: String = ""
    var tempIsShownAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must be read before initFireEvents, initUI and initUpdateData run, because they start
        // repository work with eventId.
        eventId = intent.getStringExtra("EXTRA_EVENT_ID") ?: ""

        setContentView(binding.root)
        logE("CallerID Activity Event ID : $eventId")
        applyFontToAllViews()
        binding.root.applySystemBarsPadding()
        // Publishes this activity instance through a static field of CallStatePrams.
        CallStatePrams.sInstance = this
        // Order matters: initUI sets up connectivityManager and the ads, and initHomeWatcher
        // installs the listener before onResume starts watching.
        initFireEvents()
        initCallingData()
        initUI()
        initClick()
        initKeyboardEvent()
        initHomeWatcher()
        initUpdateData()
    }

    private fun applyFontToAllViews() {
        val binding = this.binding
        // Stores the current dark-mode state on every creation so the stored flag follows the
        // system theme.
        prefs.isNightTheme.set(isDarkModeEnabled())

        binding.textCallDuration.applySdkFont(FontType.BOLD)
        binding.textUsername.applySdkFont(FontType.BOLD)
        binding.textCallDateTime.applySdkFont(FontType.MEDIUM)
    }

    private fun initHomeWatcher() {
        try {
            // Uses the application context and sets the listener here; watching itself starts in
            // onResume and stops in onPause.
            HomeWatcher.getInstance().initialize(applicationContext)
            HomeWatcher.getInstance().setOnHomePressedListener(homePressedListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        startHomeWatcher()
        logE("CallerIdActivity -> onResume()")
    }

    override fun onPause() {
        super.onPause()
        stopHomeWatcher()
    }

    override fun onDestroy() {
        logE("onDestroy ${prefs.isSubscribed.get()} $isFinishing $isDestroyed")

        // Force cleanup
        cleanupHomeWatcher()
        // Must run before BannerAdManager is cleared anywhere else, because it snapshots the
        // manager's index and loading flags.
        destroyAdsStatusCheck()
        // The unlock receiver was registered on applicationContext, and unregistering must use
        // that same context.
        cleanupListeners(applicationContext)

        super.onDestroy()
        logDebug("super.onDestroy() ")
    }

    private fun cleanupHomeWatcher() {
        try {
            // Drops the listener first so a home press arriving during teardown no longer reaches
            // this activity.
            HomeWatcher.getInstance().removeListener()
            stopHomeWatcher()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun cleanupListeners(context: Context) {
        unregisterUnlockListener(context)
        unregisterNetworkCallback()
    }


    private fun initFireEvents() {
        tempIsShownAds = false
        // The flag is stored in prefs, so key_first_cdo_open fires once per install while
        // key_after_call_created fires on every open.
        if (!prefs.isFirstEventFire.get()) {
            fireEvent("key_first_cdo_open", "true")
            prefs.isFirstEventFire.set(true)
        }
        fireEvent("key_after_call_created", "true")
        updateInternetAvailable()
    }

    private fun initClick() = with(binding) {
        btnCall.setOnClickListener {
            // mobileNumber is filled by the details collector and stays empty until the first
            // emission.
            openDialerPad(mobileNumber)
        }
        ivAppIcon.setOnClickListener {
            openApp()
        }
    }

    private fun initCallingData() = with(binding) {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CallStatePrams.detailsFlow.collect { details ->
                    textCallType.text = details?.callType
                        ?: ContextCompat.getString(this@CallerIdActivity, R.string.unknown_call)
                    // Name wins unless it is empty, equals the private-number text, or contains
                    // "Call" in any case. Example: name "Missed call" with number "12345" shows
                    // "12345"; an empty name and an empty number show the private-number string.
                    val displayNumber =
                        details?.contact?.name?.takeIf {
                            it.isNotEmpty() && it != getString(R.string.private_number) && !it.contains("Call", ignoreCase = true)
                        } ?: details?.contact?.number?.takeIf {
                            it.isNotEmpty()
                        } ?: getString(R.string.private_number)

                    textUsername.text = displayNumber
                    textCallDuration.text = details?.duration ?: "00:00"
                    textCallDateTime.text =
                        details?.startTime?.let { "${toTimeAgo(it, this@CallerIdActivity)}  (${it.toTimeFormat()})" } ?: ""
                    showContactProfile(details?.contact)
                    mobileNumber = details?.contact?.number?.toString() ?: ""
                }
            }
        }
    }

    private fun initUI() = with(binding) {
        // The navigation bar is hidden here only if a network is available at creation; showBanner
        // hides it again when a banner appears.
        if (isNetworkAvailable()) {
            hideNavigationBar()
        }
        viewTabLayout.setBackgroundColor(prefs.tabBgColor.get())
        ivAppIcon.getImageFromPackageName(packageName)
        val tabIconsSrc =
            if (prefs.isCustomFragmentAvailable.get()) tabIconsWithCustom else tabIconsWithoutCustom
        viewTabLayout.setSelectedTabIndicatorColor(prefs.tabIndicatorColor.get())
        pagerView.adapter = tabsPagerAdapter
        // ViewPager2 keeps this many pages on each side of the current one, so all four pages stay
        // created when switching tabs.
        pagerView.offscreenPageLimit = 4

        TabLayoutMediator(viewTabLayout, pagerView) { tab, position ->
            tab.setIcon(tabIconsSrc[position])

            // BlendModeColorFilter exists only from API 29; older devices tint through the
            // PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tab.icon?.let { icon ->
                    icon.colorFilter = BlendModeColorFilter(
                        prefs.tabIconColor.get(),
                        BlendMode.SRC_IN
                    )
                }
            } else {
                tab.icon?.setColorFilter(prefs.tabIconColor.get(), PorterDuff.Mode.SRC_IN)
            }
        }.attach()

        pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any open keyboard is hidden on a page switch, which also lets the keyboard
                // listener show adViewContainer again.
                root.hideKeyboard()
            }
        })

        // Subscribed users skip all connectivity, ad and unlock work, so connectivityManager and
        // networkCallback stay uninitialized.
        if (!prefs.isSubscribed.get()) {
            connectivityManager =
                @Suppress("SpellCheckingInspection")
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            initNetworkCallback()
            registerNetworkCallback()
            initAds()

            // The unlock receiver is only needed when the device is locked at creation.
            if (!isDeviceUnlocked()) {
                registerUnlockListener(applicationContext)
            }
        } else {
            binding.adViewContainer.beGone()
        }

        // Back closes the whole task; finishSafely is the fallback if finishAndRemoveTask throws.
        // Home presses end up here as well.
        onBackPressedDispatcher.addCallback {
            if (!isFinishing && !isDestroyed) {
                try {
                    finishAndRemoveTask()
                } catch (e: IllegalStateException) {
                    finishSafely()
                } catch (e: RuntimeException) {
                    finishSafely()
                } catch (e: Exception) {
                    finishSafely()
                }
            }
        }
    }


    /**
     * Tries finish first, then finishAffinity posted to the UI thread, re-checking the finishing
     * and destroyed state at each step.
     */
    private fun finishSafely() {
        if (!isFinishing && !isDestroyed) {
            try {
                finish()
            } catch (e: Exception) {
                Log.e("AfterCallActivity", "Failed to call finish()", e)
                e.printStackTrace()
                try {
                    this@CallerIdActivity.runOnUiThread {
                        if (!isFinishing && !isDestroyed) {
                            finishAffinity()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun initUpdateData() {
        if (prefs.isEventEnable.get()) {
            // The timestamp is taken before the coroutine starts, so it records when the screen
            // was created, not when the database write runs.
            val utcDateTime = getUtcDateTime()
            lifecycleScope.launch {
                val isExist = repository.isEventExists(eventId)
                if (isExist) {
                    repository.updateCdoOpenTimeStamp(eventId, utcDateTime)
                } else {
                    logE("initRegisterOrUpdateData - Event not found in database")
                }
            }
        }
    }

    private fun initKeyboardEvent() = with(binding) {
        // While the keyboard is open, adViewContainer is hidden so the banner does not sit above
        // the keyboard.
        KeyboardVisibilityEvent.setEventListener(
            this@CallerIdActivity
        ) { isOpen ->
            if (isOpen) {
                adViewContainer.beGone()
            } else {
                // On close the container returns only if no ad load has failed and the user is
                // still not subscribed.
                if (isAllAdsFailed || prefs.isSubscribed.get()) {
                    binding.adViewContainer.beGone()
                } else {
                    binding.adViewContainer.beVisible()
                }
            }
        }
    }

    // ---------- NETWORK / UNLOCK LISTENERS ----------
    private fun initNetworkCallback() {
        // ConnectivityManager calls back off the main thread, so the work is posted to the UI
        // thread. Registering also reports networks that are already up, so onAvailable can run
        // right after initUI's own initAds; since initAds makes adViewContainer visible at once,
        // adsISShow is then true and the second load is skipped.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                this@CallerIdActivity.runOnUiThread {
                    logDebug("onAvailable: $network ${isDeviceUnlocked()} ${adsISShow()}")
                    if (!isDestroyed && !isFinishing && !adsISShow()) initAds()
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Losing a network only logs; the banner is left as it is.
                logW(isNetworkAvailable().toString())
            }
        }
    }

    private fun registerUnlockListener(context: Context) {
        // Returns early if a receiver is already set or the activity is ending, so there is at
        // most one receiver per activity.
        if (isUnlockReceiverRegistered || unlockReceiver != null || isDestroyed || isFinishing) {
            return
        }

        // USER_PRESENT arrives when the device is unlocked, and SCREEN_ON arrives when the screen
        // turns on while the device may still be locked.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_ON)
        }

        @Suppress("DEPRECATION")
        unlockReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                logE("registerUnlockListener:  isNetworkAvailable: ${isNetworkAvailable()} isDeviceUnlocked: ${isDeviceUnlocked()} adViewContainer ${adsISShow()}")

                // When the activity is already ending, both listeners are removed.
                if (isDestroyed || isFinishing) {
                    cleanupListeners(ctx)
                }

                if (!isDestroyed && !isFinishing) {
                    // Each broadcast rewrites phone lock status and internet info for the event
                    // while the activity is alive.
                    updatePhoneStatus()
                    updateInternetAvailable()
                }

                // Once online and unlocked there is nothing more to track, so the unlock receiver
                // and the network callback are both removed.
                if (isNetworkAvailable() && isDeviceUnlocked()) {
                    cleanupListeners(ctx)
                }
            }
        }

        try {
            context.registerReceiver(unlockReceiver, filter)
            isUnlockReceiverRegistered = true
            logDebug("Unlock receiver registered successfully")
        } catch (e: Exception) {
            logDebug("Failed to register unlock receiver: ${e.message}")
            // On failure both fields are reset so a later call can try again.
            unlockReceiver = null
            isUnlockReceiverRegistered = false
        }
    }

    private fun unregisterUnlockListener(context: Context) {
        if (!isUnlockReceiverRegistered || unlockReceiver == null) {
            return
        }

        try {
            context.unregisterReceiver(unlockReceiver)
            logDebug("Unlock receiver unregistered successfully")
        } catch (e: IllegalArgumentException) {
            logE("Receiver wasn't registered: ${e.message}")
        } catch (e: Exception) {
            logE("Error unregistering receiver: ${e.message}")
        } finally {
            // Reset in finally so state is cleared even when unregistering throws, which allows a
            // new registration afterward.
            unlockReceiver = null
            isUnlockReceiverRegistered = false
        }
    }

    private fun registerNetworkCallback() {
        if (isNetworkCallbackRegistered) return

        try {
            @Suppress("SpellCheckingInspection")
            val request =
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

            connectivityManager.registerNetworkCallback(request, networkCallback)
            isNetworkCallbackRegistered = true
            logDebug("Network callback registered successfully")
        } catch (e: Exception) {
            logE("Failed to register network callback: ${e.message}")
            isNetworkCallbackRegistered = false
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun unregisterNetworkCallback() {
        // The isInitialized checks cover the subscribed path, where neither lateinit field is ever
        // assigned.
        if (!isNetworkCallbackRegistered || !::connectivityManager.isInitialized || !::networkCallback.isInitialized) return

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            // On failure the flag stays true, so a later call will try again.
            isNetworkCallbackRegistered = false
            logDebug("Network callback unregistered successfully")
        } catch (e: Exception) {
            logE("Error unregistering network callback: ${e.message}")
        }
    }

    private fun startHomeWatcher() {
        if (!isHomeWatcherActive) {
            try {
                // The flag takes the Boolean that startWatch returns, so a refused start leaves it
                // false and onResume will retry.
                isHomeWatcherActive = HomeWatcher.getInstance().startWatch()
            } catch (e: Exception) {
                e.printStackTrace()
                isHomeWatcherActive = false
            }
        }
    }

    private fun stopHomeWatcher() {
        if (isHomeWatcherActive) {
            try {
                HomeWatcher.getInstance().stopWatch()
                // Cleared only after stopWatch returns; if it throws, the flag stays set and the
                // next onPause tries again.
                isHomeWatcherActive = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initAds() {
        // Either a ready banner is shown, a load already in progress is awaited, or a new preload
        // is started.
        if (prefs.isSubscribed.get() || isDestroyed || isFinishing) return
        updatePhoneStatus()
        updateInternetAvailable()
        // Clearing the failed flag and showing the container at once lets the keyboard listener
        // restore it and makes adsISShow true while loading.
        isAllAdsFailed = false
        findViewById<View>(R.id.adViewContainer)?.beVisible()
        val ad = BannerAdManager.getReadyAd()
        logDebug("readyAd : ${ad}  ${BannerAdManager.isAdLoading()} ")
        if (ad != null) showBanner(ad)
        else if (BannerAdManager.isAdLoading()) waitForAd()
        else preloadAndWait()
    }

    private fun waitForAd() {
        // The callback treats a false result as failure; on success it asks for the ready ad
        // again.
        BannerAdManager.preload(this, eventId, "Request From Activity") { success ->
            if (!success) showFailed()
            else {
                // A successful preload that leaves no ready ad still counts as a failure and hides
                // the container.
                val ad = BannerAdManager.getReadyAd() ?: return@preload showFailed()
                showBanner(ad)
            }
        }
    }

    private fun preloadAndWait() {
        // Same request and callback handling as waitForAd, used when no load is in progress.
        BannerAdManager.preload(this, eventId, "Request From Activity") { success ->
            if (!success) showFailed()
            else {
                val ad = BannerAdManager.getReadyAd() ?: return@preload showFailed()
                showBanner(ad)
            }
        }
    }

    /**
     * Visibility of the container, not whether a banner is attached, is what the network callback
     * checks before loading again.
     */
    fun adsISShow(): Boolean = binding.adViewContainer.isVisible


    fun getTabIconsWithoutCustom(): IntArray = tabIconsWithoutCustom

    private fun showBanner(wrapper: BannerAdWrapper): Unit = with(binding) {
        // When the wrapper gives no view, the container is left in whatever state initAds set.
        val view = wrapper.getAdView(this@CallerIdActivity) ?: return
        val wrapperType = wrapper.adNetworkType
        logDebug("showBanner getAdView : ==> $view ===> wrapper $wrapperType ")

        hideKeyboard()
        hideNavigationBar()
        adViewContainer.apply {
            // Clears any minimum height the container had, so its size comes only from the banner.
            minimumHeight = 0
            beVisible()
            (view.parent as? ViewGroup)?.removeView(view)
            // A view can have only one parent, so the ad view is detached from any earlier
            // container before it is added here, or addView would throw.
            removeAllViews()
            addView(view)
        }
    }

    private fun showFailed() {
        // The flag keeps the container hidden when the keyboard later closes.
        isAllAdsFailed = true
        binding.adViewContainer.beGone()
    }

    /**
     * Both short and long home presses are handled like back, which finishes and removes the task
     * through the callback from initUI.
     */
    private val homePressedListener =
        object : OnHomePressedListener {
            override fun onHomePressed() {
                safeExecute {
                    this@CallerIdActivity.onBackPressedDispatcher.onBackPressed()
                }
            }

            override fun onHomeLongPressed() {
                safeExecute {
                    this@CallerIdActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    /**
     * Runs the block only while the activity is neither finishing nor destroyed, and logs any
     * exception instead of rethrowing it.
     */
    private fun safeExecute(block: () -> Unit) {
        try {
            if (!(this@CallerIdActivity.isFinishing || this@CallerIdActivity.isDestroyed)) {
                block()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroyAdsStatusCheck() {
        // Manager state is read before CallStatePrams.clearAdsEvent and BannerAdManager.clear run.
        val adsIndex = BannerAdManager.currentIndex
        val adsIsLoading = BannerAdManager.isLoading
        val adsIsLoaded = BannerAdManager.isLoaded
        val currentTime = getUtcDateTime()
        logE("destroyAdsStatusCheck call adsIndex $adsIndex adsIsLoading $adsIsLoading adsIsLoaded $adsIsLoaded currentTime $currentTime")

        CallStatePrams.clearAdsEvent()
        BannerAdManager.clear()

        // Uses a scope not tied to this activity because lifecycleScope is cancelled at
        // destruction and the write must still happen.
        CoroutineScope(Dispatchers.IO).launch {
            var isAdsStatusExist =
                if (!prefs.isEventEnable.get())
                    ""
                else
                    repository.getAdsStatus(eventId)

            // A null from the repository is treated like an empty status.
            if (isAdsStatusExist == null) isAdsStatusExist = ""
            logDebug("destroyAdsStatusCheck isAdsStatusExist $isAdsStatusExist ==eventId==> $eventId")
            // A status already stored for this event is kept, so only the first destroy for an
            // event writes one.
            if (isAdsStatusExist.isNotEmpty()) {
                logDebug("destroyAdsStatusCheck - isAdsStatusExist in database")
            } else {
                val bannerNames = arrayOf("FB", "MR", "AL")
                logDebug("destroyAdsStatusCheck bannerNames $adsIndex")
                // Example: with adsIndex 1 and adsIsLoaded true the value is "Loaded-MR"; with an
                // index outside 0..2 and adsIsLoading true it is "Loading-". Loading is checked
                // before loaded, and neither gives "Failed".
                val bannerValue: String = bannerNames.getOrNull(adsIndex) ?: ""
                val finalValue: String = when {
                    adsIsLoading -> "Loading-$bannerValue"
                    adsIsLoaded -> "Loaded-$bannerValue"
                    else -> "Failed"
                }

                // Checked again because getAdsStatus is skipped when events are disabled, which
                // also leads into this branch.
                if (prefs.isEventEnable.get())
                    repository.updateAdsStatus(eventId, finalValue, currentTime)
            }
        }
    }

    /**
     * Writes the current internet flag and network type only when the event row already exists.
     */
    private fun updateInternetAvailable() {
        if (prefs.isEventEnable.get()) {
            lifecycleScope.launch {
                val isExist = repository.isEventExists(eventId)
                if (isExist) {
                    val internetAvailable = getInternet()
                    val networkType = getNetworkType()
                    repository.updateInternetInfo(this@CallerIdActivity.eventId, internetAvailable, networkType)
                } else {
                    logE("updateAdCacheStatus - Event not found in database")
                }
            }
        }
    }

    /**
     * Public, and called by initAds and the unlock receiver; it writes the current lock status
     * only when the event row already exists.
     */
    fun updatePhoneStatus() {
        if (prefs.isEventEnable.get()) {
            lifecycleScope.launch {
                val isExist = repository.isEventExists(eventId)
                if (isExist) {
                    val phoneStatus = getDeviceLockStatus()
                    repository.updatePhoneStatus(eventId, phoneStatus)
                } else {
                    logE("updatePhoneStatus - Event not found in database")
                }
            }
        }
    }

    private fun showContactProfile(contact: Contact?) {
        val name = contact?.name ?: ""
        val imageUrl = contact?.photoUri ?: ""

        // Only initials bitmaps are ever added to the cache, keyed by contact name; photos are
        // loaded by Glide and not stored here.
        getBitmapFromCache(bitmapCache, name)?.let {
            binding.profileImage.setImageBitmap(it)
        } ?: run {
            if (imageUrl.isNotEmpty()) {
                Glide.with(this@CallerIdActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .circleCrop()
                    .into(binding.profileImage)
            } else {
                // With no photo, a bitmap of the name's initials on a gray background is drawn
                // once and cached under that name.
                val letters = getInitials(name)
                val bitmap = createInitialsBitmap(
                    letters,
                    getColor(R.color.cdo_gray_200),
                    this@CallerIdActivity,
                    name
                )
                addBitmapToCache(bitmapCache, name, bitmap)
                binding.profileImage.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * sizeOf reports kilobytes, so the maximum from calculateCacheSize is counted in kilobytes as
     * well. The cache is built with the activity, before onCreate can call showContactProfile.
     */
    private val bitmapCache = object : LruCache<String, Bitmap>(calculateCacheSize()) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount / 1024
        }
    }

    /**
     * Holds the number from the latest call details and is passed to the dialer when btnCall is
     * tapped.
     */
    private var mobileNumber: String = ""
}
