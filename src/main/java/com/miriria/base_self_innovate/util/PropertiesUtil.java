/*
 * Reads and writes strings in one private SharedPreferences file through a single shared instance.
 * That instance holds no context and fetches the preferences on each call.
 */
package com.miriria.base_self_innovate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.miriria.base_self_innovate.base_.BaseApplication;

/**
 * The app's key-value store: one SharedPreferences file of the application context.
 */
public class PropertiesUtil {

    private static final String FILE_NAME = "base_properties";
    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    private PropertiesUtil() {
    }

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    // Looked up on each call, so a new application object gets its own preferences.
    private SharedPreferences preferences() {
        return BaseApplication.getINSTANCE().getApplicationContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public void clear() {
        // Clears every key in the file, including AppUtil's login, config and teenage password.
        preferences().edit().clear().apply();
    }
}
