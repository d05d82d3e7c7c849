package com.misator.recipebook.ui.activities.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.function.Predicate;
import java.util.function.Supplier;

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
        int soup = waitFor(() -> {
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

    /** The text shown in the view, laid out as on a tall screen, once it passes the check. */
    private static String waitForText(View view, Predicate<String> done) {
        return waitFor(() -> {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
            String text = allText(view);
            return done.test(text) ? text : null;
        });
    }

    private static String allText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(allText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    // Replies arrive on io threads and Realm commits on a background thread; both report back on
    // the main looper.
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
