package com.misator.recipebook.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.MessageEvent;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.model.entity.home.HomeUpdateCheck;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipedetail.Recipe;
import com.misator.recipebook.receiver.AppUpdateReceiver;
import com.misator.recipebook.services.analyticsdaemon.DaemonBootReceiver;
import com.misator.recipebook.services.analyticsdaemon.DaemonSchedulingService;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.recipedetail.ListenerService;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The receivers and services the system starts, each started the way its manifest entry asks. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private StubServer server;
    private Application app;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        AppTestSupport.endProcess(server);
    }

    @Test
    public void appUpdateMakesTheHomeCheckForUpdates() {
        realm.executeTransaction(r -> {
            HomeUpdateCheck check = new HomeUpdateCheck();
            check.setUpdatedId("1");
            check.setUpdatedDate("2024-03-02");
            r.copyToRealmOrUpdate(check);
        });
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.fromParts("package", app.getPackageName(), null));
        // Robolectric registers manifest receivers by action only, so the data-matched one is
        // resolved through the package manager and called as the system calls it.
        String receiver = app.getPackageManager().queryBroadcastReceivers(replaced, 0).get(0).activityInfo.name;
        assertEquals(AppUpdateReceiver.class.getName(), receiver);
        new AppUpdateReceiver().onReceive(app, replaced);
        assertEquals("", realm.where(HomeUpdateCheck.class).findFirst().getUpdatedDate());
    }

    @Test
    public void bootReArmsTheDaemonAlarmWhoseServiceSendsTheHit() {
        new PrefManager(app).setAnalyticsDaemonJson("[{\"event_type\":\"event_track\",\"event_category\":\"Home\","
                + "\"event_action\":\"open\",\"event_label\":\"daily\",\"fire_time\":1700000000000}]");
        // Arming the daemon enabled its boot receiver before the reboot.
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, DaemonBootReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DaemonSchedulingService.class.getName(), start.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        Robolectric.buildIntentService(DaemonSchedulingService.class, start).create().handleIntent();
        // The wake lock goes once the hit for the stored entry is sent.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void appIndexingIndexesTheStoredRecipesAndTiles() {
        realm.executeTransaction(r -> {
            Tile tile = new Tile();
            tile.setUrl("c1");
            tile.setName("Breakfast");
            r.copyToRealmOrUpdate(tile);
            r.copyToRealmOrUpdate(data("RBK121", "Banana Bread"));
        });
        Intent update = new Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(app.getPackageName());
        ComponentName service = app.getPackageManager().resolveService(update, 0).getComponentInfo().getComponentName();
        assertEquals(AppIndexingService.class.getName(), service.getClassName());
        Robolectric.buildIntentService(AppIndexingService.class, update.setComponent(service)).create().handleIntent();
        assertEquals("dropped 2 update(s)", ShadowLog.getLogsForTag("FirebaseAppIndex").get(0).msg);
    }

    @Test
    public void wearMessageIsPassedOnInsideTheApp() {
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter(Intent.ACTION_SEND));
        ListenerService service = Robolectric.buildService(ListenerService.class,
                new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED")).create().get();
        service.onMessageReceived(message("/recipe_message_path", "RBK121"));
        service.onMessageReceived(message("/other_path", "RBK122"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("RBK121"), received);
    }

    private static Data data(String id, String title) {
        Recipe recipe = new Recipe();
        recipe.setTitle(title);
        Data data = new Data();
        data.setRecipeId(id);
        data.setRecipe(recipe);
        return data;
    }

    private static MessageEvent message(String path, String text) {
        return new MessageEvent() {
            @Override
            public int getRequestId() {
                return 1;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return text.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getSourceNodeId() {
                return "watch";
            }
        };
    }
}
