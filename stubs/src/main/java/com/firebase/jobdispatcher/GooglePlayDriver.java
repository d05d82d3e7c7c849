// Stand-in for firebase-jobdispatcher's GooglePlayDriver: only holds the context the stand-in
// dispatcher starts job services with.
package com.firebase.jobdispatcher;

import android.content.Context;

public final class GooglePlayDriver {

    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }
}
