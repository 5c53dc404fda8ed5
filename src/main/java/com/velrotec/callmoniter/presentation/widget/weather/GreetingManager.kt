/*
 * Builds the greeting for the current moment. getGreeting reads the current hour and asks
 * Solarized for today's sunrise and sunset, then turns them into Calendars in the system default
 * zone. It picks a GreetingType from the hour and those times, and formats a subtitle from
 * whichever times exist. The result, with both Calendars, is returned as one GreetingData; each
 * call recomputes everything and keeps no state between calls.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import android.content.Context
import com.velrotec.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class GreetingManager(
    private val latitude: Double,
    private val longitude: Double,
    private val timeZone: TimeZone = TimeZone.getDefault(),
    private val isSmallLayout: Boolean = false
) {
    fun getGreeting(context: Context): GreetingData {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Use Solarized to get sunrise and sunset times
        val nowLocalDateTime = java.time.LocalDateTime.now()
        val solarized = Solarized(latitude, longitude, nowLocalDateTime)
        val sunriseLocalDateTime = solarized.sunrise
        val sunsetLocalDateTime = solarized.sunset

        // Convert the sunrise and sunset phases to Calendar
        val sunriseCalendar = sunriseLocalDateTime?.let {
            Calendar.getInstance().apply {
                // Solarized's LocalDateTime is read in the system default zone, so it compares
                // directly with the Calendar from getInstance.
                time = Date.from(it.date.atZone(java.time.ZoneId.systemDefault()).toInstant())
            }
        }
        val sunsetCalendar = sunsetLocalDateTime?.let {
            Calendar.getInstance().apply {
                time = Date.from(it.date.atZone(java.time.ZoneId.systemDefault()).toInstant())
            }
        }

        // Determine greeting type based on time and solar events
        val greetingType = determineGreetingType(hour, calendar, sunriseCalendar, sunsetCalendar, isSmallLayout)
            
        val subtitle = getSolarSubtitle(context, sunriseCalendar, sunsetCalendar)

        return GreetingData(
            greeting = context.getString(greetingType.messageRes),
            subtitle = subtitle,
            imageRes = greetingType.imageRes,
            vectorImageRes = greetingType.smallLayoutImageRes,
            greetingType = greetingType,
            sunriseTime = sunriseCalendar,
            sunsetTime = sunsetCalendar
        )
    }

    /**
     * The first matching branch wins, so order matters: being before sunrise beats the hour
     * ranges, making 2:00 with a 6:30 sunrise EARLY_MORNING instead of NIGHT. A null sunrise or
     * sunset counts as not before it. The evening clause reaches past 19 while sunset is still
     * ahead, so 20:30 with a 21:10 sunset gives EVENING.
     */
    private fun determineGreetingType(
        hour: Int,
        calendar: Calendar,
        sunriseTime: Calendar?,
        sunsetTime: Calendar?,
        isSmallLayout: Boolean
    ): GreetingType {
        // Use solar events for more accurate timing
        val isBeforeSunrise = sunriseTime?.let { calendar.timeInMillis < it.timeInMillis } ?: false
        val isBeforeSunset = sunsetTime?.let { calendar.timeInMillis < it.timeInMillis } ?: false

        return when {
            // Early morning (4:00-6:00 or before sunrise)
            hour in 4..5 || isBeforeSunrise -> GreetingType.EARLY_MORNING

            // Morning (6:00-12:00)
            hour in 6..11 -> GreetingType.MORNING

            // Afternoon (12:00-17:00)
            hour in 12..16 -> GreetingType.AFTERNOON

            // Evening (17:00-20:00 or from 17:00 until sunset)
            hour in 17..19 || (isBeforeSunset && hour >= 17) -> GreetingType.EVENING

            // Night (20:00-4:00)
            hour in 20..23 || hour in 0..3 -> GreetingType.NIGHT

            // Fallback
            else -> GreetingType.MORNING
        }
    }

    private fun getSolarSubtitle(
        context: Context,
        sunrise: Calendar?,
        sunset: Calendar?
    ): String {
        // Picks the subtitle format by which times are present, so a missing sunrise or sunset
        // still yields a one-time or default subtitle.
        return when {
            sunrise != null && sunset != null -> {
                context.getString(
                    R.string.subtitle_sunrise_sunset,
                    formatTime(sunrise),
                    formatTime(sunset)
                )
            }
            sunrise != null -> {
                context.getString(R.string.subtitle_sunrise_only, formatTime(sunrise))
            }
            sunset != null -> {
                context.getString(R.string.subtitle_sunset_only, formatTime(sunset))
            }
            else -> {
                context.getString(R.string.subtitle_default)
            }
        }
    }

    /**
     * Renders a 12-hour time: hour 0 becomes 12 AM, 12 stays 12 PM and 13:05 becomes 1:05 PM.
     */
    private fun formatTime(calendar: Calendar): String {
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val amPm = if (hour >= 12) "PM" else "AM"

        hour = when {
            hour == 0 -> 12
            hour > 12 -> hour - 12
            else -> hour
        }

        return String.format("%d:%02d %s", hour, minute, amPm)
    }
}
