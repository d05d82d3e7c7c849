package com.misator.recipebook.ui.activities.contests;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.text;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForRequests;
import static com.misator.recipebook.ScreenWait.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;


import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.contests.common_listing.ContestCommonListingActivity;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.ui.activities.contests.listpage.ContestActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.activities.recipes_in_contest.UserRecipesInContestActivity;
import com.misator.recipebook.ui.activities.recipes_uploaded.UploadedRecipesActivity;
import com.misator.recipebook.ui.fragments.uploaded_recipes.UploadedRecipes;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Contests from the main screen's drawer: the live, upcoming and past tabs, a live contest's
 * details and participants, a past contest's winners, and joining a live contest with one of the
 * user's own recipes, which then shows among the user's contest entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestActivityTest {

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
    public void drawerOpensContestsAndALiveContestsDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_contests, 0);
        Intent contests = shadowOf(main).getNextStartedActivity();
        assertEquals(ContestActivity.class.getName(), contests.getComponent().getClassName());

        ContestActivity list = Robolectric.buildActivity(ContestActivity.class, contests).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> visibleText(root).contains("Spring Salad Challenge") && visibleText(root).contains("Soup Season"));
        layOut(root);
        rowShowing(root, "Spring Salad Challenge").findViewById(R.id.container).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ContestDetailsActivity.class.getName(), details.getComponent().getClassName());

        ContestDetailsActivity contest = Robolectric.buildActivity(ContestDetailsActivity.class, details).setup().get();
        waitFor(() -> "Spring Salad Challenge".equals(text(contest, R.id.contest_title)));
        assertEquals("Fresh, crisp, colourful", text(contest, R.id.contest_short_description));
        assertEquals("2", text(contest, R.id.recipes_count));
        assertEquals("2", text(contest, R.id.participant_count));

        contest.findViewById(R.id.participants_count_head).performClick();
        Intent participants = shadowOf(contest).getNextStartedActivity();
        assertEquals(FollowersActivity.class.getName(), participants.getComponent().getClassName());
        FollowersActivity people = Robolectric.buildActivity(FollowersActivity.class, participants).setup().get();
        View peopleRoot = people.getWindow().getDecorView();
        waitFor(() -> visibleText(peopleRoot).contains("Dev Mehta"));
        assertTrue(visibleText(peopleRoot).contains("Asha Rao"));

        // Signed out, joining asks for sign-in first.
        contest.findViewById(R.id.button_join).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(contest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void participantsOfflineShowErrorAndRetryLoadsThem() throws Exception {
        server.stop();
        FollowersActivity people = Robolectric.buildActivity(FollowersActivity.class,
                FollowersActivity.getIntent(context, FollowersActivity.TYPE_CONTEST_PARTICIPANTS, "k1", false)).setup().get();
        waitFor(() -> visibleText(people.getWindow().getDecorView()).contains(people.getString(R.string.hint_something_went_wrong)));
        assertTrue(people.findViewById(R.id.button_retry).isShown());

        server = AppTestSupport.startServer();
        people.findViewById(R.id.button_retry).performClick();
        waitFor(() -> visibleText(people.getWindow().getDecorView()).contains("Dev Mehta"));
    }

    @Test
    public void pastContestShowsWinnersAndNoJoinButton() {
        ContestDetailsActivity contest = Robolectric.buildActivity(ContestDetailsActivity.class,
                ContestDetailsActivity.getIntent(context, "k3", "PAST")).setup().get();
        View root = contest.getWindow().getDecorView();
        waitFor(() -> visibleText(root).contains("Potato Leek-free Soup"));
        String shown = visibleText(contest.findViewById(R.id.winners_layout));
        assertTrue(shown, shown.indexOf("Winner") < shown.indexOf("Potato Leek-free Soup"));
        assertTrue(shown, shown.indexOf("Runner up") < shown.indexOf("Tomato Soup"));
        assertEquals(View.GONE, contest.findViewById(R.id.button_join).getVisibility());

        // Its entries, searched: only what the server finds is listed, and back shows all again.
        contest.findViewById(R.id.view_all_entries).performClick();
        RecipeListActivity entries = Robolectric.buildActivity(RecipeListActivity.class,
                shadowOf(contest).getNextStartedActivity()).setup().get();
        View list = entries.findViewById(R.id.fragment);
        waitForText(list, text -> text.contains("Tomato Soup") && text.contains("Potato Leek-free Soup") && text.contains("Carrot Soup"));
        SearchView search = (SearchView) ((Toolbar) entries.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search_recipe).getActionView();
        search.setQuery("tomato", true);
        waitForRequests();
        shown = waitForText(list, text -> text.contains("Tomato Soup"));
        assertFalse(shown, shown.contains("Carrot Soup") || shown.contains("Potato Leek-free Soup"));
        search.setQuery("zzzz", true);
        waitForRequests();
        shown = waitForText(list, text -> text.contains(entries.getString(R.string.ERROR_CODE_101)));
        assertFalse(shown, shown.contains("Soup"));
        entries.onBackPressed();
        entries.onBackPressed();
        waitForText(list, text -> text.contains("Tomato Soup") && text.contains("Potato Leek-free Soup") && text.contains("Carrot Soup"));
    }

    @Test
    public void upcomingContestCountsDaysToItsStart() {
        ContestDetailsActivity contest = Robolectric.buildActivity(ContestDetailsActivity.class,
                ContestDetailsActivity.getIntent(context, "k2", ContestDetailsActivity.KEY_UPCOMING)).setup().get();
        waitFor(() -> "One Pot Dinners".equals(text(contest, R.id.contest_title)));
        // It starts in 6 days and ends in 14.
        assertEquals(context.getString(R.string.hint_days_to_start), text(contest, R.id.textViewDaysLeftToStart));
        assertEquals("6", text(contest, R.id.days_count));
    }

    @Test
    public void ownRecipeJoinsALiveContestAndShowsInOwnEntries() {
        PrefManager.saveLoginToken(context, "u2");
        UploadedRecipesActivity mine = Robolectric.buildActivity(UploadedRecipesActivity.class,
                UploadedRecipesActivity.getIntent(context)).setup().get();
        View root = mine.getWindow().getDecorView();
        waitFor(() -> visibleText(root).contains("Tomato Egg Scramble"));
        // The card's menu entry "add to contest" (an androidx PopupMenu, which Robolectric can't
        // reach) asks the list for the contest picker with the recipe's id.
        UploadedRecipes list = (UploadedRecipes) mine.getSupportFragmentManager().findFragmentByTag("UPLOADED_RECIPES");
        list.showContests("RBK103", PrefManager.getLoginToken(context));

        ShadowActivity mineShadow = shadowOf(mine);
        ShadowActivity.IntentForResult pick = mineShadow.getNextStartedActivityForResult();
        assertEquals(ContestCommonListingActivity.class.getName(), pick.intent.getComponent().getClassName());
        ContestCommonListingActivity picker = Robolectric.buildActivity(ContestCommonListingActivity.class, pick.intent).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        waitFor(() -> visibleText(pickerRoot).contains("Spring Salad Challenge"));
        layOut(pickerRoot);
        rowShowing(pickerRoot, "Spring Salad Challenge").findViewById(R.id.container).performClick();
        assertTrue(picker.isFinishing());
        mineShadow.receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        String added = context.getString(R.string.hint_myrecipes_added_to_contest);
        waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));

        Activity entries = Robolectric.buildActivity(UserRecipesInContestActivity.class,
                UserRecipesInContestActivity.getIntent(context)).setup().get();
        waitForText(entries.getWindow().getDecorView(),
                shown -> shown.contains("Spring Salad Challenge") && shown.contains("Tomato Egg Scramble"));
    }
}
