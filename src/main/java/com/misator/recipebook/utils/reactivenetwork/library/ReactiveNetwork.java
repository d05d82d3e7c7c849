package com.misator.recipebook.utils.reactivenetwork.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Connectivity changes of the device as an RxJava Observable.
 */
public class ReactiveNetwork {

    /**
     * Emits the current connectivity on subscribe, then each changed state after a connectivity
     * broadcast. Unsubscribing unregisters the receiver.
     */
    public static Observable<Connectivity> observeNetworkConnectivity(final Context context) {
        return Observable.create((Observable.OnSubscribe<Connectivity>) subscriber -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    subscriber.onNext(Connectivity.create(context));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
            subscriber.onNext(Connectivity.create(context));
        }).distinctUntilChanged(Connectivity::getState);
    }
}
