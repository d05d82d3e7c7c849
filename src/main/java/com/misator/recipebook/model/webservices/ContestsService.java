package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.contests.details.ContestDetails;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.entity.contests.participants.ContestParticipantsResponse;
import com.misator.recipebook.model.network.contests.list.ActiveContests.ActiveContestsResponse;
import com.misator.recipebook.model.network.contests.list.PastContests.PastContestsResponse;
import com.misator.recipebook.model.network.contests.list.UpcomingContests.UpcomingContestResponse;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Contests live on gamification.php and are told apart by task.
 */
public interface ContestsService {

    /**
     * @param task   -   contest_table_present
     * @param start  -   offset
     * @param size   -   count
     * @param locale -   en
     * @return Call<ActiveContestsResponse<List<Contest>>>
     */
    @GET("gamification.php")
    Call<ActiveContestsResponse<List<Contest>>> getAllActiveContest(@Query(value = "task", encoded = true) String task,
                                                                    @Query(value = "start", encoded = true) String start,
                                                                    @Query(value = "size", encoded = true) String size,
                                                                    @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task   -   contest_table_past
     * @param start  -   offset
     * @param size   -   count
     * @param locale -   en
     * @return Call<PastContestsResponse<List<Contest>>>
     */
    @GET("gamification.php")
    Call<PastContestsResponse<List<Contest>>> getAllPastContest(@Query(value = "task", encoded = true) String task,
                                                                @Query(value = "start", encoded = true) String start,
                                                                @Query(value = "size", encoded = true) String size,
                                                                @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task   -   contest_table_future
     * @param start  -   offset
     * @param size   -   count
     * @param locale -   en
     * @return Call<UpcomingContestResponse<List<Contest>>>
     */
    @GET("gamification.php")
    Call<UpcomingContestResponse<List<Contest>>> getAllUpcomingContest(@Query(value = "task", encoded = true) String task,
                                                                       @Query(value = "start", encoded = true) String start,
                                                                       @Query(value = "size", encoded = true) String size,
                                                                       @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task   -   contest_table_present
     * @param locale -   en
     * @return Call<ActiveContestsResponse<List<Contest>>>
     */
    @GET("gamification.php")
    Call<ActiveContestsResponse<List<Contest>>> getAllActiveContestWithoutPaging(@Query(value = "task", encoded = true) String task,
                                                                                 @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task      -   contest_table_info
     * @param contestId -   cid
     * @param locale    -   en
     * @return Observable<ContestDetails>
     */
    @GET("gamification.php")
    Observable<ContestDetails> getContestDetails(@Query(value = "task", encoded = true) String task,
                                                 @Query(value = "cid", encoded = true) String contestId,
                                                 @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task      -   contest_table_info
     * @param contestId -   cid
     * @param locale    -   en
     * @return Call<ContestDetails>
     */
    @GET("gamification.php")
    Call<ContestDetails> getContestDetailsCall(@Query(value = "task", encoded = true) String task,
                                               @Query(value = "cid", encoded = true) String contestId,
                                               @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task      -   contest_users
     * @param contestId -   cid
     * @return Call<ContestParticipantsResponse>
     */
    @GET("gamification.php")
    Call<ContestParticipantsResponse> getParticipants(@Query(value = "task", encoded = true) String task,
                                                      @Query(value = "cid", encoded = true) String contestId);

    /**
     * @param task      -   contest_insert_recipe
     * @param contestId -   cid
     * @param recipeId  -   itemid
     * @param userId    -   userid
     * @param locale    -   en
     * @return Call<ResponseBody>
     */
    @GET("gamification.php")
    Call<ResponseBody> insertRecipeToContest(@Query(value = "task", encoded = true) String task,
                                             @Query(value = "cid", encoded = true) String contestId,
                                             @Query(value = "itemid", encoded = true) String recipeId,
                                             @Query(value = "userid", encoded = true) String userId,
                                             @Query(value = "ln", encoded = true) String locale);

    /**
     * @param task     -   contest_vote
     * @param recipeId -   itemid
     * @param userId   -   login token of the voter
     * @param vote     -   up / down
     * @return Call<ResponseBody>
     */
    @GET("gamification.php")
    Call<ResponseBody> voteRecipe(@Query(value = "task", encoded = true) String task,
                                  @Query(value = "itemid", encoded = true) String recipeId,
                                  @Query(value = "userid", encoded = true) String userId,
                                  @Query(value = "vote", encoded = true) String vote);
}
