/*
 * Sends a report about an item to recipe_manage.php as a single GET request, with every field
 * carried in the query string.
 */
package com.misator.recipebook.model.webservices;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecipeReportService {

    /**
     * All seven values are marked encoded, so callers must percent-encode the email, user name and
     * reason first. The body comes back unparsed.
     */
    @GET("recipe_manage.php")
    Call<ResponseBody> reportRecipe(@Query(value = "action", encoded = true) String action,
                                    @Query(value = "userid", encoded = true) String userId,
                                    @Query(value = "itemid", encoded = true) String itemId,
                                    @Query(value = "email", encoded = true) String email,
                                    @Query(value = "user_name", encoded = true) String userName,
                                    @Query(value = "reason", encoded = true) String reason,
                                    @Query(value = "ln", encoded = true) String ln);
}
