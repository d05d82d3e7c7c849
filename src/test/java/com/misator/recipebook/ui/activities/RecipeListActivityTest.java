package com.misator.recipebook.ui.activities;

import static com.misator.recipebook.AppTestSupport.read;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A category's recipe list as the home tiles open it: the server's recipes for the category, the
 * sort dialog reloading them in the chosen order, and the next page loading at the end (after a
 * sort too).
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeListActivityTest {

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
    public void categoryListShowsItsRecipes() throws IOException {
        List<String> relevance = titles(get("/search.php?qn=c1&pg=0&sort=&ln=en"));

        RecipeListActivity activity = Robolectric.buildActivity(RecipeListActivity.class,
                RecipeListActivity.getIntent(app, new String[]{"c1", "Breakfast"})).setup().get();
        assertEquals("Breakfast", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.fragment).findViewById(R.id.recycler_view);
        waitFor(() -> shownTitles(list).equals(relevance));
    }

    @Test
    public void reachingTheEndLoadsTheNextPageAlsoAfterASort() throws IOException {
        JsonNode first = get("/search.php?qn=all&pg=0&sort=&ln=en");
        int hits = first.get("hits").asInt();
        assertTrue(hits > first.get("list").size());

        RecipeListActivity activity = Robolectric.buildActivity(RecipeListActivity.class,
                RecipeListActivity.getIntent(app, "all")).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment).findViewById(R.id.recycler_view);
        // One row above the recipes holds the marketing header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == first.get("list").size() + 1);
        waitFor(() -> shownTitles(list).size() == hits);

        // Sorted right after paging: page 0 again in the new order, then on to the last recipe.
        List<String> byRating = titles(get("/search.php?qn=all&pg=0&sort=rating&ln=en"));
        byRating.addAll(titles(get("/search.php?qn=all&pg=1&sort=rating&ln=en")));
        assertEquals(hits, byRating.size());
        shadowOf(activity).clickMenuItem(R.id.action_sort);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Laid out before the old rows go: the next page must still follow the new page 0.
        shownTitles(list);
        waitFor(() -> shownTitles(list).equals(byRating));
    }

    private JsonNode get(String pathAndQuery) throws IOException {
        return new ObjectMapper().readTree(read(server.url() + pathAndQuery));
    }

    private static List<String> titles(JsonNode page) {
        List<String> titles = new ArrayList<>();
        page.get("list").forEach(item -> titles.add(item.get("title").asText()));
        return titles;
    }

    /** The recipe titles in list order, with every row laid out as on a tall screen. */
    private static List<String> shownTitles(RecyclerView list) {
        layOut(list);
        TreeMap<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tile_item_title);
            if (title != null) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), title.getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }
}
