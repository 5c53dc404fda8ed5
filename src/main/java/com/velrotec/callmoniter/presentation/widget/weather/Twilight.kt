package com.velrotec.callmoniter.presentation.widget.weather

/**
 * The sun's altitude in degrees at which a sunrise or sunset counts: the official one has the
 * upper rim on the horizon (refraction included), the twilights have the centre 6, 12 or 18
 * degrees below it. algorithm() uses cos(-90 + degrees), the cosine of the matching zenith.
 */
enum class Twilight(val degrees: Double) {
    Official(-0.8333),
    Civil(-6.0),
    Nautical(-12.0),
    Astronomical(-18.0)
}
