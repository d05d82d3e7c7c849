/*
 * Lazily builds one shared model around a repository that holds its own Realm instance, and passes
 * through the repository's query of recently viewed recipe data as an observable. The repository's
 * Realm is closed when the model is finalized.
 */
package com.misator.recipebook.model.network.recentlyviewed;

import com.misator.recipebook.model.entity.recipedetail.Data;

import io.realm.RealmResults;

import rx.Observable;

public class RecentlyViewedModel {
    private static RecentlyViewedModel instance;
    private final RecentlyViewedRepository repository;

    private RecentlyViewedModel(RecentlyViewedRepository repository) {
        this.repository = repository;
    }

    /**
     * Synchronized so that concurrent first calls create only one repository and Realm instance.
     */
    public static synchronized RecentlyViewedModel getInstance() {
        if (instance == null) {
            RecentlyViewedRepository repository = new RecentlyViewedRepository();
            instance = new RecentlyViewedModel(repository);
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    public Observable<RealmResults<Data>> getAllViewedData() {
        // Emits all stored recipe data, sorted newest first by viewed_date_time.
        return repository.getRecentlyViewedData();
    }
}
