/*
 * Wraps FirebaseAnalytics for one context. Events are logged with spaces removed, screen views set
 * the current screen on the context's Activity, and the user ID and the food_preference user
 * property are set on the same Firebase instance.
 */
package com.misator.recipebook.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class AnalyticsManager {

    private final String TAG = "AnalyticsManager";

    private Context context;

    private FirebaseAnalytics mFirebaseAnalytics;

    public AnalyticsManager(Context context) {
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    private String getString(int resID) {
        if (context != null) {
            return context.getString(resID);
        } else {
            return null;
        }
    }

    /**
     * Logs an event named after name, with one parameter whose key is value and whose content is
     * screenName. Spaces are removed from all three first, so ("Uploaded Recipes", "Retry button
     * click", "click") logs UploadedRecipes with Retrybuttonclick=click. Null arguments throw.
     */
    public void sendEvent(String name, String value, String screenName) {

        name = name.replaceAll(" ", "");
        value = value.replaceAll(" ", "");
        screenName = screenName.replaceAll(" ", "");

        Timber.e("_____________________________________");
        Timber.e("Cat : " + name);
        Timber.e("Act : " + value);
        Timber.e("Label : " + screenName);

        Bundle bundleNutritionalValue = new Bundle();
        bundleNutritionalValue.putString(value, screenName);
        mFirebaseAnalytics.logEvent(name, bundleNutritionalValue);
    }

    public void sendScreenView(int id) {
        sendScreenView(getString(id));
    }


    public void setOneSignalId(String id) {
        mFirebaseAnalytics.setUserId(id);
    }

    public void setUserFoodPreference(String foodPref) {
        String label = "";

        // Only the two listed keys set the property; any other value leaves it unchanged.
        switch (foodPref) {
            case "recipe8x":
                label = "Common";
                mFirebaseAnalytics.setUserProperty("food_preference", label);
                break;
            case "recipe8x_veg":
                label = "Vegetarian";
                mFirebaseAnalytics.setUserProperty("food_preference", label);
                break;
        }


    }

    public void sendScreenView(String screenName) {
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        mFirebaseAnalytics.setCurrentScreen((Activity) context, screenName, null /* class override */);
    }

}
