package com.misator.recipebook.model;

import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.misator.recipebook.model.entity.Migration;
import com.misator.recipebook.model.entity.notification.AdditionalData;
import com.misator.recipebook.model.entity.notification.NotificationData;
import com.misator.recipebook.model.network.notification.NotificationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import rx.Subscription;

/**
 * The notification list through the app's NotificationModel: pushes stored the way
 * RecipeBookApplication stores them, read back newest first, marked read, deleted one by one and
 * all at once, with the model's live results re-emitting after each change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmStoreTest {

    private Realm realm;

    @Before
    public void openRealmLikeTheApplication() {
        Realm.init(RuntimeEnvironment.getApplication());
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(18)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void notificationsAreStoredQueriedUpdatedAndDeleted() {
        NotificationModel model = NotificationModel.getInstance();
        List<RealmResults<NotificationData>> emitted = new ArrayList<>();
        Subscription subscription = model.getAllNotifications().subscribe(emitted::add);
        assertEquals(1, emitted.size());
        assertTrue(emitted.get(0).isEmpty());

        storePush("n1", "Soup is ready", 1000L);
        storePush("n2", "New curry", 2000L);
        idle();
        RealmResults<NotificationData> shown = emitted.get(emitted.size() - 1);
        assertEquals(3, emitted.size());
        assertEquals("n2", shown.get(0).getNotificationID());
        assertEquals("n1", shown.get(1).getNotificationID());
        assertEquals(2, realm.where(AdditionalData.class).count());
        assertEquals("r-n1", shown.get(1).getAdditionalData().getRecipeId());

        // Same primary key: the stored row is replaced, and the object already handed out sees it.
        NotificationData n1 = shown.get(1);
        storePush("n1", "Soup is cold", 1000L);
        assertEquals(2, shown.size());
        assertEquals("Soup is cold", n1.getTitle());

        model.setNotificationReadStatus();
        waitFor(() -> realm.where(NotificationData.class).equalTo("notificationReadSatus", false).count() == 0);
        assertTrue(shown.get(0).isNotificationReadSatus());

        int before = emitted.size();
        model.deleteNotification("n1");
        waitFor(() -> shown.size() == 1);
        assertEquals("n2", shown.get(0).getNotificationID());
        waitFor(() -> emitted.size() > before);

        model.deleteAllNotification();
        waitFor(() -> emitted.get(emitted.size() - 1).isEmpty());
        assertNull(realm.where(NotificationData.class).findFirst());

        subscription.unsubscribe();
        realm.close();
    }

    // As RecipeBookApplication's push handler does it.
    private void storePush(String id, String title, long time) {
        realm.executeTransaction(realm1 -> {
            AdditionalData additionalData = realm1.createObject(AdditionalData.class);
            additionalData.setRecipeId("r-" + id);
            NotificationData notificationData = new NotificationData();
            notificationData.setNotificationID(id);
            notificationData.setTitle(title);
            notificationData.setDateTime(time);
            notificationData.setAdditionalData(additionalData);
            notificationData.setNotificationReadSatus(false);
            realm1.copyToRealmOrUpdate(notificationData);
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
