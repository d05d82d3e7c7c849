package com.misator.recipebook.ui.activities.bookmark;

import static com.misator.recipebook.AppTestSupport.read;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.text;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user bookmarks a post on the feed; the own profile's bookmarks list it (and the
 * server keeps it), and the post opens in the web view; removing it leaves the empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        AppTestSupport.signIn("u2", "Ben Ortiz", "ben@mail.example", "cook");
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    @Test
    public void postBookmarkedOnTheFeedIsListedOnTheProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 13)).setup().get();
        RecyclerView feed = AppTestSupport.openWall(main);
        View post = rowShowing(feed, "Tomatoes are in season");
        post.findViewById(R.id.bookmark_feed).performClick();
        waitFor(() -> serverBookmarks().contains("Tomatoes are in season"));

        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        waitFor(() -> main.findViewById(R.id.linearLayoutBookmarkLayout) != null);
        main.findViewById(R.id.linearLayoutBookmarkLayout).performClick();
        Intent toBookmarks = shadowOf(main).getNextStartedActivity();

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, toBookmarks).setup().get();
        RecyclerView list = bookmarks.findViewById(R.id.B_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertTrue(visibleText(list).contains("Tomatoes are in season"));

        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent toPost = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toPost.getComponent().getClassName());

        // Removing the last bookmark leaves the empty list's message.
        list.getChildAt(0).findViewById(R.id.bookmark_feed).performClick();
        waitForRequests();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.warning).getVisibility());
        assertEquals(bookmarks.getString(R.string.text_you_havent_added_any_bookmark), text(bookmarks, R.id.warningTextView));
    }

    private String serverBookmarks() {
        return read(server.url() + "/feed.php?action=bookmark&userid=u2&method=read");
    }
}
