package photography.blackgallery.android.Utill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static get/save helpers over the app's "photogallerydata" preferences (Utills.LOGIN_PREFERENCE):
 * settings, PIN and security question, favourites, vault paths, sorting, and the place names
 * cached per file path.
 */
public class LoginPreferenceManager {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Utills.LOGIN_PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never saved.
     */
    public static String GetStringData(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void SaveStringData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean GetbooleanData(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void SavebooleanData(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns 0 when the key was never saved.
     */
    public static int GetIntData(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void SaveIntgData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The place name cached for a file path, or "" when none is cached.
     */
    public static String getLocation(Context context, String path) {
        return getPreferences(context).getString("location_" + path, "");
    }

    public static void saveLocation(Context context, String path, String location) {
        getPreferences(context).edit().putString("location_" + path, location).apply();
    }
}
