/*
 * Reads and writes onboarding state through the inherited typed preference helpers: each getter
 * passes the expected boxed type and a default, and each setter stores under the same key string.
 * The app open counter drives the new versus old user split, and separate counters are stored
 * under the location and camera permission keys.
 */
package photography.blackgallery.android.Utill;

import android.content.Context;

/**
 * The app's settings store ("PrefsFileSetting"). getValueFromPreference, saveToPreference and the list
 * helpers are those of DeleteOperation.PreferencesUtils (inherited, one store); this class adds the
 * onboarding flags and counters.
 */
public class PreferencesUtils extends photography.blackgallery.android.DeleteOperation.PreferencesUtils {

    public enum UserType {
        NEW_USER, OLD_USER
    }

    /**
     * Stores under the caller's key, so it can write any flag, including the ones this class
     * reads.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        saveToPreference(context, key, value);
    }

    /**
     * True until the language screen has been passed once.
     */
    public static boolean getIsLanguageShow(Context context) {
        // The cast assumes the stored value is a Boolean; the default true applies until a value
        // is saved.
        return (Boolean) getValueFromPreference(context, Boolean.class, "IS_LANGUAGE_SHOW", true);
    }

    public static void setLanguageShow(Context context, boolean value) {
        saveToPreference(context, "IS_LANGUAGE_SHOW", value);
    }

    /**
     * Defaults to 0 when the key has never been saved.
     */
    public static int getLocationScreenShow(Context context) {
        return (Integer) getValueFromPreference(context, Integer.class, "LOCATION_SCREEN_SHOW", 0);
    }

    public static int getAppOpenCount(Context context) {
        return (Integer) getValueFromPreference(context, Integer.class, "APP_OPEN_COUNT", 0);
    }

    public static void setAppOpenCount(Context context, int count) {
        saveToPreference(context, "APP_OPEN_COUNT", count);
    }

    /**
     * A user is new until the app has been opened more than once.
     */
    public static UserType getUserType(Context context) {
        // Counts of 0 and 1 both mean new: e.g. count 1 gives NEW_USER, and count 2 gives
        // OLD_USER.
        return getAppOpenCount(context) <= 1 ? UserType.NEW_USER : UserType.OLD_USER;
    }

    public static boolean getSendNewUserEvent(Context context) {
        // Defaults to false until setSendNewUserEvent stores a value.
        return (Boolean) getValueFromPreference(context, Boolean.class, "SEND_NEW_USER_EVENT", false);
    }

    public static void setSendNewUserEvent(Context context, boolean value) {
        saveToPreference(context, "SEND_NEW_USER_EVENT", value);
    }

    public static int getLocationPermissionCount(Context context) {
        return (Integer) getValueFromPreference(context, Integer.class, "LOCATION_PERMISSION_COUNT", 0);
    }

    public static void setLocationPermissionCount(Context context, int count) {
        saveToPreference(context, "LOCATION_PERMISSION_COUNT", count);
    }

    public static int getCameraPermissionCount(Context context) {
        return (Integer) getValueFromPreference(context, Integer.class, "CAMERA_PERMISSION_COUNT", 0);
    }

    public static void setCameraPermissionCount(Context context, int count) {
        saveToPreference(context, "CAMERA_PERMISSION_COUNT", count);
    }
}
