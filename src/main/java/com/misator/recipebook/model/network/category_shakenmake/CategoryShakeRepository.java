/*
 * Owns one Realm instance and the two status subjects, hands all three to the data loader on each
 * load and returns a query over the matching table. The subjects are BehaviorSubjects seeded with
 * false and 0, so a new subscriber immediately gets the current network flag and message code.
 */
package com.misator.recipebook.model.network.category_shakenmake;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Provides category and shake&make data from the local database, while the data loader
 * syncs it with data fetched from the server.
 */

class CategoryShakeRepository implements Closeable {
    private final Realm realm;
    private final CategoryShakeDataLoader dataLoader;
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);
    private BehaviorSubject<Integer> messageLoading = BehaviorSubject.create(0);

    @UiThread
    CategoryShakeRepository(Context context) {
        // Opened on construction and held until close; a Realm instance is tied to the thread that
        // opened it, which is why these methods are marked UiThread.
        realm = Realm.getDefaultInstance();
        dataLoader = new CategoryShakeDataLoader(context);
    }

    @UiThread
    Observable<Integer> observeMessageLoading() {
        return messageLoading.asObservable();
    }

    @UiThread
    Observable<Boolean> observeNetworkLoading() {
        return networkLoading.asObservable();
    }

    /**
     * After close the Realm can no longer be queried, so the load methods must not run afterwards.
     */
    @Override
    public void close() {
        realm.close();
    }

    @UiThread
    Observable<RealmResults<Recipecat>> loadAllCategories(final String token) {
        // The sync starts before the query, so the query first returns the rows already stored,
        // and the observable emits again once the loader's transaction commits.
        dataLoader.loadData(realm, networkLoading, messageLoading, 1, token);
        return realm.where(Recipecat.class)
                .findAll()
                .asObservable();
    }

    @UiThread
    Observable<RealmResults<Shakenmake>> loadShakeNMakeData(final String token) {
        // Section 2 makes the loader store the shakenmake list.
        dataLoader.loadData(realm, networkLoading, messageLoading, 2, token);
        return realm.where(Shakenmake.class)
                .findAll()
                .asObservable();
    }

}
