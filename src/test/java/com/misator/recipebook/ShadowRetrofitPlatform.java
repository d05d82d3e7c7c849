package com.misator.recipebook;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a device Retrofit hands each Call.enqueue callback to the main thread; it tells a device by
 * the VM name "Dalvik", which Robolectric's JVM doesn't carry, so there the callbacks would run on
 * OkHttp's threads. This gives Retrofit the main-thread executor a device gives it.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
