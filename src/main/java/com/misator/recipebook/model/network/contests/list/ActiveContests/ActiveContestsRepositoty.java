/*
 * Opens the default Realm when constructed and closes it in close, so each instance must be closed
 * once, on the opening thread, to release its Realm reference.
 */
package com.misator.recipebook.model.network.contests.list.ActiveContests;

import androidx.annotation.UiThread;

import io.realm.Realm;

import java.io.Closeable;
import java.io.IOException;

class ActiveContestsRepositoty implements Closeable {

    private final Realm mRealm;


    @UiThread
    ActiveContestsRepositoty() {
        mRealm = Realm.getDefaultInstance();
        new ActiveContestsDataLoader();
    }

    @Override
    public void close() throws IOException {
        mRealm.close();
    }


}
