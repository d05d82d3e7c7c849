/*
 * Background job that posts one recipe rating to the server. It reads the recipe id and a JSON
 * payload from the job extras, then sends them with the action "recipe_rating" and the user's
 * language. Either callback finishes the job without a reschedule. The reply is not examined and
 * no local data changes.
 */
package com.misator.recipebook.utils.job_services;

import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeDetailService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RecipeRatingJobService extends JobService {

    public static final String KEY_RECIPE_ID = "RECIPE_ID";
    /**
     * The rating body arrives as already-serialised text and is sent on unchanged.
     */
    public static final String KEY_JSON = "JSON";
    private static final String TAG = RecipeRatingJobService.class.getSimpleName();
    private String recipeId;
    private String json;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        // Absent extras leave the values from an earlier run on this instance.
        if (jobParameters.getExtras() != null) {
            recipeId = jobParameters.getExtras().getString(KEY_RECIPE_ID);
            json = jobParameters.getExtras().getString(KEY_JSON);
        }

        // Created only for its side effect; the instance is not kept.
        new PrefManager(getApplicationContext());

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();

        RecipeDetailService recipeDetailService = retrofit.create(RecipeDetailService.class);
        recipeDetailService.commentRecipe(recipeId, "recipe_rating",
                json, PrefManager.getUserLanguage(getApplicationContext()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        // A rating that fails to send is not retried, because jobFinished receives
                        // false.
                        jobFinished(jobParameters, false);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        response.isSuccessful();
                        // Successful and unsuccessful replies end the job the same way.
                        jobFinished(jobParameters, false);
                    }
                });

        // Returns before the request completes; the callbacks finish the job.
        return true; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // A rating interrupted by the system is lost, because the job is not rescheduled.
        return false; // Answers the question: "Should this job be retried?"
    }
}
