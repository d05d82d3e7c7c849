/*
 * Holds one default Realm, opened at construction and kept until close, and a FeedDataLoader built
 * with its no-argument constructor, so only the loader's bookmark methods are used. Local insert
 * and delete pass this Realm to the loader's async transactions, server add and remove pass the
 * caller's Context, and isBookmarked queries the Realm directly.
 */
package com.misator.recipebook.model.network.feeds;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.bookmark.BookmarkItem;

import io.realm.Realm;

import java.io.Closeable;
import java.io.IOException;

class FeedsRepositoty implements Closeable {
    private final Realm mRealm;
    private final FeedDataLoader dataLoader;

    @UiThread
    FeedsRepositoty(){
        mRealm = Realm.getDefaultInstance();
        dataLoader = new FeedDataLoader();
    }

    @UiThread
    boolean isBookmarked(String url){
        // True when any bookmark row has this url, whatever login token it carries.
        BookmarkItem obj = mRealm.where(BookmarkItem.class).equalTo("url", url).findFirst();
        if(obj != null)
            return true;
        return false;
    }

    void removeBookmark(Context context, String url, String userId){
        dataLoader.removeBookmark2(context, url, userId);
    }

    @Override
    public void close() throws IOException {
        mRealm.close();
    }

    void deleteBookmark(String userLoginToken, String url){
        dataLoader.deleteBookmark(mRealm, url, userLoginToken);
    }

    void insertBookmark(String userLoginToken, String channel, String channelThumb,  String title, String itemid, String type, String url, String description, String thumbnails, float ratio, long savedDate){
        dataLoader.insertBookmark(mRealm, userLoginToken, channel, channelThumb, title, itemid, type, url, description, thumbnails, ratio, savedDate);
    }

    void addBookmark(Context context, String url, String userId){
        dataLoader.addBookmark2(context, url, userId);
    }

}
