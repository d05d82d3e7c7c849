// Stand-in for firebase-jobdispatcher's Job and its Builder: the job service and its extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job {

    final Class<? extends JobService> service;
    final Bundle extras;

    private Job(Builder builder) {
        service = builder.service;
        extras = builder.extras;
    }

    public static final class Builder {

        private Class<? extends JobService> service;
        private Bundle extras;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        /** The tag names the job to the dispatcher; the stand-in keeps none. */
        public Builder setTag(String tag) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
