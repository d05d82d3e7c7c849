/*
 * Lets a signed-in user create a new channel or edit an existing one, with the mode chosen by the
 * type extra built in getIntent. onCreate binds the views, prefills the fields in edit mode, and
 * wires the image picker, the submit button and the partner-enquiry button. The image comes from
 * the gallery or the camera through a chain of permission requests whose answers arrive in
 * onActivityResult, which stores the chosen path in mImagePath. submitForm validates the form and
 * sends the text fields first. Only after the server returns a channel id does uploadImage
 * compress and post the image, then open the public channel preview, with the chid and mImagePath
 * fields carrying state between these asynchronous steps.
 */
package com.misator.recipebook.ui.activities.channels;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.AddChannelResponse;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.ui.ImageCompress;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.validator.routines.UrlValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;

public class NewChannelActivity extends AppCompatActivity {

    /**
     * Values for the type extra. onCreate and submitForm compare against them to pick create or
     * edit mode; any other value gets the new-channel title, but submitForm then sends nothing.
     */
    public static final String TYPE_EDIT = "type.edit";
    public static final String TYPE_NEW = "type.new";
    /**
     * Extra keys written by getIntent and read back in onCreate and submitForm.
     */
    private static final String KEY_TYPE = "key.type";
    private static final String KEY_IMAGEPATH = "key.imagepath";
    private static final String KEY_CHANNELNAME = "key.channelname";
    private static final String KEY_CHANNELDESCRIPTION = "key.channeldescription";
    private static final String KEY_WEB = "key.web";
    private static final String KEY_CHID = "key.chid";
    private static final String TAG = NewChannelActivity.class.getSimpleName();
    // Codes to register type of permission Call backs.
    private static final int REQUEST_CAMERA_PERMISSION = 0x01;
    /**
     * Request codes for the gallery chooser result and the camera capture result, both dispatched
     * in onActivityResult alongside the PermissionActivity codes.
     */
    private static final int PICK_IMAGE_REQUEST = 1234;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Channel id returned by the add or edit call, stored so that uploadImage's success callback
     * can open the preview for that channel.
     */
    String chid = "";
    /**
     * Recreated by createDialog on every uploadImage call and dismissed by the upload callbacks.
     */
    ProgressDialog progressDialogImage;
    private CircleImageView viewChannelImage;
    private AppCompatTextView viewAddImage;
    private AppCompatEditText viewChannelName;
    private AppCompatEditText viewChannelLink;
    private AppCompatEditText viewChannelDescription;
    private AppCompatButton viewCreateButton;
    private NestedScrollView viewParent;
    private LinearLayout channel_partner_details;
    private AppCompatButton enquire;
    /**
     * Image to submit. Empty means none chosen; otherwise it is a local file path from the gallery
     * or camera, or in edit mode the remote image address from the extras, which the update step
     * recognises because it contains "http".
     */
    private String mImagePath = "";
    private AppCompatTextView cancelRequest;
    private LinearLayout progressLayout;
    private AppCompatTextView progressMessage;
    /**
     * MediaStore row created by launch for the camera to write into; onActivityResult reads its
     * file path back, so it must be set before the camera result arrives.
     */
    private Uri imageUri;
    private ImageCompress imageCompress;
    /**
     * Pending compression for the image upload, kept so that a new upload or onPause can
     * unsubscribe it.
     */
    private Subscription cmprsSubscription;
    private PrefManager prefManager;
    private AnalyticsManager analyticsManager;
    private Toolbar toolbar;
    private AppCompatTextView toolbar_title;

    private void changeImageTextView(String text) {
        if (viewAddImage != null)
            viewAddImage.setText(text);
    }

