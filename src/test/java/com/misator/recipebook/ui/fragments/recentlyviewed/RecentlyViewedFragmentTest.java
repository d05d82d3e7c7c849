package com.misator.recipebook.ui.fragments.recentlyviewed;

import static com.misator.recipebook.AppTestSupport.openRecipe;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recipes opened on the detail screen are listed, newest first under today's header, by the main
 * screen's "recently viewed" page; a card opens the recipe again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedFragmentTest {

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
    public void openedRecipesAreListedUnderToday() {
        Context context = RuntimeEnvironment.getApplication();
        openRecipe("RBK101", "");
        openRecipe("RBK102", "");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_recently_viewed, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RecentlyViewedFragment);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        String shown = visibleText(list);
        assertTrue(shown, shown.indexOf("Banana Pancakes") < shown.indexOf("Spinach Cheese Omelette"));
        assertEquals(RecentlyViewedListItem.TYPE_HEADER, list.getAdapter().getItemViewType(0));

        list.getChildAt(1).findViewById(R.id.container).performClick();
        Intent toRecipe = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), toRecipe.getComponent().getClassName());
        assertTrue(toRecipe.getExtras().toString().contains("RBK102"));
    }
}
