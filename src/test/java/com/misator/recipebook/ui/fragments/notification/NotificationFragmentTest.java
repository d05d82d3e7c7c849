package com.misator.recipebook.ui.fragments.notification;

import static com.misator.recipebook.ScreenWait.clickButton;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.rowShowing;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.fragments.EmptyListFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push delivered through OneSignal is stored and counted: the main screen shows the badge, opening
 * it from the shade opens its recipe,
 * the notification page lists it (and clears the badge), a tap opens its recipe and delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
// OneSignal keeps its state (the activities it follows, whether the app is in front) for the life of
// the process: a sandbox of its own gives it a fresh one, as a device's process after install.
@Config(instrumentedPackages = "com.onesignal")
public class NotificationFragmentTest {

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
    public void pushesAreListedOpenTheirRecipeAndAreDeleted() throws Exception {
        receivePush("n-1", "Recipe of the day", "Try the banana pancakes",
                new JSONObject().put("type", "single_recipe").put("recipe_id", "RBK102").put("param", "Banana Pancakes"));
        receivePush("n-2", "New recipes", "Fresh pasta ideas",
                new JSONObject().put("type", "recipes").put("param", "#pasta"));

        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup().get();
        TextView badge = main.findViewById(R.id.notification_badge);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());

        // Opened from the shade while the main screen is in front: the app opens its recipe from there.
        NotificationManager shade = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(shade).getAllNotifications().stream()
                .filter(n -> "Recipe of the day".equals(n.extras.getString(Notification.EXTRA_TITLE)))
                .findFirst().get().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString().contains("RBK102"));

        badge.performClick();
        waitFor(() -> page(main) instanceof NotificationFragment);
        RecyclerView list = page(main).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layOut(list);
        String shown = visibleText(list);
        assertTrue(shown, shown.contains("Recipe of the day") && shown.contains("Try the banana pancakes"));
        assertEquals(View.GONE, badge.getVisibility());

        View recipeRow = rowShowing(list, "Recipe of the day");
        recipeRow.findViewById(R.id.container).performClick();
        Intent toRecipe = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), toRecipe.getComponent().getClassName());
        assertTrue(toRecipe.getExtras().toString().contains("RBK102"));

        recipeRow.findViewById(R.id.delete_notification).performClick();
        clickButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        shadowOf(main).clickMenuItem(R.id.action_delete_all);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> page(main) instanceof EmptyListFragment);
    }

    /** A push as the messaging service hands it to OneSignal: its fields as extras of the c2dm broadcast. */
    private static void receivePush(String id, String title, String body, JSONObject additionalData) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(context.getPackageName())
                .putExtra("title", title).putExtra("alert", body)
                .putExtra("custom", new JSONObject().put("i", id).put("a", additionalData).toString()), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
