package com.misator.recipebook.model.network.home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.home.Tile;

import io.realm.RealmResults;

import rx.Observable;

/**
 * single access point for the home screen.
 * all the objects should be created from this class.
 * <p>
 * Model is used to load data from repository without any problem.
 */
public class Model {
    private static final String TAG = "Model";
    /**
     * Process-wide single instance, and with it one Repository and one Realm.
     */
    private static Model instance;
    private final Repository repository;
    private String page;

    private Model(Repository repository) {
        this.repository = repository;
        page = "0"; // after data load from server, home should be the default page.
    }

    /**
     * Synchronized so concurrent first calls build only one Repository. Only the first caller's
     * context is used.
     */
    public static synchronized Model getInstance(Context context) {
        if (instance == null) {
            Repository repository = new Repository(context);
            instance = new Model(repository);
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    /**
     * get the current page which is displayed in the screen.
     *
     * @return number in string format.
     */
    public @NonNull
    String getCurrentPage() {
        return page;
    }

    /**
     * provide the tiles of the current page from the repository.
     *
     * @return tiles from realm database sorted by order.
     */
    public Observable<RealmResults<Tile>> getTilesFromSelectedPage(String language) {
        // Not a refresh, so the 2-second per-page throttle applies.
        return repository.loadTiles(page, false,language);
    }

    /**
     * is there any errors to display on the screen.
     *
     * @return distinct messages.
     */
    public Observable<Integer> isHavingMessage() {
        // Drops consecutive equal codes. Each load emits 0 first, so a repeated 102 still reaches
        // subscribers.
        return repository.observeMessages().distinctUntilChanged();
    }

    /**
     * is network is working or not.
     */
    public Observable<Boolean> isNetworkUsed() {
        return repository.observeNetworkUsage().distinctUntilChanged();
    }

    /**
     * Returns to page "0" and runs the refresh path, which reloads tiles only when the server
     * reports an update or none are stored.
     */
    public void reloadTiles(String language) {
        page = "0"; // after data load from server, home should be the default page.
        repository.loadTiles(page, true,language);
    }

    /**
     * select the page and make the data loading process.
     *
     * @param page new page (category) to select
     */
    public void selectPage(@NonNull String page, boolean refresh, String language) {
        // The page is stored first so getCurrentPage matches the load just started.
        this.page = page;
        repository.loadTiles(this.page, refresh,language);
    }

    public void setCurrentPage(String page) {
        this.page = page;
    }

    public void syncFavoriteForBackupIsFalse(@NonNull Context context) {
        repository.syncFavoriteForBackup(context);
    }

    public void syncShoppingListForBackupIsFalse(@NonNull Context context) {
        repository.syncShoppingListForBackup(context);
    }
}
