/*
 * Fetches the app list from one GET endpoint as an RxJava stream.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.ourapps.OurApps;
import com.misator.recipebook.model.network.ourapps.OurAppsResponse;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface OurAppsService {

    /**
     * The request is sent only when the Observable is subscribed, and it takes no parameters.
     */
    @GET("playstore.php")
    Observable<OurAppsResponse<List<OurApps>>> getAllApps();
}
