/*
 * Groups recently viewed recipe data by viewing day and passes the grouping to a TvRecentView.
 * onResume subscribes to the model's viewed-data stream, and each emission is rebuilt into a fresh
 * TreeMap. onPause cancels the subscription, and showAllViewedRecipes drops any earlier one so
 * only one stream feeds the view.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.recentlyviewed.RecentlyViewedModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class TvRecentlyViewedFragmentPresenter implements Presenter {

    private final RecentlyViewedModel model;
    TvRecentView view;
    private Subscription listDataSubscription;

    public TvRecentlyViewedFragmentPresenter(TvRecentView view, RecentlyViewedModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {

    }
    @Override
    public void onResume() {
        showAllViewedRecipes();
    }

    @Override
    public void onPause() {
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {

    }
    /**
     * Called on every onResume. It replaces the existing subscription instead of adding a second
     * one.
     */
    public void showAllViewedRecipes() {
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }

        listDataSubscription = model.getAllViewedData()
                .subscribe(new Action1<RealmResults<Data>>() {
                    @Override
                    public void call(RealmResults<Data> data) {
                        // The formatter is created inside the callback, so each emission gets its
                        // own instance.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String formattedDate;
                        // The keys are strings in the "yyyy-MM-dd" pattern, so TreeMap string
                        // order is also oldest-first day order. The "0" key sorts before any key
                        // whose year begins with a non-zero digit.
                        TreeMap<String, List<Data>> stringListTreeMap = new TreeMap<String, List<Data>>();
                        for (Data d : data) {
                            // A zero viewed time is grouped under "0" instead of being formatted
                            // as the epoch day. Other values are passed to format as a Number,
                            // which DateFormat reads as milliseconds.
                            if (d.getViewed_date_time() == 0) {
                                formattedDate = "0";
                            } else {
                                formattedDate = simpleDateFormat.format(d.getViewed_date_time());
                            }
                            // A record is appended to its day's existing list or starts a new one,
                            // so within a day the order follows the RealmResults order.
                            if (stringListTreeMap.containsKey(formattedDate))
                                stringListTreeMap.get(formattedDate).add(d);
                            else {
                                List<Data> recentlyViewedRecipesArrayList = new ArrayList<>();
                                recentlyViewedRecipesArrayList.add(d);
                                stringListTreeMap.put(formattedDate, recentlyViewedRecipesArrayList);
                            }
                        }
                        view.showListRecent(stringListTreeMap);
                    }
                });
    }
    public void recipeSelected(String[] recipe) {

    }

}
