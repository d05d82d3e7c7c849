package com.misator.recipebook.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language stored in PrefManager ("en" when none is set) to a context.
 */
public class LocaleManager {

    /**
     * Applies the stored language and returns the context to use (attachBaseContext wraps it).
     */
    public static Context setLocale(Context context) {
        return updateResources(context, PrefManager.getUserLanguage(context));
    }

    /**
     * Stores the new language, then applies it.
     */
    public static Context setNewLocale(Context context, String language) {
        PrefManager.setUserLanguage(context, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        // The given context's resources follow too, for callers that ignore the returned context
        // (onConfigurationChanged).
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
