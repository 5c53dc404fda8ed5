/*
 * Empty abstract class declaring nothing beyond its own type.
 */
package com.velrotec.callmoniter.presentation.widget.weather;

public abstract class WeatherProvider {
}
