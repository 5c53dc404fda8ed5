/*
 * Holds a zenith angle in degrees as a BigDecimal, with four preset angles shared as constants.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import java.math.BigDecimal

class Zenith(degrees: Double) {
    companion object {
        val ASTRONOMICAL: Zenith = Zenith(108.0)
        val NAUTICAL: Zenith = Zenith(102.0)
        val CIVIL: Zenith = Zenith(96.0)
        val OFFICIAL: Zenith = Zenith(90.8333)
    }

    /**
     * valueOf goes through the Double's string form, so 90.8333 stays exactly 90.8333.
     */
    private val degrees: BigDecimal = BigDecimal.valueOf(degrees)

    fun degrees(): BigDecimal {
        return degrees
    }
}
