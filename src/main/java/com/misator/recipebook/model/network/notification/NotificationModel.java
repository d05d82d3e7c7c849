/*
 * Lazily created process-wide singleton that forwards reading, deleting and marking notifications
 * as read to a single repository; no network work happens here. The repository's Realm is opened
 * on the first getInstance call, so that call must come from the UI thread, and it is closed when
 * this object is finalized.
 */
package com.misator.recipebook.model.network.notification;

import com.misator.recipebook.model.entity.notification.NotificationData;

import io.realm.RealmResults;

import rx.Observable;

public class NotificationModel {

    private final NotificationRepository repository;
    private static NotificationModel instance;

    private NotificationModel(NotificationRepository repository) {
        this.repository = repository;
    }

    public static synchronized NotificationModel getInstance() {
        if (instance == null) {
            NotificationRepository repository = new NotificationRepository();
            instance = new NotificationModel(repository);
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    public Observable<RealmResults<NotificationData>> getAllNotifications() {
        return repository.getAllNotifications();
    }

    public void deleteNotification(String notificationID) {
        repository.deleteNotification(notificationID);
    }

    public void setNotificationReadStatus() {
        repository.setNotificationReadStatus();
    }

    public void deleteAllNotification() {
        repository.deleteAllNotifications();
    }
}
