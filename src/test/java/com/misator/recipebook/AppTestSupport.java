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

import java.lang.reflect.Field;

import rx.plugins.RxJavaPlugins;

/**
 * What a device gives the app and Robolectric doesn't: Firebase's init provider, a fast network,
 * the replacement backend behind the recipebook.server setting, and one process per app start.
 */
public final class AppTestSupport {

    /** The app's models: process-wide singletons that keep the context and Realm they were made with. */
    private static final String[] SINGLETONS = {
            "model.network.channel.ChannelModel", "model.network.shoppinglist.ShoppingListModel",
            "model.network.ourapps.OurAppsModel", "model.network.recentlyviewed.RecentlyViewedModel",
            "model.network.notification.NotificationModel", "model.network.category_shakenmake.CategoryShakeModel",
            "model.network.feeds.FeedsModel", "model.network.Bookmark.BookmarkModel", "model.network.home.Model",
            "model.network.common_search.CommonSearchModel", "model.network.favorite.FavoriteModel",
            "model.network.recipedetail.RecipeDetailModel", "model.network.myrecipes.MyRecipesModel",
            "model.network.recipelist.RecipeListModel", "model.network.contests.list.PastContests.PastContestsModel",
            "model.network.contests.list.ActiveContests.ActiveContestsModel",
            "model.network.contests.details.ContestDetailsModel", "model.entity.hashtags.HashTagsModel",
            "ui.fragments.drafted_recipes.DraftsModel"};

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
        for (String name : SINGLETONS) {
            try {
                Field instance = Class.forName("com.misator.recipebook." + name).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
