package com.misator.recipebook.ui.activities.channels;

import static com.misator.recipebook.ScreenWait.clickButton;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.text;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.ServerState;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

/**
 * A channel's page: another user's channel is subscribed to, its past contests looked at, and
 * reported (the server keeps the report); the owner adds one of
 * their approved recipes to their channel and then deletes the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicViewChannelActivityTest {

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
    public void visitorSubscribesAndReports() {
        PrefManager.saveLoginToken(context, "u2");
        PublicViewChannelActivity channel = Robolectric.buildActivity(PublicViewChannelActivity.class,
                PublicViewChannelActivity.getIntent(context, "ch2", "recipe")).setup().get();
        TextView subscribers = channel.findViewById(R.id.totalSubscribers);
        Button subscribe = channel.findViewById(R.id.subscribeButton);
        waitFor(() -> "Sweet Corner".equals(text(channel, R.id.channelName)));
        assertEquals("1 subscriber", subscribers.getText().toString());
        assertEquals(context.getString(R.string.hint_subscribe), subscribe.getText().toString());
        assertEquals(View.GONE, channel.findViewById(R.id.viewEditDeleteLayout).getVisibility());

        subscribe.performClick();
        waitFor(() -> "2 subscribers".equals(subscribers.getText().toString()));
        assertEquals(context.getString(R.string.hint_unsubscribe), subscribe.getText().toString());

        // The channel's past contests, with their winners, on the second tab.
        ((ViewPager) channel.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = channel.getWindow().getDecorView();
        waitForText(root, shown -> shown.contains("Soup Season") && shown.contains("Potato Leek-free Soup"));
        layOut(root);
        rowShowing(root, "Bake Off Classic").findViewById(R.id.container).performClick();
        Intent contest = shadowOf(channel).getNextStartedActivity();
        assertEquals(ContestDetailsActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals("k4", contest.getStringExtra("key.contest.id"));

        channel.findViewById(R.id.viewReportChannel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        reasons.performItemClick(null, 1, 1);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        String reported = context.getString(R.string.hint_recipe_report_success);
        waitFor(() -> reported.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("report_channel ch2: Copied content"), ServerState.inbox(server));
    }

    @Test
    public void pastContestsPageAsTheListIsScrolled() {
        ServerState.addPastContests(server, "ch2", 20);
        PublicViewChannelActivity channel = Robolectric.buildActivity(PublicViewChannelActivity.class,
                PublicViewChannelActivity.getIntent(context, "ch2", "recipe")).setup().get();
        ((ViewPager) channel.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = channel.getWindow().getDecorView();
        // The first page holds 15 contests, the newest first; the oldest come once its end shows.
        waitForText(root, shown -> shown.contains("Soup Season"));
        waitFor(() -> {
            layOut(root);
            return visibleText(root).contains("Past contest 0");
        });
    }

    @Test
    public void ownerAddsARecipeThenDeletesTheChannel() throws Exception {
        PrefManager.saveLoginToken(context, "u1");
        PublicViewChannelActivity channel = Robolectric.buildActivity(PublicViewChannelActivity.class,
                PublicViewChannelActivity.getIntent(context, "ch1", "recipe")).setup().get();
        waitFor(() -> "3 recipes".equals(text(channel, R.id.totalRecipes)));
        assertEquals(View.VISIBLE, channel.findViewById(R.id.viewEditDeleteLayout).getVisibility());
        // Banners show the channel's live contest, not its upcoming one.
        View banners = channel.findViewById(R.id.recycler_view_live_banners);
        layOut(banners);
        String live = visibleText(banners);
        assertTrue(live, live.contains("Spring Salad Challenge") && !live.contains("One Pot Dinners"));

        channel.findViewById(R.id.viewAddItem).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(channel).getNextStartedActivityForResult();
        MyRecipesListingActivity mine = Robolectric.buildActivity(MyRecipesListingActivity.class, pick.intent).setup().get();
        View mineRoot = mine.getWindow().getDecorView();
        waitFor(() -> visibleText(mineRoot).contains("Chicken Rice Bowl"));
        layOut(mineRoot);
        rowShowing(mineRoot, "Chicken Rice Bowl").findViewById(R.id.container).performClick();
        assertTrue(mine.isFinishing());
        shadowOf(channel).receiveResult(pick.intent, shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        waitFor(() -> "4 recipes".equals(text(channel, R.id.totalRecipes)));
        View root = channel.getWindow().getDecorView();
        waitForText(root, shown -> shown.contains("Chicken Rice Bowl"));

        channel.findViewById(R.id.viewDelete).performClick();
        clickButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(channel::isFinishing);
        HttpURLConnection view = (HttpURLConnection) new URL(server.url() + "/network/index.php?action=view_channel&chid=ch1&uid=u1").openConnection();
        assertEquals(404, view.getResponseCode());
    }
}
