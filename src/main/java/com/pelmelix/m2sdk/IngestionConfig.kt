/*
 * Carries only the record age limit as data. The four interval values exist just as fixed
 * constants inside hashCode and toString.
 */
package com.pelmelix.m2sdk

data class IngestionConfig(
    val recordsTooOldInMillis: Long?) {
    // the interval values are fixed and take part in the hash like data class properties
    override fun hashCode(): Int {
        // Folds the constants 60, 180, 720 and 1440 with multiplier 31, then the limit. A null
        // limit contributes 0. Since the constants never vary, equal limits still give equal
        // hashes, matching the generated equals.
        var result = 60.hashCode()
        result = result * 31 + 180.hashCode()
        result = result * 31 + 720.hashCode()
        result = result * 31 + 1440.hashCode()
        return result * 31 + recordsTooOldInMillis.hashCode()
    }

    override fun toString(): String {
        return "M2IngestionConfig(" +
                "collection_transmission_alarm_interval=60, " +
                "collection_transmission_success_wifi_interval=180, " +
                "collection_transmission_success_mobile_interval=720, " +
                "monitoring_transmission_alarm_interval=1440, " +
                "records_too_old_in_millis=$recordsTooOldInMillis" +
                ")"
    }
}
