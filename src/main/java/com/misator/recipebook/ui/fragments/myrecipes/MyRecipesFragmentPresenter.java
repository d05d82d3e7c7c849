/*
 * Connects the My Recipes screen to its data model: onResume subscribes to the model's
 * network-busy flag and to the user's recipe list, and pushes each emission to the view; onPause
 * cancels both subscriptions. Removal goes to the model, while selection and add-to-contest are
 * forwarded straight to the view. Editing fetches one recipe's details over HTTP, parses the JSON
 * by hand into a MyRecipesInfoResponse and passes it to the view. A progress indicator is shown
 * before that request and hidden on every outcome.
 */
package com.misator.recipebook.ui.fragments.myrecipes;

import android.content.Context;

import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.MyRecipesInfoResponse;
import com.misator.recipebook.model.network.myrecipes.MyRecipesModel;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeUploadService;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;
import rx.functions.Action1;

public class MyRecipesFragmentPresenter implements Presenter {

    private final MyRecipesModel model;
    private MyRecipesView view;
    private Context context;
    private PrefManager prefManager;
    /**
     * Both subscriptions are set in onResume and held only so onPause can cancel them; they stay
     * null until the first onResume.
     */
    private Subscription loaderSubscription;
    private Subscription listDataSubscription;

    public MyRecipesFragmentPresenter(Context context, MyRecipesView view, MyRecipesModel model) {
        this.context = context;
        this.view = view;
        this.model = model;
        prefManager = new PrefManager(context);
    }

    /**
     * Any earlier list subscription is cancelled first, so repeated calls (the adapter calls
     * onResume when the list empties) leave only one stream feeding the view; each emission
     * replaces the shown list.
     */
    private void pageSelected(String login_token) {
        if (listDataSubscription != null)
            listDataSubscription.unsubscribe();
        listDataSubscription = model.getAllMyRecipes(login_token, PrefManager.getUserLanguage(context)).subscribe(new Action1<RealmResults<Datum>>() {
            @Override
            public void call(RealmResults<Datum> favoriteRecipes) {
                view.showList(favoriteRecipes);
            }
        });
    }

    public void recipeSelected(String recipeId, String recipeName) {
        view.recipeSelected(recipeId, recipeName);
    }

    /**
     * Language and login token are read from PrefManager at call time; nothing is returned, so the
     * screen only changes through what the list subscription later emits.
     */
    void removeRecipe(String recipeId) {
        model.removeRecipe(recipeId, PrefManager.getUserLanguage(context), PrefManager.getLoginToken(context));
    }

