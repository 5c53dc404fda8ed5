/*
 * Keeps one private SharedPreferences file behind a process-wide singleton, with typed reads that
 * fall back to fixed defaults and typed writes saved through apply(). The preferences handle is
 * static and set only by init, so init must run before anything is stored. Until then every getter
 * returns its default and every setter does nothing.
 */
package photography.blackgallery.android.Advertize;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static PreferenceHelper mManager;
    private static SharedPreferences mShare;

    private static final String PREF_NAME = "Remote_config_master";

    /**
     * Creates an instance lazily but never opens the preferences, so before init it can only hand
     * back defaults.
     */
    public static PreferenceHelper getInstance() {
        if (mManager == null) {
            mManager = new PreferenceHelper();
        }
        return mManager;
    }

    /**
     * Replaces any existing instance and binds the file through the application context, so the
     * static handle keeps no Activity alive.
     */
    public static void init(Context pContext) {
        mManager = new PreferenceHelper();
        mShare = pContext.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String pKey) {
        return mShare != null && mShare.getBoolean(pKey, false);
    }

    public int getInt(String pKey) {
        return mShare != null ? mShare.getInt(pKey, 0) : 0;
    }

    public long getLong(String pKey) {
        return mShare != null ? mShare.getLong(pKey, 0) : 0;
    }

    public String getString(String pKey) {
        return mShare != null ? mShare.getString(pKey, "") : "";
    }

    public void putBoolean(String pKey, boolean pValue) {
        // apply() makes the value readable at once but writes it to disk asynchronously.
        if (mShare != null)
            mShare.edit().putBoolean(pKey, pValue).apply();
    }

    public void putInt(String pKey, int pValue) {
        if (mShare != null)
            mShare.edit().putInt(pKey, pValue).apply();
    }

    public void putLong(String pKey, long pValue) {
        if (mShare != null)
            mShare.edit().putLong(pKey, pValue).apply();
    }

    public void putString(String pKey, String pValue) {
        if (mShare != null)
            mShare.edit().putString(pKey, pValue).apply();
    }

    /**
     * Unlike the one-argument version, the caller picks the default, which is also returned when
     * init has not run.
     */
    public boolean getBoolean(String pKey, boolean pValue) {
        return mShare == null ? pValue : mShare.getBoolean(pKey, pValue);
    }
}
