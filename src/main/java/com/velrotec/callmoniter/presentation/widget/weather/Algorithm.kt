/*
 * Computes the clock time at which the sun reaches a twilight angle in the morning or evening for
 * a date and position, or null if it never does that day. Day of year and longitude give an
 * approximate time t. From t come a solar longitude l, a right ascension ra and a declination,
 * then an hour angle and a UTC hour. That hour is set on the date and shifted by the zone's
 * offset.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

fun algorithm(
    time: DateTime,
    date: LocalDateTime,
    latitude: Double,
    longitude: Double,
    twilight: Twilight,
    timeZone: TimeZone
): LocalDateTime? {
    val dt = date
    val dayOfYear = date.atZone(ZoneOffset.UTC).dayOfYear

    // Longitude in hours at 15 degrees per hour, so 30° east gives 2.0.
    val lngHour = longitude / 15

    val hourTime = if (time == DateTime.Morning) 6 else 18

    // Example: day 100, Morning and lngHour 2 give t = 100 + 4/24 ≈ 100.17.
    val t = dayOfYear + (hourTime - lngHour) / 24

    val m = 0.9856 * t - 3.289
    val l = normalise(m + 1.916 * sin(getRadians(m)) + 0.020 * sin(2 * getRadians(m)) + 282.634, 360.0)
    var ra = normalise(getDegrees(atan(0.91764 * tan(getRadians(l)))), 360.0)

    val sqrt90 = 90
    val lQuadrant = floor(l / sqrt90) * sqrt90
    val raQuadrant = floor(ra / sqrt90) * sqrt90
    // atan only yields -90..90 degrees, so ra is moved into l's 90-degree quadrant; l 200 with ra
    // 20 gives 20 + 180 - 0 = 200.
    ra = ra + lQuadrant - raQuadrant

    ra /= 15

    val sinDec = 0.39782 * sin(getRadians(l))
    val cosDec = cos(asin(sinDec))

    val cosH = (cos(getRadians((sqrt90 * -1 + twilight.degrees))) - (sinDec * sin(getRadians(latitude)))) /
            (cosDec * cos(getRadians(latitude)))

    // acos needs a value in -1..1; outside it the sun never reaches this angle that day.
    if (cosH > 1 || cosH < -1) return null

    val h = if (time == DateTime.Morning) (360 - getDegrees(acos(cosH))) / 15 else getDegrees(acos(cosH)) / 15
    val sunsetHour = h + ra - 0.06571 * t - 6.622
    val utc = sunsetHour - lngHour
    val localTime = normalise(utc, 24.0)

    // Split the fractional hour into hours, minutes and seconds
    val hour = floor(localTime).toInt()
    val fraction = localTime - hour
    val minute = floor(fraction * 60.0).toInt()
    val second = ((fraction * 60 - minute) * 60.0).toInt()

    var resultDate = dt
    val isPreviousDay = lngHour > 0 && localTime > 12 && time == DateTime.Morning
    val isNextDay = lngHour < 0 && localTime < 12 && time == DateTime.Evening

    if (isPreviousDay) resultDate = dt.minusDays(1)
    else if (isNextDay) resultDate = dt.plusDays(1)

    // The offset in effect at this date in the zone, daylight saving included, converted to
    // minutes below.
    val offsetMillis = timeZone.getOffset(date.atZone(ZoneId.of(timeZone.id)).toInstant().toEpochMilli()).toLong()
    val offsetMinutes = TimeUnit.MINUTES.convert(offsetMillis, TimeUnit.MILLISECONDS)

    return resultDate.withHour(hour).withMinute(minute).withSecond(second).plusMinutes(offsetMinutes)
}

fun getDegrees(degrees: Double): Double = degrees * 180 / PI

fun getRadians(radians: Double): Double = radians * PI / 180

/**
 * Wraps by whole steps of maximum, so -30 with 360 gives 330 and 725 gives 5.
 */
fun normalise(value: Double, maximum: Double): Double {
    var v = value
    while (v < 0) v += maximum
    while (v > maximum) v -= maximum
    return v
}
