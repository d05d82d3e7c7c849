package com.misator.recipebook.ui.activities.settings;

import static com.misator.recipebook.ScreenWait.clickButton;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.OurAppsActivity;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.SplashscreenActivity;
import com.misator.recipebook.ui.activities.aboutus.AboutUsActivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.PrefManagerUser;
import com.misator.recipebook.utils.ThemePrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.realm.Realm;

/**
 * Settings from the drawer: notifications off, vegetarian on, offline data cleared, About opened,
 * then the language switched to Spanish (the app restarts from the splash) and the light theme;
 * and the "our apps" list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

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
    public void settingsAreStoredAndApplied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefManagerUser.setUserPreference(context, PrefManagerUser.COMMON_USER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup();
        Realm realm = Realm.getDefaultInstance();
        // The home page loads its tiles, and refreshes them 700 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> realm.where(Tile.class).count() > 0);
        NavigationView nav = main.get().findViewById(R.id.nav_view);
        main.get().onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_settings));
        main.pause().stop();
        // The refresh's own requests may still be under way: wait until the tiles stay put.
        long[] seen = {-1, System.currentTimeMillis()};
        waitFor(() -> {
            long count = realm.where(Tile.class).count();
            if (count != seen[0]) {
                seen[0] = count;
                seen[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - seen[1] > 1000;
        });
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        SettingsActivity s = settings.get();
        assertEquals("English", ((TextView) s.findViewById(R.id.textViewLanguage)).getText().toString());

        s.findViewById(R.id.notification).performClick();
        assertFalse(new PrefManager(context).isNotificationEnabled());
        s.findViewById(R.id.userVegYes).performClick();
        assertEquals(PrefManagerUser.VEGETARIAN_USER, PrefManagerUser.getUserPreference(context));

        s.findViewById(R.id.clearOfflineData).performClick();
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, realm.where(Tile.class).count());
        assertEquals(s.getString(R.string.news_message_offline_data_cleared), ShadowToast.getTextOfLatestToast());

        s.findViewById(R.id.about_us).performClick();
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(s).getNextStartedActivity()).setup();
        TextView link = about.get().findViewById(R.id.link);
        assertTrue(link.getText().toString(), link.getText().toString().contains("Privacy Policy"));
        about.pause().stop().destroy();

        // Language: Spanish, then the app restarts from the splash screen.
        s.findViewById(R.id.appLanguage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        languages.getListView().performItemClick(null, 1, 1);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return s.isFinishing();
        });
        assertEquals("es", PrefManager.getUserLanguage(context));
        Intent restart = shadowOf(s).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Theme: a fresh settings screen switches to the light theme.
        ActivityController<SettingsActivity> again = Robolectric.buildActivity(SettingsActivity.class).setup();
        again.get().findViewById(R.id.lightTheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("white", new ThemePrefManager(context).getThemeName());

        // "Our apps" (nothing in the app opens it: started as its manifest entry allows). With the
        // server down and nothing stored, the failed fetch shows the error.
        server.stop();
        OurAppsActivity down = Robolectric.buildActivity(OurAppsActivity.class).setup().get();
        waitFor(() -> visibleText(down.getWindow().getDecorView()).contains(down.getString(R.string.ErrorLoading)));
        server = AppTestSupport.startServer();
        ActivityController<OurAppsActivity> apps = Robolectric.buildActivity(OurAppsActivity.class).setup();
        RecyclerView list = apps.get().findViewById(R.id.rv_recipe_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        assertEquals("Pantry Timer", ((TextView) list.getChildAt(0).findViewById(R.id.channel_title)).getText().toString());
        realm.close();
    }
}
