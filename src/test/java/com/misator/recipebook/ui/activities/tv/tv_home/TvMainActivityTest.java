package com.misator.recipebook.ui.activities.tv.tv_home;

import static com.misator.recipebook.AppTestSupport.launchTv;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static com.misator.recipebook.ScreenWait.waitForText;
import static com.misator.recipebook.ScreenWait.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;

import com.google.android.material.snackbar.Snackbar;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.favorite.FavoriteModel;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.favorite.FavoriteActivity;
import com.misator.recipebook.ui.activities.shoppinglist.ShoppingListActivity;
import com.misator.recipebook.ui.activities.tv.tv_details.Details_class;
import com.misator.recipebook.ui.activities.tv.tv_recipelist.TvRecipeListActivity;
import com.misator.recipebook.ui.activities.tv.tv_search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.realm.RealmResults;

import java.time.Duration;
import java.util.stream.IntStream;

/**
 * The TV launcher's browse rows lead to a category's recipes and a recipe's details and nutrition;
 * its search lists the matching recipes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class TvMainActivityTest {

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
    public void browseRowOpensTheCategoryAndTheRecipe() {
        Activity browse = launchTv();
        card(browse, "Popular now").performClick();
        Activity list = follow(browse, TvRecipeListActivity.class);
        card(list, "Banana Bread").performClick();
        Activity details = follow(list, Details_class.class);

        TextView name = details.findViewById(R.id.recipe_name);
        waitForValue(() -> name.getText().toString().equalsIgnoreCase("Banana Bread") ? name : null);
        details.findViewById(R.id.nutrition_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View nutrition = ((Details_class) details).getSupportFragmentManager().findFragmentByTag("nutrition").getView();
        String shown = waitForText(nutrition, text -> text.contains("Calories"));
        assertTrue(shown, shown.contains("280") && shown.contains("40 g"));
        details.findViewById(R.id.Scroll_Down).performClick();
        assertTrue(details.findViewById(R.id.relativeLayoutIngredient).isShown());
        ViewGroup ingredientRows = details.findViewById(R.id.tv_ingredient_container);
        String ingredients = visibleText(ingredientRows);
        assertTrue(ingredients, ingredients.contains("Banana") && ingredients.contains("Flour"));

        // "View" on the snackbars after adding a favourite and an ingredient opens that list.
        details.findViewById(R.id.favorite_container).performClick();
        pressSnackbarView(details, "Added to favorites");
        assertEquals(FavoriteActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        ingredientRows.getChildAt(1).findViewById(R.id.ingredient_parent).performClick();
        pressSnackbarView(details, "added to the shopping list");
        assertEquals(ShoppingListActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favoriteRowFollowsTheDetailScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), TvMainActivity.class);
        ActivityController<TvMainActivity> browse = Robolectric.buildActivity(TvMainActivity.class, intent).setup();
        MainFragment rows = (MainFragment) browse.get().getFragmentManager().findFragmentById(R.id.main_browse_fragment);
        card(browse.get(), "Popular now").performClick();
        browse.pause().stop();
        Activity list = follow(browse.get(), TvRecipeListActivity.class);
        card(list, "Banana Bread").performClick();
        Activity details = follow(list, Details_class.class);
        TextView name = details.findViewById(R.id.recipe_name);
        waitForValue(() -> name.getText().toString().equalsIgnoreCase("Banana Bread") ? name : null);

        RealmResults<Data> favorites = FavoriteModel.getInstance(details).getFavoritedRecipes();
        details.findViewById(R.id.favorite_container).performClick();
        waitFor(() -> favorites.size() == 1);
        browse.restart().start().resume();
        assertEquals(1, ((ListRow) rows.getAdapter().get(2)).getAdapter().size());

        // Removing the only favourite empties the row.
        browse.pause().stop();
        details.findViewById(R.id.favorite_container).performClick();
        waitFor(favorites::isEmpty);
        browse.restart().start().resume();
        assertEquals(0, ((ListRow) rows.getAdapter().get(2)).getAdapter().size());
    }

    @Test
    public void searchListsTheMatchingRecipes() {
        Activity browse = launchTv();
        browse.findViewById(androidx.leanback.R.id.title_orb).performClick();
        Activity search = follow(browse, SearchActivity.class);
        // Voice search starts first (no microphone permission); the user moves to the text field.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(search).getNextStartedActivity().getAction());
        EditText query = search.findViewById(androidx.leanback.R.id.lb_search_text_editor);
        query.requestFocus();
        query.setText("tomato");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search bar submits half a second after the keyboard's search key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity list = follow(search, TvRecipeListActivity.class);
        card(list, "Tomato Egg Scramble");
        card(list, "Tomato Pasta");
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = waitForValue(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Presses "View" on the snackbar that shows the message (an earlier one may still be leaving). */
    private static void pressSnackbarView(Activity activity, String message) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View bar = waitForValue(() -> IntStream.range(0, content.getChildCount()).mapToObj(content::getChildAt)
                .filter(v -> v instanceof Snackbar.SnackbarLayout && ((TextView) v.findViewById(
                        com.google.android.material.R.id.snackbar_text)).getText().toString().contains(message))
                .findFirst().orElse(null));
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    private static ImageCardView card(Activity activity, String title) {
        return waitForValue(() -> find(activity.getWindow().getDecorView(), title));
    }

    private static ImageCardView find(View view, String title) {
        if (view instanceof ImageCardView && title.contentEquals(((ImageCardView) view).getTitleText())) {
            return (ImageCardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageCardView card = find(((ViewGroup) view).getChildAt(i), title);
                if (card != null) {
                    return card;
                }
            }
        }
        return null;
    }
}
