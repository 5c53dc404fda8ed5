/*
 * Selects which solar event the algorithm computes: Morning or Evening.
 */
package com.velrotec.callmoniter.presentation.widget.weather

enum class DateTime {
    Morning,
    Evening
}
