package com.misator.recipebook.ui.activities.directions;

import static com.misator.recipebook.AppTestSupport.openRecipe;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From a recipe's detail screen: cook mode pages through the server's steps and lists the
 * ingredients; tapping the photo opens it full screen under the recipe's name.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectionsActivityTest {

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
    public void cookModeStepsAndPhotoZoomFromRecipeDetail() {
        RecipeDetailActivity detail = openRecipe("RBK101", "Spinach Cheese Omelette");
        waitFor(() -> detail.findViewById(R.id.button_cook_mode).isShown());

        detail.findViewById(R.id.button_cook_mode).performClick();
        Intent toCookMode = shadowOf(detail).getNextStartedActivity();
        DirectionsActivity cook = Robolectric.buildActivity(DirectionsActivity.class, toCookMode).setup().get();
        ViewPager pager = cook.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        View left = cook.findViewById(R.id.buttonLeft);
        assertEquals(View.GONE, left.getVisibility());
        cook.findViewById(R.id.buttonRight).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(View.VISIBLE, left.getVisibility());
        String step2 = visibleText(pager);
        assertTrue(step2, step2.contains("Step 2\nWilt the spinach in the butter."));

        cook.findViewById(R.id.ingredients).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(4, items.getAdapter().getCount());
        assertEquals("3 pcs Egg", items.getAdapter().getItem(0));

        detail.findViewById(R.id.recipe_image).performClick();
        Intent toZoom = shadowOf(detail).getNextStartedActivity();
        ImageViewActivity zoom = Robolectric.buildActivity(ImageViewActivity.class, toZoom).setup().get();
        assertEquals("Spinach Cheese Omelette", ((TextView) zoom.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
