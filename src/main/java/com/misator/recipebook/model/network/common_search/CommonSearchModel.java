/*
 * Process-wide singleton that wraps one CommonSearchRepository, created on the first getInstance
 * call. Its observables come straight from the repository, with repeated loading flags filtered
 * out.
 */
package com.misator.recipebook.model.network.common_search;

import android.content.Context;

import com.misator.recipebook.model.entity.common_search.SuggestionResponse;

import io.realm.RealmResults;

import rx.Observable;

public class CommonSearchModel {
    private static CommonSearchModel instance;
    private String language;
    private final CommonSearchRepository repository;

    private CommonSearchModel(CommonSearchRepository repository, String language) {
        this.repository = repository;
        this.language = language;
    }

    /**
     * Only the first call's language and context are used; later ones are ignored. Synchronization
     * stops two concurrent first calls from creating two repositories.
     */
    public static synchronized CommonSearchModel getInstance(String language, Context context) {
        if (instance == null) {
            final CommonSearchRepository repository = new CommonSearchRepository(context);
            instance = new CommonSearchModel(repository, language);
        }
        return instance;
    }

    public Observable<Boolean> isNetworkUsed() {
        // Consecutive equal values are dropped, so true, true, false reaches subscribers as true,
        // false.
        return repository.observeNetworkLoading().distinctUntilChanged();
    }

    public Observable<RealmResults<SuggestionResponse>> loadDefaultSearch() {
        return repository.loadAndObserveDefaultSearch();
    }
}
