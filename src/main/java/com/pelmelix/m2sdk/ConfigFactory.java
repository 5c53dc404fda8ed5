/*
 * Builds the default RemoteConfig from the M2Configuration in a ConfigHolder, and uses a fresh
 * M2Configuration when the holder has none. The package name picks one of two profiles. They
 * differ in whether every sensor flag and both toggles are true or false, in the order of the
 * location providers, and in the startup log line. Both profiles share the 30-day ingestion value
 * and new SyncPolicy and RetryPolicy objects. Both also use an interval of 10 minutes in debug or
 * 180 otherwise.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.configuration.M2Configuration;
import com.pelmelix.m2sdk.logger.M2SDKLogger;

import kotlin.collections.CollectionsKt;

public abstract class ConfigFactory {
    /**
     * The arguments are positional, in the order caching, wifi, ingestion, and every call returns
     * a new ConfigFlags instance.
     */
    public static ConfigFlags createFlags(boolean caching, boolean wifi, boolean ingestion) {
        return new ConfigFlags(caching, wifi, ingestion);
    }

    public static RemoteConfig createDefaultConfig(ConfigHolder holder) {
        M2Configuration config = holder.m2Config;
        // A null holder config still yields a usable default, because a new M2Configuration
        // supplies the package name and the debug flag.
        if (config == null) {
            config = new M2Configuration();
        }

        String packageName = config.getPackageName();
        IngestionConfig ingestion;
        SensorConfig sensors;
        ToggleSettings toggle;
        LocationProviders strings;
        SyncPolicy syncPolicy;
        RetryPolicy retryPolicy;
        IntervalConfig intervalConfig;

        // Known packages get everything enabled, all others start with everything disabled
        if (AllowedPackages.packages.contains(packageName)) {
            boolean isDebug = config.isDebug();

            M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2RemoteConfigManager \n\tcreateDefaultM2Config() ");
            // 60 * 24 * 30 is 43,200 minutes, the 30-day span, and this fits easily in an int
            // before it is converted.
            long thirtyDays = DateUtils.minutesToMillis(60 * 24 * 30);

            ingestion = new IngestionConfig(thirtyDays);
            // The nine ConfigFlags slots are filled by position, so adding a sensor means changing
            // this argument count in both branches.
            sensors = new SensorConfig(
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true),
                    createFlags(true, true, true)
            );

            toggle = new ToggleSettings(true, true);
            // The provider order here is gps, fused, network, while the external profile puts
            // network before fused.
            strings = new LocationProviders(CollectionsKt.mutableListOf("gps", "fused", "network"));
            syncPolicy = new SyncPolicy();
            retryPolicy = new RetryPolicy();

            // Debug builds get a 10-minute interval instead of 180 minutes (3 hours).
            int intervalTimeMinutes = isDebug ? 10 : 180;

            intervalConfig = new IntervalConfig(intervalTimeMinutes);
        } else {
            boolean isDebug = config.isDebug();

            M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2RemoteConfigManager \n\tcreateDefaultExternalConfig() ");
            long thirtyDays = DateUtils.minutesToMillis(60 * 24 * 30);

            ingestion = new IngestionConfig(thirtyDays);
            sensors = new SensorConfig(
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false),
                    createFlags(false, false, false)
            );

            toggle = new ToggleSettings(false, false);
            strings = new LocationProviders(CollectionsKt.mutableListOf("gps", "network", "fused"));
            syncPolicy = new SyncPolicy();
            retryPolicy = new RetryPolicy();

            int intervalTimeMinutes = isDebug ? 10 : 180;

            intervalConfig = new IntervalConfig(intervalTimeMinutes);
        }
        // The arguments are positional, and intervalConfig comes before retryPolicy here, unlike
        // the order of the local declarations.
        RemoteConfig result = new RemoteConfig(ingestion, sensors, toggle, strings, syncPolicy, intervalConfig, retryPolicy);

        // Each call builds a new RemoteConfig, so logging its hashCode lets separate calls be told
        // apart.
        M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2RemoteConfigManager \n\tgetConfigOrDefault() id: " + result.hashCode());
        return result;
    }
}
