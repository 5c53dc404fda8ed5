/*
 * Builds two Koin modules for the SDK's storage. The first registers one Room SDKDatabase in the
 * file "sdk-db" with eight migration objects, and registers each DAO as a singleton taken from
 * that database. The second registers the SDK's private SharedPreferences under the qualifier
 * "sdk_preferences". Each definition gets its Context from Koin, so a Context must be registered
 * before any of them is resolved.
 */
package com.pelmelix.m2sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.pelmelix.m2sdk.database.SDKDatabase
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

object DatabaseModule2 {
    val databaseModule = module {
        defineDaos(this)
    }

    val preferencesModule = module {
        definePreferences(this)
    }

    /**
     * The migration objects are created once, when the module is defined. The database singleton
     * then reuses the same instances.
     */
    private fun defineDaos(module: Module) {
        // schema migrations applied to the SDK database
        val migration18_19 = SchemaMigrationOne()
        val migration69_70 = Migration69To70()
        val migration70_71 = Migration70To71()
        val migration98_99 = SchemaMigrationFour()
        val migration99_100 = SchemaMigrationFive()
        val migration100_101 = SchemaMigrationSix()
        val migration102_103 = SchemaMigrationSeven()
        val migration103_104 = SchemaMigrationEight()

        // No destructive fallback is set, so opening a database whose upgrade path these
        // migrations do not cover throws in Room instead of recreating the schema.
        module.single<SDKDatabase> {
            Room.databaseBuilder(get<Context>(), SDKDatabase::class.java, "sdk-db")
                .addMigrations(
                    migration18_19,
                    migration69_70,
                    migration70_71,
                    migration98_99,
                    migration99_100,
                    migration100_101,
                    migration102_103,
                    migration103_104,
                )
                .build()
        }

        // Every DAO provider resolves the same SDKDatabase singleton, so all DAOs share one
        // database connection pool. The first DAO request also builds the database.
        module.single<CounterDao> { provideCounterDao() }
        module.single<LocationDao> { provideLocationDao() }
        module.single<WifiDao> { provideWifiDao() }
        module.single<MNSIDao> { provideMnsiDao() }
        module.single<NDTDao> { provideNdtDao() }
        module.single<NoSignalMNSIDao> { provideNoSignalMnsiDao() }
        module.single<BadSignalsDao> { provideBadSignalsDao() }
        module.single<CrashDao> { provideCrashDao() }
    }

    private fun definePreferences(module: Module) {
        // Consumers must ask for this qualifier. A plain SharedPreferences request does not match
        // this definition.
        module.single<SharedPreferences>(named("sdk_preferences")) {
            provideSharedPreferences()
        }
    }

    private fun Scope.provideCounterDao(): CounterDao = get<SDKDatabase>().counterDao()

    private fun Scope.provideWifiDao(): WifiDao = get<SDKDatabase>().wifiConnectivityDao()
    private fun Scope.provideMnsiDao(): MNSIDao = get<SDKDatabase>().mobileSignalNetworkDao()

    private fun Scope.provideLocationDao() = get<SDKDatabase>().locationLogDao()
    private fun Scope.provideNdtDao() = get<SDKDatabase>().networkDiagnosticsDao()
    private fun Scope.provideNoSignalMnsiDao(): NoSignalMNSIDao = get<SDKDatabase>().noNetworkSignalDao()
    private fun Scope.provideBadSignalsDao(): BadSignalsDao = get<SDKDatabase>().badSignalsDao()
    private fun Scope.provideCrashDao(): CrashDao = get<SDKDatabase>().crashDao()

    /**
     * The file on disk is named "sdk-settings", not the Koin qualifier name. MODE_PRIVATE keeps it
     * readable only by this app.
     */
    private fun Scope.provideSharedPreferences(): SharedPreferences = get<Context>().getSharedPreferences(
        "sdk-settings", Context.MODE_PRIVATE)
}
