/*
 * Requests a user list chosen by action, such as the users who voted for a recipe, from
 * network/index.php.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.profile.following.UsersFollowing;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The result parses into UsersFollowing, the type the profile follower lists also use. The id
 * parameter carries the recipe id for the votes list.
 */
public interface RecipeVoteService {

    /**
     * @param action   -      subscribe_list/upvotes_list
     * @param locale   -      locale
     * @param voteRecipeId-   upvotes_list(recipe id)
     * @return Call<UsersFollowing> response
     */
    @GET("network/index.php")
    Call<UsersFollowing> getVotes(@Query(value = "action", encoded = true) String action,
                                  @Query(value = "ln", encoded = true) String locale,
                                  @Query(value = "id", encoded = true) String voteRecipeId);
}
