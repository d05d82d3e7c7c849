/*
 * Opens the default Realm on construction and keeps a PastContestsDataLoader; close releases only
 * the Realm, and must be called once on the opening thread.
 */
package com.misator.recipebook.model.network.contests.list.PastContests;

import androidx.annotation.UiThread;

import io.realm.Realm;

import java.io.Closeable;
import java.io.IOException;

class PastContestsRepositoty implements Closeable {
    private final Realm mRealm;
    private final PastContestsDataLoader dataLoader;

    @UiThread
    PastContestsRepositoty() {
        mRealm = Realm.getDefaultInstance();
        dataLoader = new PastContestsDataLoader();

    }

    @Override
    public void close() throws IOException {
        mRealm.close();
    }

}
