package com.velrotec.ads.model

/**
 * The names are compared with Event.adNetwork, which the banner wrappers write as "ADMOB" and
 * "APPLOVIN".
 */
enum class AdNetwork {
    ADMOB,
    META,
    APPLOVIN
}
