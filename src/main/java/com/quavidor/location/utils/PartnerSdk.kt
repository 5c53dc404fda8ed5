package com.quavidor.location.utils

/**
 * The partner SDKs that location data may be shared with once the user consents.
 */
enum class PartnerSdk {
    OUTLOGIC,
    HUQ,
    TERAGENCE,
    CUEBIQ,
    CELL_REBEL,
    PELMELIX,
    LOW_LAG_LABS
}
