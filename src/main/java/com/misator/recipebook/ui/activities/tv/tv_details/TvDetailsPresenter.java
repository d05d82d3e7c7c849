/*
 * Loads one recipe's details for a DetailsDataView and forwards favorite and ingredient changes to
 * a RecipeDetailModel. recipeSelected subscribes to the model's detail results and hands each
 * non-null result to the view, and onPause ends the subscriptions that are set. A static helper
 * turns a Nutrition object into labeled rows for the TV nutrition dialog. The remaining methods
 * pass calls straight through to the model, or back to the view for navigation.
 */
package com.misator.recipebook.ui.activities.tv.tv_details;

import android.content.Context;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipedetail.Nutrition;
import com.misator.recipebook.model.network.recipedetail.RecipeDetailModel;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.recipedetail.NutritionModel.NutritionModel;
import com.misator.recipebook.utils.PrefManager;

import io.realm.RealmResults;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TvDetailsPresenter implements Presenter {

    private final RecipeDetailModel model;
    private Context context;
    private DetailsDataView tvView;
    private Subscription messageSubscription;
    private Subscription loaderSubscription;
    private Subscription dataSubscription;
    private String recipeId;

    public TvDetailsPresenter(Context context, DetailsDataView view, RecipeDetailModel model, String recipeId) {
        this.context = context;
        this.tvView = view;
        this.model = model;
        this.recipeId = recipeId;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Ends each subscription that is set, so no results reach the view while it is paused; nothing
     * here subscribes again on resume.
     */
    @Override
    public void onPause() {
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
    }

    public void recipeSelected(String id) {
        // Drops the previous request's subscription so that only the latest recipe's results reach
        // the view.
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        // The login token is read once, when the subscription is made. RealmResults is a List, so
        // each result is passed to the view directly.
        dataSubscription = model.getRecipeDetail(id,PrefManager.getLoginToken(context)).subscribe(new Action1<RealmResults<Data>>() {
            @Override
            public void call(RealmResults<Data> data) {
                // Null results are skipped; an empty result still reaches the view, which ignores
                // it.
                if (data != null) {
                    tvView.setTvRecipeContent(data);
                }
            }
        });
    }

    /**
     * Sets favorite state for the recipeId
     *
     * @param recipeId recipeId
     * @param favAction favaction
     */
    public void setFavoriteState(String recipeId, boolean favAction, String authToken) {
        // favAction is the desired new state; the caller sends the opposite of the current one.
        model.markAsFavorite(recipeId, favAction,authToken);
    }

    /**
     * get details for present Nutrition facts
     *
     * @param context gives the titles
     * @param nutrition nutrition values
     * @return List model
     */
    public static ArrayList<NutritionModel> getPresentNutritionValues(Context context,
            Nutrition nutrition) {
        // Returns an empty list for null nutrition. Rows keep the fixed order of the checks below,
        // and null or blank values are skipped.
        ArrayList<NutritionModel> nutritionModels = new ArrayList<>();
        if (nutrition != null) {
            // Each value is trimmed before both the blank check and storage. For example, calories
            // " 250 " and a blank fat content give a single calories row holding "250".
            if (nutrition.getYeild() != null
                    && !nutrition.getYeild().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_yield),
                                nutrition.getYeild().trim()));
            }
            if (nutrition.getCalories() != null
                    && !nutrition.getCalories().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_calories),
                        nutrition.getCalories().trim()));
            }
            if (nutrition.getFatcontent() != null
                    && !nutrition.getFatcontent().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_fat_content),
                                nutrition.getFatcontent().trim()));
            }
            if (nutrition.getSaturatedfatcontent() != null
                    && !nutrition.getSaturatedfatcontent().trim()
                    .equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_saturated_fat_content),
                        nutrition.getSaturatedfatcontent().trim()));
            }
            if (nutrition.getCholesterol() != null
                    && !nutrition.getCholesterol().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_cholesterol),
                                nutrition.getCholesterol().trim()));
            }
            if (nutrition.getSodiumcontent() != null
                    && !nutrition.getSodiumcontent().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_sodium_content),
                        nutrition.getSodiumcontent().trim()));
            }
            if (nutrition.getCarbohydrates() != null
                    && !nutrition.getCarbohydrates().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_carbohydrates),
                                nutrition.getCarbohydrates().trim()));
            }
            if (nutrition.getFibercontent() != null
                    && !nutrition.getFibercontent().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_fiber_content),
                        nutrition.getFibercontent().trim()));
            }
            if (nutrition.getSugarcontent() != null
                    && !nutrition.getSugarcontent().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_sugar_content),
                                nutrition.getSugarcontent().trim()));
            }
            if (nutrition.getProtein() != null
                    && !nutrition.getProtein().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_protein),
                        nutrition.getProtein().trim()));
            }
            if (nutrition.getMonofat() != null
                    && !nutrition.getMonofat().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_mono_fat),
                        nutrition.getMonofat().trim()));
            }
            if (nutrition.getPolyfat() != null
                    && !nutrition.getPolyfat().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_poly_fat),
                        nutrition.getPolyfat().trim()));
            }
            // Fiber is checked apart from fibercontent, so both rows can appear.
            if (nutrition.getFiber() != null
                    && !nutrition.getFiber().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_fiber),
                                nutrition.getFiber().trim()));
            }
            if (nutrition.getIron() != null
                    && !nutrition.getIron().trim().equals("")) {
                nutritionModels.add(new NutritionModel(
                        context.getString(R.string.title_nutrition_iron),
                        nutrition.getIron().trim()));
            }
            if (nutrition.getCalcium() != null
                    && !nutrition.getCalcium().trim().equals("")) {
                nutritionModels
                        .add(new NutritionModel(
                                context.getString(R.string.title_nutrition_calcium),
                                nutrition.getCalcium().trim()));
            }
        }
        return nutritionModels;
    }

    /**
     * Delegates the lookup of an ingredient by recipe id and name to the model.
     */
    public boolean isIngredientPresent(String recipeId, String ingredientName) {
        return model.isIngredientPresent(recipeId, ingredientName);
    }

    public void insertIngredient(String recipeId, String ingredientName, String ingredientAmount, String unit) {
        model.insertIngredient(recipeId, ingredientName, ingredientAmount, unit);
    }
    public void deleteIngredient(String recipeId, String ingredientName) {
        model.deleteIngredient(recipeId, ingredientName);
    }

    /**
     * Hands navigation back to the view, which opens the main screen at this position and closes
     * itself.
     */
    public void fragmentSelected(int pos) {
        tvView.fragmentSelected(pos);
    }
}
