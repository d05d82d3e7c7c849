/*
 * Keeps one Realm opened on the UI thread and a loading subject that is shared with the data
 * loader. loadAndObserveDefaultSearch starts a network load and returns at once with an observable
 * of all stored suggestions, which emits again when the loader writes new data. The no-argument
 * constructor gives a database-only instance, so that method reads without loading.
 */
package com.misator.recipebook.model.network.common_search;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.common_search.SuggestionResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class CommonSearchRepository implements Closeable {
    private final Realm realm;
    private Map<String, Long> lastNetworkRequest = new HashMap<>();
    private static final long MINIMUM_NETWORK_WAIT_SEC = 2;
    /**
     * Starts as false, so a new subscriber to observeNetworkLoading gets false before any load
     * begins.
     */
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);
    private final CommonSearchDataLoader dataLoader;

    @UiThread
    CommonSearchRepository(Context context) {
        realm = Realm.getDefaultInstance();
        dataLoader = new CommonSearchDataLoader(context);
    }

    @UiThread
    Observable<RealmResults<SuggestionResponse>> loadAndObserveDefaultSearch() {
        // dataLoader is null only when the instance was built with the database-only constructor.
        if (dataLoader != null) {
            dataLoader.loadData(realm, networkLoading);
        }
        // Returns before the request finishes, covering every stored suggestion with no filter.
        return realm.where(SuggestionResponse.class).findAll().asObservable();
    }

    @UiThread
    Observable<Boolean> observeNetworkLoading() {
        return networkLoading.asObservable();
    }

    @Override
    public void close() {
        // Closes the shared Realm; results and observables taken from it cannot be read after
        // this.
        realm.close();
    }

    @UiThread
    public RealmResults<SuggestionResponse> loadDefaultSearchFromDB() {
        return realm.where(SuggestionResponse.class).findAll();
    }

    // Database-only repository without network loading
    @UiThread
    public CommonSearchRepository() {
        realm = Realm.getDefaultInstance();
        dataLoader = null;
    }
}
