/*
 * Stores the chosen theme name in a private SharedPreferences file. Reads return "gunmetal" when
 * nothing is saved, and clearShared empties the file, so the next read returns that default again.
 */
package com.misator.recipebook.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemePrefManager {
    private SharedPreferences pref;
    private static final String KEY_THEME_NAME = "themeName";
    private static final String THEME_SHARED = "2131886132ThemeShared";
    public static final String THEME_WHITE = "white";
    public static final String THEME_GUNMETAL = "gunmetal";

    public ThemePrefManager(Context context) {
        int MODE_PRIVATE = 0;
        pref = context.getSharedPreferences(THEME_SHARED, MODE_PRIVATE);
    }

    public void clearShared() {
        pref.edit().clear().apply();
    }

    public String getThemeName() {
        return pref.getString(KEY_THEME_NAME, THEME_GUNMETAL);
    }

    public void setThemeName(String themeName) {
        pref.edit().putString(KEY_THEME_NAME, themeName).apply();
    }
}
