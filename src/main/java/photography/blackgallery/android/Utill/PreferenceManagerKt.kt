/*
 * Shared preference key names, exposed to Java as static fields of PreferenceManagerKt.
 */
@file:JvmName("PreferenceManagerKt")

package photography.blackgallery.android.Utill

const val PREFERENCE_LOCATION_ON = "location_on"

const val PREFERENCE_EVENT_DATE = "event_date"

const val PREFERENCE_OUTLOGIC_ACCOMMODATION = "outlogic_accommodation"
