/*
 * Sends changed user properties to a remote endpoint and caches the accepted values locally.
 * sendUserProperties normalises the input on a background thread and compares each pair with the
 * copy in the "user_properties" preferences. Only differing pairs reach postUserProperties, which
 * posts them only when a push id and a token exist. The cache is written only in the success
 * callback, and userPropertiesData holds unsent pairs after a failed post or while unregistered.
 */
package com.miretix;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class UserPropertyManager {

    public static void sendUserProperties(Context context, HashMap<String, ?> userProperties) {

        // A null context, a null map or an empty map returns at once, without starting a thread.
        if (context == null || userProperties == null || userProperties.isEmpty()) {
            Log.w("UserProperty", "Context or user properties is null/empty. Aborting.");
            return;
        }

        // Preference reads and the network post run off the caller's thread, so this method
        // returns before any of that work finishes.
        new Thread(() -> {
            try {
                SharedPreferences prefs = context.getSharedPreferences("user_properties", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                HashMap<String, String> filteredProperties = new HashMap<>();

                for (Map.Entry<String, ?> entry : userProperties.entrySet()) {
                    // Keys and values are lowercased, so keys differing only in case collide, and
                    // the one iterated last wins. A null value becomes the text "null".
                    String key = entry.getKey().toLowerCase();
                    String value = String.valueOf(entry.getValue()).toLowerCase();

                    // Truncation happens after lowercasing: a 40-character key keeps its first 32
                    // characters, and a 70-character value keeps its first 64.
                    if (key.length() > 32) key = key.substring(0, 32);
                    if (value.length() > 64) value = value.substring(0, 64);

                    String existingValue = prefs.getString(key, null);

                    // A pair is sent only if it differs from the cached value, so a key missing
                    // from the cache (null) is always sent.
                    if (!value.equals(existingValue)) {
                        filteredProperties.put(key, value);
                    }
                }

                if (!filteredProperties.isEmpty()) {
                    postUserProperties(context, filteredProperties, editor);
                } else {
                    mireTix.log(LogLevel.DEBUG, "UserPropertyManager", "Already Added -> " + userProperties, "sendUserProperties");
                }

            } catch (Exception e) {
                Log.e("Added User Properties", userProperties.toString());
                NotificationErrorLogger.logException(context, "Exception in sendUserProperties: " + e.getMessage() + userProperties, "UserPropertyManager", "sendUserProperties");
            }
        }).start();
    }
    private static void postUserProperties(Context context, HashMap<String, String> userProperties, SharedPreferences.Editor editor) {
        try {
            PreferenceUtil util = PreferenceUtil.getInstance(context);
            // Either token is enough, but the pid is also required; otherwise the pairs are only
            // stored in userPropertiesData.
            boolean hasToken = !util.getStringData("deviceToken").isEmpty() || !util.getStringData("hms_token").isEmpty();
            String pId = util.readString("pid");

            if (!pId.isEmpty() && hasToken) {
                JSONObject userPropertiesJson = new JSONObject(userProperties);
                Map<String, String> payload = new HashMap<>();
                payload.put("pid", pId);
                payload.put("act", "add");
                payload.put("et", "userp");
                payload.put("bKey", NotificationErrorLogger.getBKey(context));
                payload.put("val", userPropertiesJson.toString());
                HttpClient.postRequest("https://prp.notify.example/prp", payload, null,
                        new HttpClient.ResponseCallback() {
                            @Override
                            void onSuccess(String response) {
                                super.onSuccess(response);
                                try {
                                    // The sent pairs are cached only after the post succeeds, so
                                    // later identical calls skip them through the change check.
                                    for (Map.Entry<String, String> entry : userProperties.entrySet()) {
                                        editor.putString(entry.getKey(), entry.getValue().toString());
                                    }
                                    editor.apply();
                                    // Success empties the pending copy kept for unsent pairs.
                                    util.setStringData("userPropertiesData", "");
                                    mireTix.log(LogLevel.DEBUG, "UserPropertyManager", " Added Successfully -> " + payload, "sendUserProperties");
                                } catch (Exception e) {
                                    NotificationErrorLogger.logException(context, "Error saving user properties to SharedPreferences: " + e.getMessage(), "sendUserPropertiesToServer", "UserPropertyManager");
                                }
                            }

                            @Override
                            void onFailure(int statusCode, String errorMessage, Throwable throwable) {
                                super.onFailure(statusCode, errorMessage, throwable);
                                // After a failure the cache is left unchanged, so the same pairs
                                // pass the change check again on the next call.
                                util.setStringData("userPropertiesData", String.valueOf(userProperties));
                            }
                        });

            }else {
                 util.setStringData("userPropertiesData", String.valueOf(userProperties));
            }

        } catch (Exception e) {
            NotificationErrorLogger.logException(context, "Error saving user properties to SharedPreferences: " + e.getMessage(), "sendUserPropertiesToServer", "UserPropertyManager");
        }
    }
}