    /**
     * The dialog is not cancelable, so it stays until an upload callback dismisses it, and the
     * null number format hides the numeric counter of the horizontal bar.
     */
    private ProgressDialog createDialog() {
        ProgressDialog progressDialog = new ProgressDialog(NewChannelActivity.this);
        progressDialog.setMessage(getString(R.string.warning_upload_recipe_image_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(null);
        return progressDialog;
    }

    /**
     * Builds the launch intent. The type should be TYPE_NEW or TYPE_EDIT; the remaining values
     * only prefill the form in edit mode, and chid names the channel to update.
     */
    public static Intent getIntent(Context context, String type, String imagePath, String name, String description, String web, String chid) {
        Intent callingIntent = new Intent(context, NewChannelActivity.class);
        callingIntent.putExtra(KEY_TYPE, type);
        callingIntent.putExtra(KEY_IMAGEPATH, imagePath);
        callingIntent.putExtra(KEY_CHANNELNAME, name);
        callingIntent.putExtra(KEY_CHANNELDESCRIPTION, description);
        callingIntent.putExtra(KEY_WEB, web);
        callingIntent.putExtra(KEY_CHID, chid);
        return callingIntent;
    }

    /**
     * Opens the camera to capture an image into a new MediaStore entry.
     */
    private void launch() {
        // Inserting an image row first gives the camera app a content Uri to write the full photo
        // into, which onActivityResult later resolves to a file path.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * Callers pass an empty message when hiding, so stale text never shows on the next display.
     */
    private void progressLayoutVisibility(boolean show, String message) {
        progressMessage.setText(message);
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The camera path has two steps: camera permission, then write-storage permission, then
     * launch. Each missing permission is asked through PermissionActivity, and the chain resumes
     * in onActivityResult.
     */
    private void requestForCameraPermission() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getApplicationContext(), Manifest.permission.CAMERA), PermissionActivity.REQUEST_CAMERA_INTENT);
        } else {
            requestForStoragePermission();
        }
    }

