/*
 * Queries the ingredient endpoint by item name, returning either the raw body or a parsed list of
 * results for a locale.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.nutritions.NutritionsResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both methods hit the same path. With the raw ResponseBody variant the caller parses and closes
 * the body, while the list variant relies on the Retrofit instance's converter.
 */
public interface NutritionService {

    /**
     * @param itemName -
     * @return Call<ResponseBody>
     */
    @GET("get_ingredients_image.php")
    Call<ResponseBody> getNutritionDetails(@Query(value = "q", encoded = true) String itemName);

    /**
     * @param locale   -
     * @param itemName -
     * @return Call<List<NutritionsResponse>>
     */
    @GET("get_ingredients_image.php")
    Call<List<NutritionsResponse>> getNutritionsDetails(@Query(value = "q", encoded = true) String itemName,
                                                        @Query(value = "ln", encoded = true) String locale);
}
