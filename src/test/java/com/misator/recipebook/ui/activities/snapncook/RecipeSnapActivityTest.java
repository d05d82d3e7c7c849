package com.misator.recipebook.ui.activities.snapncook;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.RecipeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;

/**
 * Snap 'n cook: a photo of an egg from the gallery is cropped and uploaded, and the result screen
 * names the egg and its nutrition; "Add image" takes a camera photo of a tomato, the result screen
 * then names both, still does after a photo in which nothing is recognised, and a shake searches
 * recipes with them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeSnapActivityTest {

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
    public void photosOfAnEggThenATomatoFindRecipesWithBoth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecipeSnapActivity snap = Robolectric.buildActivity(RecipeSnapActivity.class,
                new Intent(context, RecipeSnapActivity.class)).setup().get();
        snap.findViewById(R.id.snap_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_gallery_button).performClick();
        Intent pick = shadowOf(snap).getNextStartedActivity();

        // The server's one-colour picture of an egg stands in for the user's photo.
        Uri picked = Uri.parse("content://media/external/images/media/5");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture("i-i10")));
        shadowOf(snap).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        RecipeSnapResultActivity first = keepCropAndUpload(snap);
        RecyclerView found = first.findViewById(R.id.recycler_view);
        layOut(found);
        assertEquals("Egg", visibleText(found).trim());

        // "Add image": a camera photo of a tomato joins the egg.
        RecipeSnapActivity more = addImageByCamera(first);
        AppTestSupport.answerCamera(more, shadowOf(more).getNextStartedActivity(), picture("i-i1"));
        RecipeSnapResultActivity result = keepCropAndUpload(more);
        found = result.findViewById(R.id.recycler_view);
        layOut(found);
        String names = visibleText(found);
        assertTrue(names, names.contains("Egg") && names.contains("Tomato"));

        // A plain black photo adds nothing: both stay, with no error over them.
        RecipeSnapActivity blank = addImageByCamera(result);
        AppTestSupport.answerCamera(blank, shadowOf(blank).getNextStartedActivity());
        result = keepCropAndUpload(blank);
        assertEquals(View.GONE, result.findViewById(R.id.layoutSnapError).getVisibility());
        found = result.findViewById(R.id.recycler_view);
        layOut(found);
        names = visibleText(found);
        assertTrue(names, names.contains("Egg") && names.contains("Tomato"));

        found.getChildAt(0).findViewById(R.id.container).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog nutrition = ShadowDialog.getLatestDialog();
        layOut(nutrition.findViewById(R.id.recycler_view));
        String facts = visibleText(nutrition.getWindow().getDecorView());
        assertTrue(facts, facts.contains("Egg") && facts.contains("Protein"));
        nutrition.dismiss();

        result.hearShake();
        Intent toRecipes = shadowOf(result).getNextStartedActivity();
        assertEquals(RecipeListActivity.class.getName(), toRecipes.getComponent().getClassName());
        assertTrue(toRecipes.getExtras().toString().contains("Egg Tomato"));
    }

    /** The system drops the snap screen while the camera app is in front; the photo still arrives. */
    @Test
    public void cameraPhotoSurvivesTheScreenBeingRecreated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<RecipeSnapActivity> snap = Robolectric.buildActivity(RecipeSnapActivity.class,
                new Intent(context, RecipeSnapActivity.class)).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        snap.get().findViewById(R.id.snap_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_camera_button).performClick();
        Intent camera = shadowOf(snap.get()).getNextStartedActivity();
        snap.recreate();

        AppTestSupport.answerCamera(snap.get(), camera, picture("i-i1"));
        RecyclerView found = keepCropAndUpload(snap.get()).findViewById(R.id.recycler_view);
        layOut(found);
        String names = visibleText(found);
        assertTrue(names, names.contains("Tomato"));
    }

    /** "Add image" on the result screen opens the snap screen's choice; the user takes the camera. */
    private static RecipeSnapActivity addImageByCamera(RecipeSnapResultActivity result) {
        shadowOf(result).clickMenuItem(R.id.action_add);
        RecipeSnapActivity more = Robolectric.buildActivity(RecipeSnapActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_camera_button).performClick();
        return more;
    }

    /** The user keeps the whole photo as the crop; the upload's answer opens the result screen. */
    private static RecipeSnapResultActivity keepCropAndUpload(RecipeSnapActivity snap) throws Exception {
        Intent crop = shadowOf(snap).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra("output");
        try (InputStream in = snap.getContentResolver().openInputStream(crop.getData());
             FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            in.transferTo(out);
        }
        shadowOf(snap).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", cropped));
        Intent[] toResult = new Intent[1];
        waitFor(() -> (toResult[0] = shadowOf(snap).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(RecipeSnapResultActivity.class, toResult[0]).setup().get();
    }

    /** After a finished snap (back), a photo with nothing recognised shows the error, not a crash. */
    @Test
    public void nothingRecognisedShowsTheError() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<RecipeSnapResultActivity> earlier = Robolectric.buildActivity(RecipeSnapResultActivity.class,
                resultIntent(context)).setup();
        earlier.get().onBackPressed();
        earlier.pause().stop().destroy();

        RecipeSnapResultActivity result = Robolectric.buildActivity(RecipeSnapResultActivity.class,
                resultIntent(context)).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.layoutSnapError).getVisibility());
    }

    private static Intent resultIntent(Context context) {
        return new Intent(context, RecipeSnapResultActivity.class)
                .putExtra(RecipeSnapResultActivity.ARGS_JSON_RESPONSE, (Serializable) new ArrayList<>())
                .putExtra(RecipeSnapResultActivity.ARGS_IMAGE_PATH, "");
    }

    private byte[] picture(String key) throws Exception {
        try (InputStream in = new URL(server.url() + "/img/" + key + ".png").openStream()) {
            return in.readAllBytes();
        }
    }
}