    private void requestForStoragePermission() {
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT);
        } else {
            launch();
        }
    }

    /**
     * The gallery path needs only read-storage permission. When it is already granted the chooser
     * opens directly; otherwise onActivityResult opens the same chooser after a granted answer.
     */
    private void selectImageFromGallery() {
        int readExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readExternalPermission != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE), PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT);
        } else {
            Intent intent = new Intent();
            //Setting Intent the Type image
            intent.setType("image/*");
            //Setting the action to get content
            intent.setAction(Intent.ACTION_GET_CONTENT);
            //Passing the intent
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
        }
    }

    /**
     * Posts a partner enquiry using the stored login token and email. A signed-out user is sent to
     * SignInActivity instead, and offline use only shows a toast.
     */
    private void sendEnquiry() {
        if (Connectivity.isConnected(this)) {
            if (PrefManager.getLoginStatus(this)) {
                ProgressDialog progressDialog = new ProgressDialog(NewChannelActivity.this);
                progressDialog.setMessage(getString(R.string.warning_wait));
                progressDialog.setCancelable(true);
                progressDialog.show();
                if (prefManager == null) {
                    prefManager = new PrefManager(this);
                }
                Retrofit retrofit = new Retrofit.Builder()
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient(this).getOkHttpClient())
                        .baseUrl(Config.getBaseUrl())
                        .build();
                ChannelService channelService = retrofit.create(ChannelService.class);
                Call<ResponseBody> call = channelService.becomeChannelPartner("become_partner", PrefManager.getLoginToken(this), PrefManager.getLoginEmail(this));
                // Dismissing the cancelable dialog, whether by a back press or by the callbacks,
                // cancels the request if it is still pending; Retrofit then reports the canceled
                // call through onFailure.
                progressDialog.setOnDismissListener(dialog -> {
                    if (!call.isCanceled()) call.cancel();
                });
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Runs for any HTTP reply, whatever its status code, so the submitted
                        // toast shows whenever the server answered at all.
                        Toast.makeText(NewChannelActivity.this, R.string.hint_enquiry_submited, Toast.LENGTH_SHORT).show();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(NewChannelActivity.this, R.string.hint_failed_submitting_enquiry, Toast.LENGTH_SHORT).show();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            } else {
                startActivity(SignInActivity.getIntent(this, getString(R.string.error_login_check)));
            }
        } else {
            ToastUtil.quickToast(this, getString(R.string.network_disconnected));
        }
    }

    /**
     * Prefills the form in edit mode. Glide loads with the disk and memory caches skipped, so a
     * recently replaced channel image is fetched fresh; load errors are logged and the remaining
     * fields still fill.
     */
    private void setDataToViews(String channelname, String description, String imageURI, String link) {
        try {
            Glide.with(this).load(imageURI).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewChannelImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Storing the remote address lets validateChannelImage pass without a new pick, and the
        // update step skips re-uploading it because it contains "http".
        mImagePath = imageURI;

        changeImageTextView(getString(R.string.hint_change_image));
        viewChannelName.setText(channelname);
        viewChannelLink.setText(link);
        viewChannelDescription.setText(description);
        viewCreateButton.setText(R.string.action_update_channel);
    }

    /**
     * CLEAR_TOP drops activities above an existing preview screen, and finish removes this form so
     * that back does not return to it.
     */
    final void startPreviewActivity(String chid) {
        Intent callingIntent = PublicViewChannelActivity.getIntent(NewChannelActivity.this, chid, "recipe");
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callingIntent);
        finish();
    }

    /**
     * Checks the fields in the order image, name, description, link, stopping at the first failure
     * so only one snackbar shows. It then sends an edit or a create request according to the type
     * extra.
     */
    private void submitForm() {
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }

        if (!validateChannelImage())
            return;

        if (!validateChannelName())
            return;

        if (!validateChannelDescription())
            return;
        String link = "";
        // The link is optional: an empty field skips validation and sends an empty string.
        if (!viewChannelLink.getText().toString().trim().equals("")) {
            link = viewChannelLink.getText().toString().trim().contains("http") ? viewChannelLink.getText().toString().trim() : "http://" + viewChannelLink.getText().toString().trim();
            if (!validateChannelLink(link))
                return;
        }

        // The mode comes only from the type extra, so without extras nothing is sent.
        if (getIntent().getExtras() != null) {
            String type = getIntent().getExtras().getString(KEY_TYPE);
            String chid = getIntent().getExtras().getString(KEY_CHID);
            if (type != null && type.equals(TYPE_EDIT)) {
                analyticsManager.sendEvent("NewChannel Activity", "Edit Channel", "click");
                // The channel id comes from the extras here, not from the chid field, which is
                // only filled once a response arrives.
                uploadUpdatedDataAndGetChannelId(chid, viewChannelName.getText().toString().trim(), viewChannelDescription.getText().toString().trim(), link);
            } else if (type != null && type.equals(TYPE_NEW)) {
                analyticsManager.sendEvent("NewChannel Activity", "Create New Channel", "click");
                uploadDataAndGetChannelId(viewChannelName.getText().toString().trim(), viewChannelDescription.getText().toString().trim(), link, PrefManager.getLoginToken(this));
            }
        }
    }

    /**
     * Sends the create request with the text fields, the login token, an id from prefManager and
     * the user language. The image is uploaded only afterwards, because its request needs the
     * channel id that this call returns.
     */
    private void uploadDataAndGetChannelId(String name, String description, String web, String token) {
        progressLayoutVisibility(true, "Uploading content...");
        if (prefManager == null) {
            prefManager = new PrefManager(this);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();
        ChannelService channelService = retrofit.create(ChannelService.class);
        Call<AddChannelResponse> call = channelService.addNewChannel("add_channel", name, description, web, token, prefManager.getOneSignalId(), PrefManager.getUserLanguage(this));
        call.enqueue(new Callback<AddChannelResponse>() {
            @Override
            public void onResponse(Call<AddChannelResponse> call, Response<AddChannelResponse> response) {
                progressLayoutVisibility(false, "");
                // A non-2xx status or an empty body shows the HTTP reason phrase and leaves the
                // form filled for another try.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(NewChannelActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // When an image is chosen, the new id is remembered and the image uploaded; the
                // preview then opens from uploadImage's callback once the upload succeeds.
                if (mImagePath != null && !mImagePath.equals("")) {
                    chid = response.body().getChid();
                    uploadImage(chid, mImagePath);
                } else {
                    startPreviewActivity(response.body().getChid());
                }
            }

            @Override
            public void onFailure(Call<AddChannelResponse> call, Throwable t) {
                Toast.makeText(NewChannelActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                progressLayoutVisibility(false, "");
            }
        });
        // The listener is replaced on every submission, so the cancel button targets the latest
        // call. A canceled call ends in onFailure, which shows its message and hides the overlay
        // again.
        cancelRequest.setOnClickListener(view -> {
            if (call.isExecuted()) {
                call.cancel();
            }
            progressLayoutVisibility(false, "");
        });
    }

    /**
     * Compresses the image at the given path, then posts it as the multipart part "fileUpload",
     * with the channel id sent as a plain-text part. An earlier pending compression is
     * unsubscribed first, so it cannot also start an upload.
     */
    private void uploadImage(String channelId, String mImagePath) {
        progressDialogImage = createDialog();
        if (cmprsSubscription != null) {
            cmprsSubscription.unsubscribe();
        }
        cmprsSubscription = imageCompress.imageCompressor(mImagePath).subscribe(file -> {
            String path = file.getPath();
            // An empty compressed path skips the upload silently, and the dialog is never shown.
            if (path != null && !path.equals("")) {
                if (!progressDialogImage.isShowing()) progressDialogImage.show();
                //creating request body for file
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // The compressed file's own name becomes the filename in the part header.
                MultipartBody.Part fileUpload = MultipartBody.Part.createFormData("fileUpload", file.getName(), requestFile);
                RequestBody channelName = RequestBody.create(MediaType.parse("text/plain"), channelId);
                if (prefManager == null) {
                    prefManager = new PrefManager(this);
                }
                // This builder adds no RxJava call adapter, since the upload service returns a
                // plain Call.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(Config.getBaseUrl())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient(this).getOkHttpClient())
                        .build();

                ImageUploadService uploadService = retrofit.create(ImageUploadService.class);
                Call<ResponseBody> uploadImage = uploadService.uploadChannelImage(channelName, fileUpload);
                uploadImage.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // A successful reply opens the preview for the chid field, which both
                        // callers set before calling this method. A failed reply or a network
                        // error only closes the dialog, and the user stays on the form.
                        progressDialogImage.dismiss();
                        if (response.isSuccessful()) {
                            startPreviewActivity(chid);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialogImage.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Sends the edit request with the text fields for the given channel id. On success, an image
     * is uploaded only when mImagePath is a newly picked local path; otherwise the screen just
     * closes.
     */
    private void uploadUpdatedDataAndGetChannelId(String chid, String name, String description, String web) {
        progressLayoutVisibility(true, "Uploading content...");
        if (prefManager == null) {
            prefManager = new PrefManager(this);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();
        ChannelService channelService = retrofit.create(ChannelService.class);
        Call<AddChannelResponse> call = channelService.editChannel("edit_channel", chid, name, description, web, PrefManager.getUserLanguage(this));
        call.enqueue(new Callback<AddChannelResponse>() {
            @Override
            public void onResponse(Call<AddChannelResponse> call, Response<AddChannelResponse> response) {
                progressLayoutVisibility(false, "");
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(NewChannelActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A path containing "http" is the existing remote image from the extras, so
                // nothing is re-uploaded in that case.
                if (mImagePath != null && !mImagePath.equals("") && !mImagePath.contains("http")) {
                    NewChannelActivity.this.chid = response.body().getChid();
                    uploadImage(NewChannelActivity.this.chid, mImagePath);
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AddChannelResponse> call, Throwable t) {
                Toast.makeText(NewChannelActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                progressLayoutVisibility(false, "");
            }
        });
        cancelRequest.setOnClickListener(view -> {
            if (call.isExecuted()) {
                call.cancel();
            }
            progressLayoutVisibility(false, "");
        });
    }

    private boolean validateChannelDescription() {
        if (viewChannelDescription.getText().toString().trim().isEmpty()) {
            Snackbar.make(viewParent, R.string.hint_channels_discription_cannot_empty, Snackbar.LENGTH_SHORT).show();
            viewChannelDescription.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Any non-empty value passes, including the remote address set in edit mode.
     */
    private boolean validateChannelImage() {
        if (mImagePath.equals("")) {
            Snackbar.make(viewParent, R.string.hint_channels_choose_image, Snackbar.LENGTH_SHORT).show();
            viewChannelImage.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validateChannelLink(String link) {
        // A default UrlValidator accepts only the http, https and ftp schemes.
        UrlValidator urlValidator = new UrlValidator();
        if (!urlValidator.isValid(link)) {
            Snackbar.make(viewParent, R.string.hint_channels_valid_website, Snackbar.LENGTH_SHORT).show();
            viewChannelLink.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validateChannelName() {
        if (viewChannelName.getText().toString().trim().isEmpty()) {
            Snackbar.make(viewParent, R.string.hint_channels_name_cannot_empty, Snackbar.LENGTH_SHORT).show();
            viewChannelName.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the stored app language through LocaleManager, then wraps the context with
        // ViewPump so its interceptors see every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Handles the results of the permission requests and of the image pickers.
     *
     * @param requestCode - 201 for camera permission - 202 for storage permission - 203 for gallery storage
     *                    permission - 2 for camera image - 1234 for gallery image
     * @param resultCode  - only RESULT_OK is handled
     * @param data        - for permission requests, carries the boolean extra "key.result"
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // after asking permission to access external storage
                    case PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT:
                        // A granted storage answer completes the camera chain, so the camera opens
                        // now.
                        if (data.getBooleanExtra("key.result", false)) {
                            launch();
                        } else {
                            Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_LONG).show();
                        }
                        break;
                    // after asking permission to camera to take picture and save it to external storage
                    case PermissionActivity.REQUEST_CAMERA_INTENT:
                        // A granted camera answer moves on to the storage check, which either asks
                        // again or launches the camera directly.
                        if (data.getBooleanExtra("key.result", false)) {
                            requestForStoragePermission();
                        } else {
                            Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_LONG).show();
                        }
                        break;
                    // after asking permission to access external storage to select an image from gallery
                    case PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT:
                        if (data.getBooleanExtra("key.result", false)) {
                            Intent intent = new Intent();
                            //Setting Intent the Type image
                            intent.setType("image/*");
                            //Setting the action to get content
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            //Passing the intent
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
                        } else {
                            Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case PICK_IMAGE_REQUEST:
                        // The picked content is decoded and re-saved through Utils.saveImage, so
                        // mImagePath holds a local path rather than the chooser's content Uri. On
                        // an IOException, mImagePath keeps its previous value.
                        if (data != null) {
                            // This local variable shadows the imageUri field, which belongs to the
                            // camera flow only.
                            Uri imageUri = data.getData();
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                                mImagePath = Utils.saveImage(this, bitmap);
                                Glide.with(this).load(mImagePath).into(viewChannelImage);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case REQUEST_CAMERA:
                        try {
                            // recognize path of captured image from external
                            // storage and set it to imageview.
                            String[] projection = {MediaStore.Images.Media.DATA};
                            // Reads the file path of the row that launch inserted. Any exception
                            // here, such as one from a missing cursor, lands in the catch and
                            // suggests the gallery instead.
                            Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
                            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            mImagePath = cursor.getString(column_index_data);
                            cursor.close();
                            File file = new File(mImagePath);
                            Glide.with(this).load(mImagePath).into(viewChannelImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, getString(R.string.title_try_adding_image_from_gallery), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the layout inflates with it.
        Config.setTheme(NewChannelActivity.this);

        setContentView(R.layout.activity_new_channel);
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        viewChannelImage = findViewById(R.id.channelImage);
        viewAddImage = findViewById(R.id.addImage);
        progressMessage = findViewById(R.id.progressMessage);
        cancelRequest = findViewById(R.id.cancelRequest);
        viewChannelName = findViewById(R.id.channelName);
        viewChannelDescription = findViewById(R.id.channelDescription);
        viewChannelLink = findViewById(R.id.channelLink);
        viewCreateButton = findViewById(R.id.createButton);
        viewParent = findViewById(R.id.parent_layout);

        progressLayout = findViewById(R.id.progressLayout);
        channel_partner_details = findViewById(R.id.channel_partner_details);
        // Opens the partner terms page in WebViewActivity only when online.
        channel_partner_details.setOnClickListener((v -> {
            if (Connectivity.isConnected(NewChannelActivity.this))
                startActivity(WebViewActivity.getIntent(NewChannelActivity.this, "http://partner-site.example/partnerterms.html"));
            else
                ToastUtil.quickToast(NewChannelActivity.this, getString(R.string.network_disconnected));
        }));

        enquire = findViewById(R.id.enquire);
        // Logs the tap and starts the enquiry; sendEnquiry repeats the connectivity check and also
        // requires login.
        enquire.setOnClickListener((view -> {
            if (Connectivity.isConnected(NewChannelActivity.this)) {
                if (analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(this);
                }
                analyticsManager.sendEvent("NewChannel Activity", "Enuire Button", "click");
                sendEnquiry();
            } else {
                ToastUtil.quickToast(NewChannelActivity.this, getString(R.string.network_disconnected));
            }
        }));
        imageCompress = new ImageCompress();

        if (getIntent().getExtras() != null) {
            // With the empty default, a missing type falls to the default branch and the
            // new-channel title, and submitForm later sends nothing for it.
            String type = getIntent().getExtras().getString(KEY_TYPE, "");
            String channeldescription = getIntent().getExtras().getString(KEY_CHANNELDESCRIPTION);
            String channelname = getIntent().getExtras().getString(KEY_CHANNELNAME);
            String imageuri = getIntent().getExtras().getString(KEY_IMAGEPATH);
            String web = getIntent().getExtras().getString(KEY_WEB);
            // In edit mode the prefill also relabels the submit button as an update.
            if (type != null && type.equals(TYPE_EDIT)) {
                setDataToViews(channelname, channeldescription, imageuri, web);
            }

            if (analyticsManager == null)
                analyticsManager = new AnalyticsManager(this);

            if (type != null)
                switch (type) {
                    case TYPE_NEW:
                        analyticsManager.sendScreenView("Create New Channel");
                        toolbar_title.setText(getString(R.string.title_new_channel));
                        break;
                    case TYPE_EDIT:
                        analyticsManager.sendScreenView("Edit Channel");
                        toolbar_title.setText(getString(R.string.title_edit_channel));
                        break;
                    default:
                        toolbar_title.setText(getString(R.string.title_new_channel));
                        break;
                }
        }

        // Builds a fresh chooser dialog on each tap. Each option dismisses the dialog before
        // starting its own permission flow.
        viewAddImage.setOnClickListener((view) -> {
            AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
            mAlertDialog.setTitle(null);
            mAlertDialog.setCancelable(true);
            mAlertDialog.setMessage(null);

            View dialogContent = LayoutInflater.from(this).inflate(R.layout.layout_select_image_options, null);
            TextView textViewOpenGallery = dialogContent.findViewById(R.id.textViewOpenGallery);
            TextView textViewOpenCamera = dialogContent.findViewById(R.id.textViewOpenCamera);

            textViewOpenGallery.setOnClickListener((view1) -> {
                mAlertDialog.dismiss();
                selectImageFromGallery();
            });

            textViewOpenCamera.setOnClickListener((view1) -> {
                mAlertDialog.dismiss();
                requestForCameraPermission();
            });

            mAlertDialog.setView(dialogContent);
            mAlertDialog.show();
        });

        // Tapping the image does the same as tapping the add-image text.
        viewChannelImage.setOnClickListener((view -> viewAddImage.performClick()));

        viewCreateButton.setOnClickListener((view) -> submitForm());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the toolbar's up arrow behave like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops an in-progress compression when the screen leaves the foreground, so the upload
        // for that submission never starts.
        if (cmprsSubscription != null) {
            cmprsSubscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
