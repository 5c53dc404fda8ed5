package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.dsl.module

/**
 * Koin builds a single once per container and shares it, but a factory builds a new instance on
 * every get(). Every repository here gets testing set to true before it is handed out.
 */
val repositoryModule = module {

    // Need to supply at runtime:
    // - DAO
    // - Source
    // - Context
    single {
        val repo: LocationRepository = LocationRepository(get(), get(), get())
        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - Source
    // - Context
    single {
        val repo = DeviceRepository(get(), get())
        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - Source
    factory {
        val repo = ApiKeyRepository(get())
        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - DAO
    factory {
        val repo = NDTRepository(get())
        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - NDTRepository
    // - NoSignalMNSIRepository
    // - WifiRepository
    // - DAO
    // - MNSISource
    // - Context
    // - bad signals repository
    single {
        // This single is built once, so it keeps the factory repositories it gets here. Each get()
        // is resolved by the parameter's type, not by position.
        val repo = MNSIRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )

        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - DAO
    factory {
        val repo = BadSignalsRepository(get())
        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - DAO
    factory {
        val repo = NoSignalMNSIRepository(get())
        repo.testing = true
        repo
    }

    // Need to supply at runtime:
    // - DAO
    factory {
        val repo = WifiRepository(get())
        repo.testing = true
        repo
    }
}
