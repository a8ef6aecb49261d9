package com.garterix.studentgroup.utilis;

import android.content.Context;

/**
 * Reads and writes single string values in a named preference file.
 */
public class SharedPreferenceUtil {

    /**
     * An absent key reads as an empty string.
     */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
