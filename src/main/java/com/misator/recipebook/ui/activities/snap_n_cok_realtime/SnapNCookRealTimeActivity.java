/*
 * Runs a live camera screen that samples preview frames while a bottom sheet is collapsed, sends
 * each sampled frame for food detection, and shows the detected items and matching recipes inside
 * the sheet. A frame goes from onPreviewFrame, which turns the YUV preview data into a rotated
 * bitmap, to SaveImageTask, which writes a JPEG file in the background, then through sendImage to
 * an upload task whose callback adds detected names to the detected-items adapter and switches the
 * sheet's layouts. Two flags are shared by these steps: detect follows the sheet state through
 * toggleDetection, and takePhoto lets only one frame through until that frame's save or upload
 * ends. Deletions and new item combinations reported through DetectedItemsNotifier call
 * getRecipeList, which refills the recipe adapter.
 */
package com.misator.recipebook.ui.activities.snap_n_cok_realtime;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.shoppinglistrealtime.webservices.FoodVisionApiService;
import com.misator.recipebook.model.webservices.RecipeListService;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.CameraPreview;
import com.github.glomadrian.grav.GravView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SnapNCookRealTimeActivity extends AppCompatActivity
        implements Camera.PreviewCallback, DetectedItemsNotifier {

    /**
     * The sheet's state drives detection: the callback set in onCreate turns it on when collapsed
     * and off when expanded, so any code that collapses the sheet also restarts frame sampling.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private View mBottomSheetDetectedItemsLayout, mBottomSheetRecipesLayout;
    /**
     * Holds the detected item names; its joinItems result is both the recipe search string and the
     * test for which sheet layout is shown.
     */
    private DetectedItemsAdapter detectedItemsAdapter;
    private GravView loadingView;
    private FrameLayout cameraFrame;
    private View mBottomSheetDetectingLayout, mBottomSheetDetectingItems1;
    private AppCompatImageView mImageViewDragImage;
    private AppCompatTextView mTextViewTextDetectingItems;
    private AppCompatTextView mTextViewSeeMoreRecipes;
    private RecipeListAdapter recipeListAdapter;
    private RecipeListService recipeListService;
    private PrefManager prefManager;
    private Animation alphaAnimation;
    private Camera mCamera;
    private CameraPreview cameraPreview;
    /**
     * Gates capture to one frame at a time. It is cleared when a frame is taken and set again
     * after an upload attempt finishes or a frame cannot be saved.
     */
    private boolean takePhoto = true;
    /**
     * Changed only by toggleDetection; it starts false, so no frame is sampled until the sheet
     * first collapses, which onResume schedules after its delay.
     */
    private boolean detect = false;

    /**
     * Both result parsers and ImageUploadTask add items through this one method.
     */
    private void addDetectedItem(String value) {
        detectedItemsAdapter.addItem(value);
    }

    /**
     * Get a safe instance of the Camera and return.
     * @return a safe instance of the Camera.
     */
    private Camera getCameraInstance() {
        // The permission request does not wait for the user's answer; Camera.open runs at once,
        // and any exception it throws is swallowed, so the method returns null instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
        }

        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Builds the intent other screens use to open this activity.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SnapNCookRealTimeActivity.class);
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * adapter and the layout can be touched directly; a null response changes nothing.
     */
    private void getRecipeList(String searchString) {
        recipeListService.allRecipesFromShakeNMake(searchString, "0", "shake", prefManager.getRecipesSortOption(), PrefManager.getUserLanguage(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        Timber.i("Recipes Received");
                        if (recipeListAdapter == null) {
                            recipeListAdapter = new RecipeListAdapter(SnapNCookRealTimeActivity.this);
                        }

                        // addItems replaces earlier results; errors are only printed.
                        recipeListAdapter.addItems(response.getList());
                        mBottomSheetRecipesLayout.setVisibility(View.VISIBLE);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Opens the full recipe list with the joined detected items as the search text and this
     * screen's title.
     */
    private void openRecipeList() {
        startActivity(RecipeListActivity.getIntent(this, new String[]{detectedItemsAdapter.joinItems().toString(), getString(R.string.title_snap_n_cook)}, true));
    }

    /**
     * Each array element must hold a boolean "flag" and a string "tag"; a missing key throws
     * JSONException, which ends the loop with the earlier items already added and skips the
     * visibility update. For example [{"flag":true,"tag":"egg"},{"flag":false,"tag":"milk"}] adds
     * only egg and shows the detected-items layout.
     */
    private void parseAndAddOldSnapNCookResults(String result) {
        try {
            // Parse the response and determine the state of item detection so that the correct layout can be visible
            // depending on whether or not items have been detected
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getBoolean("flag")) {
                    addDetectedItem(jsonObject.getString("tag"));
                }
            }

            // Set the visibility of the items detected layout
            if (detectedItemsAdapter.joinItems().toString().trim().length() > 0) {
                mBottomSheetDetectingLayout.setVisibility(View.GONE);
                mBottomSheetDetectedItemsLayout.setVisibility(View.VISIBLE);
            } else {
                mBottomSheetDetectingLayout.setVisibility(View.VISIBLE);
                mBottomSheetDetectedItemsLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Rotates the given bitmap by the given angle. */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        // The rotation is about the origin, and createBitmap moves the result back into positive
        // bounds, so a 640x480 source rotated by 90 comes out 480x640; the true flag turns on
        // filtering.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * The saved file goes to OldImageUploadTask, whose callbacks delete the file and reopen the
     * takePhoto gate.
     */
    private void sendImage(File file) {
        new OldImageUploadTask().execute(file);
    }

    /**
     * The preview is built with this activity as its third argument, which implements
     * Camera.PreviewCallback and so receives frames through onPreviewFrame.
     */
    private void startCamera() {
        // Get the camera instance
        mCamera = getCameraInstance();

        // Create the Camera preview
        cameraPreview = new CameraPreview(this, mCamera, this);

        // add the Camera preview to the frame where we actually want to show it
        cameraFrame.addView(cameraPreview);

        // Any failure in this block, including a null camera from getCameraInstance or an empty
        // size list, is printed and skipped, so the screen still opens.
        try {
            // Set some params for better picture taking
            Camera.Parameters params = mCamera.getParameters();
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            List<Camera.Size> sizes = params.getSupportedPictureSizes();
            // The search starts at the middle supported size and replaces it with any size of
            // strictly greater height. For example, heights 1080, 720, 480 start at 720 and end at
            // 1080. Among equally tall sizes it keeps the middle one if that is already the
            // tallest, and otherwise the first one it meets.
            Camera.Size size = sizes.get(sizes.size() / 2);
            for (Camera.Size s : sizes) {
                if (s.height > size.height) {
                    size = s;
                }
            }
            params.setPictureSize(size.width, size.height);
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored first so the next preview frame sees the new mode; the views that follow
     * only show or hide the detecting indicators.
     */
    private void toggleDetection(boolean detect) {
        this.detect = detect;
        if (this.detect) {
            mImageViewDragImage.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            mTextViewTextDetectingItems.setVisibility(View.VISIBLE);
            mTextViewTextDetectingItems.setAnimation(alphaAnimation);
            // While detecting, the secondary hint inside the detecting layout is hidden, and it
            // returns when detection stops, but only if that layout is the one showing.
            if (mBottomSheetDetectingLayout.getVisibility() == View.VISIBLE)
                mBottomSheetDetectingItems1.setVisibility(View.GONE);
        } else {
            // The drag handle uses INVISIBLE rather than GONE, so it keeps its space in the layout
            // while hidden.
            mImageViewDragImage.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.GONE);
            mTextViewTextDetectingItems.setVisibility(View.GONE);
            mTextViewTextDetectingItems.setAnimation(null);
            if (mBottomSheetDetectingLayout.getVisibility() == View.VISIBLE) {
                mBottomSheetDetectingItems1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void useImageAt(Bitmap bitmap) {
        new SaveImageTask().execute(bitmap);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and the result is then wrapped by
        // ViewPump, so both take effect.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    public int convertDpToPixel(int dp){
        // Scales by the display density and rounds; for example 10 dp at density 2.75 gives 27.5,
        // which rounds to 28 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public int convertPixelsToDp(float px){
        // Divides by densityDpi over DENSITY_DEFAULT, which is 160; for example 1920 px at 480 dpi
        // divides by 3.0 and gives 640 dp.
        return Math.round(px / ((float) getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void itemDeleted(boolean deleted) {
        // When items remain, recipes are fetched again for the joined names. When none remain, the
        // recipe block is hidden and an expanded sheet is collapsed, which through the sheet
        // callback turns detection back on.
        if (deleted) {
            // Construct the recipe list to show
            StringBuilder searchString = detectedItemsAdapter.joinItems();
            if (searchString != null && searchString.length() > 0) {
                getRecipeList(searchString.toString());
            } else {
                mBottomSheetRecipesLayout.setVisibility(View.GONE);
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        }
    }

    @Override
    public void newRecipeCombo(String value) {
        // Null or blank combinations are ignored, so no empty search reaches the service.
        if (value != null && value.trim().length() > 0) {
            getRecipeList(value);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet, which restarts detection; the activity finishes
        // only from any other sheet state.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);

        // Views must be bound before startCamera, because it adds the preview to cameraFrame.
        setContentView(R.layout.activity_snap_n_cook_real_time);

        View bottomSheet = findViewById(R.id.bottom_sheet);
        RecyclerView detectedItemsRecycler = (RecyclerView) findViewById(R.id.recyclerViewDetectedItems);
        loadingView = (GravView) findViewById(R.id.gravView);
        mImageViewDragImage = (AppCompatImageView) findViewById(R.id.imageViewDragBottomSheet);
        mBottomSheetDetectedItemsLayout = findViewById(R.id.linearLayoutBottomSheetDetectedItems);

        detectedItemsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detectedItemsRecycler.addItemDecoration(new SpacesItemDecoration(this, R.dimen.line_spacing_small));

        mBottomSheetDetectingLayout = findViewById(R.id.frameLayoutDetectingItems);
        mBottomSheetDetectingItems1 = findViewById(R.id.linearLayoutDetectingItems1);
        mBottomSheetRecipesLayout = findViewById(R.id.linearLayoutBottomSheetRecipeLayout);
        mTextViewTextDetectingItems = (AppCompatTextView) findViewById(R.id.textViewTextDetectingItems);
        RecyclerView recipesListRecycler = (RecyclerView) findViewById(R.id.recyclerViewRecipeList);
        recipesListRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recipesListRecycler.addItemDecoration(new SpacesItemDecoration(this, R.dimen.line_spacing_normal));

        mTextViewSeeMoreRecipes = (AppCompatTextView) findViewById(R.id.textViewSeeMoreRecipes);

        cameraFrame = (FrameLayout) findViewById(R.id.cameraFrame);

        // The camera starts before the service, the preference manager and the adapters are
        // created.
        startCamera();

        recipeListService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(RecipeListService.class);

        prefManager = new PrefManager(this);

        recipeListAdapter = new RecipeListAdapter(this);

        // Fades the detecting text between full and 30 percent opacity, reversing every 700 ms
        // without end.
        alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(700L);

        mTextViewTextDetectingItems.startAnimation(alphaAnimation);

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet is expanded before its callback is registered, so detect stays false until the
        // first collapse.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        detectedItemsAdapter = new DetectedItemsAdapter(this);
        detectedItemsRecycler.setAdapter(detectedItemsAdapter);

        recipeListAdapter = new RecipeListAdapter(this);
        recipesListRecycler.setAdapter(recipeListAdapter);

        // set callback for changes
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the settled collapsed and expanded states change detection; the moving and
                // other states leave it as it is.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        toggleDetection(true);
                    }
                    break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        toggleDetection(false);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                    case BottomSheetBehavior.STATE_SETTLING:
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // set onClickListeners
        mTextViewSeeMoreRecipes.setOnClickListener(v -> openRecipeList());
    }

    @Override
    protected void onPause() {
        // Dropping the preview callback stops frames from reaching onPreviewFrame while the
        // activity is paused.
        super.onPause();
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames are processed only while detection is on and no earlier frame is still in flight;
        // clearing takePhoto here blocks every later frame until an upload callback, or a failed
        // save, sets it back to true.
        if (takePhoto && detect) {
            // The gate is closed before any conversion work, so frames that arrive during the
            // conversion, save and upload are dropped.
            takePhoto = false;
            // The preview size is read from the live parameters on every frame, so the JPEG
            // rectangle always matches the buffer's dimensions.
            final Camera.Parameters parameters = camera.getParameters();
            int width = parameters.getPreviewSize().width;
            int height = parameters.getPreviewSize().height;

            // YuvImage accepts only the NV21 and YUY2 formats; NV21 is the camera's default
            // preview format.
            YuvImage yuv = new YuvImage(data, parameters.getPreviewFormat(), width, height, null);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The frame is compressed to JPEG at quality 50 and decoded back into a bitmap, then
            // rotated by 90 degrees, so a 640x480 preview becomes a 480x640 image before it is
            // saved.
            yuv.compressToJpeg(new Rect(0, 0, width, height), 50, out);

            byte[] bytes = out.toByteArray();
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            useImageAt(rotateImage(bitmap, 90));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is restarted only when no preview exists or the preview holds no camera.
        if (cameraPreview == null || cameraPreview.getCamera() == null) {
            startCamera();
        }

        // Adjust the bottom sheet peek height to the space left below the camera preview after a delay
        new Handler().postDelayed(() -> {

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;

            // Both heights are converted to dp so they can be compared with each other and with
            // the one-third threshold.
            int height = convertPixelsToDp(heightPixels);
            int cameraHeight = convertPixelsToDp(cameraPreview.getHeight());

            // This value is one third of the screen height, in dp.
            int halfHeight = height / 3;

            // For example, on a screen 640 dp tall the threshold is 213. A 360 dp preview leaves
            // 280, which is larger, so the peek becomes 290 dp and the text height 100. A 480 dp
            // preview leaves 160, so the peek becomes 223 dp and the text height 213.
            if ((height - cameraHeight) > halfHeight) {
                mBottomSheetBehavior.setPeekHeight(convertDpToPixel((height - cameraHeight) + 10));

                ViewGroup.LayoutParams params = mTextViewTextDetectingItems.getLayoutParams();
                params.height = 100;
                mTextViewTextDetectingItems.setLayoutParams(params);
            } else {
                mBottomSheetBehavior.setPeekHeight(convertDpToPixel(halfHeight + 10));

                ViewGroup.LayoutParams params = mTextViewTextDetectingItems.getLayoutParams();
                params.height = halfHeight;
                mTextViewTextDetectingItems.setLayoutParams(params);
            }
            // Collapsing the sheet here fires the sheet callback, which turns detection on and
            // starts frame sampling.
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }, 1500L);
    }

    /**
     * Entries with a null flag or a null tag are skipped, which also keeps the Boolean from being
     * unboxed when it is null. The visibility logic matches the string-based parser.
     */
    private void parseAndAddOldSnapNCookResults(List<SnapNCookResponse> snapNCookResponseList) {

        for (SnapNCookResponse response : snapNCookResponseList) {
            if (response.getFlag() != null && response.getFlag() && response.getTag() != null) {
                addDetectedItem(response.getTag());
            }
        }

        // Set the visibility of the items detected layout
        if (detectedItemsAdapter.joinItems().toString().trim().length() > 0) {
            mBottomSheetDetectingLayout.setVisibility(View.GONE);
            mBottomSheetDetectedItemsLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomSheetDetectingLayout.setVisibility(View.VISIBLE);
            mBottomSheetDetectedItemsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The background thread only builds and enqueues the request. Because enqueue is asynchronous,
     * doInBackground returns at once, and the callbacks run later on the main thread, as Retrofit
     * does on Android. A failure, a reply without "objects", or a parse error hands the same file
     * to OldImageUploadTask, which then deletes it and reopens the gate.
     */
    private class ImageUploadTask extends AsyncTask<File, Boolean, Void> {

        @Override
        protected Void doInBackground(final File... params) {
            File image = params[0];
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
            final MultipartBody.Part body = MultipartBody.Part.createFormData("image", image.getName(), requestBody);
            // No converter factory is added, so the reply arrives as a raw ResponseBody and is
            // parsed by hand with org.json.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://203.0.113.1:5005/").client(new CustomOkHttpClient(SnapNCookRealTimeActivity.this).getOkHttpClient()).build();
            FoodVisionApiService service = retrofit.create(FoodVisionApiService.class);
            Call<ResponseBody> call = service.otherProducts(body);
            Timber.e("doInBackground: URL : %s", call.request().url());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    t.printStackTrace();
                    new OldImageUploadTask().execute(params);
                }

                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            // The body bytes are decoded with the platform's default charset.
                            String responseString = new String(response.body().bytes());
                            Timber.e("onResponse NEW API ::: %s", responseString);
                            JSONObject responseObj = new JSONObject(responseString);
                            if (responseObj.has("objects")) {
                                JSONArray objectsArray = responseObj.getJSONArray("objects");
                                for (int i = 0; i < objectsArray.length(); i++) {
                                    // Each element is turned back into text and parsed again as an
                                    // object, and it must have a "name" key or the whole reply
                                    // falls back to the older upload.
                                    String item = new JSONObject(objectsArray.get(i).toString()).getString("name");
                                    addDetectedItem(item);
                                }

                                if (detectedItemsAdapter.joinItems().toString().trim().length() > 0) {
                                    mBottomSheetDetectingLayout.setVisibility(View.GONE);
                                    mBottomSheetDetectedItemsLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mBottomSheetDetectingLayout.setVisibility(View.VISIBLE);
                                    mBottomSheetDetectedItemsLayout.setVisibility(View.GONE);
                                }
                                // On this success path the gate reopens and the file is deleted
                                // here, instead of by the older task.
                                takePhoto = true;
                                image.delete();
                            } else {
                                new OldImageUploadTask().execute(params);
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        new OldImageUploadTask().execute(params);
                    }
                }
            });


            return null;
        }
    }

    /**
     * Posts the file as the "photo" form part together with the login name, and parses the reply
     * with Jackson into SnapNCookResponse objects. Both callbacks delete the file and reopen the
     * takePhoto gate, so each upload attempt ends by allowing the next frame.
     */
    private class OldImageUploadTask extends AsyncTask<File, Void, Void> {

        @Override
        protected Void doInBackground(final File... params) {
            File image = params[0];
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
            final MultipartBody.Part body = MultipartBody.Part.createFormData("photo", image.getName(), requestBody);
            // A blank login name is replaced by a fixed label, so the text part is never empty.
            RequestBody loginNameRequestBody = RequestBody.create(MediaType.parse("text/plain"),
                    PrefManager.getLoginName(SnapNCookRealTimeActivity.this).trim().length() == 0 ? "OLD_Upload_realtime" : PrefManager.getLoginName(SnapNCookRealTimeActivity.this));

            // The preference manager is created here if it is missing, using the application
            // context.
            if (prefManager == null) {
                prefManager = new PrefManager(getApplicationContext());
            }

            Retrofit retrofit = new Retrofit.Builder().baseUrl(Config.getBaseUrl()).addConverterFactory(JacksonConverterFactory.create()).client(new CustomOkHttpClient(SnapNCookRealTimeActivity.this).getOkHttpClient()).build();
            ImageUploadService service = retrofit.create(ImageUploadService.class);
            Call<List<SnapNCookResponse>> call = service.uploadSnapImage(loginNameRequestBody, body);
            call.enqueue(new Callback<List<SnapNCookResponse>>() {
                @Override
                public void onFailure(@NotNull Call<List<SnapNCookResponse>> call, @NotNull Throwable t) {
                    t.printStackTrace();
                    image.delete();
                    takePhoto = true;
                }

                @Override
                public void onResponse(@NotNull Call<List<SnapNCookResponse>> call, @NotNull Response<List<SnapNCookResponse>> response) {
                    // A null body adds no items, but the file is still deleted and the gate is
                    // still reopened.
                    if (response.body() != null) {
                        parseAndAddOldSnapNCookResults(response.body());
                    }
                    image.delete();
                    takePhoto = true;
                }
            });

            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 on a background thread, then passes the file on
     * for upload.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, Void> {

        @Override
        protected Void doInBackground(Bitmap... params) {
            Bitmap bitmap = params[0];

            // The folder name is appended straight onto Utils.getImageFolder, so that value needs
            // its own trailing separator; the result of mkdirs is ignored, and an unusable folder
            // shows up as an exception when the file is opened.
            File myDir = new File(Utils.getImageFolder() + "ShoppingListImages");
            myDir.mkdirs();
            // File names come from the current time in milliseconds, so a frame saved in the same
            // millisecond as an existing file replaces it.
            String fileName = Calendar.getInstance(Locale.getDefault()).getTimeInMillis() + ".jpg";
            File file = new File(myDir, fileName);
            if (file.exists()) file.delete();
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
                out.close();
                sendImage(file);
            } catch (Exception e) {
                // No upload starts after a failed save, so the gate must be reopened here or
                // capture would stop for good.
                e.printStackTrace();
                takePhoto = true;
            }
            return null;
        }
    }
}
