/*
 * Stores the user's diet preference as a single string in its own private SharedPreferences file.
 * setUserPreference writes it, and getUserPreference reads it with COMMON_USER as the fallback.
 * isUserPreferenceSet tells whether a non-empty value was stored.
 */
package com.misator.recipebook.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManagerUser {

    public static final String VEGETARIAN_USER = "recipe8x_veg";
    public static final String COMMON_USER     = "recipe8x";
    public static final String VEG             = "Veg";
    public static final String COMMON          = "Common";

    private static final String USER_PREFERENCE_NAME = "key.preference.user_preference";
    private static final String KEY_USER_PREFERENCE = "key.user_preference";

    public static void setUserPreference(Context context, String userPreference) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_USER_PREFERENCE, userPreference).apply();
    }

    public static String getUserPreference(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_USER_PREFERENCE, COMMON_USER);
    }

    /**
     * Reads with an empty default instead of COMMON_USER, so a missing key gives length 0 and
     * false; a stored empty string also counts as not set.
     */
    public static boolean isUserPreferenceSet(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_USER_PREFERENCE, "").length() != 0;
    }

}
