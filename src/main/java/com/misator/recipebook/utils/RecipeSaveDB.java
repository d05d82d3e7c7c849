/*
 * Keeps one draft recipe in a single private SharedPreferences file, with one key and one static
 * getter/setter pair per field. Getters fall back to defaults when a key is missing: an empty
 * string for text, 0 for numbers and "Vegetarian" for the category. haveRecipe reports whether any
 * field differs from its default, and clearData writes those same defaults back, so haveRecipe
 * returns false right after clearData. Every write goes through apply(), so later reads see the
 * new value at once while the disk write finishes in the background.
 */
package com.misator.recipebook.utils;

import android.content.Context;

import timber.log.Timber;

public class RecipeSaveDB {

    private static final String TAG                             = "RecipeSaveDB";
    /**
     * Name of the preferences file that every accessor below opens with mode 0, the private mode.
     */
    private static final String RECIPE_SAVE_PREFERENCE          = "recipe_save_preference";
    private static final String RECIPE_ID                       = "recipe_id";
    private static final String RECIPE_SAVED_DATE               = "recipe_saved_date";
    private static final String RECIPE_NAME                     = "recipe_name";
    private static final String RECIPE_IMAGE_URL                = "recipe_image_url";
    private static final String RECIPE_VIDEO_URL                = "recipe_video_url";
    private static final String RECIPE_CATEGORY                 = "recipe_category";
    private static final String RECIPE_SERVINGS                 = "recipe_servings";
    private static final String RECIPE_PREP_TIME                = "recipe_prep_time";
    private static final String RECIPE_COOK_TIME                = "recipe_cook_time";
    private static final String RECIPE_TOTAL_TIME               = "recipe_total_time";
    private static final String RECIPE_INGREDIENTS              = "recipe_ingredients";
    private static final String RECIPE_DIRECTIONS               = "recipe_directions";

    /**
     * These defaults are shared by the getters, clearData and haveRecipe, so changing one here
     * changes what counts as an empty recipe in all three.
     */
    private static final String DEFAULT_EMPTY_STRING           = "";
    /**
     * The category counts as unset only when it equals this value. Saving only "Vegan" makes
     * haveRecipe true, while saving only "Vegetarian" leaves it false.
     */
    private static final String DEFAULT_CATEGORY_VALUE = "Vegetarian";
    /**
     * Also serves as the default for the long saved date, widened from int, so a missing date
     * reads as 0.
     */
    private static final int DEFAULT_TIME            = 0;

    /**
     * Logs each field's non-default test, then returns true if at least one field differs from its
     * default. The OR chain short-circuits, so evaluation stops at the first non-default field; on
     * a cleared store all twelve getters run and the result is false.
     */
    public static boolean haveRecipe(Context context) {
        Timber.e("name: " + !getRecipeName(context).isEmpty());
        Timber.e("id: " + !getRecipeId(context).isEmpty());
        Timber.e("sdate: " + (getRecipeSavedDate(context) != 0));
        Timber.e("img: " + !getRecipeImagePath(context).isEmpty());
        Timber.e("video: " + !getRecipeVideoURL(context).isEmpty());
        Timber.e("cate: " + !getRecipeCategory(context).equals(DEFAULT_CATEGORY_VALUE));
        Timber.e("serv: " + !getRecipeServings(context).isEmpty());
        Timber.e("prep: " + (getRecipePrepTime(context) != 0));
        Timber.e("cook: " + (getRecipeCookTime(context) != 0));
        Timber.e("total: " + (getRecipeTotalTime(context) != 0));
        Timber.e("ing: " + !getIngredientsList(context).isEmpty());
        Timber.e("dir: " + !getDirectionsList(context).isEmpty());
        // Each test here must mirror the value clearData writes for that field, so a new field
        // needs both a save in clearData and a test in this chain.
        return !getRecipeName(context).isEmpty() ||
                !getRecipeId(context).isEmpty() ||
                getRecipeSavedDate(context) != 0 ||
                !getRecipeImagePath(context).isEmpty() ||
                !getRecipeVideoURL(context).isEmpty() ||
                !getRecipeCategory(context).equals(DEFAULT_CATEGORY_VALUE) ||
                !getRecipeServings(context).isEmpty() ||
                getRecipePrepTime(context) != 0 ||
                getRecipeCookTime(context) != 0 ||
                getRecipeTotalTime(context) != 0 ||
                !getIngredientsList(context).isEmpty() ||
                !getDirectionsList(context).isEmpty();
    }

