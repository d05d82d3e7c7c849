/*
 * Takes a content Uri for a preview image (plus a list of Rects) from the launching intent, shows
 * the image, uploads a compressed copy of it to the snap recognition endpoint, and opens the
 * result screen. onCreate checks the bundle, checks that the Uri reads as non-empty bytes through
 * getByteArray, and decodes the bitmap. If the permissions are already granted it saves the bitmap
 * through Utils.saveImage and calls uploadImage; if not, it requests them and
 * onRequestPermissionsResult restarts the same upload. uploadImage compresses the saved file,
 * sends it as a multipart request, and on a non-empty reply starts RecipeSnapResultActivity and
 * finishes. onPause shares compressionSubscription with uploadImage and cancels any compression
 * still pending.
 */
package com.misator.recipebook.ui.activities.recipelist_bixby;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.ui.ImageCompress;
import com.misator.recipebook.ui.activities.snapncook.RecipeSnapResultActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.RotateLoading;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;

import timber.log.Timber;

public class RecipeListActivityBixby extends AppCompatActivity {

    /**
     * Intent extra key for the bundle; onCreate finishes at once when the bundle is absent.
     */
    public static final String INTENT_KEY_BUNDLE = "bundle";
    /**
     * Bundle key for the preview image, read as a parcelable Uri.
     */
    public static final String BUNDLE_KEY_PREVIEW_BUFFER = "preview_buffer";
    /**
     * Bundle key for the ArrayList of Rect; onCreate finishes when it is missing.
     */
    public static final String BUNDLE_KEY_ROI_RECT_LIST = "roi_rect_list";

    /**
     * Request code matched in onRequestPermissionsResult; results with any other code only reach
     * super.
     */
    private static final int REQUEST_PERMISSION = 10001;
    /**
     * Set from the compressed file in the compression callback and passed to the result screen as
     * "imageFilePath"; an empty path means nothing is uploaded and the loading indicator is
     * hidden.
     */
    String file_path = "";
    View loadingView;
    RotateLoading rotateLoading;
    /**
     * Multipart form field name for the image part.
     */
    private static final String PARAM_NAME = "photo";
    /**
     * Kept after decoding in onCreate so onRequestPermissionsResult can save and upload the same
     * bitmap once the dialog closes.
     */
    private Bitmap receivedBitmapImage;
    private PrefManager prefManager;
    private AnalyticsManager analyticsManager;


    /**
     * Replaced on every uploadImage call; unsubscribing in onPause or in a later uploadImage stops
     * a pending compression from delivering its file and starting an upload.
     */
    private Subscription compressionSubscription;
    private ImageCompress imageCompress;

    /**
     * True only when camera, write storage and read storage are all granted, the same three that
     * requestAppPermissions asks for.
     */
    private boolean allPermissionsAccepted() {

        return (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Reads the whole content behind the Uri into memory in 1024-byte chunks, e.g. a 2500-byte
     * stream is read as 1024, 1024 and 452 bytes, then -1 ends the loop. Returns null when the
     * stream cannot be opened, when the resolver returns null, or when a read fails.
     */
    @Nullable
    private byte[] getByteArray(Uri uri) {

        InputStream inputStream;

        try {
            inputStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            Timber.e("File not found Exception: %s", e.getMessage());
            return null;
        }

        if (inputStream == null) {
            Timber.e("Could not open inputStream");
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] readBuffer = new byte[1024];
        byte[] dataBuffer = null;

        try {
            while (true) {
                int bytesRead = inputStream.read(readBuffer);

                if (bytesRead == -1) {
                    break;
                }

                byteArrayOutputStream.write(readBuffer, 0, bytesRead);
            }

            // Assigned only after reading reaches the end, so an IOException partway through
            // leaves it null rather than returning partial data.
            dataBuffer = byteArrayOutputStream.toByteArray();

        } catch (IOException e) {
            Timber.e("I/O Exception: %s", e.getMessage());
        }

        // Close is attempted whether or not reading failed; a close failure is only logged and the
        // data read is still returned.
        try {
            inputStream.close();
        } catch (IOException e) {
            Timber.e("Could not close InputStream: %s", e.getMessage());
        }

        return dataBuffer;
    }

    private void requestAppPermissions() {
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE

                }, REQUEST_PERMISSION);
    }


