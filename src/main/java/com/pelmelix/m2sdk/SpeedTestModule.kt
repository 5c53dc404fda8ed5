package com.pelmelix.m2sdk

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Defines the Koin module for the speed test library.
 */
object SpeedTestModule {
    val module =
        module(createdAtStart = false) {
            defineModule(this)
        }

    /**
     * Defines the Koin module for the speed test library.
     * @param module The module to define.
     */
    fun defineModule(module: Module) {
        val self = this
        with(module) {
            single {
                self.createConfigUtil(this, it)
            }
            single { self.createSpeedTestManager(this, it) }
        }
    }

    /**
     * Creates the SpeedTestManager instance.
     * @param scope The scope to create the SpeedTestManager in.
     * @param parametersHolder The parameters holder to create the SpeedTestManager with.
     * @return The created SpeedTestManager instance.
     */
    fun createSpeedTestManager(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SpeedTestManager =
        SpeedTestManager(
            scope.get<Context>(),
            scope.get<ThroughputConfigUtil>(),
        )

    /**
     * Creates the ThroughputConfigUtil instance.
     * @param scope The scope to create the ThroughputConfigUtil in.
     * @param parametersHolder The parameters holder to create the ThroughputConfigUtil with.
     * @return The created ThroughputConfigUtil instance.
     */
    fun createConfigUtil(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ThroughputConfigUtil =
        ThroughputConfigUtil(
            scope.get<NDTRepository>(),
            scope.get<MNSIRepository>(),
            scope.get<SpeedTestNDTApiClient>(),
            scope.get<LocationCollector>(),
            scope.get<Context>(),
        )
}
