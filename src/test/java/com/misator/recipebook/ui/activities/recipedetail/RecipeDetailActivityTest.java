package com.misator.recipebook.ui.activities.recipedetail;

import static com.misator.recipebook.AppTestSupport.read;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.text;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipedetail.Recipe;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.job_services.RecipeLikeJobService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Arrays;

import io.realm.Realm;

/**
 * Opens a recipe by id with no name, as push and deep-link callers do: the replacement server's
 * recipe fills the title and the ingredient rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    @Test
    public void showsTheRecipeFromTheServer() {
        RecipeDetailActivity activity = AppTestSupport.openRecipe("RBK101", "");
        TextView title = activity.findViewById(R.id.recipe_title);
        LinearLayout ingredients = activity.findViewById(R.id.ingredient_container);
        assertEquals("Spinach Cheese Omelette", title.getText().toString());
        String shown = visibleText(ingredients);
        assertTrue(shown, shown.contains("Spinach"));
        assertTrue(shown, shown.contains("Egg"));
        // One header row plus the four ingredients.
        assertEquals(5, ingredients.getChildCount());
    }

    /**
     * A photo picked from the gallery header is uploaded as a gallery photo of the recipe and,
     * after the reload, shows next to the header.
     */
    @Test
    public void pickedPhotoJoinsTheGallery() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecipeDetailActivity activity = Robolectric.buildActivity(RecipeDetailActivity.class,
                RecipeDetailActivity.getIntent(context, "RBK101", "Spinach Cheese Omelette")).setup().get();
        RecyclerView gallery = activity.findViewById(R.id.gallery_recycler_view);
        waitFor(() -> gallery.getAdapter() != null);
        assertEquals(1, gallery.getAdapter().getItemCount());

        layOut(gallery);
        gallery.getChildAt(0).findViewById(R.id.container).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/77");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> gallery.getAdapter().getItemCount() == 2);
    }

    /**
     * The screen going mid-upload (rotated) takes its progress dialog along; the photo still
     * reaches the server, and the answer finds the screen gone without a crash.
     */
    @Test
    public void uploadOutlivesItsScreen() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<RecipeDetailActivity> detail = Robolectric.buildActivity(RecipeDetailActivity.class,
                RecipeDetailActivity.getIntent(context, "RBK101", "Spinach Cheese Omelette")).setup();
        RecyclerView gallery = detail.get().findViewById(R.id.gallery_recycler_view);
        waitFor(() -> gallery.getAdapter() != null);

        layOut(gallery);
        gallery.getChildAt(0).findViewById(R.id.container).performClick();
        Intent picker = shadowOf(detail.get()).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/77");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(detail.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        detail.pause().stop().destroy();
        assertFalse(progress.isShowing());
        waitFor(() -> context.getString(R.string.warning_upload_recipe_image_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Signed in, a four-star rating over an earlier two, like and following the author each reach
     * the server, and the stars keep the four when like and follow set the screen again.
     */
    @Test
    public void likeRatingAndFollowReachTheServer() throws Exception {
        AppTestSupport.signIn("u3", "Chloe Park", "chloe@mail.example", "baker");
        read(server.url() + "/description.php?action=recipe_rating&id=RBK101&info="
                + URLEncoder.encode("{\"userid\":\"u3\",\"rating\":\"2\"}", "UTF-8"));
        RecipeDetailActivity detail = AppTestSupport.openRecipe("RBK101", "Spinach Cheese Omelette");
        assertEquals(2, stars(detail), 0);
        rateFourStars(detail);
        runStartedJob();
        detail.findViewById(R.id.button_like).performClick();
        runStartedJob();
        detail.findViewById(R.id.button_follow).performClick();
        runStartedJob();

        // The screen shows like and follow once the server took them; the rating is the server's.
        waitFor(() -> text(detail, R.id.button_like).equals("Liked") && text(detail, R.id.button_follow).equals("Following"));
        assertEquals(4, stars(detail), 0);
        waitFor(() -> read(server.url() + "/description.php?id=RBK101&userid=u3").contains("\"user_rating\":\"4\""));
    }

    /**
     * Two likes started on one service before the server answers either each mark their own cached
     * recipe, and the service runs until both answers are in.
     */
    @Test
    public void likeJobsOnOneServiceEachLikeTheirRecipe() {
        String[] ids = {"RBK101", "RBK102"};
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (String id : ids) {
                Data data = new Data();
                data.setRecipeId(id);
                data.setRecipe(new Recipe());
                r.copyToRealmOrUpdate(data);
            }
        });
        ServiceController<RecipeLikeJobService> like = Robolectric.buildService(RecipeLikeJobService.class).create();
        for (int i = 0; i < ids.length; i++) {
            like.withIntent(new Intent().putExtra(RecipeLikeJobService.KEY_ACTION, "like")
                    .putExtra(RecipeLikeJobService.KEY_RECIPE_ID, ids[i])).startCommand(0, i + 1);
        }
        // Neither answer is in before the main looper runs their callbacks.
        assertFalse(shadowOf(like.get()).isStoppedBySelf());
        waitFor(() -> shadowOf(like.get()).isStoppedBySelf());
        waitFor(() -> Arrays.stream(ids).allMatch(id ->
                Boolean.TRUE.equals(realm.where(Data.class).equalTo("recipe_id", id).findFirst().getRecipe().getUserLike())));
        realm.close();
    }

    /** Signed out, each of them opens the sign-in screen and schedules nothing; the stars stay empty. */
    @Test
    public void signedOutLikeRatingAndFollowAskToSignIn() {
        RecipeDetailActivity detail = AppTestSupport.openRecipe("RBK101", "Spinach Cheese Omelette");
        detail.findViewById(R.id.button_like).performClick();
        detail.findViewById(R.id.button_follow).performClick();
        rateFourStars(detail);
        for (int i = 0; i < 3; i++) {
            assertEquals(SignInActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(0, stars(detail), 0);
    }

    /** The signed-in author, opening her recipe from a list, isn't offered to follow herself. */
    @Test
    public void authorIsNotOfferedFollow() {
        AppTestSupport.signIn("u1", "Asha Rao", "asha@mail.example", "chef");
        RecipeDetailActivity detail = AppTestSupport.openRecipe("RBK101", "Spinach Cheese Omelette");
        assertEquals(View.GONE, detail.findViewById(R.id.button_follow).getVisibility());
    }

    private static float stars(Activity activity) {
        return ((RatingBar) activity.findViewById(R.id.detail_user_rating)).getRating();
    }

    /** A tap at three quarters of the stars, as a finger gives it. */
    private static void rateFourStars(Activity activity) {
        View stars = activity.findViewById(R.id.detail_user_rating);
        layOut(activity.getWindow().getDecorView());
        float x = stars.getWidth() * 0.75f, y = stars.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The system starting the job service the dispatcher asked for, as its manifest entry lets it. */
    private static void runStartedJob() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent job = shadowOf(app).getNextStartedService();
        assertTrue(app.getPackageManager().queryIntentServices(new Intent(job.getAction()).setPackage(app.getPackageName()), 0)
                .stream().anyMatch(s -> s.serviceInfo.name.equals(job.getComponent().getClassName())));
        Robolectric.buildService(Class.forName(job.getComponent().getClassName()).asSubclass(Service.class), job)
                .create().startCommand(0, 1);
    }
}
