/*
 * Lazily created singleton that exposes the stored app list and a busy flag from one shared
 * repository, whose Realm is closed when this object is finalized.
 */
package com.misator.recipebook.model.network.ourapps;

import com.misator.recipebook.model.entity.ourapps.OurApps;

import io.realm.RealmResults;

import rx.Observable;

public class OurAppsModel {

    private final OurAppsRepository repository;
    private static OurAppsModel instance;

    private OurAppsModel(OurAppsRepository repository) {
        this.repository = repository;
    }

    public static synchronized OurAppsModel getInstance() {
        if (instance == null) {
            OurAppsRepository repository = new OurAppsRepository();
            instance = new OurAppsModel(repository);
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }


    public Observable<RealmResults<OurApps>> getAllOurApps() {
        return repository.getAllOurApps();
    }

    public Observable<Boolean> isNetworkUsed() {
        // Consecutive equal flags are collapsed, so false, true, true, false becomes false, true,
        // false.
        return repository.observeNetworkLoading().distinctUntilChanged();
    }

}
