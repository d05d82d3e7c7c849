/*
 * Owns a UI-thread Realm and a busy-flag subject that starts at false. Each getAllOurApps call
 * starts a network refresh through the loader and returns a live query of all stored apps, which
 * emits again once newly downloaded apps are committed.
 */
package com.misator.recipebook.model.network.ourapps;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.ourapps.OurApps;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;

import rx.Observable;
import rx.subjects.BehaviorSubject;

class OurAppsRepository implements Closeable {

    private final OurAppsDataLoader dataLoader;
    private final Realm realm;
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);

    @UiThread
    OurAppsRepository() {
        this.realm = Realm.getDefaultInstance();
        this.dataLoader = new OurAppsDataLoader();
    }

    @UiThread
    Observable<RealmResults<OurApps>> getAllOurApps() {

        // The refresh starts before the query, but its write is asynchronous, so the first
        // emission holds only apps that were already stored.
        this.dataLoader.loadData(realm, networkLoading);
        RealmResults<OurApps> realmResults = realm.where(OurApps.class).findAll();

        Observable<RealmResults<OurApps>> listObservable = realmResults.asObservable();

        return listObservable;
    }

    @UiThread
    Observable<Boolean> observeNetworkLoading() {
        return networkLoading.asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }
}
