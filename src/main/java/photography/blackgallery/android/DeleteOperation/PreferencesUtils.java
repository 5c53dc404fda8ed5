/*
 * Reads and writes values in one private shared-preferences file, choosing the typed getter or
 * setter from a class or a value's runtime type. Two string lists are stored as JSON under fixed
 * keys and read back through Gson with a shared list type.
 */
package photography.blackgallery.android.DeleteOperation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PreferencesUtils
{
    public static final String PREF_BANNER = "PREF_BANNER";
    public static final String PREF_RESTORE = "PREF_RESTORE";
    public static final String PREF_IN_APP = "PREF_IN_APP";
    public static final String PREF_INTER = "PREF_INTER";
    public static final String PREF_BACK = "PREF_BACK";
    /**
     * Both types describe ArrayList<String>, used to turn the JSON lists back into lists of paths.
     */
    static Type bookmarkOfObjects = new TypeToken<ArrayList<String>>() {}.getType();
    static Type viewImageFiles = new TypeToken<ArrayList<String>>() {}.getType();

    public static ArrayList<String> getImageList(Context context)
    {
        // The default is an empty string when the key is missing.
        return new Gson().fromJson((String) getValueFromPreference(context, String.class, "BookmarkedList", ""), bookmarkOfObjects);
    }

    public static ArrayList<String> getStringImageList(Context context)
    {
        return new Gson().fromJson((String) getValueFromPreference(context, String.class, "ViewImageList", ""), viewImageFiles);
    }

    /**
     * The default value is cast to the requested type, so its class must match valueType or the
     * cast throws; a type other than the five handled ones returns null.
     */
    public static Object getValueFromPreference(Context context, Class<?> valueType, String key, Object value)
    {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFileSetting", Context.MODE_PRIVATE);
        if (String.class.isAssignableFrom(valueType))
        {
            return prefs.getString(key, (String) value);
        }
        else if (Integer.class.isAssignableFrom(valueType))
        {
            return prefs.getInt(key, (Integer) value);
        }
        else if (Long.class.isAssignableFrom(valueType))
        {
            return prefs.getLong(key, (Long) value);
        }
        else if (Float.class.isAssignableFrom(valueType))
        {
            return prefs.getFloat(key, (Float) value);
        }
        else if (Boolean.class.isAssignableFrom(valueType))
        {
            return prefs.getBoolean(key, (Boolean) value);
        }
        return null;
    }

    public static void removeAllImages(Context mContext)
    {
        // Removes only the bookmarked list; the ViewImageList key and all other keys are left as
        // they are.
        removeValueFromPreference(mContext, "BookmarkedList");
    }

    public static boolean removeValueFromPreference(Context context, String key)
    {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFileSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // commit writes synchronously and reports whether the write succeeded.
        return editor.commit();
    }

    public static void saveImageList(Context context, ArrayList<String> lstImagePath)
    {
        saveToPreference(context, "BookmarkedList", new Gson().toJson(lstImagePath, bookmarkOfObjects));
    }

    public static void saveStringImageList(Context context, ArrayList<String> lstImagePath)
    {
        saveToPreference(context, "ViewImageList", new Gson().toJson(lstImagePath, viewImageFiles));
    }

    /**
     * Values of an unsupported type write nothing, yet the empty edit is still committed and its
     * result returned.
     */
    public static boolean saveToPreference(Context context, String key, Object value)
    {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFileSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String)
        {
            editor.putString(key, (String) value);
        }
        else if (value instanceof Integer)
        {
            editor.putInt(key, (Integer) value);
        }
        else if (value instanceof Float)
        {
            editor.putFloat(key, (Float) value);
        }
        else if (value instanceof Long)
        {
            editor.putLong(key, (Long) value);
        }
        else if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        }
        return editor.commit();
    }
}
