package com.misator.recipebook.model.network.recentlyviewed;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.recipedetail.Data;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;

import rx.Observable;

/**
 * Class acts as a Repository to provide call the database queries
 */
class RecentlyViewedRepository implements Closeable {
    private final Realm realm;

    /**
     * Constructor calls the Realm database instance
     */
    @UiThread
    RecentlyViewedRepository() {
        // Realm instances belong to the thread that opens them. This one must be created and used
        // on the UI thread, which is why the class is marked @UiThread.
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Method returns all the recently viewed data from the database
     *
     * @return
     */
    @UiThread
    Observable<RealmResults<Data>> getRecentlyViewedData() {
        // Covers every stored Data row, not only some of them. Rows are ordered by
        // viewed_date_time, which is set each time a recipe detail is loaded or its load fails.
        return realm.where(Data.class).findAll().sort("viewed_date_time", Sort.DESCENDING).asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }
}
