package com.misator.recipebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.provider.FirebaseInitProvider;
import com.misator.recipebook.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import rx.plugins.RxJavaPlugins;

/**
 * What a device gives the app and Robolectric doesn't: Firebase's init provider, a fast network,
 * the replacement backend behind the recipebook.server setting, and one process per app start.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Call from @Before: starts Firebase and puts the device on Wi-Fi. */
    public static void startDevice() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.misator.recipebook.firebaseinitprovider");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Starts the replacement backend on a free loopback port and points the app at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("recipebook.server", server.url());
        return server;
    }

    /** Call from @After: the next test starts the app in a fresh "process". */
    public static void endProcess(StubServer server) {
        System.clearProperty("recipebook.server");
        if (server != null) {
            server.stop();
        }
        RxJavaPlugins.getInstance().reset();
    }
}
