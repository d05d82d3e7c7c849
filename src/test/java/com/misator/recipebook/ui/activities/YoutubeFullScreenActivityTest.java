package com.misator.recipebook.ui.activities;

import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A video on the "get inspired" feed opens full screen with its title, description and channel,
 * and the player is given the video.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeFullScreenActivityTest {

    private StubServer server;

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
    public void feedVideoPlaysFullScreen() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 13)).setup().get();
        RecyclerView list = AppTestSupport.openWall(main);
        View videoRow = rowShowing(list, "How to dice an onion");
        videoRow.findViewById(R.id.container).performClick();
        Intent toVideo = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubeFullScreenActivity.class.getName(), toVideo.getComponent().getClassName());

        YoutubeFullScreenActivity video = Robolectric.buildActivity(YoutubeFullScreenActivity.class, toVideo).setup().get();
        waitFor(() -> visibleText(video.findViewById(R.id.player)).contains("dice-onion"));
        assertEquals("How to dice an onion", ((TextView) video.findViewById(R.id.feed_title)).getText().toString());
        assertEquals("Even pieces without tears.", ((TextView) video.findViewById(R.id.feed_description)).getText().toString());
        assertTrue(((TextView) video.findViewById(R.id.toolbar_title)).getText().length() > 0);
    }
}
