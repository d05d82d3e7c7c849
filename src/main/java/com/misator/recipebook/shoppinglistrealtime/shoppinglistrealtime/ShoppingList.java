package com.misator.recipebook.shoppinglistrealtime.shoppinglistrealtime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.misator.recipebook.R;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.shoppinglistrealtime.webservices.FoodVisionApiService;
import com.misator.recipebook.ui.activities.snap_n_cok_realtime.SnapNCookRealTimeActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CameraPreview;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Camera shopping list: preview frames go to the food-vision service one at a time, and every
 * product it names joins the cart in the bottom sheet. "Add" returns the cart to the caller
 * (ShoppingListAddActivity, request 800) as the string list "realtimeList".
 */
public class ShoppingList extends AppCompatActivity implements Camera.PreviewCallback, CartNotifier {

    private static final String KEY_REALTIME_LIST = "realtimeList";
    private BottomSheetBehavior mBottomSheetBehavior;
    private FrameLayout cameraFrame;
    private CameraPreview cameraPreview;
    private CartAdapter cartAdapter;
    private EmptyRecyclerView cartRecycler;
    private FoodVisionApiService foodVisionApiService;
    /**
     * One frame in flight at a time; set again when its upload finishes.
     */
    private boolean takePhoto = true;
    /**
     * True while the bottom sheet is collapsed and the camera is in view.
     */
    private boolean detect = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.activity_shopping_list_realtime);

        cameraFrame = findViewById(R.id.cameraFrame);
        cartRecycler = findViewById(R.id.recyclerViewCart);
        AppCompatTextView emptyView = findViewById(R.id.textViewEmptyCart);
        AppCompatTextView swipeView = findViewById(R.id.textViewSwipeUp);
        AppCompatButton createList = findViewById(R.id.buttonCreateList);

        cartAdapter = new CartAdapter(this);
        cartRecycler.setLayoutManager(new LinearLayoutManager(this));
        cartRecycler.setAdapter(cartAdapter);
        cartRecycler.setEmptyView(emptyView, createList);
        cartRecycler.setSwipeView(swipeView);
        createList.setOnClickListener(v -> returnList());

        foodVisionApiService = new Retrofit.Builder()
                .baseUrl(Config.SNAP_N_COOK_REALTIME)
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .build()
                .create(FoodVisionApiService.class);

        startCamera();

        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed shows the camera and detects; expanded shows the cart and stops.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    toggleDetection(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    toggleDetection(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    private void toggleDetection(boolean detect) {
        this.detect = detect;
        cartRecycler.toggleEmptyView(!detect);
    }

    private void returnList() {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_REALTIME_LIST, cartAdapter.getItems());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void cartCleared() {
        // An empty cart sends the user back to the camera.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns null when the camera is unavailable (in use or absent).
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return c;
    }

    private void startCamera() {
        Camera camera = getCameraInstance();
        cameraFrame.removeAllViews();
        cameraPreview = new CameraPreview(this, camera, this);
        cameraFrame.addView(cameraPreview);
        if (camera != null) {
            try {
                Camera.Parameters params = camera.getParameters();
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        // The preview releases the camera when its surface goes away.
        if (cameraPreview == null || cameraPreview.getCamera() == null) {
            startCamera();
        } else {
            cameraPreview.getCamera().setPreviewCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null && cameraPreview.getCamera() != null) {
            cameraPreview.getCamera().setPreviewCallback(null);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (takePhoto && detect) {
            takePhoto = false;
            Camera.Parameters parameters = camera.getParameters();
            int width = parameters.getPreviewSize().width;
            int height = parameters.getPreviewSize().height;
            YuvImage yuv = new YuvImage(data, parameters.getPreviewFormat(), width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            yuv.compressToJpeg(new Rect(0, 0, width, height), 50, out);
            byte[] bytes = out.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The sensor is landscape, the screen portrait.
            new SaveImageTask().execute(SnapNCookRealTimeActivity.rotateImage(bitmap, 90));
        }
    }

    private void sendImage(File image) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", image.getName(), requestBody);
        foodVisionApiService.otherProducts(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // {"objects":[{"name":"..."}, ...]}
                        JSONObject responseObj = new JSONObject(response.body().string());
                        JSONArray objects = responseObj.optJSONArray("objects");
                        if (objects != null) {
                            for (int i = 0; i < objects.length(); i++) {
                                String item = objects.getJSONObject(i).getString("name");
                                if (cartAdapter.isNotInCart(item)) {
                                    cartAdapter.addItem(item);
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    Crashlytics.logException(e);
                }
                image.delete();
                takePhoto = true;
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Timber.w(t, "food vision upload failed");
                image.delete();
                takePhoto = true;
            }
        });
    }

    private class SaveImageTask extends AsyncTask<Bitmap, Void, Void> {

        @Override
        protected Void doInBackground(Bitmap... params) {
            File myDir = new File(Utils.getImageFolder() + "ShoppingListImages");
            myDir.mkdirs();
            File file = new File(myDir, Calendar.getInstance(Locale.getDefault()).getTimeInMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                params[0].compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
                out.close();
                sendImage(file);
            } catch (IOException e) {
                Crashlytics.logException(e);
                takePhoto = true;
            }
            return null;
        }
    }
}
