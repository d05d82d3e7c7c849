/*
 * View callback that receives the bookmark query results to display.
 */
package com.misator.recipebook.ui.activities.bookmark;

import com.misator.recipebook.model.entity.bookmark.BookmarkItem;

import io.realm.RealmResults;

public interface BookmarkViews {
  void showList(RealmResults<BookmarkItem> bookmarks);
}
