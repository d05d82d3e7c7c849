package com.misator.recipebook.ui.activities.authentication;

import static com.misator.recipebook.AppTestSupport.read;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.AuthUIActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.shoppinglist.ShoppingListActivity;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLEncoder;

import io.realm.Realm;

/**
 * Opening the own profile while signed out goes through sign-in; the backend login then restores
 * the favourites, shopping list and bookmarks the user keeps on the server, and the profile shows;
 * logging out from there signs the user out again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        System.setProperty("recipebook.signin.uid", "firebase-asha");
        System.setProperty("recipebook.signin.name", "Asha Rao");
        System.setProperty("recipebook.signin.email", "asha@mail.example");
    }

    @After
    public void tearDown() {
        System.clearProperty("recipebook.signin.uid");
        System.clearProperty("recipebook.signin.name");
        System.clearProperty("recipebook.signin.email");
        AppTestSupport.endProcess(server);
    }

    @Test
    public void profileGateSignsInAndRestoresUserData() throws Exception {
        // What u1 (Asha) saved from another device.
        read(server.url() + "/rbkuser/v1/addon.php?json=" + URLEncoder.encode(
                "{\"userappid\":\"u1\",\"method\":\"insert\",\"type\":\"favlist\",\"data\":[{\"itemid\":\"RBK101\"}]}", "UTF-8"));
        read(server.url() + "/rbkuser/v1/addon.php?json=" + URLEncoder.encode("{\"userappid\":\"u1\",\"method\":\"insert\",\"type\":\"shoppinglist\","
                + "\"data\":[{\"itemid\":\"RBK101\",\"title\":\"Omelette\",\"items\":[\"Egg\",\"Butter\"]},"
                + "{\"itemid\":\"RBK102\",\"title\":\"Pancakes\",\"items\":[\"Banana\",\"Butter\"]}]}", "UTF-8"));
        read(server.url() + "/feed.php?action=bookmark&userid=u1&method=add&itemid=f4");

        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 12)).setup();
        ShadowActivity.IntentForResult toSignIn = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), toSignIn.intent.getComponent().getClassName());

        // The sign-in screen opens the sign-in service at once; the service signs in the test user.
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn.intent).setup();
        ShadowActivity.IntentForResult toService = shadowOf(signIn.get()).getNextStartedActivityForResult();
        AuthUIActivity service = Robolectric.buildActivity(AuthUIActivity.class, toService.intent).setup().get();
        shadowOf(signIn.get()).receiveResult(toService.intent, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());

        waitFor(() -> signIn.get().isFinishing());
        assertEquals(1235, shadowOf(signIn.get()).getResultCode());
        assertEquals("u1", PrefManager.getLoginToken(context));
        assertEquals("Asha Rao", PrefManager.getLoginName(context));

        Realm realm = Realm.getDefaultInstance();
        waitFor(() -> realm.where(Data.class).equalTo("recipe_id", "RBK101").findFirst() != null
                && realm.where(ShoppingListData.class).equalTo("recipeId", "RBK101").findFirst() != null
                && realm.where(BookmarkItem.class).findFirst() != null);
        Data favourite = realm.where(Data.class).equalTo("recipe_id", "RBK101").findFirst();
        assertTrue(favourite.isFavoriteState());
        assertEquals("Spinach Cheese Omelette", favourite.getRecipe().getTitle());
        // Butter is on both lists; each restored list opens its recipe.
        assertEquals(2, realm.where(ShoppingListData.class).equalTo("recipeId", "RBK101").findFirst().getIngredientItems().size());
        waitFor(() -> realm.where(ShoppingListData.class).equalTo("recipeId", "RBK102").findFirst().getIngredientItems().size() == 2);
        ShoppingListActivity lists = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        View recyclerView = lists.findViewById(R.id.shopping_list_recycler_view);
        layOut(recyclerView);
        rowShowing(recyclerView, "Pancakes").findViewById(R.id.item_toolbar).performClick();
        Intent toRecipe = shadowOf(lists).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), toRecipe.getComponent().getClassName());
        assertTrue(toRecipe.getExtras().toString().contains("RBK102"));
        assertEquals("Tomatoes are in season", realm.where(BookmarkItem.class).findFirst().getTitle());
        realm.close();

        // Back on the main screen the own profile opens with the server's data.
        shadowOf(main.get()).receiveResult(toSignIn.intent, 1235, null);
        waitFor(() -> main.get().findViewById(R.id.textVieFollowersCount) != null
                && "2".equals(((TextView) main.get().findViewById(R.id.textVieFollowersCount)).getText().toString()));
        assertEquals("Asha Rao", ((TextView) main.get().findViewById(R.id.textViewUserName)).getText().toString());
        assertEquals("2", ((TextView) main.get().findViewById(R.id.textVieFollowingCount)).getText().toString());

        // Log out from the profile page: signed out, bookmarks dropped, back on the home page.
        shadowOf(main.get()).clickMenuItem(R.id.action_logout);
        waitFor(() -> main.get().findViewById(R.id.textVieFollowersCount) == null);
        assertEquals("", PrefManager.getLoginToken(context));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Realm after = Realm.getDefaultInstance();
        assertEquals(0, after.where(BookmarkItem.class).count());
        after.close();
        signIn.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
