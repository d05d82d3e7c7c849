package com.misator.recipebook.model.network.recipelist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.application.RecipeBookApplication;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeListService;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;

import io.realm.Realm;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Per-request state is kept in fields that each loadData call overwrites. Callbacks still in
 * flight read the latest realm, categoryId, language and subjects, not the values from when they
 * started. searchContestRecipes needs loadData to have run first, because those fields start out
 * null.
 */
class RecipesDataLoader {
    private Realm realm;
    private RecipeListService recipeListService;
    private BehaviorSubject<Boolean> networkInUse;
    private BehaviorSubject<Integer> messageInUse;
    private String categoryId;
    private boolean isFromShakeNMake;
  private String language;

    RecipesDataLoader(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();
          recipeListService = retrofit.create(RecipeListService.class);
    }

    /*
    * Remove all the data related to the specified category id from the database
    * */
    private void deleteCategoryIdsAndReloadIfNeeded(String categoryId, boolean forceReload, String token, String type) {
        // The delete has to finish before the fetch starts, or it could wipe rows the new response
        // just wrote.
        if (forceReload) {
            realm.executeTransactionAsync(realmTransaction -> {

                /*
                * Delete all the existing entries related to the categoryId
                * */
                realmTransaction.where(RecipeList.class)
                        .equalTo("category_id",categoryId)
                        .findAll()
                        .deleteAllFromRealm();
            }, () -> {
                // The load proceeds whether the delete succeeds or fails.
                loadNextSection(token, type);
            }, error -> {
                loadNextSection(token, type);
            });
        }
        else
        {
            loadNextSection(token, type);
        }
    }

    /*
    * To load the next page data
    * The token is the page id.
    * If the token is 0, we assume that we are loading the page from the beginning
    * */
    private void loadNextSection(@NonNull String token, String type) {

        /*
        * Stating the loading the data
        * */
        networkInUse.onNext(true);

        /*
        * Clear all the previous errors and messages
        * */
        messageInUse.onNext(0);

        // Both branches follow the same protocol: loading true, message cleared, then loading
        // false with message 0, 101 (null body or status false) or 102 (request error).
        if(isFromShakeNMake){
            AnalyticsManager analyticsManager = new AnalyticsManager(RecipeBookApplication.getContext());
            // token is captured per call, but categoryId and language are read from fields when
            // the request is built.
            recipeListService.allRecipesFromShakeNMake(categoryId,token,"shake",type,language)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recipeListRealmResponse -> {
                        if(recipeListRealmResponse==null){
                            //need to notify ui
                            messageInUse.onNext(101);

                            //send analytics event for the first page
                            if(token.equals("0")){
                                analyticsManager.sendEvent("ShakeNMake", "Failed Combinations", categoryId);
                            }
                        }
                        else{
                            if(token.equals("0")){
                                analyticsManager.sendEvent("ShakeNMake", "Successful Combinations", categoryId);
                            }

                            messageInUse.onNext(0);
                            processAndAddData(realm,recipeListRealmResponse);
                        }

                        /*
                         * And also don't forget to provide the current network status.
                         * In this case we mark it as ended
                         * */
                        networkInUse.onNext(false);
                    }, throwable -> {
                        /*
                         * And also don't forget to provide the current network status.
                         * In this case we mark it as ended
                         * */
                        networkInUse.onNext(false);

                        messageInUse.onNext(102);
                    });
        }
        else{
                recipeListService.allRecipes(categoryId,token,type,language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recipeListRealmResponse -> {
                            if(recipeListRealmResponse==null){
                                //need to notify ui
                                messageInUse.onNext(101);
                            }
                            else{
                                messageInUse.onNext(0);
                                processAndAddData(realm,recipeListRealmResponse);
                            }

                            /*
                             * And also don't forget to provide the current network status.
                             * In this case we mark it as ended
                             * */
                            networkInUse.onNext(false);
                        }, throwable -> {
                            /*
                             * And also don't forget to provide the current network status.
                             * In this case we mark it as ended
                             * */
                            networkInUse.onNext(false);

                            messageInUse.onNext(102);
                        });
        }
    }

    /*
    * Here we are going to map the data received from the REST JSON to the realm database
    * */
    private void processAndAddData(Realm realm, RecipesResponse<List<RecipeList>> dataResponse) {

        // status is a Boolean, so a null status throws on unboxing. Status false (nothing found)
        // stores nothing and tells the UI with 101, as a null answer does.
        if(!dataResponse.status){
            messageInUse.onNext(101);
            return;
        }


        // Runs on Realm's background thread, and write errors are silently dropped. Stored rows
        // change only after the callback has already set loading to false.
        realm.executeTransactionAsync(realmTransaction -> {
            for (RecipeList recipe : dataResponse.list) {

                // A recipe counts as already stored when both itemid and category_id match.
                RecipeList storedRecipe =
                        realmTransaction
                                .where(RecipeList.class)
                                .equalTo("itemid", recipe.getItemid())
                                .equalTo("category_id", recipe.getCategoryId())
                                .findFirst();

                if (storedRecipe != null) {
                    recipe.setFavorite(recipe.isFavorite());
                }

                /*
                 * Copy only new data to realm
                 * */
                if(storedRecipe==null)
                    realmTransaction.copyToRealmOrUpdate(recipe);

            }
        }, error -> {
        });
    }

    /*
    * GEt the data from the server
    * */
    public void loadData(String token, Realm realm, BehaviorSubject<Boolean> networkLoading, BehaviorSubject<Integer> messageLoading, String categoryId, boolean isFromShakeNMake, boolean forceReload, String language, String type) {
        /*
        * Keep the given realm instance
        * */
        this.realm=realm;
        this.networkInUse=networkLoading;
        this.messageInUse=messageLoading;
        this.categoryId=categoryId;
        this.isFromShakeNMake=isFromShakeNMake;
        this.language =language;

        /*
        * We run the deletion process of the database if forceReload is needed
        * */
        deleteCategoryIdsAndReloadIfNeeded(categoryId, forceReload,token, type);
    }

  /**
   * This does not set loading to true before the request. It only clears it afterwards. The
   * returned stream replays the answer, and ends empty when the request fails.
   */
  Observable<RecipesResponse<List<RecipeList>>> searchContestRecipes(String searchQuery, String categoryId) {
      Observable<RecipesResponse<List<RecipeList>>> answer = recipeListService.getSearchedRecipeInContest(searchQuery,categoryId,language)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .cache();
      answer.subscribe(recipeListRealmResponse -> {
                  if(recipeListRealmResponse==null){
                      //need to notify ui
                      messageInUse.onNext(101);
                  }
                  else{
                      messageInUse.onNext(0);
                      processAndAddData(realm,recipeListRealmResponse);
                  }

                   /*
                   * And also don't forget to provide the current network status.
                   * In this case we mark it as ended
                   * */
                  networkInUse.onNext(false);
              }, throwable -> {
                  throwable.printStackTrace();

                   /*
                   * And also don't forget to provide the current network status.
                   * In this case we mark it as ended
                   * */
                  networkInUse.onNext(false);

                  messageInUse.onNext(102);
              });
      return answer.onErrorResumeNext(Observable.empty());
    }
}
