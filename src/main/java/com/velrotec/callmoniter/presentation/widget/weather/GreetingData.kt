/*
 * Carries one greeting result: texts, image resources, its type, and optional sunrise and sunset
 * times.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import java.util.Calendar

data class GreetingData(
    val greeting: String,
    val subtitle: String,
    val imageRes: Int,
    val vectorImageRes: Int,
    val greetingType: GreetingType,
    val sunriseTime: Calendar?,
    val sunsetTime: Calendar?
)
