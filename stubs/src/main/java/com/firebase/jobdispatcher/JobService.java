// Stand-in for firebase-jobdispatcher's JobService, which no registry serves. The app holds no
// dispatcher that schedules jobs; the stand-in runs a job when the service is started: the start
// intent's extras are the job's extras. The service counts the jobs it started that still run and
// stops itself once the last one ends, by onStartJob saying no work is left or by jobFinished
// (called on the main thread, as the app's Retrofit callbacks are); a reschedule isn't run again.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class JobService extends Service {

    private int running;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final Bundle extras = intent == null ? null : intent.getExtras();
        final JobParameters job = () -> extras;
        running++;
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (--running == 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
