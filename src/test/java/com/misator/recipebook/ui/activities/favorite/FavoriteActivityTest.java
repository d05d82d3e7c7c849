package com.misator.recipebook.ui.activities.favorite;

import static com.misator.recipebook.AppTestSupport.openRecipe;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForRequests;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

/**
 * A recipe marked favourite on its detail screen is listed in the collection opened from the
 * main screen's drawer, and its card opens the recipe again.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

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
    public void favouriteFromDetailIsInTheCollection() {
        Context context = RuntimeEnvironment.getApplication();
        RecipeDetailActivity detail = openRecipe("RBK101", "Spinach Cheese Omelette");
        detail.findViewById(R.id.button_favorite).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        Intent toFavourites = shadowOf(main).getNextStartedActivity();

        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class, toFavourites).setup().get();
        RecyclerView grid = favourites.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        layOut(grid);
        assertTrue(visibleText(grid).contains("Spinach Cheese Omelette"));

        grid.getChildAt(0).findViewById(R.id.container).performClick();
        Intent toRecipe = shadowOf(favourites).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), toRecipe.getComponent().getClassName());
        assertTrue(toRecipe.getExtras().toString().contains("RBK101"));

        // Signed out, removing it from the card's menu drops it once the server has answered.
        grid.getChildAt(0).performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    /** Idles until the app's requests are answered and the Realm writes their answers start are done. */
    private static void settle() {
        waitForRequests();
        AtomicBoolean written = new AtomicBoolean();
        Realm.getDefaultInstance().executeTransactionAsync(realm -> { }, () -> written.set(true));
        waitFor(written::get);
    }
}
