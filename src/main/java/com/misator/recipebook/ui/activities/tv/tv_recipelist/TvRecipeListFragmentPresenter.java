/*
 * Presenter that, for one category, tells RecipeListModel which page is selected and subscribes to
 * its recipe stream, forwarding each RealmResults emission to a TvList. The sort option and
 * language are fixed at construction and are passed with every model call. At most one list
 * subscription is held: pageSelected replaces it and onPause cancels it. TvRecipeListFragment
 * drives it through pageSelected and onPause.
 */
package com.misator.recipebook.ui.activities.tv.tv_recipelist;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.network.recipelist.RecipeListModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

public class TvRecipeListFragmentPresenter  implements Presenter {
    private final TvList Tview;
    private final RecipeListModel model;
    private String categoryId;
    private Subscription messageSubscription;
    private Subscription loaderSubscription;
    private Subscription listDataSubscription;
    private boolean isFromShakeNMake;
    private String recipesSortOption;
    private String language;


    public TvRecipeListFragmentPresenter(TvList tview, RecipeListModel model, String categoryId, boolean isFromShakeNMake, String recipesSortOption, String language) {
        this.Tview = tview;
        this.model = model;
        this.categoryId = categoryId;
        this.isFromShakeNMake = isFromShakeNMake;
        this.recipesSortOption = recipesSortOption;
        this.language = language;
    }

    @Override
    public void onCreate() {
        // Starts at page "0" for the category given at construction.
        pageSelected("0", categoryId, isFromShakeNMake);
    }
    @Override
    public void onDestroy() {

    }
    @Override
    public void onPause() {
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }

        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }

        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }
    }
    @Override
    public void onResume() {
        // Subscribes again using the model's current page and the stored category.
        pageSelected(model.getCurrentPage(), categoryId, isFromShakeNMake);
    }
    /**
     * The category and flag come from the caller, not from the fields, and the stored ones are
     * used only by onCreate and onResume.
     */
    public void pageSelected(@NonNull String page, String category_id, boolean isFromShakeNMake) {

        model.selectPage(page, category_id, isFromShakeNMake, language, recipesSortOption);

        // The previous subscription is cancelled so an older page's stream stops updating the
        // view.
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }


        // The stream is requested with the same category, flag, language and sort option passed to
        // selectPage, but without the page.
        listDataSubscription = model.getRecipesFromSelectedPage(category_id, isFromShakeNMake, language, recipesSortOption)
                .subscribe(new Action1<RealmResults<RecipeList>>() {
                    @Override
                    public void call(RealmResults<RecipeList> tiles) {
                        Tview.showList(tiles);
                    }
                });
    }
    public void recipeSelected(String recipe_id, String recipe_name) {
    }

}
