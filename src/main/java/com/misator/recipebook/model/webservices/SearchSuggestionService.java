/*
 * Fetches suggestions for typed search text, plus two action-driven lists from network/index.php.
 * getSearchSuggestions and getMarketing return Calls that the caller runs, while getDefaultSearch
 * returns an Observable that sends its request on subscription.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.searchsuggestion.SearchSuggestionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The q value is marked encoded, so the caller must percent-encode text containing spaces or
 * symbols. getMarketing and getDefaultSearch share a path and response type and differ only in
 * call style.
 */
public interface SearchSuggestionService {

    /**
     * @return SearchSuggestionResponse -
     * @param filterSuggestionName -
     */
    @GET("suggestion.php")
    Call<SearchSuggestionResponse> getSearchSuggestions(@Query(value = "q", encoded = true) String filterSuggestionName,
                                                        @Query(value = "ln", encoded = true) String locale);

    /**
     * @return Call<SuggestionResponse> -
     * @param action -
     */
    @GET("network/index.php")
    Call<SuggestionResponse> getMarketing(@Query(value = "action", encoded = true) String action);

    /**
     * @return Observable<SuggestionResponse> -
     * @param action -
     */
    @GET("network/index.php")
    Observable<SuggestionResponse> getDefaultSearch(@Query(value = "action", encoded = true) String action);

}
