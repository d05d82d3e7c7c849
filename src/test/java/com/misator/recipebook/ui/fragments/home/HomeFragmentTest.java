package com.misator.recipebook.ui.fragments.home;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForRequests;
import static com.misator.recipebook.ScreenWait.waitForText;
import static com.misator.recipebook.ScreenWait.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.stubserver.ServerState;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.settings.SettingsActivity;
import com.misator.recipebook.utils.PrefManagerUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import io.realm.Realm;

/**
 * The main screen's home page: tiles from the replacement server under the daily tip and the
 * marketing header, "Popular now" opening a category, the veg/common switch, and the fallbacks
 * for slow and missing networks, and the live survey opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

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
    public void showsHeaderAndTilesAndSwitchesFoodPreference() {
        PrefManagerUser.setUserPreference(app, PrefManagerUser.VEGETARIAN_USER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.vertical_recycler_view);

        String shown = waitForText(tiles, text -> text.contains("Soup week"));
        assertTrue(shown, shown.contains("Tip of the day") && shown.contains("MAIN COURSE"));
        assertFalse(shown, shown.contains("BREAKFAST"));

        SwitchCompat veg = activity.findViewById(R.id.category_switch);
        assertTrue(veg.isChecked());
        veg.performClick();
        assertEquals(PrefManagerUser.COMMON_USER, PrefManagerUser.getUserPreference(app));
        shown = waitForText(tiles, text -> text.contains("BREAKFAST"));
        assertTrue(shown, shown.contains("Banana Pancakes"));
    }

    @Test
    public void recreatedHomeKeepsTheSwitchThatReloadsIt() {
        PrefManagerUser.setUserPreference(app, PrefManagerUser.VEGETARIAN_USER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup();
        // Past the refresh 700 ms after home opens, which reloads page 0 itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForRequests();
        main.recreate();
        RecyclerView tiles = main.get().findViewById(R.id.vertical_recycler_view);
        waitForText(tiles, text -> text.contains("MAIN COURSE\nTomato Pasta\n20 min\nAsha Rao\nCreamy Spinach Pasta"));
        // The recreated page's own update check is answered before the switch.
        waitForRequests();
        SwitchCompat veg = main.get().findViewById(R.id.category_switch);
        assertEquals(View.VISIBLE, veg.getVisibility());
        veg.performClick();
        // Reloaded, not only paged on: the stored vegetarian main course tile makes way for the common one.
        waitForText(tiles, text -> text.contains("MAIN COURSE\nTomato Pasta\n20 min\nAsha Rao\nChicken Rice Bowl"));
    }

    @Test
    public void reachingTheEndLoadsTheNextPageAgainAfterTheUpdateChecksReload() {
        ServerState.moveRecipesToOwnCategories(server, 12);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.vertical_recycler_view);
        int firstPage = pageToTheEnd(tiles);
        int all = tiles.getAdapter().getItemCount();
        // At the end again: a request for the page already there, which adds nothing.
        layOut(tiles);
        waitForRequests();

        // The update check, 700 ms after home opens, finds a new date: page 0 replaces the tiles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> tiles.getAdapter().getItemCount() == firstPage);
        waitFor(() -> {
            layOut(tiles);
            return tiles.getAdapter().getItemCount() == all;
        });
    }

    @Test
    public void vegetarianChosenInSettingsShowsItsFirstPage() {
        ServerState.moveRecipesToOwnCategories(server, 12);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup();
        RecyclerView tiles = main.get().findViewById(R.id.vertical_recycler_view);
        // Past the refresh 700 ms after home opens, which loads page 0 itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pageToTheEnd(tiles);

        main.pause();
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.userVegYes).performClick();
        main.resume();
        SwitchCompat veg = main.get().findViewById(R.id.category_switch);
        assertTrue(veg.isChecked());
        // Home at its top: no scroll asks for a page, yet the vegetarian's page 0 shows.
        Realm realm = Realm.getDefaultInstance();
        waitFor(() -> realm.where(Tile.class).equalTo(Tile.ORDER, 0L).count() == 1);
        realm.close();
        String shown = waitForText(tiles, text -> text.contains("MAIN COURSE"));
        assertFalse(shown, shown.contains("BREAKFAST"));
    }

    @Test
    public void popularNowOpensACategorysRecipes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.vertical_recycler_view);
        // Its pages are the categories of the most voted recipes, Desserts first.
        View desserts = waitForValue(() -> {
            layOut(tiles);
            ViewGroup pager = tiles.findViewById(R.id.viewPagerHomeItem8);
            for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
                if (visibleText(pager.getChildAt(i)).contains("DESSERTS")) return pager.getChildAt(i);
            }
            return null;
        });
        desserts.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class, open).setup().get();
        waitForText(list.findViewById(R.id.fragment), text -> text.contains("Banana Bread") && text.contains("Baked Apples"));
    }

    @Test
    public void slowNetworkShowsCompactTilesAndTellsTheHost() {
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.vertical_recycler_view);

        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.offline_text).getVisibility());
        for (int i = 2; i < tiles.getAdapter().getItemCount(); i++) {
            assertEquals(4, tiles.getAdapter().getItemViewType(i));
        }
    }

    @Test
    public void noNetworkAndNoStoredTilesShowsTheWarning() {
        server.stop();
        setNetwork(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup().get();
        View warning = activity.findViewById(R.id.warning);

        waitFor(() -> warning.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.warning_network_error),
                ((TextView) activity.findViewById(R.id.warningTextView)).getText().toString());
    }

    @Test
    public void liveSurveyShowsAndOpensItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.vertical_recycler_view);
        String shown = waitForText(tiles, text -> text.contains("What do you cook on weeknights?"));
        assertFalse(shown, shown.contains("Which cakes") || shown.contains(app.getString(R.string.lyt_no_surveys)));
        View survey = rowShowing(tiles, "What do you cook on weeknights?");
        assertEquals(Color.WHITE, ((TextView) survey.findViewById(R.id.textViewSurveyText)).getCurrentTextColor());

        survey.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://survey.example/weeknights", open.getStringExtra("url"));
    }

    /** Lays home's first page out at its end until the next page shows; returns the first page's rows. */
    private static int pageToTheEnd(RecyclerView tiles) {
        int firstPage = waitForValue(() -> tiles.getAdapter() == null ? null : tiles.getAdapter().getItemCount());
        waitFor(() -> {
            layOut(tiles);
            return tiles.getAdapter().getItemCount() > firstPage;
        });
        return firstPage;
    }

    private void setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }
}
