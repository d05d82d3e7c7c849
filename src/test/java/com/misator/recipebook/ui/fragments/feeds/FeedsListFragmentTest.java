package com.misator.recipebook.ui.fragments.feeds;

import static com.misator.recipebook.AppTestSupport.openWall;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The "get inspired" page of the main screen: the wall the replacement server sends (contest,
 * channel videos and posts, followed cooks' recipes, suggestions), a post opened in the web view,
 * a bookmark, which needs sign-in, and following a suggested cook, which the server keeps; after
 * signing in, a pull-to-refresh pages through the user's wall.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsListFragmentTest {

    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    @Test
    public void feedPageShowsTheWallAndOpensAPost() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 13)).setup().get();
        RecyclerView list = openWall(activity);
        String shown = visibleText(list);
        assertTrue(shown, shown.contains("Spring Salad Challenge"));
        assertTrue(shown, shown.contains("How to dice an onion"));
        assertTrue(shown, shown.contains("Kitchen Basics TV"));
        assertTrue(shown, shown.contains("People you may know"));

        // Signed out, the bookmark asks for sign-in.
        View post = rowShowing(list, "Tomatoes are in season");
        post.findViewById(R.id.bookmark_feed).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        // Sharing a post: without a short link the long one goes out, as a feed, not as a recipe.
        post.findViewById(R.id.share_feed).performClick();
        Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        String text = sent[0].getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Tomatoes") && !text.endsWith(Config.getShareFooterText()));
        // The link carries the whole post, an "&" in its description included.
        Uri deepLink = Uri.parse(Uri.parse(text.substring(text.lastIndexOf('\n') + 1)).getQueryParameter("link"));
        assertTrue(deepLink.toString(), deepLink.getQueryParameter("feedjson").contains("deep red & heavy fruit."));

        layOut(list);
        rowShowing(list, "Tomatoes are in season").findViewById(R.id.container).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://market.example/posts/tomatoes", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void signedInFollowOfASuggestedCookIsStored() {
        PrefManager.saveLoginToken(context, "u2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 13)).setup().get();
        RecyclerView list = openWall(activity);
        TextView follow = rowShowing(list, "Chloe Park").findViewById(R.id.btn_follow);
        follow.performClick();
        assertEquals(context.getString(R.string.text_unfollow), follow.getText().toString());
        waitFor(() -> AppTestSupport.read(server.url() + "/network/index.php?action=following_list&uid=u2").contains("Chloe Park"));
    }

    @Test
    public void signingInThenRefreshingLoadsTheUsersWallToItsEnd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 13)).setup().get();
        RecyclerView list = openWall(activity);
        String signedOutLast = lastOnWall("");
        waitForText(list, text -> text.contains(signedOutLast) && text.contains("How to dice an onion"));

        // Ben follows Asha and reads Market Notes only; his wall's last entry is on its second page.
        AppTestSupport.signIn("u2", "Ben Ortiz", "ben@mail.example", "cook");
        String last = lastOnWall("u2");
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(activity.findViewById(R.id.refreshViewFeeds))).onRefresh();
        waitForText(list, text -> text.contains(last) && !text.contains("How to dice an onion"));
    }

    /** The name on the last entry of the user's wall ("" signed out), as the server sends it. */
    private String lastOnWall(String uid) throws Exception {
        ObjectMapper json = new ObjectMapper();
        JsonNode wall = json.readTree(AppTestSupport.read(server.url() + "/feed.php?action=readmywall&uid=" + uid + "&pg=0&size=100")).get("feeds");
        return json.readTree(wall.get(wall.size() - 1).get("json").asText()).get("name").asText();
    }
}