    /**
     * No network work here; the view owns the contest flow and gets the token passed through
     * unchanged.
     */
    void addRecipeToContest(String recipeId, String loginToken) {
        view.showContests(recipeId, loginToken);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // Pairs with onPause, which cancels this subscription; the field is overwritten here
        // without cancelling a previous value.
        loaderSubscription = model.isNetworkUsed()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isLoading) {
                        view.showNetworkLoading(isLoading);
                    }
                });
        // The token is read fresh on each resume, so a login change takes effect the next time the
        // screen resumes.
        pageSelected(PrefManager.getLoginToken(context));
    }

    @Override
    public void onPause() {
        if (loaderSubscription != null)
            loaderSubscription.unsubscribe();

        if (listDataSubscription != null)
            listDataSubscription.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Every path below hides the progress indicator again: success, a parse or read error, and
     * transport failure.
     */
    void fetchRecipeForEdit(String recipeId, String loginToken) {
        view.showProgress(true);

        // A new Retrofit instance is built on every call, using the app's OkHttp client and
        // Config.getBaseUrl(); the RxJava adapter is registered but this request uses a plain
        // Call.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();

        RecipeUploadService recipeUploadService = retrofit.create(RecipeUploadService.class);

        // The first argument names the server action; the body comes back as raw ResponseBody so
        // it can be parsed by hand below.
        final Call<ResponseBody> editRecipeFetchInfo = recipeUploadService.editRecipeFetchInfo("read_recipe_info", recipeId, PrefManager.getUserLanguage(context),
                loginToken);

        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // so the view calls below touch the UI directly.
        editRecipeFetchInfo.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // For a non-2xx response body() is null, so this throws and the catch block
                    // handles it; bytes are decoded with the platform default charset.
                    String result = new String(response.body().bytes());

                    // Every top-level field is optional: a missing key leaves that field unset,
                    // and getString also turns numeric JSON values into strings.
                    JSONObject jObj = new JSONObject(result);
                    MyRecipesInfoResponse myRecipesInfoResponse = new MyRecipesInfoResponse();
                    if (jObj.has("itemid"))
                        myRecipesInfoResponse.setItemid(jObj.getString("itemid"));
                    if (jObj.has("title"))
                        myRecipesInfoResponse.setTitle(jObj.getString("title"));
                    if (jObj.has("serves"))
                        myRecipesInfoResponse.setServes(jObj.getString("serves"));
                    if (jObj.has("time_prep"))
                        myRecipesInfoResponse.setTimePrep(jObj.getString("time_prep"));
                    if (jObj.has("time_cook"))
                        myRecipesInfoResponse.setTimeCook(jObj.getString("time_cook"));
                    if (jObj.has("time_total"))
                        myRecipesInfoResponse.setTimeTotal(jObj.getString("time_total"));
                    if (jObj.has("tag"))
                        myRecipesInfoResponse.setTag(jObj.getString("tag"));
                    if (jObj.has("image"))
                        myRecipesInfoResponse.setImage(jObj.getString("image"));
                    if (jObj.has("video_url"))
                        myRecipesInfoResponse.setVideo_url(jObj.getString("video_url"));
                    // Entries without "step" are skipped, "image" is optional, but "order" is
                    // required: a step without it makes getInt throw and the whole parse fails.
                    // Example: [{"order":1,"step":"Boil"},{"order":2}] yields one Direction.
                    if (jObj.has("direction")) {
                        List<Direction> directions = new ArrayList<>();
                        JSONArray jsonArray = jObj.getJSONArray("direction");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).has("step")) {
                                Direction direction = new Direction();
                                direction.setOrder(jsonArray.getJSONObject(i).getInt("order"));
                                direction.setStep(jsonArray.getJSONObject(i).getString("step"));
                                if (jsonArray.getJSONObject(i).has("image"))
                                    direction.setImage(jsonArray.getJSONObject(i).getString("image"));

                                directions.add(direction);
                            }
                        }
                        myRecipesInfoResponse.setDirection(directions);
                    }
                    // Ingredients and keywords are plain string arrays copied in their JSON order.
                    if (jObj.has("ingredient")) {
                        List<String> ingredients = new ArrayList<>();
                        JSONArray jsonArray = jObj.getJSONArray("ingredient");
                        for (int i = 0; i < jsonArray.length(); i++)
                            ingredients.add(jsonArray.getString(i));
                        myRecipesInfoResponse.setIngredient(ingredients);
                    }
                    if (jObj.has("keyword")) {
                        List<String> keywords = new ArrayList<>();
                        JSONArray jsonArray = jObj.getJSONArray("keyword");
                        for (int i = 0; i < jsonArray.length(); i++)
                            keywords.add(jsonArray.getString(i));
                        myRecipesInfoResponse.setKeyword(keywords);
                    }
                    // The view receives the data before progress is hidden.
                    view.myRecipeEditFetch(myRecipesInfoResponse);
                    view.showProgress(false);
                } catch (Exception e) {
                    // Read and parse errors end here with a stack trace; progress is hidden and
                    // the view gets no data.
                    e.printStackTrace();
                    view.showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures only hide the progress; no error reaches the view.
                view.showProgress(false);
            }
        });
    }
}
