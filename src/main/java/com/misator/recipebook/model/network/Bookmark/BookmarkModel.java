/*
 * Lazily created singleton that passes each bookmark operation to one shared BookmarkRepository.
 */
package com.misator.recipebook.model.network.Bookmark;

import android.content.Context;

import com.misator.recipebook.model.entity.bookmark.BookmarkItem;

import io.realm.RealmResults;

public class BookmarkModel {
    private final BookmarkRepository repository;
    private static BookmarkModel instance;

    private BookmarkModel(BookmarkRepository repository) {
        this.repository = repository;
    }

    /**
     * Synchronized so only one instance is built. The first call creates the repository, which
     * opens a Realm on the calling thread (marked as the UI thread), and Realm use must then stay
     * on that thread.
     */
    public static synchronized BookmarkModel getInstance() {
        if (instance == null) {
            final BookmarkRepository repository = new BookmarkRepository();
            instance = new BookmarkModel(repository);
        }
        return instance;
    }

    public boolean isBookmarked(String view_id) {
        return repository.isBookmarked(view_id);
    }

    public void deleteBookmark(final String url) {
        repository.deleteBookmark(url);
    }

    public void deleteBookmarkFromServer(Context context, String url) {
        repository.deleteBookmarkFromServer(context, url);
    }

    public RealmResults<BookmarkItem> getBookmarkItems() {
        return repository.findBookmarks();
    }
}
