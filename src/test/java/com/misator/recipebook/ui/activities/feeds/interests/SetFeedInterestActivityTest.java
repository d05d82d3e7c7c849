package com.misator.recipebook.ui.activities.feeds.interests;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Feed interests from the main screen's drawer: "next" stays on the screen until one topic is
 * chosen in each of the three tabs; each choice subscribes the user on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SetFeedInterestActivityTest {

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
    public void nextNeedsOneTopicInEachTab() {
        PrefManager.saveLoginToken(context, "u4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_feed_interests, 0);
        Intent interests = shadowOf(main).getNextStartedActivity();
        assertEquals(SetFeedInterestActivity.class.getName(), interests.getComponent().getClassName());

        SetFeedInterestActivity screen = Robolectric.buildActivity(SetFeedInterestActivity.class, interests).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> visibleText(root).contains("Kitchen Basics TV") && visibleText(root).contains("Sweet Corner"));
        ViewPager pager = screen.findViewById(R.id.viewPagerInterests);
        pager.setCurrentItem(2);
        screen.findViewById(R.id.fabNextInterest).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(0, pager.getCurrentItem());

        for (String topic : new String[]{"Kitchen Basics TV", "Market Notes", "Sweet Corner"}) {
            layOut(root);
            View tile = rowShowing(root, topic).findViewById(R.id.parent);
            tile.performClick();
            // The tile takes no taps until the server has answered.
            assertFalse(tile.isClickable());
            waitFor(tile::isClickable);
        }
        screen.findViewById(R.id.fabNextInterest).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(context.getSharedPreferences("RECIPE_SHARED", 0).getBoolean("feedInterest", false));
        String following = AppTestSupport.read(server.url() + "/network/index.php?action=complete_following_list&uid=u4");
        assertTrue(following, following.contains("Kitchen Basics TV") && following.contains("Market Notes") && following.contains("Sweet Corner"));
    }
}
