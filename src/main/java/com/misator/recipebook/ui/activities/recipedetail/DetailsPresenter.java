/*
 * Presenter for the recipe detail screen. On resume it subscribes to the model's network-busy
 * stream, its message stream and the detail query for the stored recipe id. Each result is
 * forwarded to DetailsView, and onPause releases all three subscriptions. Favorite, vote and
 * shopping-list ingredient calls pass straight to the model, while image, navigation and upload
 * requests pass straight to the view. onCreate and onDestroy do nothing, so the subscriptions live
 * only between onResume and onPause.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.recipedetail.RecipeDetailModel;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.utils.PrefManager;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

class DetailsPresenter implements Presenter {
    /**
     * The three subscriptions stay null until the first onResume and are released in onPause.
     */
    private Subscription loaderSubscription;
    private Subscription messageSubscription;
    private DetailsView view;
    private RecipeDetailModel model;
    private String recipeId;
    private Context context;
    private Subscription dataSubscription;

    DetailsPresenter(Context context, DetailsView view, RecipeDetailModel model, String recipeId) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.recipeId = recipeId;
    }

    /**
     * Unsubscribes any earlier detail query before starting a new one, so only one query at a time
     * delivers results to the view. The login token is read from preferences on each call.
     */
    private void recipeSelected(String id) {
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        dataSubscription = model.getRecipeDetail(id, PrefManager.getLoginToken(context)).subscribe(new Action1<RealmResults<Data>>() {
            @Override
            public void call(RealmResults<Data> data) {
                // A null result skips all three view updates; otherwise the same results feed
                // content, favorite state and vote state.
                if (data != null) {
                    view.setRecipeContent(data);
                    view.setFavorite(data);
                    view.setVote(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are logged to Crashlytics and shown only as a generic message, so the
                // screen keeps whatever content it already had.
                Crashlytics.logException(throwable);
                view.showMessage(context.getString(R.string.hint_something_went_wrong));
            }
        });
    }

    void showImage(String image, String title) {
        view.showImageDialog(image, title);
    }

    void showRecipeDetails(String id, String recipeName) {
        view.recipeDetails(id, recipeName);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Each check guards against onPause arriving before any onResume, when the fields are
        // still null.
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
    public void onResume() {
        // Every resume creates fresh subscriptions, which relies on onPause having released the
        // previous ones. The detail query starts last, after the loader and message streams are
        // already attached to the view.
        loaderSubscription = model.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                view.showNetworkLoading(aBoolean);
            }
        });
        messageSubscription = model.isHavingMessage().subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                view.showMessage(s);
            }
        });
        recipeSelected(recipeId);
    }

    void markFavorite(String recipeId, boolean isFavourite, String loginToken) {
        model.markAsFavorite(recipeId, isFavourite, loginToken);
    }

    void markVote(String recipeId, boolean recipeVote, String loginToken) {
        model.markVote(recipeId, recipeVote, loginToken);
    }

    void addIngredient(String systemGenerated, String recipeName, String recipeId, String title) {
        model.insertIngredient(systemGenerated, recipeName, recipeId, title);
    }

    boolean isIngredientPresent(String recipeId, String ingredient) {
        return model.isIngredientPresent(recipeId, ingredient);
    }

    void removeIngredient(String recipeId, String ingredient) {
        model.deleteIngredient(recipeId, ingredient);
    }

    void chooseAndUpload() {
        view.chooseAndUpload();
    }
}
