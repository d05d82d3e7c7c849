/*
 * Bookmark storage over one Realm instance opened at construction. It offers sorted listing,
 * lookup by url, deletion inside a transaction, and a separate asynchronous server request to
 * remove a bookmark. Local deletion and the server call are independent, and neither triggers the
 * other.
 */
package com.misator.recipebook.model.network.Bookmark;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.FeedService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

class BookmarkRepository {

    private static final String TAG = "BookmarkRepository";

    private final Realm realm;
    private PrefManager prefManager;

    @UiThread
    BookmarkRepository() {
        realm = Realm.getDefaultInstance();
    }

    RealmResults<BookmarkItem> findBookmarks() {
        // Sorted descending on saved_date, so the largest saved_date comes first; the results are
        // Realm-managed and tied to this instance's thread.
        return realm.where(BookmarkItem.class).findAllSorted("saved_date", Sort.DESCENDING);
    }

    @UiThread
    boolean isBookmarked(String view_id) {
        // The view_id argument is matched against the url field; findFirst returns null when
        // nothing matches.
        return realm.where(BookmarkItem.class).equalTo("url", view_id).findFirst() != null;
    }

    void deleteBookmark(final String url) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmObject bookmarkItem = realm.where(BookmarkItem.class).equalTo("url", url).findFirst();
                // A url with no stored bookmark makes the transaction a no-op instead of an error.
                if (bookmarkItem != null) {
                    bookmarkItem.deleteFromRealm();
                }
            }
        });
    }

    void deleteBookmarkFromServer(Context context, String id) {

        // A new Retrofit client is built on every call, with the context used to create the custom
        // OkHttp client.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();
        final FeedService service = retrofit.create(FeedService.class);
        Call<ResponseBody> call = service.removeBookmark("bookmark", PrefManager.getLoginToken(context), "drop", id);
        // enqueue runs the request off the calling thread. Both callbacks are empty, so neither
        // success nor failure changes local data or is reported.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}
