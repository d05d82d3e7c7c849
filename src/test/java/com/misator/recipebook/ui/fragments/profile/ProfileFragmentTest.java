package com.misator.recipebook.ui.fragments.profile;

import static com.misator.recipebook.ScreenWait.clickButton;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.text;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.ServerState;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.activities.profile.ProfileEditActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Signed in as Asha (u1): the own profile page edits the bio and photo, then Dev's public profile is
 * followed and reported (the server keeps the report and its reporter), and Dev's followers list
 * shows Asha.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        AppTestSupport.signIn("u1", "Asha Rao", "asha@mail.example", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    @Test
    public void editOwnProfileThenFollowAndReportAnother() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 12)).setup();
        waitFor(() -> text(main.get(), R.id.textViewBioShort).equals("Cooks for four every night."));

        // Edit profile: the bio and a valid Instagram link are saved, and the page shows the new bio.
        main.get().findViewById(R.id.textViewEditProfile).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(main.get()).getNextStartedActivityForResult();
        ActivityController<ProfileEditActivity> edit = Robolectric.buildActivity(ProfileEditActivity.class, toEdit.intent).setup();
        EditText instagram = edit.get().findViewById(R.id.editTextInstagramURL);
        waitFor(() -> "asha.cooks".equals(instagram.getText().toString()));
        ((EditText) edit.get().findViewById(R.id.editTextAboutYou)).setText("Soups all winter.");
        instagram.setText("https://instagram.com/asha.cooks");
        // New photo from the camera: the camera app writes the file, the media store knows its path.
        edit.get().findViewById(R.id.textViewChangeProfilePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOpenCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(edit.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        AppTestSupport.answerCamera(edit.get(), camera.intent);
        shadowOf(edit.get()).clickMenuItem(R.id.action_update);
        waitFor(() -> edit.get().isFinishing());
        assertTrue(PrefManager.getLoginPic(context), PrefManager.getLoginPic(context).contains("/files/"));
        shadowOf(main.get()).receiveResult(toEdit.intent, shadowOf(edit.get()).getResultCode(), shadowOf(edit.get()).getResultIntent());
        waitFor(() -> text(main.get(), R.id.textViewBioShort).equals("Soups all winter."));

        // Dev's public profile: follow, then report with the first reason.
        ActivityController<ProfilePublicActivity> profile = Robolectric.buildActivity(ProfilePublicActivity.class,
                ProfilePublicActivity.getIntent(context, "u4")).setup();
        TextView follow = profile.get().findViewById(R.id.textViewFollowUser);
        waitFor(() -> text(profile.get(), R.id.textViewUserName).equals("Dev Mehta"));
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "Unfollow".equals(follow.getText().toString()));

        shadowOf(profile.get()).clickMenuItem(R.id.action_report_user);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(0), 0, 0);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> profile.get().getString(R.string.hint_recipe_report_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("report_user u4: Spam by u1"), ServerState.inbox(server));

        // Dev's followers list now holds Asha.
        profile.get().findViewById(R.id.linearLayoutFollowersLayout).performClick();
        Intent toFollowers = shadowOf(profile.get()).getNextStartedActivity();
        ActivityController<FollowersActivity> followers = Robolectric.buildActivity(FollowersActivity.class, toFollowers).setup();
        RecyclerView list = followers.get().findViewById(R.id.recyclerViewFollowersActivity);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list);
        assertEquals("Asha Rao", ((TextView) list.getChildAt(0).findViewById(R.id.textViewUserName)).getText().toString());
        assertTrue(((TextView) followers.get().findViewById(R.id.toolbar_title)).getText().length() > 0);

        followers.pause().stop().destroy();
        profile.pause().stop().destroy();
        edit.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void profileTheServerDoesNotKnowStopsTheSpinner() {
        // Signed in with an account the server has no profile for: it answers with an error status.
        AppTestSupport.signIn("u9", "Ivy Lane", "ivy@mail.example", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 12)).setup();
        waitForRequests();
        assertEquals(View.GONE, main.get().findViewById(R.id.materialProgressbar).getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void publicProfileWithoutTheServerSaysTheNetworkFailed() {
        server.stop();
        ActivityController<ProfilePublicActivity> profile = Robolectric.buildActivity(ProfilePublicActivity.class,
                ProfilePublicActivity.getIntent(RuntimeEnvironment.getApplication(), "u4")).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(profile.get().getString(R.string.network_connect_failed), message.getText().toString());
        profile.pause().stop().destroy();
    }

    @Test
    public void editProfileStaysOpenWhenTheServerRefusesIt() {
        // An account the server does not know: loading and saving the profile both answer 404.
        Context context = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("u99", "Old Account", "old@mail.example", "");
        ActivityController<ProfileEditActivity> edit = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.getIntent(context)).setup();
        String refused = context.getString(R.string.hint_unable_to_complete_request);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        ((EditText) edit.get().findViewById(R.id.editTextAboutYou)).setText("Soups all winter.");
        shadowOf(edit.get()).clickMenuItem(R.id.action_update);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(edit.get().isFinishing());
        assertEquals("Soups all winter.", ((EditText) edit.get().findViewById(R.id.editTextAboutYou)).getText().toString());
        edit.pause().stop().destroy();
    }
}
