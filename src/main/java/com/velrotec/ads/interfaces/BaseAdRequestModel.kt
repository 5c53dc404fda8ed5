/*
 * Minimal contract for ad request types: each one exposes an ad unit identifier.
 */
package com.velrotec.ads.interfaces

interface BaseAdRequestModel {
    val adUnitId: String
}
