/*
 * Shared settings for the location module: compile-time partner URLs and mutable values that the
 * host app assigns at runtime, such as its own privacy link and theme color.
 */
package com.quavidor.location.utils

class LocationConstants {

    companion object {

        /**
         * Empty until the host assigns it. The partners dialog opens whatever this holds when the
         * app policy text is tapped.
         */
        var APP_PRIVACY_LINK = ""

        /**
         * Used as an Intent extra key when LocationSwitchHandler launches the consent screen; its
         * value is its own name.
         */
        var IS_LOCATION_PAGE_FROM_PRIVACY_SETTINGS = "IS_LOCATION_PAGE_FROM_PRIVACY_SETTINGS"

        /**
         * These partner URLs feed the rows of PartnersInfoDialogFragment.
         */
        const val CUEBIQ_PRIVACY_POLICY_LINK = "https://www.cuebiq.com/privacypolicy/"
        const val CUEBIQ_TRUSTED_PARTNERS_LINK = "https://www.cuebiq.com/trusted-partners/"

        const val TERAGENCE_PRIVACY_POLICY_LINK = "https://teragence.com/privacy-policy/"

        const val HUQ_PRIVACY_POLICY_LINK = "https://huq.io/privacy-policy/"

        const val OUTLOGIC_PRIVACY_POLICY_LINK = "https://outlogic.io/privacy-policy/"
        const val OUTLOGIC_TRUSTED_PARTNERS_LINK = "https://outlogic.io/trusted-partners/"
        const val OUTLOGIC_CONSUMER_RIGHT_LINK = "https://outlogic.io/opt-out-form/"

        const val CELL_REBEL_PRIVACY_POLICY_LINK = "https://www.cellrebel.com/privacy_policy"

        const val LOW_LAGS_LABS_PRIVACY_POLICY_LINK = "https://www.lowlaglabs.com/privacy-policy"

        const val PELMELIX_PRIVACY_POLICY_LINK = "https://www.pelmelix.com/privacy"

        //App Default theme color
        var APP_THEME_COLOR: Int = -14313729

        /*** Verasets SDK ***/
        var APP_VERASET_CALL_MAIN_ACTIVITY_NAME = ""
        var APP_VERASET_CALL_CDO_ACTIVITY_NAME = ""
    }
}
