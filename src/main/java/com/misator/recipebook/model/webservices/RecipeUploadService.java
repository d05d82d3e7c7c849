package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.myrecipes.MyRecipesResponse;
import com.misator.recipebook.model.entity.recipe_upload.UploadPreResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RecipeUploadService {

    /**
     * @param action   -      action
     * @param userId   -      userId
     * @param userName-      userName
     * @param locale   -      locale
     * @param contestId-      contestId if participated in contest/0
     * @param channelId-      channelId if participated in contest/0
     * @param json     -      JSON string
     * @param badge    -      badge
     * @param size     -      current timestamp
     * @param email    -      email
     * @return Call<UploadPreResponse> response
     */
    @FormUrlEncoded
    @POST("recipe_manage.php")
    Call<UploadPreResponse> getUploadResponse(@Query(value = "action", encoded = true) String action,
                                              @Query(value = "email", encoded = true) String email,
                                              @Query(value = "userid", encoded = true) String userId,
                                              @Query(value = "user_name", encoded = true) String userName,
                                              @Query(value = "ln", encoded = true) String locale,
                                              @Query(value = "cid", encoded = true) String contestId,
                                              @Query(value = "chid", encoded = true) String channelId,
                                              @Field(value = "json", encoded = true) String json,
                                              @Query(value = "badge", encoded = true) String badge,
                                              @Query(value = "timestamp", encoded = true) long size);

    /**
     * @param action   -      action
     * @param locale  -      locale [ en ]
     * @param userId   -      userId
     * @return Observable<MyRecipesResponse<List<Datum>>>
     */
    @POST("recipe_manage.php")
    Observable<MyRecipesResponse<List<Datum>>> getMyRecipesResponse(@Query(value = "action", encoded = true) String action,
                                                                    @Query(value = "ln", encoded = true) String locale,
                                                                    @Query(value = "userid", encoded = true) String userId);

    /**
     * @param uri       -
     * @param size      -
     * @param action    -
     * @param uiidToken -
     * @return Call<ResponseBody>
     */
    @POST("https://images.example/image_manage.php")
    Call<ResponseBody> uploadEditedDirection(@Query(value = "action", encoded = true) String action,
                                             @Query(value = "itemid", encoded = true) String uiidToken,
                                             @Query(value = "order", encoded = true) String uri,
                                             @Query(value = "timestamp", encoded = true) long size);

    /**
     * @param action -  action
     * @param locale -  locale
     * @param id     -  itemid
     * @return Call<ResponseBody>
     */
    @POST("recipe_manage.php")
    Call<ResponseBody> deleteRecipe(@Query(value = "action", encoded = true) String action,
                                    @Query(value = "ln", encoded = true) String locale,
                                    @Query(value = "itemid", encoded = true) String id);

    /**
     * @param action   -      action
     * @param userId   -      userId
     * @param recipeId -      recipeId
     * @param locale   -      locale
     * @return Call<ResponseBody> response
     */
    @GET("recipe_manage.php")
    Call<ResponseBody> editRecipeFetchInfo(@Query(value = "action", encoded = true) String action,
                                           @Query(value = "recipe_id", encoded = true) String recipeId,
                                           @Query(value = "ln", encoded = true) String locale,
                                           @Query(value = "userid", encoded = true) String userId);

    /**
     * @param action   -      action
     * @param userId   -      userId
     * @param locale   -      locale
     * @param contestId-      contestId if participated in contest/0
     * @param channelId-      channelId if participated in contest/0
     * @param json     -      JSON string
     * @param badge    -      badge
     * @param size     -      current timestamp
     * @param email    -      email
     * @param itemId   -      itemId
     * @return Call<UploadPreResponse> response
     */
    @POST("recipe_manage.php")
    @FormUrlEncoded
    Call<UploadPreResponse> editRecipeSave(@Query(value = "action", encoded = true) String action,
                                           @Query(value = "email", encoded = true) String email,
                                           @Query(value = "itemid", encoded = true) String itemId,
                                           @Query(value = "userid", encoded = true) String userId,
                                           @Query(value = "ln", encoded = true) String locale,
                                           @Query(value = "cid", encoded = true) String contestId,
                                           @Query(value = "chid", encoded = true) String channelId,
                                           @Field(value = "json", encoded = true) String json,
                                           @Query(value = "badge", encoded = true) String badge,
                                           @Query(value = "timestamp", encoded = true) long size);
}
