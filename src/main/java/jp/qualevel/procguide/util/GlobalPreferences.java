/*
 * Reads and writes string values in the private SharedPreferences file global_preferences.
 * getInstance builds a new wrapper on every call. All wrappers for one application still read and
 * write the same named file, so a value set through one wrapper is seen through any other.
 */
package jp.qualevel.procguide.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string attributes, kept in one SharedPreferences file.
 */
public class GlobalPreferences {

    private final SharedPreferences preferences;

    private GlobalPreferences(Context context) {
        preferences = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE);
    }

    /** The preferences of this context's application. */
    public static GlobalPreferences getInstance(Context context) {
        return new GlobalPreferences(context);
    }

    public String getAttribute(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setAttribute(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getAttribute right after this already returns the new value.
        preferences.edit().putString(key, value).apply();
    }
}
