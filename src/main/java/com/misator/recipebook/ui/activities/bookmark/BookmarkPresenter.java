/*
 * Links the bookmark screen to BookmarkModel. onCreate fetches the stored items and pushes them to
 * the view's showList. The package-private methods are used by the list adapter to check and
 * remove bookmarks and to open, share or play an item. Each navigation method logs an analytics
 * event and then starts an activity from the held context. The onResume, onPause and onDestroy
 * hooks do nothing.
 */
package com.misator.recipebook.ui.activities.bookmark;

import android.content.Context;
import android.content.Intent;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.network.Bookmark.BookmarkModel;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.YoutubeFullScreenActivity;
import com.misator.recipebook.utils.AnalyticsManager;

public class BookmarkPresenter implements Presenter {

    private BookmarkViews view;
    private BookmarkModel model;
    private Context context;
    private AnalyticsManager analyticsManager;

    /**
     * BookmarkActivity passes itself as both context and view, so startActivity calls below launch
     * from that activity.
     */
    public BookmarkPresenter(Context context, BookmarkViews view, BookmarkModel repository) {
        this.context = context;
        this.view = view;
        model = repository;
        analyticsManager = new AnalyticsManager(context);
    }

    @Override
    public void onCreate() {
        // The model's result may be null; showList treats null like an empty list.
        view.showList(model.getBookmarkItems());
    }

    void removeBookmark(String contentId) {
        // Removes the bookmark through the model by content id; deleteBookmarkFromServer is a
        // separate call taking a user id.
        model.deleteBookmark(contentId);
    }

    boolean isBookmarked(String contentId) {
        return model.isBookmarked(contentId);
    }

    void openFeedPost(String url) {
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Load Post Feed", "Feed post", "Click");
        // The event and screen view are logged before the web view is launched.
        analyticsManager.sendScreenView("Get Inspired Web View");
        context.startActivity(WebViewActivity.getIntent(context, url));
    }

    void shareFeedPost(String url) {
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Share Feed", "Share", "Click");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The shared text is the localized message, a blank line, then the URL, for example
        // "<message>\n\n<url>".
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.news_message_shopping_item_share_recipe_detail) + "\n\n" + url);
        // The send intent is started directly rather than wrapped in a chooser.
        context.startActivity(shareIntent);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public void deleteBookmarkFromServer(String userId) {
        model.deleteBookmarkFromServer(context, userId);
    }

    /**
     * autoPlay and index are passed unchanged to the full-screen video activity along with the
     * item.
     */
    void playVideo(BookmarkItem bookmarkItem, boolean autoPlay, int index) {
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Load Video Feed", "Feed Video", "Click");
        Intent intent = YoutubeFullScreenActivity.getIntent(context, bookmarkItem, autoPlay, index);
        context.startActivity(intent);
    }

}
