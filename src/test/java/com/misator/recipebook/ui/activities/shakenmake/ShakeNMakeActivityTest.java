package com.misator.recipebook.ui.activities.shakenmake;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the drawer: pick two ingredients of the server's catalogue, shake, and the recipe list
 * shows the recipes that use them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeNMakeActivityTest {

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
    public void pickedIngredientsAndAShakeListRecipes() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_shake, 0);
        Intent toShake = shadowOf(main).getNextStartedActivity();

        ShakeNMakeActivity shake = Robolectric.buildActivity(ShakeNMakeActivity.class, toShake).setup().get();
        RecyclerView catalogue = shake.findViewById(R.id.recycler_view);
        waitFor(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() > 0);
        layOut(catalogue);
        pick(catalogue, "Tomato");
        pick(catalogue, "Egg");
        RecyclerView selected = shake.findViewById(R.id.selection_recycler_view);
        assertEquals(2, selected.getAdapter().getItemCount());
        layOut(selected);
        assertEquals("Tomato\nEgg\n", visibleText(selected));

        // An ingredient typed twice is listed once.
        for (int i = 0; i < 2; i++) {
            ((EditText) shake.findViewById(R.id.shak_add_item_text)).setText("Lentils");
            shake.findViewById(R.id.shak_add_item_button).performClick();
        }
        assertEquals(3, selected.getAdapter().getItemCount());

        // What seismic's ShakeDetector calls when the phone is shaken.
        shake.hearShake();
        Intent toRecipes = shadowOf(shake).getNextStartedActivity();
        assertEquals(RecipeListActivity.class.getName(), toRecipes.getComponent().getClassName());

        RecipeListActivity recipes = Robolectric.buildActivity(RecipeListActivity.class, toRecipes).setup().get();
        RecyclerView list = recipes.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        String shown = visibleText(list);
        assertTrue(shown, shown.contains("Tomato Egg Scramble"));
        assertFalse(shown, shown.contains("Apple Porridge"));
    }

    private static void pick(RecyclerView catalogue, String title) {
        rowShowing(catalogue, title + "\n").findViewById(R.id.container).performClick();
    }
}
