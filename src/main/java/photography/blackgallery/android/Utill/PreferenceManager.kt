/*
 * Wraps the private preference file photogallerydata with typed accessors for purchase state,
 * consent flags and location-related values. Setters use apply. Every accessor reads mPreferences
 * with !!, so if getSharedPreferences failed in init, any later call throws a
 * NullPointerException.
 */
package photography.blackgallery.android.Utill

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {
    @Volatile
    private var mPreferences: SharedPreferences? = null

    init {
        try {
            // A failure here is only printed, and the field stays null.
            mPreferences = context.getSharedPreferences("photogallerydata", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isPurchased: Boolean
        get() = mPreferences!!.getBoolean("isapppurchased", false)

    fun putIsPurchased(isPurchased: Boolean) {
        val editor = mPreferences!!.edit()
        editor.putBoolean("isapppurchased", isPurchased)
        editor.apply()
    }

    //OLConsent Stuff
    fun putOLConsentShow(enable: Boolean) {
        val editor = mPreferences!!.edit()
        editor.putBoolean("outlogic_consent_show", enable)
        editor.apply()
    }

    fun getOLConsentShow(): Boolean {
        return mPreferences!!.getBoolean("outlogic_consent_show", false)
    }

    /**
     * The status is stored as a raw Int; getOLConsentStatus returns 0 when nothing has been saved.
     */
    fun putOLConsentStatus(enable: Int) {
        val editor = mPreferences!!.edit()
        editor.putInt("outlogic_consent_status", enable)
        editor.apply()
    }

    fun getOLConsentStatus(): Int {
        return mPreferences!!.getInt("outlogic_consent_status", 0)
    }

    /**
     * The key names come from PreferenceManagerKt, so other code can reach the same entries
     * without this class.
     */
    val locationOn: Boolean
        get() = mPreferences!!.getBoolean(PREFERENCE_LOCATION_ON, false)

    fun putLocationOn(accept: Boolean) {
        val editor = mPreferences!!.edit()
        editor.putBoolean(PREFERENCE_LOCATION_ON, accept)
        editor.apply()
    }

    val outlogicAccommodation: Int
        get() = mPreferences!!.getInt(PREFERENCE_OUTLOGIC_ACCOMMODATION, 0)

    fun putOutlogicAccommodation(enable: Int) {
        val editor = mPreferences!!.edit()
        editor.putInt(PREFERENCE_OUTLOGIC_ACCOMMODATION, enable)
        editor.apply()
    }

    val userConsent: Boolean
        get() = mPreferences!!.getBoolean("userConsent", false)

    fun putUserConsent(accept: Boolean) {
        val editor = mPreferences!!.edit()
        editor.putBoolean("userConsent", accept)
        editor.apply()
    }
}
