/*
 * Connects the notification screen to NotificationModel. onResume subscribes to the model's
 * notification stream and passes each result to the view's showList. onPause unsubscribes, so the
 * view gets results only while it is resumed. Deletions and marking notifications read are passed
 * straight to the model.
 */
package com.misator.recipebook.ui.fragments.notification;

import com.misator.recipebook.model.entity.notification.NotificationData;
import com.misator.recipebook.model.network.notification.NotificationModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

class NotificationFragmentPresenter implements Presenter{

    private final NotificationModel model;

    private NotificationView view;
    /**
     * Holds the current subscription only, and it is replaced on each resume.
     */
    private Subscription listDataSubscription;

    NotificationFragmentPresenter(NotificationView view, NotificationModel model){
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate(){
    }
    @Override
    public void onDestroy() {

    }

    private void showAllNotifications(){

        // Any earlier subscription is dropped first, so two resumes with no pause between them do
        // not leave two streams calling showList.
        if(listDataSubscription != null){
            listDataSubscription.unsubscribe();
        }
        listDataSubscription = model.getAllNotifications().subscribe(new Action1<RealmResults<NotificationData>>() {
            @Override
            public void call(RealmResults<NotificationData> notificationCards) {
                view.showList(notificationCards);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    public void setNotificationReadStatus(){
        model.setNotificationReadStatus();
    }

    @Override
    public void onPause() {
        if(listDataSubscription != null){
            listDataSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        showAllNotifications();
    }

    void deleteNotification(String uuid){
        model.deleteNotification(uuid);
    }

    void deleteAllNotifications(){
        model.deleteAllNotification();
    }

}
