package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.entity.profile.following.UsersFollowing;
import com.misator.recipebook.model.entity.profile.following.complete_list.CompleteFollowingResponse;
import com.misator.recipebook.model.entity.profile.report.ReportUser;
import com.misator.recipebook.model.entity.user_recipes_in_contest.UserRecipesInContestResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * All endpoints share network/index.php and are told apart by action. Every value except bio is
 * marked encoded, so it must arrive already percent-encoded; name, the social handles and
 * photo_url left raw would let a literal + be read as a space and a % as an escape. bio alone is
 * escaped by Retrofit, so it is passed as plain text: "a b%" goes out as a%20b%25, and an already
 * encoded bio would be escaped twice, "%20" becoming "%2520". A null String leaves its parameter
 * out of the URL, so a null field in setUserProfile is omitted rather than sent empty. uid and
 * ufid swap roles between methods. getUserProfile sends the profile owner as uid. followUser sends
 * the user being followed as uid and the acting user as ufid. Passing its arguments in
 * getUserProfile's order would follow the wrong account. The Java parameter order also differs
 * from the query names in several methods, so match by annotation, not position.
 */
public interface UserProfileService {

    /**
     * @param userId    -
     * @param ufId      -   user follow id [ except is_login_user, nothing is visible ]
     * @param action    - userprofile
     * @param locale    - [ en ]
     * @return UserProfile data
     */
    @GET("network/index.php")
    Call<UserProfile> getUserProfile(@Query(value = "ln", encoded = true) String locale,
                                     @Query(value = "action", encoded = true) String action,
                                     @Query(value = "uid", encoded = true) String userId,
                                     @Query(value = "ufid", encoded = true) String ufId);

    /**
     * Saves the profile of a user; the bio is sent without pre-encoding.
     *
     * @return Call<ResponseBody> response
     */
    @GET("network/index.php")
    Call<ResponseBody> setUserProfile(@Query(value = "ln", encoded = true) String locale,
                                      @Query(value = "action", encoded = true) String action,
                                      @Query(value = "uid", encoded = true) String userId,
                                      @Query(value = "name", encoded = true) String name,
                                      @Query("bio") String bio,
                                      @Query(value = "instagram", encoded = true) String instagram,
                                      @Query(value = "twitter", encoded = true) String twitter,
                                      @Query(value = "facebook", encoded = true) String facebook,
                                      @Query(value = "photo_url", encoded = true) String photoUrl);

    /**
     * @param userId    -   pass userid
     * @param action    -   following
     * @param locale    -   en
     * @return Call<UsersFollowing>
     */
    @GET("network/index.php")
    Call<UsersFollowing> getFollowers(@Query(value = "ln", encoded = true) String locale,
                                      @Query(value = "action", encoded = true) String action,
                                      @Query(value = "uid", encoded = true) String userId);

    /**
     * @param userId    -   pass userid
     * @param action    -   following
     * @param locale    -   en
     * @return Call<CompleteFollowingResponse>
     */
    @GET("network/index.php")
    Call<CompleteFollowingResponse> getCompleteFollowing(@Query(value = "ln", encoded = true) String locale,
                                                         @Query(value = "action", encoded = true) String action,
                                                         @Query(value = "uid", encoded = true) String userId);

    /**
     * @param chId      -   pass channel id, in order to fetch subscribers
     * @param action    -   subscribers_list
     * @param locale    -   en
     * @return Call<UsersFollowing>
     */
    @GET("network/index.php")
    Call<UsersFollowing> getSubscribers(@Query(value = "ln", encoded = true) String locale,
                                        @Query(value = "action", encoded = true) String action,
                                        @Query(value = "chid", encoded = true) String chId);

    /**
     * @param otherUserId   -   user whom you want to follow
     * @param locale        -   en
     * @param action        -   "follow"/"unfollow"
     * @param userId        -   userId
     * @param oneEs         -   OneSignal id
     * @return Call<ResponseBody> follow/unfollow status
     */
    @GET("network/index.php")
    Call<ResponseBody> followUser(@Query(value = "ln", encoded = true) String locale,
                                  @Query(value = "action", encoded = true) String action,
                                  @Query(value = "uid", encoded = true) String otherUserId,
                                  @Query(value = "ufid", encoded = true) String userId,
                                  @Query(value = "onesignal_id", encoded = true) String oneEs);

    /**
     * @return Call<List<UserRecipesInContestResponse>>
     */
    @GET("network/index.php")
    Call<List<UserRecipesInContestResponse>> userRecipesInContest(@Query(value = "action", encoded = true) String action,
                                                                  @Query(value = "userid", encoded = true) String userId);


    /**
     * @return Call<ReportUser> data
     * @param action - user_report_reasons
     */
    @GET("network/index.php")
    Call<ReportUser> getUserReportReasons(@Query(value = "action", encoded = true) String action);

    /**
     * @param action - report
     * @param userId -
     * @param emailId -
     * @param reason -
     * @return Call<ResponseBody> retrofit body
     */
    @GET("network/index.php")
    Call<ResponseBody> reportUser(@Query(value = "action", encoded = true) String action,
                                  @Query(value = "userid", encoded = true) String userId,
                                  @Query(value = "emailid", encoded = true) String emailId,
                                  @Query(value = "reason", encoded = true) String reason);
}
