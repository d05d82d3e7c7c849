/*
 * Background job that sends a like or unlike for one recipe to the server and, on success, records
 * the new state on the locally cached recipe in Realm. onStartJob reads the action, recipe id and
 * user id from the job extras, builds a Retrofit client, enqueues the request and returns true.
 * The failure and response callbacks both call jobFinished without asking for a reschedule.
 */
package com.misator.recipebook.utils.job_services;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeDetailService;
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
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RecipeLikeJobService extends JobService {

    /**
     * Keys that the scheduling code puts in the job's extras bundle; an absent key is read as
     * null.
     */
    public static final String KEY_RECIPE_ID = "RECIPE_ID";
    public static final String KEY_ACTION = "ACTION";
    public static final String KEY_USER_ID = "USER_ID";
    private static final String TAG = RecipeLikeJobService.class.getSimpleName();
    private String recipeId;
    private String action;
    private String userId;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        // Without extras, the fields keep whatever an earlier job on this instance stored.
        if (jobParameters.getExtras() != null) {
            action = jobParameters.getExtras().getString(KEY_ACTION);
            recipeId = jobParameters.getExtras().getString(KEY_RECIPE_ID);
            userId = jobParameters.getExtras().getString(KEY_USER_ID);
        }
        // The callbacks read this job's values; a later job's start overwrites the fields.
        final String recipeId = this.recipeId, action = this.action;

        // Constructed only for its side effect; the instance is not kept.
        new PrefManager(getApplicationContext());

        // Built fresh for each job with the app's configured OkHttp client, the Jackson converter
        // and the base URL from Config.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();

        RecipeDetailService recipeDetailService = retrofit.create(RecipeDetailService.class);
        recipeDetailService.likeRecipe(action, recipeId, userId).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // Passing false tells the dispatcher not to reschedule, so a like that fails to
                // send is dropped.
                jobFinished(jobParameters, false);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Local state changes only on a 2xx reply; other replies still reach jobFinished
                // below.
                if (response.isSuccessful()) {
                    try {
                        // The write runs on Realm's background thread, so the job can be marked
                        // finished before the write commits.
                        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                Data data = realm.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                                if (data != null) {
                                    // Any action other than "like", such as "unlike", clears the
                                    // flag.
                                    if (action.equals("like")) {
                                        data.getRecipe().setUserLike(true);
                                    } else
                                        data.getRecipe().setUserLike(false);
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            // Write errors are swallowed, so a failed local update leaves the
                            // cache as it was.
                            @Override
                            public void onError(Throwable error) {

                            }
                        });
                        byte[] bytes = response.body().bytes();
                        String responseBody = new String(bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                jobFinished(jobParameters, false);
            }
        });

        // True keeps the job running until a callback finishes it.
        return true; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Because of this, a request interrupted by the system is abandoned rather than run again.
        return false; // Answers the question: "Should this job be retried?"
    }
}
