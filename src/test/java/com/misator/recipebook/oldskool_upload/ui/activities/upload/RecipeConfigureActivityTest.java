package com.misator.recipebook.oldskool_upload.ui.activities.upload;

import static com.misator.recipebook.AppTestSupport.read;
import static com.misator.recipebook.ScreenWait.clickButton;
import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.oldskool_upload.ui.activities.edit.RecipeEditActivity;
import com.misator.recipebook.oldskool_upload.ui.activities.edit.RecipeEditPreviewActivity;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipes_drafted.DraftedRecipesActivity;
import com.misator.recipebook.ui.activities.recipes_uploaded.UploadedRecipesActivity;
import com.misator.recipebook.utils.RecipeSaveDB;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * Own recipes: a recipe started from the drawer is kept as a draft, reopened from the drafts list,
 * finished with a camera photo and uploaded; it then shows under My recipes, and is edited and
 * uploaded again from there.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeConfigureActivityTest {

    private StubServer server;
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        // A user who has just signed up: no recipes yet.
        String login = get("/rbkuser/v1/login.php?firebaseId=f9&json="
                + URLEncoder.encode("{\"emailid\":\"erin@mail.example\",\"name\":\"Erin Cole\"}", "UTF-8"));
        userId = new ObjectMapper().readTree(login).path("data").path("userappid").asText();
        AppTestSupport.signIn(userId, "Erin Cole", "erin@mail.example", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    @Test
    public void draftUploadAndEdit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(context, 0)).setup();
        NavigationView nav = main.get().findViewById(R.id.nav_view);
        main.get().onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_upload));

        // A name only, then back: the recipe is kept as a draft.
        ActivityController<RecipeConfigureActivity> wizard = Robolectric.buildActivity(RecipeConfigureActivity.class,
                lastStarted(main.get()).intent).setup();
        type(wizard.get(), R.id.editTextRecipeName, "Lemon Rice");
        wizard.get().onBackPressed();
        clickButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> wizard.get().isFinishing());

        // The drafts list opens it again in the wizard.
        ActivityController<DraftedRecipesActivity> drafts = Robolectric.buildActivity(DraftedRecipesActivity.class,
                DraftedRecipesActivity.getIntent(context)).setup();
        RecyclerView draftList = drafts.get().findViewById(R.id.draftedRecipesRecyclerView);
        waitFor(() -> draftList.getAdapter() != null && draftList.getAdapter().getItemCount() == 1);
        View draftRow = row(draftList, 0);
        assertEquals("Lemon Rice", ((TextView) draftRow.findViewById(R.id.tile_item_title)).getText().toString());
        draftRow.findViewById(R.id.container).performClick();
        ActivityController<RecipeConfigureActivity> again = Robolectric.buildActivity(RecipeConfigureActivity.class,
                lastStarted(drafts.get()).intent).setup();
        RecipeConfigureActivity w = again.get();
        assertEquals("Lemon Rice", ((EditText) w.findViewById(R.id.editTextRecipeName)).getText().toString());

        // Photo from the camera: the camera app writes the file and the media store knows its path.
        next(w);
        w.findViewById(R.id.textViewAddRecipeImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOpenCamera).performClick();
        ShadowActivity.IntentForResult camera = lastStarted(w);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        AppTestSupport.answerCamera(w, camera.intent);

        next(w);
        type(w, R.id.editTextServingsCount, "4");
        type(w, R.id.editTextPrepTime, "10");
        type(w, R.id.editTextCookingTime, "20");
        next(w);
        type(w, R.id.editTextIngredientName, "2 cups rice");
        w.findViewById(R.id.imageButtonAddIngredient).performClick();
        next(w);
        type(w, R.id.editTextDirectionName, "Boil the rice with lemon");
        w.findViewById(R.id.imageButtonAddDirection).performClick();
        next(w);

        // Preview and upload: the recipe, then its photo.
        ShadowActivity.IntentForResult toPreview = lastStarted(w);
        ActivityController<RecipeConfigurePreviewActivity> preview = Robolectric.buildActivity(RecipeConfigurePreviewActivity.class,
                toPreview.intent).setup();
        preview.get().findViewById(R.id.buttonUploadRecipe).performClick();
        waitFor(() -> dialogTitle().startsWith("Awesome"));
        clickButton(DialogInterface.BUTTON_POSITIVE);

        // My recipes lists it with the uploaded photo; the drafts list is empty again.
        ActivityController<UploadedRecipesActivity> mine = Robolectric.buildActivity(UploadedRecipesActivity.class,
                lastStarted(preview.get()).intent).setup();
        RecyclerView list = mine.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View uploaded = row(list, 0);
        assertEquals("Lemon Rice", ((TextView) uploaded.findViewById(R.id.tile_item_title)).getText().toString());
        String status = get("/recipe_manage.php?action=read_recipe_status&ln=en&userid=" + userId);
        assertTrue(status, status.contains("/files/"));
        waitFor(() -> draftList.getAdapter().getItemCount() == 0);

        // Edit from the row's menu: rename and upload again.
        uploaded.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 1, 1);
        waitFor(() -> shadowOf(mine.get()).peekNextStartedActivity() != null);
        ActivityController<RecipeEditActivity> edit = Robolectric.buildActivity(RecipeEditActivity.class,
                lastStarted(mine.get()).intent).setup();
        type(edit.get(), R.id.editTextRecipeName, "Lemon Rice Bowl");
        for (int page = 0; page < 5; page++) {
            next(edit.get());
        }
        ActivityController<RecipeEditPreviewActivity> editPreview = Robolectric.buildActivity(RecipeEditPreviewActivity.class,
                lastStarted(edit.get()).intent).setup();
        editPreview.get().findViewById(R.id.buttonUploadRecipe).performClick();
        waitFor(() -> dialogTitle().startsWith("Awesome"));
        String info = get("/recipe_manage.php?action=read_recipe_info&ln=en&userid=" + userId + "&recipe_id="
                + status.replaceAll("(?s).*\"recipe_id\":\"([^\"]+)\".*", "$1"));
        assertTrue(info, info.contains("\"title\":\"Lemon Rice Bowl\""));
        assertTrue(info, info.contains("2 cups rice"));
    }

    @Test
    public void overlongTimeDoesNotCrashOnPause() {
        ActivityController<RecipeConfigureActivity> wizard = Robolectric.buildActivity(RecipeConfigureActivity.class,
                RecipeConfigureActivity.getIntent(RuntimeEnvironment.getApplication(), null, "", "", true)).setup();
        next(wizard.get());
        next(wizard.get());
        type(wizard.get(), R.id.editTextPrepTime, "99999999999");
        wizard.pause();
        assertEquals(0, RecipeSaveDB.getRecipePrepTime(wizard.get()));
    }

    @Test
    public void deletedIngredientStaysDeleted() {
        ActivityController<RecipeConfigureActivity> wizard = Robolectric.buildActivity(RecipeConfigureActivity.class,
                RecipeConfigureActivity.getIntent(RuntimeEnvironment.getApplication(), null, "", "", true)).setup();
        RecipeConfigureActivity w = wizard.get();
        for (int page = 0; page < 3; page++) {
            next(w);
        }
        type(w, R.id.editTextIngredientName, "2 cups rice");
        w.findViewById(R.id.imageButtonAddIngredient).performClick();
        wizard.pause().resume();
        w.findViewById(R.id.imageButtonDeleteIngredient).performClick();
        wizard.pause().resume();
        assertEquals(0, ((ViewGroup) w.findViewById(R.id.linearLayoutIngredients)).getChildCount());
    }

    /** The activity started last (Robolectric queues every start of the process). */
    private static ShadowActivity.IntentForResult lastStarted(Activity activity) {
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            last = r;
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return last;
    }

    private static void next(Activity activity) {
        activity.findViewById(R.id.fabNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.getChildAt(position);
    }

    private String get(String path) {
        return read(server.url() + path);
    }
}
