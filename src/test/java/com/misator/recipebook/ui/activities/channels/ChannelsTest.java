package com.misator.recipebook.ui.activities.channels;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.ServerState;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.channels.channellist.ChannelListActivity;
import com.misator.recipebook.ui.activities.channels_list_explore.ExploreChannelsActivity;
import com.misator.recipebook.ui.activities.my_channels.MyChannelsActivity;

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

import java.util.Collections;

/**
 * Channels: exploring them by kind from the main screen's drawer down to one group's full list,
 * and creating one's own channel with a picture from the camera, which then opens and is listed
 * among the user's channels; its form's partner enquiry reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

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
    public void exploreOpensAGroupsListAndAChannel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_channels, 0);
        Intent explore = shadowOf(main).getNextStartedActivity();
        assertEquals(ExploreChannelsActivity.class.getName(), explore.getComponent().getClassName());

        ExploreChannelsActivity tabs = Robolectric.buildActivity(ExploreChannelsActivity.class, explore).setup().get();
        View root = tabs.getWindow().getDecorView();
        // Recipe channels are featured; the video tab has the "Cooking Videos" group.
        waitFor(() -> visibleText(root).contains("Weeknight Suppers") && visibleText(root).contains("Kitchen Basics TV"));
        layOut(root);
        View group = rowShowing(root, "Kitchen Basics TV");
        while (group.findViewById(R.id.textViewMoreGroupsChannelListItem1) == null) {
            group = (View) group.getParent();
        }
        group.findViewById(R.id.textViewMoreGroupsChannelListItem1).performClick();
        Intent more = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), more.getComponent().getClassName());

        ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, more).setup().get();
        View listRoot = list.getWindow().getDecorView();
        waitFor(() -> visibleText(listRoot).contains("Kitchen Basics TV"));
        layOut(listRoot);
        String shown = visibleText(listRoot);
        assertTrue(shown, !shown.contains("Market Notes") && !shown.contains("Weeknight Suppers"));
        rowShowing(listRoot, "Kitchen Basics TV").findViewById(R.id.container).performClick();
        Intent channel = shadowOf(list).getNextStartedActivity();
        assertEquals(PublicViewChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("ch3", channel.getStringExtra("key.channel.id"));
        assertEquals("video", channel.getStringExtra("key.channel.type"));
        PublicViewChannelActivity videos = Robolectric.buildActivity(PublicViewChannelActivity.class, channel).setup().get();
        waitFor(() -> visibleText(videos.getWindow().getDecorView()).contains("How to dice an onion"));
    }

    @Test
    public void newChannelNeedsAPictureThenOpensAndIsListed() throws Exception {
        AppTestSupport.signIn("u1", "Asha Rao", "asha@mail.example", "");
        MyChannelsActivity mine = Robolectric.buildActivity(MyChannelsActivity.class, MyChannelsActivity.getIntent(context)).setup().get();
        waitFor(() -> visibleText(mine.getWindow().getDecorView()).contains("Weeknight Suppers"));
        mine.findViewById(R.id.btnCreateChannel).performClick();
        Intent create = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewChannelActivity.class.getName(), create.getComponent().getClassName());

        NewChannelActivity form = Robolectric.buildActivity(NewChannelActivity.class, create).setup().get();
        // The partner enquiry reaches the server.
        form.findViewById(R.id.enquire).performClick();
        waitFor(() -> context.getString(R.string.hint_enquiry_submited).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("become_partner u1: asha@mail.example"), ServerState.inbox(server));
        ((EditText) form.findViewById(R.id.channelName)).setText("Fresh Greens");
        ((EditText) form.findViewById(R.id.channelDescription)).setText("Salads all year round.");
        ((EditText) form.findViewById(R.id.channelLink)).setText("greens.example.com");
        form.findViewById(R.id.createButton).performClick();
        // No picture yet: nothing is sent.
        waitFor(() -> true);
        assertNull(shadowOf(form).getNextStartedActivity());

        // A picture from the camera: the camera app writes the file and the media store knows its path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.addImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOpenCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        AppTestSupport.answerCamera(form, camera.intent);

        form.findViewById(R.id.createButton).performClick();
        ShadowActivity formShadow = shadowOf(form);
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = formShadow.getNextStartedActivity()) != null);
        assertEquals(PublicViewChannelActivity.class.getName(), opened[0].getComponent().getClassName());
        String chid = opened[0].getStringExtra("key.channel.id");
        assertTrue(form.isFinishing());

        MyChannelsActivity again = Robolectric.buildActivity(MyChannelsActivity.class, MyChannelsActivity.getIntent(context)).setup().get();
        waitFor(() -> visibleText(again.getWindow().getDecorView()).contains("Fresh Greens"));
        assertTrue(chid, chid != null && !chid.isEmpty());
    }

    @Test
    public void myChannelsShowsAnErrorWhenTheProfileIsRefused() {
        // An account the server does not know: the profile request answers 404.
        AppTestSupport.signIn("u99", "Old Account", "old@mail.example", "");
        MyChannelsActivity mine = Robolectric.buildActivity(MyChannelsActivity.class, MyChannelsActivity.getIntent(context)).setup().get();
        waitFor(() -> mine.findViewById(R.id.warning).isShown());
        assertEquals(context.getString(R.string.hint_something_went_wrong),
                ((TextView) mine.findViewById(R.id.warningTextView)).getText().toString());
    }
}
