package com.misator.recipebook.ui.activities.search;

import static com.misator.recipebook.ScreenWait.waitForRequests;
import static com.misator.recipebook.ScreenWait.waitForText;
import static com.misator.recipebook.ScreenWait.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's search: default suggestions, keyword suggestions while typing, then recipes,
 * people and channels found by the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchActivityTest {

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
    public void suggestsThenFindsRecipesPeopleAndChannels() {
        CommonSearchActivity activity = Robolectric.buildActivity(CommonSearchActivity.class,
                CommonSearchActivity.getIntent(app, "", false)).setup().get();
        View results = activity.findViewById(R.id.search_fragment_container);
        waitForText(results, text -> text.contains("quick dinner"));

        SearchView searchView = activity.findViewById(R.id.search_view);
        searchView.setQuery("tom", false);
        ListView suggestions = activity.findViewById(R.id.search_suggestions);
        int soup = waitForValue(() -> {
            for (int i = 0; i < suggestions.getCount(); i++) {
                if ("tomato soup".equals(suggestions.getItemAtPosition(i))) return i;
            }
            return null;
        });
        suggestions.performItemClick(null, soup, soup);
        String shown = waitForText(results, text -> text.contains("Tomato Soup"));
        assertTrue(shown, !shown.contains("Tomato Pasta"));

        // Each tab searches the current query first; nobody and no channel is called that.
        String nothing = activity.getString(R.string.ERROR_CODE_101);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        waitForText(results, text -> text.contains(nothing));
        searchView.setQuery("asha", true);
        waitForText(results, text -> text.contains("Asha Rao"));

        tabs.getTabAt(2).select();
        waitForText(results, text -> text.contains(nothing));
        searchView.setQuery("sweet", true);
        waitForText(results, text -> text.contains("Sweet Corner"));
    }

    @Test
    public void turningTheDeviceKeepsTheSearchAndTab() {
        ActivityController<CommonSearchActivity> search = Robolectric.buildActivity(CommonSearchActivity.class,
                CommonSearchActivity.getIntent(app, "", false)).setup();
        ((TabLayout) search.get().findViewById(R.id.tabs)).getTabAt(1).select();
        ((SearchView) search.get().findViewById(R.id.search_view)).setQuery("asha", true);
        waitForText(search.get().findViewById(R.id.search_fragment_container), text -> text.contains("Asha Rao"));

        search.recreate();
        waitForRequests();
        assertEquals(1, ((TabLayout) search.get().findViewById(R.id.tabs)).getSelectedTabPosition());
        waitForText(search.get().findViewById(R.id.search_fragment_container), text -> text.contains("Asha Rao"));
    }

    @Test
    public void correctedSearchShowsItsOwnResultsAndLateAnswersAreDropped() {
        CommonSearchActivity activity = Robolectric.buildActivity(CommonSearchActivity.class,
                CommonSearchActivity.getIntent(app, "spinch", false)).setup().get();
        View results = activity.findViewById(R.id.search_fragment_container);
        waitForText(results, text -> text.contains(activity.getString(R.string.ERROR_CODE_101)));

        // Corrected within the reload guard's 3 s.
        SearchView searchView = activity.findViewById(R.id.search_view);
        searchView.setQuery("spinach", true);
        waitForText(results, text -> text.contains("Spinach Rice"));

        // The people tab is left before its answer comes.
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        tabs.getTabAt(0).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        waitForRequests();
        waitForText(results, text -> text.contains("Spinach Rice"));
    }
}
