/*
 * Holds a mutable latitude and longitude as BigDecimal, built or reset from strings or doubles. A
 * string keeps its written digits and throws NumberFormatException if it cannot be parsed. A
 * double keeps its exact binary value, so 0.1 gains many digits.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import java.math.BigDecimal

data class Location(private var latitude: BigDecimal, private var longitude: BigDecimal) {

    constructor(latitude: String, longitude: String): this(BigDecimal(latitude), BigDecimal(longitude))
    constructor(latitude: Double, longitude: Double): this(BigDecimal(latitude), BigDecimal(longitude))

    fun getLatitude(): BigDecimal = latitude

    fun getLongitude(): BigDecimal = longitude

    fun setLocation(latitude: String, longitude: String) {
        this.latitude = BigDecimal(latitude)
        this.longitude = BigDecimal(longitude)
    }

    fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = BigDecimal(latitude)
        this.longitude = BigDecimal(longitude)
    }
}
