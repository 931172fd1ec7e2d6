package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.miravan.bandit.application.ApplicationTop;

/**
 * Quick wrapper to easily get and set different types of prefs
 */
public class PrefsHelper {

    /**
     * Set a boolean preference
     * @param name The name of the preference
     * @param key The key
     * @param value The value
     */
    public static void putBoolean(final String name, final String key, final boolean value) {
        // name selects the preferences file, which is private to this app. apply() updates memory
        // at once and writes to disk in the background, reporting no failure.
        final SharedPreferences prefs = ApplicationTop.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Get a boolean preference
     * @param name The name of the preference
     * @param key The key
     * @param defaultTo The default value if no preference stored
     * @return The stored value, or the default
     */
    public static boolean getBoolean(final String name, final String key, final boolean defaultTo) {
        // Returns defaultTo only when the key is absent. A key stored under another type throws
        // ClassCastException.
        return ApplicationTop.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultTo);
    }

    /**
     * Set a long preference
     * @param name The name of the preference
     * @param key The key
     * @param value The value
     */
    public static void putLong(final String name, final String key, final long value) {
        // Writes the same way as putBoolean. A later getBoolean read on this key throws.
        final SharedPreferences prefs = ApplicationTop.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Get a long preference
     * @param name The name of the preference
     * @param key The key
     * @param defaultTo The default value if no preference stored
     * @return The stored value, or the default
     */
    public static long getLong(final String name, final String key, final long defaultTo) {
        // Returns defaultTo only when the key is absent.
        return ApplicationTop.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultTo);
    }
}
