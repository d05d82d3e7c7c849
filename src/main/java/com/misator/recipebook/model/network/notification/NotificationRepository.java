/*
 * Reads and edits locally stored notifications through one Realm opened on the UI thread. Reads
 * return a live, newest-first query as an Observable. Every write runs in an asynchronous
 * transaction on the background Realm handed to execute, and its changes then reach the query's
 * subscribers. Nothing here waits for a write to finish or reports a failure.
 */
package com.misator.recipebook.model.network.notification;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.notification.NotificationData;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;

import rx.Observable;

class NotificationRepository implements Closeable {

    private final Realm realm;


    @UiThread
    NotificationRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    void deleteNotification(final String notificationID) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Removes every row whose notificationID equals the argument; if nothing matches,
                // the table is unchanged.
                RealmResults<NotificationData> results =
                        realm.where(NotificationData.class).equalTo("notificationID", notificationID).findAll();
                results.deleteAllFromRealm();

            }
        });
    }

    @UiThread
    Observable<RealmResults<NotificationData>> getAllNotifications() {
        // Sorted by dateTime with the newest first. The results stay live, so the Observable emits
        // again after the asynchronous writes in this class commit.
        RealmResults<NotificationData> overs = realm.where(NotificationData.class)
                .findAll()
                .sort("dateTime", Sort.DESCENDING);

        return overs.asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }

    public void setNotificationReadStatus() {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Selects only unread rows through the notificationReadSatus field and sets each
                // one to true; rows already read are untouched.
                RealmResults<NotificationData> results =
                        realm.where(NotificationData.class).equalTo("notificationReadSatus", false).findAll();

                if (results.size() > 0) {

                    for (int i = 0; i < results.size(); i++) {
                        results.get(i).setNotificationReadSatus(true);
                    }
                }
            }
        });
    }

    void deleteAllNotifications() {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmResults<NotificationData> results =
                        realm.where(NotificationData.class).findAll();

                results.deleteAllFromRealm();

            }
        });
    }

}
