package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.home.HomeUpdateCheck;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.network.home.HomeResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Home tiles by page, and the update check that tells whether the stored tiles are stale.
 */
public interface HomeService {

    /**
     * @param userPreference -   food preference of the user
     * @param page           -   page
     * @param locale         -   en
     * @return Observable<HomeResponse<List<Tile>>>
     */
    @GET("home.php")
    Observable<HomeResponse<List<Tile>>> allCategories(@Query(value = "usertype", encoded = true) String userPreference,
                                                       @Query(value = "pg", encoded = true) String page,
                                                       @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action -   refresh
     * @return Observable<HomeUpdateCheck>
     */
    @GET("home.php")
    Observable<HomeUpdateCheck> haveUpdate(@Query(value = "action", encoded = true) String action);
}
