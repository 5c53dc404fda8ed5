package com.velrotec.callmoniter.presentation.widget.weather

import java.time.LocalDateTime
import java.util.TimeZone

/**
 * Sunrise and sunset of the given day at the given place, in the device's time zone. Each is null
 * on a day the sun does not cross the horizon (polar day or night).
 */
class Solarized(
    private val latitude: Double,
    private val longitude: Double,
    private val date: LocalDateTime,
    private val twilight: Twilight = Twilight.Official,
    private val timeZone: TimeZone = TimeZone.getDefault()
) {
    /** One solar event; date is its local time. */
    data class Phase(val date: LocalDateTime)

    val sunrise: Phase?
        get() = algorithm(DateTime.Morning, date, latitude, longitude, twilight, timeZone)?.let { Phase(it) }

    val sunset: Phase?
        get() = algorithm(DateTime.Evening, date, latitude, longitude, twilight, timeZone)?.let { Phase(it) }
}
