/*
 * Connects a recipe-list view to RecipeListModel by turning lifecycle callbacks into RxJava
 * subscriptions on the model's observables, forwarding each emitted value to the view. In search
 * mode onCreate subscribes once to the searched recipes for the category and query. Otherwise the
 * model selects page "0" and the presenter subscribes to that page's recipes for the category,
 * flag, language and sort option. onResume adds the loading and message streams and reloads the
 * paged list, and onPause unsubscribes all three. Each load unsubscribes the previous list
 * subscription first, so at most one is held.
 */
package com.misator.recipebook.ui.fragments.recipelist;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.network.recipelist.RecipeListModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

public class RecipeListFragmentPresenter implements Presenter {

    private final RecipeListModel model;
    private String categoryId;
    private boolean isFromShakeNMake;
    private String language;
    /**
     * Not final: selectPageSorted and refreshPage overwrite it so that the reload in onResume uses
     * the latest sort choice.
     */
    private String sortOption;
    /**
     * Fixed at construction; picks search loading or paged loading in onCreate, and turns off the
     * paged reload in onResume.
     */
    private final boolean isRecipeListFromSearch;
    private final String searchQuery;
    private final RecipeListView view;
    /**
     * Replaced on every page or search load, and cancelled in onPause.
     */
    private Subscription listDataSubscription;
    private Subscription loaderSubscription;
    private Subscription messageSubscription;

    RecipeListFragmentPresenter(RecipeListView view, RecipeListModel model, String cID,
                                boolean isFromSnMResult, String language, String sortOption, boolean isRecipeListFromSearch, String searchQuery) {

        this.view = view;
        this.model = model;
        categoryId = cID;
        isFromShakeNMake = isFromSnMResult;
        this.language = language;
        this.sortOption = sortOption;
        this.isRecipeListFromSearch = isRecipeListFromSearch;
        this.searchQuery = searchQuery;
    }

    @Override
    public void onCreate() {
        if (isRecipeListFromSearch) {
            loadSearchedRecipes(categoryId,searchQuery);
        } else {
            pageSelected("0", categoryId, isFromShakeNMake, sortOption);
        }
    }
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // The fields start out null and are only set by onResume or a load, so each is checked
        // before unsubscribing.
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
        loaderSubscription = model.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean bool) {
                view.showNetworkLoading(bool);
            }
        });
        messageSubscription = model.isHavingMessage().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                view.showMessage(integer);
            }
        });

        // Search results are not reloaded here. The paged list restarts at page "0" with the
        // current sort option, after the loader and message streams are subscribed.
        if (!isRecipeListFromSearch) {
            pageSelected("0", categoryId, isFromShakeNMake, sortOption);
        }
    }

    public void pageSelected(@NonNull String page, String cID, boolean isFromSnM, String sortOption) {

        // The page is selected on the model before subscribing. Language comes from the
        // presenter's field, not from a parameter.
        model.selectPage(page, cID, isFromSnM, language, sortOption);

        // Unsubscribing first stops an earlier page's results from still reaching showList after
        // the new page is chosen.
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }
        listDataSubscription = model.getRecipesFromSelectedPage(cID, isFromSnM, language, sortOption).subscribe(new Action1<RealmResults<RecipeList>>() {
            @Override
            public void call(RealmResults<RecipeList> recipeLists) {
                view.showList(recipeLists);
            }
        });
    }

    public void recipeSelected(String recipeId, String title) {
        view.recipeSelected(recipeId, title);
    }

    void selectPageSorted(@NonNull String page, String sortOption) {
        this.sortOption = sortOption;
        pageSelected(page, categoryId, isFromShakeNMake, sortOption);
    }

    void refreshPage(String page) {
        // page is the sort option; onResume reloads with it.
        sortOption = page;
        // The refresh indicator is hidden right after reloadPage returns, whatever the reload
        // produces.
        model.reloadPage(categoryId, isFromShakeNMake, language, page);
        view.hideRefreshing();
    }

    /**
     * load the query recipes based on the title and category id
     *
     * @param title searched recipe title
     */
    private void loadSearchedRecipes(String cID, String title) {
        // Same replacement rule as pageSelected: only the latest query's subscription feeds the
        // view.
        if (listDataSubscription != null)
            listDataSubscription.unsubscribe();

        listDataSubscription = model.getSearchedRecipes(title, cID).subscribe(new Action1<RealmResults<RecipeList>>() {
            @Override
            public void call(RealmResults<RecipeList> recipeLists) {

                view.showList(recipeLists);
            }
        });
    }
}
