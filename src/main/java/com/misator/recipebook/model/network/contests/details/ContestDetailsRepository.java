/*
 * Serves contest details from Realm and asks the network for fresh data for each id at most once
 * per wait window. getContestDetails checks that id's last request time; if the window has passed,
 * it starts the data loader and records the time. It then returns a live query of the stored
 * details whose cid matches the id. The loading subject starts false and is shared with the
 * loader.
 */
package com.misator.recipebook.model.network.contests.details;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.contests.details.ContestDetails;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

class ContestDetailsRepository implements Closeable {
    private final Realm realm;
    /**
     * Keyed by contest id, with the time in milliseconds when a request started, so each id has
     * its own window.
     */
    private Map<String, Long> lastNetworkRequest = new HashMap<>();
    private static final long MINIMUM_NETWORK_WAIT_SEC = 2;
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);
    private BehaviorSubject<String> messageLoading = BehaviorSubject.create("");
    private final ContestDetailsDataLoader dataLoader;

    @UiThread
    ContestDetailsRepository(@NonNull  Context context) {
        realm = Realm.getDefaultInstance();
        dataLoader = new ContestDetailsDataLoader(context);
    }

    /**
     * With no entry it returns Long.MAX_VALUE, so a new id always loads; 2500 ms truncates to 2,
     * which is not above the limit, and 3000 ms gives 3, which is.
     */
    private long timeSinceLastNetworkRequest(@NonNull String hub) {

        Long lastNetworkRequest = this.lastNetworkRequest.get(hub);
        if (lastNetworkRequest != null) {
            long difference = System.currentTimeMillis() - lastNetworkRequest;
            return TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS);
        } else {
            return Long.MAX_VALUE;
        }
    }

    @UiThread
    Observable<String> observeMessage() {
        return messageLoading.asObservable();
    }

    @UiThread
    Observable<Boolean> observeNetworkLoading() {
        return networkLoading.asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }

    @UiThread
    Observable<RealmResults<ContestDetails>> getContestDetails(String id,String language) {

        if (timeSinceLastNetworkRequest(id) > MINIMUM_NETWORK_WAIT_SEC) {
            dataLoader.loadData(realm, networkLoading,id,language);
            // The time is recorded when the request starts, whatever its outcome, so a failed
            // request still blocks retries for that id during the window.
            lastNetworkRequest.put(id, System.currentTimeMillis());
        }
        // Returned even when no request was made; the results stay empty until details for this id
        // have been written.
        return realm.where(ContestDetails.class).equalTo("cid",id).findAll().asObservable();
    }
}
