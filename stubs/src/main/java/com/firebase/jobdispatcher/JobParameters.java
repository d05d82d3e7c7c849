// Stand-in for firebase-jobdispatcher's JobParameters (see JobService): the job's extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    Bundle getExtras();
}
