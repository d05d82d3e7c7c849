package com.misator.recipebook.ui.activities.shoppinglist;

import static com.misator.recipebook.ScreenWait.clickButton;
import static com.misator.recipebook.ScreenWait.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

/**
 * A manual list made through "new list" shows on the shopping list screen; tapping an ingredient
 * marks it purchased, and the mark is still there when the screen is opened again; deleting the
 * list leaves the empty list's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {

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
    public void newListShowsAndPurchaseIsKept() {
        ActivityController<ShoppingListActivity> listController = Robolectric.buildActivity(ShoppingListActivity.class).setup();
        ShoppingListActivity listActivity = listController.get();
        assertEquals(View.VISIBLE, listActivity.findViewById(R.id.warning).getVisibility());

        // "New list" opens the add screen; a title and two items are saved there.
        listActivity.findViewById(R.id.fab_new_shopping_list).performClick();
        Intent addIntent = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(ShoppingListAddActivity.class.getName(), addIntent.getComponent().getClassName());
        listController.pause().stop();
        ActivityController<ShoppingListAddActivity> addController = Robolectric.buildActivity(ShoppingListAddActivity.class, addIntent).setup();
        ShoppingListAddActivity addActivity = addController.get();
        ((EditText) addActivity.findViewById(R.id.et_prompt_add_shopping_title)).setText("Weekend");
        EditText item = addActivity.findViewById(R.id.ed_prompt_add_shopping_item);
        item.setText("Milk");
        addActivity.findViewById(R.id.btn_prompt_add_shopping_add).performClick();
        item.setText("Bread");
        addActivity.findViewById(R.id.btn_prompt_add_shopping_add).performClick();
        shadowOf(addActivity).clickMenuItem(R.id.shoplist_ok);
        assertTrue(addActivity.isFinishing());
        addController.pause().stop().destroy();

        listController.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, listActivity.findViewById(R.id.warning).getVisibility());
        TextView milk = ingredientRow(listActivity, "Weekend", "Milk");
        assertEquals(0, milk.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        milk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listController.pause().stop().destroy();

        IngredientItem stored = Realm.getDefaultInstance().where(IngredientItem.class)
                .equalTo(IngredientItem.ITEM, "Milk").findFirst();
        assertNotNull(stored);
        assertTrue(stored.getPurchaseStatus());

        ActivityController<ShoppingListActivity> again = Robolectric.buildActivity(ShoppingListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView milkAgain = ingredientRow(again.get(), "Weekend", "Milk");
        assertTrue((milkAgain.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        TextView bread = ingredientRow(again.get(), "Weekend", "Bread");
        assertEquals(0, bread.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // Deleting the only list leaves the empty list's message.
        RecyclerView cards = again.get().findViewById(R.id.shopping_list_recycler_view);
        ((Toolbar) cards.getChildAt(0).findViewById(R.id.item_toolbar)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.warning).getVisibility());
        again.pause().stop().destroy();
    }

    private static TextView ingredientRow(ShoppingListActivity activity, String title, String name) {
        RecyclerView recyclerView = activity.findViewById(R.id.shopping_list_recycler_view);
        layOut(recyclerView);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            TextView cardTitle = card.findViewById(R.id.shopping_item_title);
            if (!title.equals(cardTitle.getText().toString())) {
                continue;
            }
            LinearLayout rows = card.findViewById(R.id.ingredients_container);
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView row = rows.getChildAt(j).findViewById(R.id.ingredient_item);
                if (name.equals(row.getText().toString())) {
                    return row;
                }
            }
        }
        throw new AssertionError(name + " not shown under " + title);
    }
}
