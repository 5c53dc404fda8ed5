/*
 * Holds the optional remote settings sections; any section may be null, and toString labels each
 * one, printing speedTest as speed_test.
 */
package com.pelmelix.m2sdk

data class RemoteConfig(
    val ingestion: IngestionConfig?,
    val access: SensorConfig?,
    val speedTest: ToggleSettings?,
    val location: LocationProviders?,
    val mnsi: SyncPolicy?,
    val config: IntervalConfig?,
    val wifiConfig: RetryPolicy?,
){
    override fun toString(): String =
        "M2RemoteConfig(ingestion=$ingestion, access=$access, speed_test=$speedTest, location=$location, mnsi=$mnsi, config=$config, wifiConfig=$wifiConfig)"
}
