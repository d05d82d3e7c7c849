/*
 * Process-wide singleton that wraps one ContestDetailsRepository and keeps the language from the
 * latest getInstance call. getContestDetail passes the id and that language down to the
 * repository. The loading and message observables come from the repository, with consecutive
 * duplicates dropped.
 */
package com.misator.recipebook.model.network.contests.details;

import android.content.Context;

import com.misator.recipebook.model.entity.contests.details.ContestDetails;

import io.realm.RealmResults;

import rx.Observable;

public class ContestDetailsModel {
    private static ContestDetailsModel instance;
    private String language;
    private final ContestDetailsRepository repository;

    private ContestDetailsModel(ContestDetailsRepository repository, String language) {
        this.repository = repository;
        this.language = language;
    }

    /**
     * The most recent call's language is kept, so getContestDetail uses the language
     * that the latest caller passed.
     */
    public static synchronized ContestDetailsModel getInstance(String language, Context context) {
        // The repository and its context come from the first call only; later contexts are
        // ignored.
        if (instance == null) {
            final ContestDetailsRepository repository = new ContestDetailsRepository(context);
            instance = new ContestDetailsModel(repository, language);
        }
        instance.language = language;
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    public Observable<RealmResults<ContestDetails>> getContestDetail(String id) {
        return repository.getContestDetails(id,language);
    }

    public Observable<String> isHavingMessage() {
        // The message subject starts as an empty string, so subscribers first receive "".
        return repository.observeMessage().distinctUntilChanged();
    }

    public Observable<Boolean> isNetworkUsed() {
        return repository.observeNetworkLoading().distinctUntilChanged();
    }
}
