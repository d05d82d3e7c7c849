package com.misator.recipebook.ui.fragments.home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.network.home.Model;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

/*
Presenter that Controls the View and Model
 */
public class HomeFragmentPresenter implements Presenter {
    private final String TAG = HomeFragmentPresenter.class.getSimpleName();

    // Hold the Model Instance
    private final Model model;

    // Hold the Reference of the Home Fragment
    private HomeView view;

    // Subscriptions
    private Subscription listDataSubscription, loaderSubscription, messageSubscription;

    // Language Selected by the user
    private String language;

    //Context for Backup
     private Context context;

    /*
    Parameterized Constructor initializes the View
     */
    HomeFragmentPresenter(Context context, HomeView view, Model model, String language){
        this.context = context;
        this.view = view;
        this.model = model;
        this.language = language;
    }

    /*
    Allow end-user to select the particular category
     */
    public void categorySelected(String[] query){
        view.categorySelected(query);
    }

    /*
    Supports the Lifecycle of the Presenter
     */
    @Override
    public void onCreate() {

        // Select and Fetch the data
     pageSelected("0", true);
    }

    /*
    Supports the Lifecycle of the Presenter
     */
    @Override
    public void onDestroy() {
    }

    /*
    Supports the Lifecycle of the Presenter
     */
    @Override
    public void onPause() {
        // Unsubscribing all three streams stops view callbacks while paused; onResume creates
        // fresh subscriptions.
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


    /*
    Supports the Lifecycle of the Presenter
     */
    @Override
    public void onResume() {

        /*
        Monitor the Database for and update the backup state
         */
        model.syncFavoriteForBackupIsFalse(context);
        model.syncShoppingListForBackupIsFalse(context);

        // Start Listening for Network State
        loaderSubscription = model.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean networkUsed) {
                view.showNetworkLoading(networkUsed);
            }
        });

        // Start Listening for Error messages
        messageSubscription = model.isHavingMessage().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer errorMessage) {
                view.showMessage(errorMessage);
            }
        });

        // Select and Fetch the data
        pageSelected(model.getCurrentPage(), false);
    }

    /*
    Open the Detailed View of the Recipe
     */
    public void recipeDetails(String recipeId, String recipeName) {
        view.recipeDetails(recipeId, recipeName);
    }

    /*
    Reload the Tiles Data
     */
    void refreshTiles() {
        // reload the tiles
                model.reloadTiles(language);

        // notify the view that the refreshing has finished
        view.hideRefreshing();

    }

    /*
    Load the Details of the specified page
     */
    void loadPage(@NonNull String page) {
        // page is a string index; HomeFragment derives it from the tile count.
        pageSelected(page, false);
    }

    /*
    Select the page and observe its tiles
     */
    private void pageSelected(@NonNull String page, boolean forceReload) {

        // pass page to model
        model.selectPage(page, forceReload, language);

        // observe data
        if (listDataSubscription != null) {
            // Only the latest page's subscription may deliver to showList; the old one is dropped
            // before subscribing, and selectPage has already been told the new page.
            listDataSubscription.unsubscribe();
        }
        listDataSubscription = model.getTilesFromSelectedPage(language).subscribe(new Action1<RealmResults<Tile>>() {
            @Override
            public void call(RealmResults<Tile> tiles) {
                // May deliver null or empty results; showList handles both.
                view.showList(tiles);
            }
        });
    }
}
