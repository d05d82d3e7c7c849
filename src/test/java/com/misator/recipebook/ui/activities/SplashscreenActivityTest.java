package com.misator.recipebook.ui.activities;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForText;
import static com.misator.recipebook.ScreenWait.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.user_preference.UserPreferenceActivity;
import com.misator.recipebook.utils.PrefManagerUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A fresh install started from the launcher: the splash asks the food-preference question, and the
 * answer leads to the main screen, whose home page shows the tiles the replacement server sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {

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
    public void firstRunAsksPreferenceThenShowsHomeTiles() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashscreenActivity.class);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, launcher).setup().get();
        ShadowActivity splashShadow = shadowOf(splash);

        // No preference stored yet: the dynamic-link lookup ends in the preference question.
        Intent question = waitForValue(splashShadow::getNextStartedActivity);
        assertEquals(UserPreferenceActivity.class.getName(), question.getComponent().getClassName());
        Activity preference = Robolectric.buildActivity(UserPreferenceActivity.class, question).setup().get();
        preference.findViewById(R.id.buttonYes).performClick();
        ShadowActivity preferenceShadow = shadowOf(preference);
        splashShadow.receiveResult(question, preferenceShadow.getResultCode(), preferenceShadow.getResultIntent());
        assertEquals(PrefManagerUser.VEGETARIAN_USER, PrefManagerUser.getUserPreference(splash));

        Intent main = waitForValue(splashShadow::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        RecyclerView tiles = activity.findViewById(R.id.vertical_recycler_view);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 2);
        layOut(tiles);
        // The vegetarian answer reached the server: its vegetarian tiles show, not the breakfast row.
        String shown = visibleText(tiles);
        assertTrue(shown, shown.contains("MAIN COURSE") && shown.contains("Tomato Pasta"));
        assertFalse(shown, shown.contains("BREAKFAST"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.category_switch).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void followerPushOpensTheNotificationPage() {
        // Opened from the background, a push payload reaches the splash as the application's
        // opened-handler sends it; the splash routes it to a second splash, which opens page 11.
        PrefManagerUser.setUserPreference(RuntimeEnvironment.getApplication(), PrefManagerUser.COMMON_USER);
        Intent push = SplashscreenActivity.getIntent(RuntimeEnvironment.getApplication(), true, "{\"type\":\"new_follower\"}");
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, push).setup().get();
        assertTrue(splash.isFinishing());
        Intent routed = shadowOf(splash).getNextStartedActivity();
        SplashscreenActivity second = Robolectric.buildActivity(SplashscreenActivity.class, routed).setup().get();

        Intent main = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(11, main.getIntExtra("open_fragment", -1));
        // No notification is stored yet, so the page says so.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        String shown = waitForText(activity.findViewById(R.id.main_container),
                text -> text.contains(activity.getString(R.string.warning_notification_empty_list)));
        assertTrue(shown, shown.contains(activity.getString(R.string.warning_notification_empty_list_function)));
    }

    @Test
    public void pushWithOnlyATypeOpensTheMainScreen() {
        PrefManagerUser.setUserPreference(RuntimeEnvironment.getApplication(), PrefManagerUser.COMMON_USER);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashscreenActivity.class).putExtra("type", "news");
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, push).setup().get();
        Intent main = waitForValue(shadowOf(splash)::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void categoryLinkOpensTheListOverTheMainScreen() {
        PrefManagerUser.setUserPreference(RuntimeEnvironment.getApplication(), PrefManagerUser.COMMON_USER);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class,
                link("https://app.example/?type=category&id=c1")).setup().get();

        // Robolectric hands back the last started first: the list, started over the main screen.
        Intent list = waitForValue(shadowOf(splash)::getNextStartedActivity);
        assertEquals(RecipeListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("c1", list.getStringExtra("category_id"));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("open_fragment", -1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void contestLinkOpensTheContestOnce() {
        PrefManagerUser.setUserPreference(RuntimeEnvironment.getApplication(), PrefManagerUser.COMMON_USER);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class,
                link("http://app.example/campaign.php?type=contest&contestid=k1")).setup().get();
        Intent contest = waitForValue(shadowOf(splash)::getNextStartedActivity);
        assertEquals(ContestDetailsActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void recipeLinkAndLikePushOpenTheServersRecipe() {
        PrefManagerUser.setUserPreference(RuntimeEnvironment.getApplication(), PrefManagerUser.COMMON_USER);
        opensRecipe(link("http://share.example/Share.php?url=RBK103"), "RBK103");
        Intent push = SplashscreenActivity.getIntent(RuntimeEnvironment.getApplication(), true,
                "{\"type\":\"like_recipe\",\"recipe_id\":\"RBK104\"}");
        opensRecipe(shadowOf(Robolectric.buildActivity(SplashscreenActivity.class, push).setup().get()).getNextStartedActivity(), "RBK104");
    }

    @Test
    public void recipeLinkOnFirstRunWaitsForThePreference() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class,
                link("http://share.example/Share.php?url=RBK103")).setup().get();
        Intent question = waitForValue(shadowOf(splash)::getNextStartedActivity);
        assertEquals(UserPreferenceActivity.class.getName(), question.getComponent().getClassName());
        // The splash stays to receive the answer and then open the main screen.
        assertFalse(splash.isFinishing());
    }

    /** The splash started with the intent opens the recipe's detail screen (last started, over the main screen). */
    private static void opensRecipe(Intent intent, String recipeId) {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, intent).setup().get();
        Intent detail = waitForValue(shadowOf(splash)::getNextStartedActivity);
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().toString().contains(recipeId));
        // The server knows the id: the screen fills the recipe's ingredients.
        AppTestSupport.openRecipe(detail);
    }

    /** A dynamic link as Play services hands it to the app once resolved. */
    private static Intent link(String dynamicLink) {
        Intent link = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), SplashscreenActivity.class);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, dynamicLink, 0, 0L, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return link;
    }
}
