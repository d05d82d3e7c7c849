package com.misator.recipebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.tv.tv_home.TvMainActivity;
import com.misator.recipebook.utils.PrefManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;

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
        System.setProperty(CustomOkHttpClient.SERVER_PROPERTY, server.url());
        return server;
    }

    /** What the server answers at the URL (its body, "" if empty). */
    public static String read(String url) {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in as the sign-in screen leaves a user: the backend's user id as token, and the profile. */
    public static void signIn(String userId, String name, String email, String badge) {
        Context context = RuntimeEnvironment.getApplication();
        PrefManager.saveLoginToken(context, userId);
        PrefManager.doLogin(context, name, email, "", "", "google.com", badge);
    }

    /** The TV launcher's start of the app. */
    public static TvMainActivity launchTv() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), TvMainActivity.class);
        return Robolectric.buildActivity(TvMainActivity.class, intent).setup().get();
    }

    /** A recipe's detail screen, once the server's recipe has filled its ingredients. */
    public static RecipeDetailActivity openRecipe(String recipeId, String title) {
        return openRecipe(RecipeDetailActivity.getIntent(RuntimeEnvironment.getApplication(), recipeId, title));
    }

    /** The detail screen started with the intent, once the server's recipe has filled its ingredients. */
    public static RecipeDetailActivity openRecipe(Intent intent) {
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        LinearLayout ingredients = detail.findViewById(R.id.ingredient_container);
        ScreenWait.waitFor(() -> ingredients.getChildCount() > 0);
        return detail;
    }

    /** The main screen's feed page, once the server's wall is listed (laid out on a tall screen). */
    public static RecyclerView openWall(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewFeeds);
        ScreenWait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        ScreenWait.layOut(list);
        return list;
    }

    /** The camera app answering the activity's capture intent with a plain black photo. */
    public static void answerCamera(Activity activity, Intent camera) throws IOException {
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        answerCamera(activity, camera, photo.toByteArray());
    }

    /** The camera app writes the photo where the app asked (EXTRA_OUTPUT); the activity gets RESULT_OK. */
    public static void answerCamera(Activity activity, Intent camera, byte[] photo) throws IOException {
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Call from @After: the next test starts the app in a fresh "process". */
    public static void endProcess(StubServer server) {
        System.clearProperty(CustomOkHttpClient.SERVER_PROPERTY);
        // The sign-in service's user goes with the preferences the next test starts without.
        FirebaseAuth.getInstance().signOut();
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
