// Stand-in for firebase-jobdispatcher's JobService, which no registry serves. The app holds no
// dispatcher that schedules jobs; the stand-in runs a job when the service is started: the start
// intent's extras are the job's extras, and the service stops itself when onStartJob says no
// work is left.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final Bundle extras = intent == null ? null : intent.getExtras();
        if (!onStartJob(() -> extras)) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
