package com.miretix.core;

import android.content.Context;

import com.miretix.PreferenceUtil;
import com.miretix.NotificationErrorLogger;

public abstract class RegistrationUtils {

    /**
     * Checks if the user has registered their push token or push id.
     *
     * @param context - Context
     * @return boolean
     */
    public static boolean isUserRegistered(Context context) {
        // A null context, or any exception while reading preferences, counts as unregistered.
        if (context == null) return false;
        try {
            PreferenceUtil util = PreferenceUtil.getInstance(context);
            String pushID = util.getStringData("pid");
            String token = util.getStringData("deviceToken");
            String localToken = util.getStringData("hms_token");

            //  Return false if push ID is empty or both tokens are empty
            if (isBlank(pushID)) {
                return false;
            }
            // Either token alone is enough; whitespace-only values count as missing.
            return !(isBlank(token) && isBlank(localToken));
        } catch (Exception e) {
            NotificationErrorLogger.logError(context, e.toString(), "Utilities", "hasUserRegistered");
            return false;
        }
    }

    /**
     * Checks if a string is null, empty, or contains only whitespace characters.
     *
     * @param str string to be checked
     * @return boolean
     */
    public static boolean isBlank(String str) {
        // trim removes characters up to U+0020, so tabs and newlines count as blank.
        return str == null || str.trim().isEmpty();
    }

}
