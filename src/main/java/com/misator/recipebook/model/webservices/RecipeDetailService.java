package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.recipecomments.CommentsResponse;
import com.misator.recipebook.model.network.recipedetail.RecipeDetailsResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every endpoint here is description.php; the action value distinguishes the requests, and each
 * method's return type decides how the reply is parsed. All values are marked encoded, so Retrofit
 * places them in the URL as given: callers must percent-encode anything holding spaces, + or %,
 * comment text passed as info in particular, or the server reads a + as a space and a % as an
 * escape. A null argument leaves its parameter out of the query entirely. getRecipeDetail and
 * getRecipeDetailCall build the identical request. The Observable form suits RxJava chains and
 * needs an RxJava call adapter; the Call form is for enqueue or execute. getFavoriteRecipeDetail
 * sends the same query shape again. The comment paging values start and size are Strings, so
 * numbers are converted by the caller, and deleteComment reuses cid and id as the javadoc
 * describes.
 */
public interface RecipeDetailService {

    /**
     * @param recipeId -      recipeId
     * @param action   -      action
     * @param userId   -      userId
     * @param pageLimit -     pageLimit
     * @param locale -        locale
     * @return Observable<RecipeDetailsResponse<Data>> data
     */
    @GET("description.php")
    Observable<RecipeDetailsResponse<Data>> getRecipeDetail(@Query(value = "id", encoded = true) String recipeId,
                                                            @Query(value = "parameter", encoded = true) String pageLimit,
                                                            @Query(value = "action", encoded = true) String action,
                                                            @Query(value = "userid", encoded = true) String userId,
                                                            @Query(value = "ln", encoded = true) String locale);

    /**
     * @param recipeId -      recipeId
     * @param action   -      action
     * @param userId   -      userId
     * @param pageLimit -     pageLimit
     * @param locale -        locale
     * @return Call<RecipeDetailsResponse<Data>> data
     */
    @GET("description.php")
    Call<RecipeDetailsResponse<Data>> getRecipeDetailCall(@Query(value = "id", encoded = true) String recipeId,
                                                          @Query(value = "parameter", encoded = true) String pageLimit,
                                                          @Query(value = "action", encoded = true) String action,
                                                          @Query(value = "userid", encoded = true) String userId,
                                                          @Query(value = "ln", encoded = true) String locale);

    /**
     * Gets the comments posted on a recipe.
     *
     * @param recipeId   -         recipe id of the recipe
     * @param action     -         view_comment
     * @param startPage  -         start page
     * @param limitCount -         Count/Limit
     * @param reply      -         no
     * @param userId     -         user id
     * @param locale     -         en
     * @return - Call<CommentsResponse<List<Comment>>>
     */
    @GET("description.php")
    Call<CommentsResponse<List<Comment>>> viewAllComments(@Query(value = "id", encoded = true) String recipeId,
                                                          @Query(value = "action", encoded = true) String action,
                                                          @Query(value = "start", encoded = true) String startPage,
                                                          @Query(value = "size", encoded = true) String limitCount,
                                                          @Query(value = "reply", encoded = true) String reply,
                                                          @Query(value = "userid", encoded = true) String userId,
                                                          @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action  -   service name [ recipe_like ]
     * @param id      -   recipe id
     * @param userId  -   userId
     * @return Call<ResponseBody> response body
     */
    @GET("description.php")
    Call<ResponseBody> likeRecipe(@Query(value = "action", encoded = true) String action,
                                  @Query(value = "id", encoded = true) String id,
                                  @Query(value = "userid", encoded = true) String userId);

    /**
     * @param id     -      recipe Id
     * @param action -      either recipe_comment_create/update
     * @param info   -      comment
     * @param locale -      en
     * @return Call<ResponseBody> response
     */
    @GET("description.php")
    Call<ResponseBody> commentRecipe(@Query(value = "id", encoded = true) String id,
                                     @Query(value = "action", encoded = true) String action,
                                     @Query(value = "info", encoded = true) String info,
                                     @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action -   pass on either delete_comment/recipe
     * @param cId    -   pass on cid(comment id)/id(recipe id)
     * @param id     -   recipe id
     * @return Call<ResponseBody> whether response is successful or not
     */
    @GET("description.php")
    Call<ResponseBody> deleteComment(@Query(value = "action", encoded = true) String action,
                                     @Query(value = "cid", encoded = true) String cId,
                                     @Query(value = "id", encoded = true) String id);

    /**
     * @param id     -      id
     * @param action -      action
     * @param userId -      userId
     * @param limit -       pageLimit
     * @param locale -      locale
     * @return Call<RecipeDetailsResponse<Data>> data
     */
    @GET("description.php")
    Call<RecipeDetailsResponse<Data>> getFavoriteRecipeDetail(@Query(value = "id", encoded = true) String id,
                                                              @Query(value = "parameter", encoded = true) String limit,
                                                              @Query(value = "action", encoded = true) String action,
                                                              @Query(value = "userid", encoded = true) String userId,
                                                              @Query(value = "ln", encoded = true) String locale);
}
