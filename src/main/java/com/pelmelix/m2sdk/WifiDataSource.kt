/*
 * Tracks Wi-Fi connectivity for the SDK: it reports whether the active network uses Wi-Fi, finds
 * the default-route gateway address, and registers or unregisters the platform callbacks and
 * receiver that deliver network changes and scan results. Each register method has an unregister
 * partner that passes the same callback object held in a field, so the system can match the two.
 * Scan listening picks its path by API level: a ScanResultsCallback from Android 11 (R) onward,
 * and a broadcast receiver for SCAN_RESULTS_AVAILABLE_ACTION before that. The static
 * populateEntity stamps a WifiEntity with time, zone offset, permissions and a sharing flag.
 */
package com.pelmelix.m2sdk

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.data_collection.wifi.WifiScanReceiver
import com.pelmelix.m2sdk.database.entities.WifiEntity
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

internal class WifiDataSource(
    val context: Context,
    val connectionState: LocationCollector,
    val appConfig: AppConfig,
    val wifiRepository: WifiRepository,
    val preferences: SharedPreferencesWrapper,
) {
    var currentEntity: WifiEntity? = null

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    val wifiStateReceiver: WifiStateReceiver =
        WifiStateReceiver(context, this)

    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Returns UNKNOWN when there is no active network or its capabilities lookup gives null, and
     * ON_CONNECTED only when the active network carries Wi-Fi transport, so a default cellular
     * network gives ON_DISCONNECTED even if Wi-Fi is switched on.
     */
    fun getConnectionStatus(): ConnectionState {
        val network = connectivityManager.activeNetwork
            ?: return ConnectionState.UNKNOWN

        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return ConnectionState.UNKNOWN

        return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            ConnectionState.ON_CONNECTED
        } else {
            ConnectionState.ON_DISCONNECTED
        }
    }

    fun getGatewayIp(): String? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
                if (linkProperties != null) {
                    for (route in linkProperties.routes) {
                        if (route.isDefaultRoute) {
                            val hostAddress = route.gateway?.hostAddress
                            if (hostAddress != null) {
                                return hostAddress
                            }
                        }
                    }
                }
            }
        }

        M2SDKLogger.e(
            "WIFI_COLLECTION_MANAGER",
            "Could not get Gateway IP"
        )
        return null
    }

    val networkCallback = WifiNetworkCallback(this)

    val scanReceiver = WifiScanReceiver(this)

    /**
     * Lazy, so the callback object is built only on first use, and the same instance is then given
     * to both register and unregister.
     */
    val scanCallbackLazy = lazy { WifiScanResultsCallback(this) }

    val networkRequestCallback = WifiRequestCallback()

    fun registerScanListener() {
        // registerScanResultsCallback exists from API 30 (R); each call creates a new
        // single-thread executor on which results are delivered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            wifiManager.registerScanResultsCallback(
                Executors.newSingleThreadExecutor(),
                (scanCallbackLazy.value as WifiManager.ScanResultsCallback)
            )
        } else {
            @Suppress("DEPRECATION")
            val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            context.registerReceiver(scanReceiver, intentFilter)
        }
    }

    fun unregisterScanListener() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            wifiManager.unregisterScanResultsCallback(
                scanCallbackLazy.value as WifiManager.ScanResultsCallback
            )
        } else {
            // Must mirror the branch taken in registerScanListener, because unregisterReceiver
            // throws IllegalArgumentException for a receiver that is not registered.
            context.unregisterReceiver(scanReceiver)
        }
    }

    fun registerWifiRequestCallback() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request matches any network with Wi-Fi transport, so networkRequestCallback hears
        // about Wi-Fi networks even when they are not the default, unlike networkCallback.
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager.registerNetworkCallback(
            request,
            networkRequestCallback
        )
    }

    fun unregisterWifiRequestCallback() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkRequestCallback)
    }

    fun registerWifiListener() {
        M2SDKLogger.logThread("M2SDK_STARTUP", "WifiCollectionManager \n\tregisterWifiListener()")
        try {
            // The default-network callback follows whichever network the system currently uses by
            // default, and any exception is caught so the caller carries on.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Ignore
        }
    }

    fun unregisterWifiListener() {
        M2SDKLogger.logThread("M2SDK_STARTUP", "WifiCollectionManager \n\tunregisterWifiListener()")
        try {
            // Unregistering a callback that was never registered throws IllegalArgumentException,
            // which this catch absorbs.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Ignore
        }
    }

    companion object {
        @JvmStatic
        fun populateEntity(wifiDataSource: WifiDataSource, entity: WifiEntity) {
            entity.time_stamp = System.currentTimeMillis()
            // The offset is in milliseconds at that instant and includes daylight saving; for
            // example, a UTC+2 zone gives 7200000.
            entity.timeZoneOffset =
                entity.time_stamp?.let { TimeZone.getDefault().getOffset(it) }
            val permissions = PermissionsHelper.getPermissions(
                SDKState.getInstance(),
                wifiDataSource.context,
                "wifi"
            )
            entity.permissions = permissions
            // Creates the shared component on demand so the preferences lookup below always has an
            // instance to read from.
            if (SdkComponent.instance == null) {
                SdkComponent.instance = SdkComponent()
            }
            val preferencesWrapper = PreferencesLookup.fromComponent(SdkComponent.instance)
            // Sharing counts as enabled unless the stored value is explicitly false
            val sharingValue: Any? =
                if (preferencesWrapper.sharedPreferences.all.containsKey("crowdsourceSharingEnable")) {
                    preferencesWrapper.sharedPreferences.all["crowdsourceSharingEnable"]
                } else {
                    true
                }
            // A missing key gives true and so 1, and a stored Boolean false gives 0; a stored
            // String "false" is not equal to false, so it also gives 1.
            entity.dataSharing = if (sharingValue != false) 1 else 0
        }
    }
}
