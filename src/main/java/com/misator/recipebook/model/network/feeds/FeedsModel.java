/*
 * Lazily creates one process-wide FeedsModel and passes each bookmark call unchanged to a single
 * FeedsRepositoty. addBookmark and removeBookmark go to the server, insertBookmark and
 * deleteBookmark change the local Realm asynchronously, and isBookmarked queries it synchronously.
 */
package com.misator.recipebook.model.network.feeds;

import android.content.Context;

public class FeedsModel{

    private static FeedsModel instance;
    private final FeedsRepositoty repository;

    private FeedsModel(FeedsRepositoty repository){this.repository = repository;}

    /**
     * The repository opens the default Realm on whichever thread makes the first call, and later
     * calls must use that same thread.
     */
    public static synchronized FeedsModel getInstance(){
        if (instance == null){
            FeedsRepositoty repositoty = new FeedsRepositoty();
            instance = new FeedsModel(repositoty);
        }
        return instance;
    }

    public void addBookmark(Context context, String url, String userId){
        repository.addBookmark(context, url, userId);
    }

    /**
     * The token comes first here; the repository reorders it for FeedDataLoader.deleteBookmark,
     * which takes the url first.
     */
    public void deleteBookmark(String userLoginToken, String url){
        repository.deleteBookmark(userLoginToken, url);
    }

    public void insertBookmark(String userLoginToken, String channel, String channelThumb, String title, String itemid, String type, String url, String description, String thumbnails, float ratio, long savedDate){
        repository.insertBookmark(userLoginToken, channel, channelThumb, title, itemid, type, url, description, thumbnails, ratio, savedDate);
    }

    public boolean isBookmarked(String url){
        return repository.isBookmarked(url);
    }

    public void removeBookmark(Context context, String url, String userId){
        repository.removeBookmark(context, url, userId);
    }
}
