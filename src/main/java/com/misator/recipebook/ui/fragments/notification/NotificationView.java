/*
 * Callback through which the presenter hands the notification query result to the screen.
 */
package com.misator.recipebook.ui.fragments.notification;

import com.misator.recipebook.model.entity.notification.NotificationData;

import io.realm.RealmResults;

interface NotificationView {

    void showList(RealmResults<NotificationData> notificationCards);
}
