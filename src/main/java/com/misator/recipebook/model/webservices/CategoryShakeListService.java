package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.network.category_shakenmake.CategoryShakeResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CategoryShakeListService {

    /**
     * @param locale -   en
     * @return Observable<CategoryShakeResponse<List<Recipecat>, List<Shakenmake>>>
     */
    @GET("category.php")
    Observable<CategoryShakeResponse<List<Recipecat>, List<Shakenmake>>> allCategoriesShakeItems(@Query(value = "ln", encoded = true) String locale);
}
