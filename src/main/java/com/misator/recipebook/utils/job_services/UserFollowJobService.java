/*
 * Background job that sends a follow or unfollow of one user to the server and, on success, copies
 * the new follow flag onto the locally cached recipe in Realm. onStartJob reads the recipe id,
 * follow flag, both user ids and oneSignalId from the job extras, and picks the action string from
 * the flag. It then enqueues the request and returns true. Each callback ends with jobFinished and
 * false, so nothing is rescheduled.
 */
package com.misator.recipebook.utils.job_services;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class UserFollowJobService extends JobService {

    /**
     * Keys that the scheduling code must fill. Absent strings are read as null, and an absent
     * follow status is read as false.
     */
    public static final String KEY_RECIPE_ID = "RECIPE_ID";
    public static final String KEY_FOLLOW_STATUS = "FOLLOW_STATUS";
    public static final String KEY_USER_UID = "USER_UID";
    public static final String KEY_USER_UFID = "USER_UFID";
    public static final String KEY_USER_ONE_SIGNAL_ID = "ONE_SIGNAL_ID";
    private static final String TAG = UserFollowJobService.class.getSimpleName();
    private String recipeId;
    private String uid;
    private String userId;
    private String oneSignalId;
    private boolean status;

    private PrefManager prefManager;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        // Without extras, the fields keep the values from an earlier start on this instance.
        if (jobParameters.getExtras() != null) {
            recipeId = jobParameters.getExtras().getString(KEY_RECIPE_ID);
            status = jobParameters.getExtras().getBoolean(KEY_FOLLOW_STATUS);
            uid = jobParameters.getExtras().getString(KEY_USER_UID);
            userId = jobParameters.getExtras().getString(KEY_USER_UFID);
            oneSignalId = jobParameters.getExtras().getString(KEY_USER_ONE_SIGNAL_ID);
        }
        // The callbacks read this job's values; a later job's start overwrites the fields.
        final String recipeId = this.recipeId;
        final boolean status = this.status;

        prefManager = new PrefManager(getApplicationContext());

        // The client is built fresh for each job with the app's configured OkHttp client, the
        // Jackson converter and the base URL from Config.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                .build();

        // true maps to "follow_user"; false or a missing flag maps to "unfollow_user".
        String action = status ? "follow_user" : "unfollow_user";

        // Sends the language from preferences, the chosen action, both user ids and oneSignalId.
        retrofit.create(UserProfileService.class).followUser(PrefManager.getUserLanguage(this),
                action, uid, userId, oneSignalId)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        // A failed request is dropped because false asks for no reschedule.
                        jobFinished(jobParameters, false);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a 2xx reply updates the cache; other replies still reach
                        // jobFinished below.
                        if (response.isSuccessful()) {
                            try {
                                // The update runs on a Realm background thread and may complete
                                // after jobFinished has been called.
                                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // The follow flag is stored on the cached recipe, not on a
                                        // user record; if the recipe is not cached, nothing
                                        // changes locally.
                                        Data data = realm.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                                        if (data != null) {
                                            if (status) {
                                                data.getRecipe().setUserFollow(true);
                                            } else
                                                data.getRecipe().setUserFollow(false);
                                        }
                                    }
                                }, new Realm.Transaction.OnError() {
                                    // Errors from the write are ignored, leaving the cached flag
                                    // unchanged.
                                    @Override
                                    public void onError(Throwable error) {
                                    }
                                });

                                byte[] bytes = response.body().bytes();
                                String strRpo = new String(bytes);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for every reply, successful or not, so the job always ends once the
                        // server answers.
                        jobFinished(jobParameters, false);
                    }
                });

        // True keeps the job running while the request is in flight, until a callback finishes it;
        // onStopJob asks for no retry.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // A stopped job is not rescheduled, so a follow change interrupted by the system is not
        // sent again.
        return false;
    }
}
