/*
 * Process-wide entry point for category and shake & make data. getInstance builds one repository
 * on its first call, and every later call reuses it and ignores its Context. The getters pass the
 * token straight to the repository, which starts a network sync and returns live Realm results.
 */
package com.misator.recipebook.model.network.category_shakenmake;

import android.content.Context;

import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;

import io.realm.RealmResults;

import rx.Observable;

public class CategoryShakeModel {
    private static CategoryShakeModel instance;
    private final CategoryShakeRepository repository;

    private CategoryShakeModel(CategoryShakeRepository categoryShakeRepository){
        this.repository = categoryShakeRepository;
    }

    /**
     * Closes the repository's Realm once the garbage collector finalizes the model.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    /**
     * Synchronized so two threads cannot both see null and build two repositories.
     */
    public static synchronized CategoryShakeModel getInstance(Context context) {
        if (instance == null) {
            CategoryShakeRepository categoryShakeRepository = new CategoryShakeRepository(context);
            instance = new CategoryShakeModel(categoryShakeRepository);
        }
        return instance;
    }

    public Observable<RealmResults<Recipecat>> getAllCategories(final String token){
        return repository.loadAllCategories(token);
    }

    public Observable<RealmResults<Shakenmake>> getAllShakeNMakeData(final String token){
        return repository.loadShakeNMakeData(token);
    }

    /**
     * distinctUntilChanged drops consecutive repeats, so 0, 102, 102, 0 reaches subscribers as 0,
     * 102, 0.
     */
    public Observable<Integer> isHavingMessage(){
        return repository.observeMessageLoading()
                .distinctUntilChanged();
    }

    public Observable<Boolean> isNetworkUsed(){
        return repository.observeNetworkLoading()
                .distinctUntilChanged();
    }
}
