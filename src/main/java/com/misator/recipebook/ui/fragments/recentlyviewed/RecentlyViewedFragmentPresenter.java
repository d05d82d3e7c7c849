/*
 * Reads all viewed recipe records from the model's observable, groups them by the day they were
 * viewed and passes the map to the view. The subscription lives from onResume to onPause and is
 * replaced on each resume. Taps forwarded by the adapter go straight back to the view.
 */
package com.misator.recipebook.ui.fragments.recentlyviewed;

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

class RecentlyViewedFragmentPresenter implements Presenter {

    private final RecentlyViewedModel model;
    private RecentlyViewedView view;
    private Subscription listDataSubscription;

    RecentlyViewedFragmentPresenter(RecentlyViewedView view, RecentlyViewedModel model) {
        this.view = view;
        this.model = model;
    }

    private void showAllViewedRecipes() {
        // Dropping the old subscription first stops a second resume from leaving two listeners
        // feeding showList.
        if (listDataSubscription != null)
            listDataSubscription.unsubscribe();

        listDataSubscription = model.getAllViewedData().subscribe(new Action1<RealmResults<Data>>() {
            @Override
            public void call(RealmResults<Data> data) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                TreeMap<String, List<Data>> dateToContent = new TreeMap<>();
                for (Data data_item : data) {
                    String date;

                    // A zero view time gets the key "0", which sorts below every formatted date
                    // and is shown with a localized label.
                    if (data_item.getViewed_date_time() == 0) {
                        date = "0";
                    } else {
                        // The timestamp is formatted as epoch milliseconds in the default time
                        // zone, so records from one local day share a key.
                        date = fmt.format(data_item.getViewed_date_time());
                    }

                    // Within each day, records keep the order the model returned them in.
                    if (dateToContent.containsKey(date)) {
                        dateToContent.get(date).add(data_item);
                    } else {
                        List<Data> listViewedData = new ArrayList<>();
                        listViewedData.add(data_item);
                        dateToContent.put(date, listViewedData);
                    }
                }
                view.showList(dateToContent);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are ignored
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        if (listDataSubscription != null)
            listDataSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        showAllViewedRecipes();
    }

    public void recipeSelected(String[] recipeInfo) {
        view.recipeSelected(recipeInfo);
    }
}
