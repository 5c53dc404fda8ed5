/*
 * Suspend lambda taking a CoroutineScope that checks whether the active network has a Wi-Fi
 * transport and, if it does, looks up the connected Wi-Fi device. It then sets the Wi-Fi connected
 * flag in SDKState from the data source's connection status being ON_CONNECTED. The flag does not
 * depend on the transport check. The body never suspends, so a call returns Unit directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import android.net.NetworkCapabilities
import com.pelmelix.m2sdk.business.models.Wifi
import com.pelmelix.m2sdk.external.SDKState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Checks whether the active network uses Wi-Fi and updates the Wi-Fi connected state in [SDKState].
 */
@Suppress("UNUSED_PARAMETER", "unused")
internal class WifiConnectionCheck(
    private val stateProvider: WifiDataSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The incoming value is ignored, and each copy shares the same data source.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WifiConnectionCheck(stateProvider, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Builds a fresh copy and runs its body at once with a successful Unit result.
        return (this.create(p1, p2) as WifiConnectionCheck).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val cm = stateProvider.connectivityManager
        val activeNetwork = cm.activeNetwork
        // The capabilities lookup can return null, for example when there is no active network,
        // and the comparison with true below counts that as not Wi-Fi.
        val capabilities = cm.getNetworkCapabilities(activeNetwork)

        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            // Look up the connected Wi-Fi device
            var wifiDevice: Wifi? = null
            // runBlocking holds the current thread until the Wi-Fi device lookup finishes.
            runBlocking {
                wifiDevice = stateProvider.wifiConnection.getWifiDevice()
            }
            val connectedWifi = wifiDevice
        }

        val mSDKState = SDKState.getInstance()
        mSDKState.setWifiConnected(stateProvider.getConnectionStatus() == ConnectionState.ON_CONNECTED)
        return Unit
    }
}
