/*
 * Starts SDK dependency injection by passing ModuleRegistry.configure a callback. The callback
 * fills an SdkConfig with the caller's context and a fixed list of Koin modules.
 */
package com.pelmelix.m2sdk;

import android.content.ContextWrapper;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public abstract class SdkInitializer2 {
    /**
     * Thirteen modules, built once when the class loads. The same list instance is given to every
     * initialize call.
     */
    public static final List MODULES = CollectionsKt.listOf(new Module[]{SdkKoinModule.module, StorageModule.storageModule1, StorageModule.storageModule2, RepositoryModule.repositoryModule, DatabaseModule2.databaseModule, DatabaseModule2.preferencesModule, PermissionModule.permissionModule, TelemetryModule.telemetryModule, AnalyticsModule.analyticsModule, ReceiverModule.receiverModule, SpeedTestModule.module, DatabaseModule.databaseModule, CoreModule.coreModule});

    public static void initialize(ContextWrapper context) {
        // The callback only writes fields and logs. It returns Unit.INSTANCE because a Function1
        // must return a value.
        ModuleRegistry.configure((Function1<SdkConfig, Unit>) (SdkConfig config) -> {
            config.context = context;
            config.items = MODULES;

            M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2SDKDI \n\tinit()");
            return Unit.INSTANCE;
        });
    }
}
