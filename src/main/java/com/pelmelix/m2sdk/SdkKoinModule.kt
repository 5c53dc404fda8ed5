/*
 * Registers Koin singletons: a preferences wrapper over the SharedPreferences bound under the
 * sdk_preferences qualifier, a marker object, and a holder of seven repositories.
 */
package com.pelmelix.m2sdk

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object SdkKoinModule {
    val module = module {
        // Provide the SharedPreferences wrapper
        single<SharedPreferencesWrapper> {
            val sharedPrefs: SharedPreferences = get(named("sdk_preferences"))
            SharedPreferencesWrapper(sharedPrefs)
        }
        single { EmptyMarker() }
        // Each repository comes from get(), so creating this holder fails unless another module
        // provides all seven.
        single { RepositoryHolder(
            locationRepository = get(),
            mnsiRepository = get(),
            noSignalMNSIRepository = get(),
            wifiRepository = get(),
            ndtRepository = get(),
            badSignalsRepository = get(),
            deviceRepository = get(),
        ) }
    }
}