    /**
     * Writes the defaults instead of removing the keys, which reads the same because each getter
     * returns that default for a missing key. Each call is its own edit and apply, not one batched
     * commit.
     */
    public static void clearData(Context context) {
        Timber.e("Clearing data");
        saveRecipeId(context, DEFAULT_EMPTY_STRING);
        saveSavedDate(context, 0);
        saveRecipeName(context, DEFAULT_EMPTY_STRING);
        saveRecipeImagePath(context, DEFAULT_EMPTY_STRING);
        saveRecipeVideoURL(context, DEFAULT_EMPTY_STRING);
        saveRecipeCategory(context, DEFAULT_CATEGORY_VALUE);
        saveRecipeServings(context, DEFAULT_EMPTY_STRING);
        saveRecipePrepTime(context, DEFAULT_TIME);
        saveRecipeCookTime(context, DEFAULT_TIME);
        saveRecipeTotalTime(context, DEFAULT_TIME);
        saveRecipeIngredients(context, DEFAULT_EMPTY_STRING);
        saveDirections(context, DEFAULT_EMPTY_STRING);
    }

    public static String getRecipeId(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_ID, DEFAULT_EMPTY_STRING);
    }

    public static void saveRecipeId(Context context, String recipeId) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_ID, recipeId).apply();
    }

    public static long getRecipeSavedDate(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getLong(RECIPE_SAVED_DATE, DEFAULT_TIME);
    }

    /**
     * A date of 0 is indistinguishable from no date, because haveRecipe treats 0 as unset.
     */
    public static void saveSavedDate(Context context, long savedDate) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putLong(RECIPE_SAVED_DATE, savedDate).apply();
    }

    public static String getRecipeName(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_NAME, DEFAULT_EMPTY_STRING);
    }

    public static void saveRecipeName(Context context, String recipeName) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_NAME, recipeName).apply();
    }

    public static String getRecipeImagePath(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_IMAGE_URL, DEFAULT_EMPTY_STRING);
    }

    public static void saveRecipeImagePath(Context context, String path) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_IMAGE_URL, path).apply();
    }

    public static String getRecipeVideoURL(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_VIDEO_URL, DEFAULT_EMPTY_STRING);
    }

    public static void saveRecipeVideoURL(Context context, String path) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_VIDEO_URL, path).apply();
    }

    /**
     * The category is stored as a plain string, and a missing key reads as "Vegetarian", not as an
     * empty string.
     */
    public static String getRecipeCategory(Context context) { //save as string
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_CATEGORY, DEFAULT_CATEGORY_VALUE);
    }

    public static void saveRecipeCategory(Context context, String categoryString) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_CATEGORY, categoryString).apply();
    }

    /**
     * Servings are stored as text, so "unset" means the empty string rather than 0.
     */
    public static String getRecipeServings(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_SERVINGS, DEFAULT_EMPTY_STRING);
    }

    public static void saveRecipeServings(Context context, String servings) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_SERVINGS, servings).apply();
    }

    /**
     * The prep, cook and total times are ints, and a stored 0 counts as unset in haveRecipe.
     */
    public static int getRecipePrepTime(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getInt(RECIPE_PREP_TIME, DEFAULT_TIME);
    }

    public static void saveRecipePrepTime(Context context, int time) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putInt(RECIPE_PREP_TIME, time).apply();
    }

    public static int getRecipeCookTime(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getInt(RECIPE_COOK_TIME, DEFAULT_TIME);
    }

    public static void saveRecipeCookTime(Context context, int time) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putInt(RECIPE_COOK_TIME, time).apply();
    }

    /**
     * Private, so within this class only haveRecipe reads the total time back.
     */
    private static int getRecipeTotalTime(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getInt(RECIPE_TOTAL_TIME, DEFAULT_TIME);
    }

    public static void saveRecipeTotalTime(Context context, int time) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putInt(RECIPE_TOTAL_TIME, time).apply();
    }

    /**
     * Ingredients are kept as one string in whatever format the caller writes, and an empty string
     * means none are saved.
     */
    public static String getIngredientsList(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_INGREDIENTS, DEFAULT_EMPTY_STRING);
    }

    public static void saveRecipeIngredients(Context context, String ingredients) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_INGREDIENTS, ingredients).apply();
    }

    public static String getDirectionsList(Context context) {
        return context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).getString(RECIPE_DIRECTIONS, DEFAULT_EMPTY_STRING);
    }

    public static void saveDirections(Context context, String directions) {
        context.getSharedPreferences(RECIPE_SAVE_PREFERENCE, 0).edit().putString(RECIPE_DIRECTIONS, directions).apply();
    }

}
