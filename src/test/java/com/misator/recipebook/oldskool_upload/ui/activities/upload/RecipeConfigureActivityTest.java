package com.misator.recipebook.oldskool_upload.ui.activities.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.oldskool_upload.ui.activities.edit.RecipeEditActivity;
import com.misator.recipebook.oldskool_upload.ui.activities.edit.RecipeEditPreviewActivity;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipes_drafted.DraftedRecipesActivity;
import com.misator.recipebook.ui.activities.recipes_uploaded.UploadedRecipesActivity;
import com.misator.recipebook.utils.PrefManager;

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
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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
        Context context = RuntimeEnvironment.getApplication();
        PrefManager.saveLoginToken(context, userId);
        PrefManager.doLogin(context, "Erin Cole", "erin@mail.example", "", "", "google.com", "");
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
        File photo = File.createTempFile("camera", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(w.getContentResolver()).setCursor((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), pathCursor(photo));
        shadowOf(w).receiveResult(camera.intent, Activity.RESULT_OK, null);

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

    private static void clickButton(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** The media store's answer for the camera's output URI: the _data column of the file. */
    private static BaseCursor pathCursor(File file) {
        return new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return file.getAbsolutePath();
            }

            @Override
            public void close() {
            }
        };
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
