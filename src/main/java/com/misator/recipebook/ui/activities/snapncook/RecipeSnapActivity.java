package com.misator.recipebook.ui.activities.snapncook;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Lets the user pick a gallery image or take a shot with the system camera; either is cropped to
 * a square. It uploads the image as multipart form data and opens RecipeSnapResultActivity with
 * the server's reply and the local file path. With "addMoreIngredientAction" (from the result
 * screen) the source choice opens at once.
 */
public class RecipeSnapActivity extends AppCompatActivity {

    /**
     * These codes share one switch in onActivityResult with Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, so all values must stay distinct; duplicate case labels do not compile.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 4;
    private static final int REQUEST_CROP = 3;
    private static final int REQUEST_GALLERY = 1;
    /**
     * Static, so every instance shares it. It is set by the camera, REQUEST_GALLERY and
     * Crop.REQUEST_PICK branches, and onCompleted reads it to choose the analytics category.
     */
    private static int CHOOSEN_OPTION = REQUEST_GALLERY;
    final String TAG = "RecipeSnap";
    AlertDialog snapDialog;
    ProgressDialog progressDialog;
    /**
     * The camera writes its shot to this MediaStore row (set in launch()).
     */
    Uri imageUri;
    String file_path = "";
    private AnalyticsManager analyticsManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.snap_button)
    Button snap_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(getLayoutResId());

        // Must run before setSupportActionBar and the click listener, because toolbar and
        // snap_button stay null until bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView(R.string.sn_snapnmake);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.nav_item_snap_recipes));
        }

        snap_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // Sent by the result screen's add action: the user came to add another photo.
        if (getIntent().getBooleanExtra("addMoreIngredientAction", false)) {
            showDialog();
        }
    }

    protected int getLayoutResId() {
        return R.layout.activity_snap;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen, as the old base screen did.
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        Config.setCurrentActivityContext(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Not cancelable: only the upload's onResponse or onFailure dismisses it.
     */
    private ProgressDialog createDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.. Uploading File");
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public void selectImageFromGallery() {
        // Results return under Crop.REQUEST_PICK and are sent to beginCrop.
        Crop.pickImage(this);
    }

    /**
     * Returns the content URI string from insertImage, which is null if the insert fails.
     */
    public String getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Crop errors are reported; cancelled results and other result codes are ignored.
        if (requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR) {
            handleCrop(resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    CHOOSEN_OPTION = REQUEST_CAMERA;
                    // The shot is in the MediaStore row given to the camera; it is cropped to a
                    // square like a gallery image.
                    beginCrop(imageUri);
                    break;

                case REQUEST_GALLERY:
                    CHOOSEN_OPTION = REQUEST_GALLERY;
                    Uri selectedImageUri = data.getData();
                    // Gallery images always pass through the square crop before upload.
                    beginCrop(selectedImageUri);
                    break;
                case Crop.REQUEST_PICK:
                    CHOOSEN_OPTION = REQUEST_GALLERY;
                    beginCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP:
                    handleCrop(resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    void UploadImage(String ImagePath) {
        Log.d("FILEPATH UPLOAD", ImagePath);
        progressDialog = createDialog();

        progressDialog.show();

        // The form field is "photo", and the file is always sent as "test.jpg" with type
        // image/jpeg, whatever its source; the name part carries the signed-in user's name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", "test.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new File(ImagePath)));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), PrefManager.getLoginName(this));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .build();
        retrofit.create(ImageUploadService.class).uploadSnapImage(name, body)
                .enqueue(new Callback<List<SnapNCookResponse>>() {
                    @Override
                    public void onResponse(Call<List<SnapNCookResponse>> call, Response<List<SnapNCookResponse>> response) {
                        progressDialog.dismiss();
                        // file_path is the file that was uploaded, so the result screen can show
                        // the same image. A missing or empty list shows the result screen's error.
                        Intent i = new Intent(RecipeSnapActivity.this, RecipeSnapResultActivity.class);
                        i.putExtra("JSONResponseFromSnapAPI", (Serializable) response.body());
                        i.putExtra("imageFilePath", file_path);

                        // Any value other than REQUEST_GALLERY is reported as "Camera".
                        switch (CHOOSEN_OPTION) {
                            case REQUEST_GALLERY:
                                analyticsManager.sendEvent("Snap", "Gallery", getString(R.string.sn_snapnmake));
                                break;
                            case REQUEST_CAMERA:
                                analyticsManager.sendEvent("Snap", "Camera", getString(R.string.sn_snapnmake));
                                break;
                            default:
                                analyticsManager.sendEvent("Snap", "Camera", getString(R.string.sn_snapnmake));
                                break;
                        }

                        startActivity(i);
                    }

                    @Override
                    public void onFailure(Call<List<SnapNCookResponse>> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.e(TAG, "Error in upload: " + t.getLocalizedMessage(), t);
                        Toast.makeText(RecipeSnapActivity.this, "Upload failed. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void showDialog() {
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.snap_dialog, null);

        snapDialog = new AlertDialog.Builder(this).create();
        snapDialog.setView(deleteDialogView);
        deleteDialogView.findViewById(R.id.dg_camera_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snapDialog.dismiss();
                requestForCameraPermission(v);
            }
        });
        deleteDialogView.findViewById(R.id.dg_gallery_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snapDialog.dismiss();
                selectImageFromGallery();
            }
        });

        snapDialog.show();
    }

    private void beginCrop(Uri source) {
        // Fixed name in the cache dir, so each crop overwrites the previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // Crop.getOutput gives the destination URI passed in beginCrop.
            file_path = Crop.getOutput(result).getPath();
            imageUri = Crop.getOutput(result);
            UploadImage(file_path);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the camera at once if CAMERA is granted. Otherwise it shows a rationale first when the
     * system asks for one, then requests the permission.
     */
    public void requestForCameraPermission(View view) {
        final String permission = Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED) {
            // We have permission, do the thing!
            launch();
        } else {
            // We do not have permission..
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // Provide an additional rationale to the user. This happens if the user denied the
                // request previously.
                showPermissionRationaleDialog("Test", permission);
            } else {
                // Request for permission.
                requestForPermission(permission);
            }
        }
    }

    /**
     * Cancel just closes the dialog, and no request is made.
     */
    private void showPermissionRationaleDialog(final String message, final String permission) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestForPermission(permission);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    private void requestForPermission(final String permission) {
        // The result comes back in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CAMERA_PERMISSION);
    }

    private void launch() {
        // The system camera writes the full-size shot into a new MediaStore row.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Snap");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION: {
                // Exactly one result is expected for the single permission. An empty array, as
                // when the request is interrupted, counts as not granted, and a denial does
                // nothing.
                final boolean isPermissionWasGranted =
                        (grantResults.length == 1) && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
                if (isPermissionWasGranted) {
                    launch();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
