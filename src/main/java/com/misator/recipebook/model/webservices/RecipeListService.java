package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.network.recipelist.RecipesResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * allRecipes and allRecipesFromShakeNMake both call search.php; the second only adds ref, and a
 * null refrigeratoritems drops that parameter, giving the same query as allRecipes. Ingredient
 * names travel as given, so the caller percent-encodes the combined qn string; a raw + would reach
 * the server as a space. Page numbers are Strings converted by the caller. All three return
 * Observables and need an RxJava call adapter. No request is sent until subscription, and each
 * subscription issues a new one.
 */
public interface RecipeListService {

    /**
     * Observe Async to getIngredients Recipe Lists and set data accordingly
     *
     * @param allIngredientsName -        {1}{2}{3}{3}
     * @param page               -        page
     * @param order              -        sorteby
     * @param locale             -        en
     * @return - Observable<RecipesResponse<List<RecipeList>>>
     */
    @GET("search.php")
    Observable<RecipesResponse<List<RecipeList>>> allRecipes(@Query(value = "qn", encoded = true) String allIngredientsName,
                                                             @Query(value = "pg", encoded = true) String page,
                                                             @Query(value = "sort", encoded = true) String order,
                                                             @Query(value = "ln", encoded = true) String locale);

    /**
     * @param id        -        title
     * @param contestId -        contest id
     * @param locale    -        locale
     * @return Observable<RecipesResponse<List<RecipeList>>>
     */
    @GET("search_contest.php")
    Observable<RecipesResponse<List<RecipeList>>> getSearchedRecipeInContest(@Query(value = "title", encoded = true) String id,
                                                                             @Query(value = "cid", encoded = true) String contestId,
                                                                             @Query(value = "ln", encoded = true) String locale);

    /**
     * Observe Async to getIngredients Recipe Lists and set data accordingly
     *
     * @param allIngredientsName -          {1}{2}{3}{3}
     * @param page               -          page
     * @param refrigeratoritems  -          refrigerator items
     * @param order              -          sortby parameter: most_popular/recent_popular
     * @param locale             -          locale: en
     * @return - Observable<RecipesResponse<List<RecipeList>>>
     */
    @GET("search.php")
    Observable<RecipesResponse<List<RecipeList>>> allRecipesFromShakeNMake(@Query(value = "qn", encoded = true) String allIngredientsName,
                                                                           @Query(value = "pg", encoded = true) String page,
                                                                           @Query(value = "ref", encoded = true) String refrigeratoritems,
                                                                           @Query(value = "sort", encoded = true) String order,
                                                                           @Query(value = "ln", encoded = true) String locale);
}
