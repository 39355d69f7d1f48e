/*
 * Saves every value as its String.valueOf text in one private preferences file. get therefore
 * always returns a String, which callers cast. put saves in the background through apply.
 */
package com.talnetra.douwork.utils;

import android.content.Context;

/** The app's preferences, kept as text. */
public class SPUtils {
    private static final String FILE_NAME = "douwork";

    public static void put(Context context, String key, Object object) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, String.valueOf(defaultObject));
    }
}
