/*
 * Describes the gamification.php calls for reading points, adding points, redeeming and sending
 * coupon details. All of them hit one endpoint, and the task value the caller passes tells them
 * apart. Every query is marked encoded, so Retrofit inserts values verbatim and callers must
 * escape them.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.referral.EarnResponse;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReferralService {

    /**
     * Unlike addPoint, the push identifier goes under onesignal, not onesignal_id. The reply is
     * parsed into EarnResponse rather than left as a raw body.
     */
    @GET("gamification.php")
    Call<EarnResponse> getPoint(
            @Query(value = "task", encoded = true) String potential,
            @Query(value = "userid", encoded = true) String id,
            @Query(value = "onesignal", encoded = true) String onesignal
    );

    @GET("gamification.php")
    Call<ResponseBody> addPoint(
            @Query(value = "task", encoded = true) String earn,
            @Query(value = "userid", encoded = true) String id,
            @Query(value = "onesignal_id", encoded = true) String onesignal,
            @Query(value = "action", encoded = true) String points
    );

    /**
     * The parameter order differs from addPoint: userid comes first, then task. This matches the
     * argument order of ProfileDataLoader.redeem.
     */
    @GET("gamification.php")
    Call<ResponseBody> redeem(
            @Query(value = "userid", encoded = true) String id,
            @Query(value = "task", encoded = true) String redeem,
            @Query(value = "action", encoded = true) String points
    );

    /**
     * Although this is a POST, every field travels in the query string and no body is declared.
     * Long texts such as messages and fine print therefore lengthen the URL. A null argument makes
     * Retrofit leave that parameter out.
     */
    @POST("gamification.php")
    Call<ResponseBody> sendCouponDetails(
            @Query(value = "task", encoded = true) String redeem,
            @Query(value = "userid", encoded = true) String user,
            @Query(value = "communication_channel", encoded = true) String channel,
            @Query(value = "coupontitle", encoded = true) String coupontitle,
            @Query(value = "couponcode", encoded = true) String couponcode,
            @Query(value = "emailmessage", encoded = true) String emailmessage,
            @Query(value = "fineprint", encoded = true) String fineprint,
            @Query(value = "redeemprocess", encoded = true) String redeemprocess,
            @Query(value = "smsmessage", encoded = true) String smsmessage,
            @Query(value = "support", encoded = true) String support,
            @Query(value = "logo", encoded = true) String logo,
            @Query(value = "brandname", encoded = true) String brandname,
            @Query(value = "couponid", encoded = true) String couponid,
            @Query(value = "offer", encoded = true) String offer,
            @Query(value = "fineprintdetails", encoded = true) String fineprintdetails,
            @Query(value = "redeemprocessdetails", encoded = true) String redeemprocessdetails,
            @Query(value = "supportdetails", encoded = true) String supportdetails,
            @Query(value = "validtill", encoded = true) String validtill,
            @Query(value = "valueformatted", encoded = true) String valueformatted,
            @Query(value = "valuenumeric", encoded = true) String valuenumeric,
            @Query(value = "valueratio", encoded = true) String valueratio
    );

}
