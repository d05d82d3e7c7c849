package com.misator.recipebook.ui.activities.recipedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.Migration;
import com.misator.recipebook.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens a recipe by id with no name, as push and deep-link callers do: the hint title shows, then
 * the replacement server's recipe fills the title and the ingredient rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecipeDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("recipebook.server", server.url());
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(18)
                .migration(new Migration())
                .build());
    }

    @After
    public void tearDown() {
        System.clearProperty("recipebook.server");
        server.stop();
    }

    @Test
    public void showsTheRecipeFromTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<RecipeDetailActivity> controller = Robolectric.buildActivity(
                RecipeDetailActivity.class, RecipeDetailActivity.getIntent(context, "101", "")).setup();
        RecipeDetailActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.recipe_title);
        assertEquals(activity.getString(R.string.hint_recipe_detail_title), title.getText().toString());

        LinearLayout ingredients = activity.findViewById(R.id.ingredient_container);
        waitFor(() -> ingredients.getChildCount() > 0);
        assertEquals("Spinach Cheese Omelette", title.getText().toString());
        String shown = allText(ingredients);
        assertTrue(shown, shown.contains("Spinach"));
        assertTrue(shown, shown.contains("Egg"));
        // One header row plus the four ingredients.
        assertEquals(5, ingredients.getChildCount());

        controller.pause().stop().destroy();
    }

    private static String allText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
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

    // The request runs on Rx's io thread and the Realm write on a background thread; both report
    // back on the main looper.
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
