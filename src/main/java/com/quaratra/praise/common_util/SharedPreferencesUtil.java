/*
 * Wraps one private preference file with string and boolean reads that fall back to a default, and
 * writes that each change one key.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference file; UserUtils keeps the session in it.
 */
public class SharedPreferencesUtil {
    public static final String NAME = "kywisdom";
    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        // Opening it through the application context means the wrapper never keeps a reference to
        // an activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply saves to disk asynchronously, so the new value is readable at once but may not be
        // written to disk yet.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
