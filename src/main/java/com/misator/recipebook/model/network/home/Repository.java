package com.misator.recipebook.model.network.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.home.Tile;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Holds the Realm opened at construction and passes it, with both subjects, to every load. close
 * releases the Realm.
 */
class Repository implements Closeable {
    private static final String TAG = "Repository";

    private final Realm realm;
    private final HomeDataLoader dataLoader; // get data from network and local storage.
    /*
      used for the network usage status on the screen.
     */
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);

    /*
      used for the message status on the screen.
     */
    private BehaviorSubject<Integer> messageLoading = BehaviorSubject.create(0);


    @UiThread
    Repository(Context context) {
        // Realm instances are tied to their thread, hence the UI-thread requirement on this class.
        realm = Realm.getDefaultInstance();
        dataLoader = new HomeDataLoader(context);
    }

    /**
     * Message to display on the screen.
     *
     * @return Observable stream of message codes.
     */
    @UiThread
    Observable<Integer> observeMessages() {
        return messageLoading.asObservable();
    }

    /**
     * is the progress bar should be set in the activity.
     *
     * @return Observable stream.
     */
    @UiThread
    Observable<Boolean> observeNetworkUsage() {
        return networkLoading.asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }

    /**
     * load tiles to realm Database.
     *
     * @param page		current page number.
     * @param refresh 	used to force reload data from server.
     */
    @UiThread
    Observable<RealmResults<Tile>> loadTiles(@NonNull String page, boolean refresh, String language) {
        // The network load runs asynchronously. The returned stream covers all stored tiles, not
        // just this page, sorted by order, and emits again whenever they change.
        dataLoader.loadData(page, realm, networkLoading, messageLoading, refresh, language);
        return realm.where(Tile.class)
                .findAll()
                .sort("order", Sort.ASCENDING)
                .asObservable();
    }

    /*
     *      sync shopping items which are not backed up to the server.
     */
    void syncShoppingListForBackup(Context context){
        dataLoader.syncShoppingListForBackupIsFalse(context);

    }
    /*
     *      Sync all favorites which are not backed up to the server.
     */
    void syncFavoriteForBackup(Context context){
        dataLoader.syncFavoriteListForBackup(context);
    }
}