    /**
     * Shows the loading overlay, compresses the image at the given path and uploads the result.
     * The overlay is hidden again on each outcome: empty compressed path, request failure, or any
     * response.
     */
    private void uploadImage(String urlToCompress) {
        loadingView.setVisibility(View.VISIBLE);
        rotateLoading.start();
        // Cancelling the earlier compression means only the most recent call can go on to upload.
        if (null != compressionSubscription) {
            compressionSubscription.unsubscribe();
        }
        compressionSubscription = imageCompress.imageCompressor(urlToCompress).subscribe(file -> {

            Timber.i("uploadImage");
            file_path = file.getPath();
            if (!file_path.equals("")) {

                analyticsManager.sendEvent("BixBy-ImageUpload", "Sending Image", "Sending Image-START");

                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData(PARAM_NAME, file.getName(), requestBody);

                // Text part: "BixBy" when the stored login name is empty, otherwise "BixBy - "
                // plus the name, e.g. login "chef" gives "BixBy - chef".
                RequestBody contestEntryIdBody = RequestBody.create(MediaType.parse("text/plain"),
                        PrefManager.getLoginName(RecipeListActivityBixby.this).length() == 0 ? "BixBy" : "BixBy - " + PrefManager.getLoginName(RecipeListActivityBixby.this));
                if (prefManager == null) {
                    prefManager = new PrefManager(getApplicationContext());
                }

                // A new Retrofit client is built on every upload, with Jackson parsing the reply
                // into a list of SnapNCookResponse.
                String baseUrl = Config.getBaseUrl();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory
                                (JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient
                                (this).getOkHttpClient()).build();
                ImageUploadService imageUploadService = retrofit.create(ImageUploadService.class);
                imageUploadService.uploadSnapImage(contestEntryIdBody, body)
                        .enqueue(new Callback<List<SnapNCookResponse>>() {
                            @Override
                            public void onFailure(@NotNull Call<List<SnapNCookResponse>> call, @NotNull Throwable t) {
                                t.printStackTrace();
                                loadingView.setVisibility(View.GONE);
                                rotateLoading.stop();
                                Toast.makeText(RecipeListActivityBixby.this,
                                        getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(@NotNull Call<List<SnapNCookResponse>> call, @NotNull Response<List<SnapNCookResponse>> response) {
                                Timber.i("uploadImage onResponse success");
                                loadingView.setVisibility(View.GONE);
                                rotateLoading.stop();
                                // Only a non-null, non-empty list opens the result screen. A null
                                // body or an empty list shows the same toast as a network failure,
                                // and the activity stays open.
                                if (response.body() != null && response.body().size() > 0) {

                                    Intent intent1 = new Intent(RecipeListActivityBixby.this,
                                            RecipeSnapResultActivity.class);
                                    // The parsed list is cast to Serializable so it can travel as
                                    // an intent extra under this key.
                                    intent1.putExtra("JSONResponseFromSnapAPI",
                                            (Serializable) response.body());
                                    intent1.putExtra("imageFilePath", file_path);
                                    intent1.putExtra("show_add_image_menu", false);
                                    intent1.putExtra("image_from_bixby", true);
                                    startActivity(intent1);
                                    // Finishing removes this screen, so going back from the result
                                    // screen does not return to it.
                                    finish();
                                } else {
                                    Toast.makeText(RecipeListActivityBixby.this,
                                            getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            } else {
                loadingView.setVisibility(View.GONE);
                rotateLoading.stop();
            }


        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Checks run in this order, bundle, Rect list, Uri, then readable bytes, and each one logs
        // and finishes before setContentView, so none of the views exist on these early exits.
        Bundle bundle = getIntent().getBundleExtra(INTENT_KEY_BUNDLE);

        if (bundle == null) {
            Timber.e("%s bundle is null!", INTENT_KEY_BUNDLE);
            finish();
            return;
        }

        Uri previewBuffer = bundle.getParcelable(BUNDLE_KEY_PREVIEW_BUFFER);
        ArrayList<Rect> roiRectList = bundle.getParcelableArrayList(BUNDLE_KEY_ROI_RECT_LIST);

        if (roiRectList == null) {
            Timber.e("Roi Rects are null!");
            finish();
            return;
        }

        if (previewBuffer == null) {
            Timber.e("Preview Buffer is null!");
            finish();
            return;
        }

        // The bytes are only checked for null or zero length, which confirms the Uri can be read
        // before the layout is built.
        byte[] previewBufferByteArray = getByteArray(previewBuffer);

        if (previewBufferByteArray == null || previewBufferByteArray.length == 0) {
            Timber.e("Invalid Preview Buffer received!");
            finish();
            return;
        }

        setContentView(R.layout.activity_recipe_list_bixby);
        prefManager = new PrefManager(this);
        AppCompatImageView imageViewDetectedImage = findViewById(R.id.imageViewDetectedImage);
        loadingView = findViewById(R.id.frameLayoutLoadingLayout);
        rotateLoading = findViewById(R.id.rotateLoading);
        Glide.with(this).load(previewBuffer).into(imageViewDetectedImage);
        imageCompress = new ImageCompress();
        analyticsManager = new AnalyticsManager(RecipeListActivityBixby.this);
        analyticsManager.sendScreenView("BixBy-ImageUpload");
        try {
            // If decoding throws IOException, the exception is printed and no permission request
            // and no upload follow.
            receivedBitmapImage = MediaStore.Images.Media.getBitmap(getContentResolver(), previewBuffer);
            if (allPermissionsAccepted()) {
                // Utils.saveImage writes the bitmap and returns a path, and uploadImage hands that
                // path to the compressor.
                uploadImage
                        (Utils.saveImage
                                (this, receivedBitmapImage));
            } else {
                requestAppPermissions();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only the pending compression; a request that uploadImage has already enqueued is
        // not cancelled here.
        if (compressionSubscription != null) {
            compressionSubscription.unsubscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is cleared at the first denied result; the break means the toast is shown once
        // even if several permissions are denied.
        boolean allPermissionsAccepted = true;

        if (requestCode == REQUEST_PERMISSION) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsAccepted = false;
                    Toast.makeText(this, "Accept permissions to continue",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
            }

            // Restarts the upload with the bitmap kept from onCreate, the same call onCreate makes
            // when permissions are already granted.
            if (allPermissionsAccepted) {
                uploadImage
                        (Utils.saveImage
                                (this, receivedBitmapImage));
            }
        }
    }
}
