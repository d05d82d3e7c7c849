// Stand-in for firebase-jobdispatcher's FirebaseJobDispatcher, which no registry serves. Nothing
// waits for constraints here: scheduling a job starts its service at once the way the dispatcher
// does, with ACTION_EXECUTE and the job's extras (see JobService).
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public final class FirebaseJobDispatcher {

    private final Context context;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        context = driver.context;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Always 0, the dispatcher's SCHEDULE_RESULT_SUCCESS. */
    public int schedule(Job job) {
        Intent intent = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setClass(context, job.service);
        if (job.extras != null) {
            intent.putExtras(job.extras);
        }
        context.startService(intent);
        return 0;
    }
}
