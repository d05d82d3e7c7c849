package com.misator.recipebook;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.MultipartUploadRequest;
import com.misator.squarecamera.CameraActivity;
import com.misator.squarecamera.ImageUtility;
import com.misator.utility.AnalyticsManager;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;

/**
 * Lets the user pick a gallery image, which is cropped to a square, or take a camera shot, which
 * is not cropped. It uploads the image as multipart form data and opens RecipeSnapResultActivity
 * with the server's reply and the local file path.
 */
public class RecipeSnapActivity extends BaseActivity {

    /**
     * These codes share one switch in onActivityResult with Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, so all values must stay distinct; duplicate case labels do not compile.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 4;
    private static final int REQUEST_CROP = 3;
    private static final int REQUEST_GALLERY = 1;
    /**
     * Static, so every instance shares it. It is set only by the camera and REQUEST_GALLERY
     * branches. The Crop.REQUEST_PICK branch leaves the earlier value, and onCompleted reads it to
     * choose the analytics category.
     */
    private static int CHOOSEN_OPTION = REQUEST_GALLERY;
    final String TAG = "RecipeSnap";
    final String UPLOAD_SERVER_URI = "https://snap-api.example/test/imagereg/api2.php";
    AlertDialog snapDialog;
    ProgressDialog progressDialog;
    Uri imageUri;
    String file_path = "";
    /**
     * Filled with the display size in onCreate; its width serves as both sides when the camera
     * image is sampled.
     */
    private Point mSize;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.snap_button)
    Button snap_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setSupportActionBar and the click listener, because toolbar and
        // snap_button stay null until bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        AnalyticsManager.sendScreenView(R.string.sn_snapnmake);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.nav_item_snap_recipes));
        }

        Display display = getWindowManager().getDefaultDisplay();
        mSize = new Point();
        display.getSize(mSize);

        snap_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_snap;
    }

    @Override
    protected String getActivityName() {
        return RecipeStatic.RECIPE_SNAP_TAG;
    }

    /**
     * The receiver is registered here and unregistered in onPause, so upload callbacks reach this
     * activity only while it is in the foreground.
     */
    @Override
    protected void onResume() {
        RecipeStatic.currentActivityContext = this;
        AnalyticsManager.setScreenName(getString(R.string.sn_snapnmake));
        super.onResume();
        uploadReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadReceiver.unregister(this);
    }

    /**
     * Not cancelable: only onError or onCompleted dismisses it.
     */
    private ProgressDialog createDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.. Uploading File");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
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

        // Cancelled results and any other result code are ignored for every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    CHOOSEN_OPTION = REQUEST_CAMERA;
                    // The camera result's URI path is used directly as a file path for the upload.
                    Uri photoUri = data.getData();
                    int width = mSize.x;
                    int height = width;
                    ImageUtility.decodeSampledBitmapFromPath(photoUri.getPath(), width, height);
                    file_path = photoUri.getPath();
                    Log.d("FILEPATH", file_path);
                    // Camera images skip cropping and upload as they are.
                    UploadImage(file_path);
                    break;

                case REQUEST_GALLERY:
                    CHOOSEN_OPTION = REQUEST_GALLERY;
                    Uri selectedImageUri = data.getData();
                    // Gallery images always pass through the square crop before upload.
                    beginCrop(selectedImageUri);
                    break;
                case Crop.REQUEST_PICK:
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

    /**
     * Every callback uses the progressDialog created by the most recent UploadImage call.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {

                @Override
                public void onProgress(String uploadId, int progress) {
                    progressDialog.setProgress(progress);
                    Log.i(TAG, "The progress of the upload with ID "
                            + uploadId + " is: " + progress);
                }

                @Override
                public void onError(String uploadId, Exception exception) {
                    // Reset before dismissing so the next upload's dialog starts from zero.
                    progressDialog.setProgress(0);
                    progressDialog.dismiss();
                    Log.e(TAG, "Error in upload with ID: " + uploadId + ". "
                            + exception.getLocalizedMessage(), exception);
                }

                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {
                    Log.e("RESPSNAP", serverResponseMessage);
                    progressDialog.setProgress(0);
                    progressDialog.dismiss();
                    // file_path is the file that was uploaded, so the result screen can show the
                    // same image.
                    android.content.Intent i = new android.content.Intent(RecipeSnapActivity.this, RecipeSnapResultActivity.class);
                    i.putExtra("JSONResponseFromSnapAPI", serverResponseMessage);
                    i.putExtra("imageFilePath", file_path);

                    // Any value other than REQUEST_GALLERY is reported as "Camera".
                    switch (CHOOSEN_OPTION) {
                        case REQUEST_GALLERY:
                            AnalyticsManager.setCATEGORY("Gallery");
                            break;
                        case REQUEST_CAMERA:
                            AnalyticsManager.setCATEGORY("Camera");
                            break;
                        default:
                            AnalyticsManager.setCATEGORY("Camera");
                            break;
                    }

                    startActivity(i);
                    Log.i(TAG, "Upload with ID " + uploadId
                            + " is completed: " + serverResponseCode + ", " + serverResponseMessage);
                }
            };

    void UploadImage(String ImagePath) {
        Log.d("FILEPATH UPLOAD", ImagePath);
        progressDialog = createDialog();

        progressDialog.show();

        // A fresh random ID per request; the callbacks log it so each one can be matched to its
        // upload.
        final String uploadId = UUID.randomUUID().toString();

        MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, UPLOAD_SERVER_URI);
        // The form field is "photo", and the file is always sent as "test.jpg" with type
        // image/jpeg, whatever its source.
        request.addFileToUpload(ImagePath, "photo", "test.jpg", "image/jpeg");
        request.setMaxRetries(2);

        try {
            // A failure to start is shown only as a toast.
            request.startUpload();
        } catch (Exception exc) {
            Toast.makeText(this, exc.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    public void showDialog() {
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.snap_dialog, null);

        snapDialog = new AlertDialog.Builder(this).create();
        snapDialog.setView(deleteDialogView);
        deleteDialogView.findViewById(R.id.dg_camera_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestForCameraPermission(v);
            }
        });
        deleteDialogView.findViewById(R.id.dg_gallery_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        Intent startCustomCameraIntent = new Intent(this, CameraActivity.class);
        startActivityForResult(startCustomCameraIntent, REQUEST_CAMERA);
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
