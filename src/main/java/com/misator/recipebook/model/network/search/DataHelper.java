/*
 * Serves the search box: findSuggestions asks the server for keyword suggestions and hands them to
 * a listener, and the history helpers read and write a local SearchHistoryTable. Each
 * findSuggestions call builds a fresh Retrofit client, enqueues the request and returns at once,
 * and the answer arrives later through the callback. The listener receives a set of lowercased,
 * non-empty option texts, an empty set, or null for failure. Each history helper opens a new table
 * from the given context and keeps it in the shared static field, which the next call replaces.
 */
package com.misator.recipebook.model.network.search;

import android.content.Context;
import android.text.TextUtils;

import com.misator.recipebook.model.entity.searchsuggestion.RecipeSuggestion;
import com.misator.recipebook.model.entity.searchsuggestion.SearchSuggestionResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.SearchSuggestionService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.views.floatingsearchview.searchDBhandlers.SearchHistoryTable;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class DataHelper {

  /**
   * Called once per findSuggestions request, with either a set or null. It is never called when
   * the listener passed in is null.
   */
  public interface OnFindSuggestionsListener{
    void onResults(HashSet<RecipeSuggestion> results);
  }

  private static SearchHistoryTable mHistoryDatabase;
  private static final String TAG="DataHelper";

  public static void findSuggestions(String newQuery, final OnFindSuggestionsListener listener, String language, Context context) {
    Retrofit retrofit=new Retrofit.Builder()
      .addConverterFactory(JacksonConverterFactory.create())
      .client(new CustomOkHttpClient(context).getOkHttpClient())
      .baseUrl(Config.getBaseUrl()).build();

    SearchSuggestionService service=retrofit.create(SearchSuggestionService.class);
    Callback<SearchSuggestionResponse> callback=new Callback<SearchSuggestionResponse>() {

      SearchSuggestionResponse body;
      @Override
      public void onResponse(Call<SearchSuggestionResponse> call, Response<SearchSuggestionResponse> response) {
        HashSet<RecipeSuggestion> set=new HashSet<>();
        body=response.body();

        // With a null body (for example an HTTP error status), the listener receives null.
        if(body!=null) {
          if(body.getStatus()) {
            // With status true but no data or keyword, the listener receives an empty set.
            if(body.getData() != null && body.getData().getKeyword() != null) {
              // Empty or null option texts are skipped. Lowercasing means options that differ only
              // in case give equal text; for example, "Pasta" and "pasta" both become "pasta".
              for(int i=0; i < body.getData().getKeyword().getOptions().size(); i++) {
                String item=body.getData().getKeyword().getOptions().get(i).getText();
                if(!TextUtils.isEmpty(item)){
                  item=item.toLowerCase();
                  set.add(new RecipeSuggestion(item));
                }
              }
              if(listener!=null){
                listener.onResults(set);}

            }
            else if(listener!=null){
              listener.onResults(set);
            }
          }
          else{
            if(listener!=null){
              // Listeners must handle null, which signals status false or a failed request. An empty
              // set instead means the server returned no usable options.
              listener.onResults(null);
            }
          }
        }
        else if(listener!=null){
          listener.onResults(null);
        }
      }

      @Override
      public void onFailure(Call<SearchSuggestionResponse> call, Throwable t) {
        // On network failure the listener receives null, so the caller gets a failure signal.
        t.printStackTrace();
        if(listener!=null){
          listener.onResults(null);
        }
      }
    };

    // enqueue runs the call asynchronously, so this method returns before the listener is called.
    Call<SearchSuggestionResponse> call=service.getSearchSuggestions(newQuery,language);
    call.enqueue(callback);

  }


  public static void addRecipeSuggestionToHistory(RecipeSuggestion recipeSuggestion, Context context) {
    // A new table object is made on each call from the given context, and the static field keeps
    // only the latest one.
    mHistoryDatabase = new SearchHistoryTable(context);
    mHistoryDatabase.addItem(recipeSuggestion);
  }

  public static boolean checkItemInDb(Context context,String item){
    mHistoryDatabase =new SearchHistoryTable(context);
    return mHistoryDatabase.checkText(item);
  }

  public static HashSet<RecipeSuggestion> getHistoryFromDb(Context context){
      mHistoryDatabase =new SearchHistoryTable(context);
      return mHistoryDatabase.getAllItems();
  }



}
