/*
 * Lets a signed-in user edit their profile: bio, Facebook, Instagram and Twitter links, and
 * profile picture. On open, it shows the name, email, bio and picture stored in PrefManager, then
 * fills every field from a "view_profile" request. The picture comes from the gallery or the
 * camera, and PermissionActivity is run first for any missing permission; the chosen image's file
 * path is kept in mImagePath. Saving checks the three links, sends an "edit_profile" request and,
 * only if a new picture was chosen, compresses and uploads it before finishing with result 1001.
 * Back and Up both ask before leaving without saving.
 */
package com.misator.recipebook.ui.activities.profile;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.ImageCompress;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;

public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * PICK_IMAGE_REQUEST and REQUEST_CAMERA carry picker results. PermissionActivity's request codes
     * (201, 202 and 203) carry its results; none of these values may collide.
     */
    private static final int PICK_IMAGE_REQUEST = 10005;
    private static final int REQUEST_CAMERA = 9;
    private static final int REQUEST_CAMERA_PERMISSION = 8;
    public static final String IS_IMAGE_CHANGED = "is_image_changed";
    AnalyticsManager analyticsManager;
    ProgressDialog progressDialog;
    private AppCompatTextView changeProfilePic;
    private AppCompatTextView userName;
    private AppCompatTextView userEmail;
    private AppCompatImageView mProfileImage;
    private AppCompatEditText mEditTextAbout;
    private TextInputLayout mTextInputFacebookURL;
    private AppCompatEditText mEditTextFacebookURL;
    private TextInputLayout mTextInputInstagramURL;
    private AppCompatEditText mEditTextInstagramURL;
    private TextInputLayout mTextInputTwitterURL;
    private AppCompatEditText mEditTextTwitterURL;
    private ProgressBar materialProgressBar;
    private PrefManager prefManager;
    /**
     * Built in getUserProfile, or in saveChanges if still null, and reused by UploadImage, which
     * runs only after saveChanges has made sure it exists.
     */
    private Retrofit mRetrofit;
    /**
     * Empty means no new picture was picked. Set by onActivityResult from the gallery copy or the
     * camera row; saveChanges reads it to send the "0"/"1" flag and to decide whether UploadImage
     * runs.
     */
    private String mImagePath = "";
    /**
     * MediaStore row created by launch for the camera to write into; the REQUEST_CAMERA result
     * branch reads it back to find the file path.
     */
    private Uri imageUri;
    /**
     * Pending image compression. It is cancelled before a new one starts and in onPause, so a
     * pause before compression emits means no upload happens.
     */
    private Subscription cmprsSubscription;
    private ImageCompress imageCompress;

    /**
     * Plain explicit intent with no extras; the activity loads everything itself from PrefManager
     * and the server.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ProfileEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView, so the inflated
        // views use it.
        Config.setTheme(ProfileEditActivity.this);
        setContentView(R.layout.activity_profile_edit);
        analyticsManager = new AnalyticsManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        AppCompatTextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.title_edit_profile));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The empty action-bar title leaves the custom toolbar_title view as the only visible
            // title.
            getSupportActionBar().setTitle("");
        }
        mProfileImage = findViewById(R.id.imageViewProfileImage);
        changeProfilePic = findViewById(R.id.textViewChangeProfilePic);
        userName = findViewById(R.id.textViewUserName);
        userEmail = findViewById(R.id.textViewUserEmail);
        mEditTextAbout = findViewById(R.id.editTextAboutYou);
        mTextInputFacebookURL = findViewById(R.id.textInputFacebookURL);
        mEditTextFacebookURL = findViewById(R.id.editTextFacebookURL);
        mTextInputInstagramURL = findViewById(R.id.textInputInstagramURL);
        mEditTextInstagramURL = findViewById(R.id.editTextInstagramURL);
        mTextInputTwitterURL = findViewById(R.id.textInputTwitterURL);
        mEditTextTwitterURL = findViewById(R.id.editTextTwitterURL);
        materialProgressBar = findViewById(R.id.materialProgressbar);
        imageCompress = new ImageCompress();
        changeProfilePic.setOnClickListener(this);
        // For Facebook and Instagram, the error is hidden while the field has focus and shown
        // again when it loses focus, but only its enabled state changes; the text set in
        // onOptionsItemSelected stays.
        mEditTextFacebookURL.setOnFocusChangeListener((v, hasFocus) -> mTextInputFacebookURL.setErrorEnabled(!hasFocus));
        mEditTextInstagramURL.setOnFocusChangeListener((v, hasFocus) -> mTextInputInstagramURL.setErrorEnabled(!hasFocus));
        // Each error text is set here and then hidden straight away, so nothing shows until
        // validation or a focus change enables it.
        mTextInputFacebookURL.setError("Invalid Facebook URL");
        mTextInputFacebookURL.setErrorEnabled(false);
        mTextInputInstagramURL.setError("Invalid Instagram URL");
        mTextInputInstagramURL.setErrorEnabled(false);
        mTextInputTwitterURL.setError("Invalid Twitter URL");
        mTextInputTwitterURL.setErrorEnabled(false);
        getUserProfile();
    }

    /**
     * Shows the cached PrefManager values at once, then replaces them with the server profile when
     * the request returns. The link fields stay disabled until then and are turned back on in both
     * callbacks, so the user can't type into them before the server values arrive.
     */
    private void getUserProfile() {
        mEditTextFacebookURL.setEnabled(false);
        mEditTextInstagramURL.setEnabled(false);
        mEditTextTwitterURL.setEnabled(false);
        if (!PrefManager.getLoginPic(ProfileEditActivity.this).equals("")) {
            try {
                // Memory and disk caching are both turned off, so a picture replaced on the server
                // under the same URL is fetched again rather than shown stale.
                Glide.with(ProfileEditActivity.this).load(PrefManager.getLoginPic(ProfileEditActivity.this)).
                        skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE).into(mProfileImage);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        userName.setText(PrefManager.getLoginName(ProfileEditActivity.this));
        userEmail.setText(PrefManager.getLoginEmail(ProfileEditActivity.this));
        mEditTextAbout.setText(PrefManager.getUserBio(ProfileEditActivity.this));

        if (prefManager == null)
            prefManager = new PrefManager(ProfileEditActivity.this);

        mRetrofit = new Retrofit.Builder().baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(ProfileEditActivity.this).getOkHttpClient())
                .build();

        UserProfileService userProfileService = mRetrofit.create(UserProfileService.class);
        // The login token is passed as both the third and fourth arguments; the second is the
        // "view_profile" action name.
        Call<UserProfile> call = userProfileService.getUserProfile(PrefManager.getUserLanguage(ProfileEditActivity.this), "view_profile", PrefManager.getLoginToken(ProfileEditActivity.this), PrefManager.getLoginToken(ProfileEditActivity.this));
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(@NonNull Call<UserProfile> call, @NonNull final Response<UserProfile> response) {
                mEditTextFacebookURL.setEnabled(true);
                mEditTextInstagramURL.setEnabled(true);
                mEditTextTwitterURL.setEnabled(true);
                materialProgressBar.setVisibility(View.INVISIBLE);
                // A non-2xx status or an empty body gives the same toast as a network failure; the
                // cached PrefManager values already on screen are left as they are.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(ProfileEditActivity.this, R.string.hint_unable_to_complete_request, Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty photo URL keeps the picture loaded from PrefManager instead of clearing
                // it.
                if (!response.body().getPhotoUrl().equals("")) {
                    try {
                        Glide.with(ProfileEditActivity.this).load(response.body().getPhotoUrl()).
                                skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.NONE).into(mProfileImage);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                userName.setText(response.body().getName());
                userEmail.setText(response.body().getEmail());
                mEditTextAbout.setText(response.body().getBio());

                // The link fields are filled only from this response and never from PrefManager,
                // so after a failed request they stay as they were.
                mEditTextFacebookURL.setText(response.body().getFacebook());
                mEditTextTwitterURL.setText(response.body().getTwitter());
                mEditTextInstagramURL.setText(response.body().getInstagram());


            }

            @Override
            public void onFailure(@NonNull Call<UserProfile> call, @NonNull Throwable t) {
                materialProgressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(
                        ProfileEditActivity.this,
                        R.string.hint_unable_to_complete_request,
                        Toast.LENGTH_SHORT
                ).show();
                mEditTextFacebookURL.setEnabled(true);
                mEditTextInstagramURL.setEnabled(true);
                mEditTextTwitterURL.setEnabled(true);
            }
        });
    }

    /**
     * Creates an empty MediaStore image row first and gives its URI to the camera as EXTRA_OUTPUT,
     * so the full-size photo is written to that row rather than returned as a thumbnail in the
     * result intent.
     */
    private void launch() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * First step of the camera chain: camera permission, then storage permission, then launch. If
     * camera permission is missing, the chain continues from the REQUEST_CAMERA_INTENT case in
     * onActivityResult.
     */
    private void requestForCameraPermission() {
        if (ContextCompat.checkSelfPermission(ProfileEditActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Intent i = PermissionActivity.getIntent(getApplicationContext(), Manifest.permission.CAMERA);
            startActivityForResult(i, PermissionActivity.REQUEST_CAMERA_INTENT);
        } else {
            requestForStoragePermission();
        }
    }

    /**
     * Second step of the camera chain. Write-storage permission is needed before launch inserts a
     * row into external MediaStore; when it is missing, the REQUEST_CAMERA_WRITE_STORAGE_INTENT
     * case in onActivityResult resumes the chain.
     */
    private void requestForStoragePermission() {
        if (ContextCompat.checkSelfPermission(ProfileEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Intent i = PermissionActivity.getIntent(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startActivityForResult(i, PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT);
        } else {
            launch();
        }
    }

    /**
     * Sends the text fields first and uploads the picture only after that succeeds. The wait
     * dialog can't be cancelled and is dismissed in both callbacks.
     */
    private void saveChanges() {
        final ProgressDialog a = ProgressDialog.show(ProfileEditActivity.this, null, getString(R.string.warning_wait), false, false);
        if (mRetrofit == null) {
            if (prefManager == null)
                prefManager = new PrefManager(ProfileEditActivity.this);
            mRetrofit = new Retrofit.Builder().baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(ProfileEditActivity.this).getOkHttpClient())
                    .build();
        }

        UserProfileService userProfileService = mRetrofit.create(UserProfileService.class);
        // The last argument tells the server whether a picture upload will follow: a blank
        // mImagePath sends "0", a picked image sends "1".
        Call<ResponseBody> call = userProfileService.setUserProfile(PrefManager.getUserLanguage(ProfileEditActivity.this), "edit_profile", PrefManager.getLoginToken(ProfileEditActivity.this),
                PrefManager.getLoginName(ProfileEditActivity.this),
                mEditTextAbout.getText().toString(),
                mEditTextInstagramURL.getText().toString(),
                mEditTextTwitterURL.getText().toString(),
                mEditTextFacebookURL.getText().toString(), mImagePath.trim().equals("") ? "0" : "1");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                a.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(ProfileEditActivity.this, R.string.hint_unable_to_complete_request, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(
                        ProfileEditActivity.this,
                        R.string.hint_editprofile_profile_updated,
                        Toast.LENGTH_SHORT
                ).show();

                // With a picture, finishing is left to the upload callback; without one, the
                // activity closes here with result 1001.
                if (!mImagePath.trim().equals("")) {
                    UploadImage(mImagePath);
                } else {
                    setResult(1001);
                    finish();

                }

                // This runs even when finish() was called just above, because finish only queues
                // the close; the local bio is updated only after a successful response.
                PrefManager.setUserBio(ProfileEditActivity.this, mEditTextAbout.getText().toString());

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
                a.dismiss();
                Toast.makeText(
                        ProfileEditActivity.this,
                        R.string.hint_unable_to_complete_request,
                        Toast.LENGTH_SHORT
                ).show();

            }
        });
    }

    /**
     * Copies a gallery bitmap to a JPEG in the app image folder at quality 50 and returns its
     * absolute path for mImagePath. The name is the current time in milliseconds plus ".jpg", for
     * example 12345.jpg, and any file with the same name is deleted first.
     */
    private String saveImage(Bitmap myBitmap) {

        File dir = new File(Utils.getImageFolder());
        // mkdirs creates any missing parent folders, so the FileOutputStream below has a folder to
        // write into.
        dir.mkdirs();
        String tempFileName = Calendar.getInstance(Locale.getDefault()).getTimeInMillis() + ".jpg";
        File tempFile = new File(dir, tempFileName);
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFile.getAbsolutePath();
    }

    /**
     * Compresses the picked image off the save flow, then sends it as multipart. The dialog is
     * created up front but shown only when the compressed file arrives, and a failed compression
     * ends the upload with no message.
     */
    private void UploadImage(String imagePath) {
        progressDialog = createDialog();
        // Cancelling the previous subscription keeps two compressions from both starting uploads.
        if (cmprsSubscription != null)
            cmprsSubscription.unsubscribe();
        cmprsSubscription = imageCompress.imageCompressor(imagePath).subscribe(file -> {
            String filePath = file.getPath();
            if (filePath != null && !filePath.equals("")) {

                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The form field name "fileUpload" and the compressed file's own name are what the
                // server receives as the image part.
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("fileUpload", file.getName(), requestBody);
                // The login token is sent as a separate text/plain part next to the image.
                RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), PrefManager.getLoginToken(this));

                ImageUploadService getResponse = mRetrofit.create(ImageUploadService.class);
                Call<ResponseBody> call = getResponse.uploadUserImage(filename, fileToUpload);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            String responseString = null;
                            try {
                                responseString = new String(response.body().bytes());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            JSONObject object = null;
                            try {
                                object = new JSONObject(responseString);
                                // On success the server's JSON "image_url" becomes the cached
                                // login picture; if the key is missing, getString throws, the
                                // catch runs and the old picture URL stays.
                                PrefManager.setLoginPic(ProfileEditActivity.this, object.getString("image_url"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            if (response.isSuccessful()) {
                                // A blank body counts as a failed recognition and keeps the
                                // activity open; any non-blank body finishes it.
                                if (!responseString.trim().isEmpty()) {
                                    Toast.makeText(ProfileEditActivity.this, getString(R.string.warning_upload_recipe_image_success), Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    analyticsManager.sendEvent("Profile", "Update", "Picture");

                                    // This second setResult replaces RESULT_OK, so the caller gets
                                    // 1001, the same code as a save without a picture.
                                    setResult(1001);
                                    finish();
                                } else {
                                    Toast.makeText(ProfileEditActivity.this, getString(R.string.error_message_snap_object_not_recognized), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        t.printStackTrace();
                        Toast.makeText(ProfileEditActivity.this, R.string.hint_unable_to_complete_request, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Horizontal style with the number format set to null hides the "n/m" counter text;
     * setCancelable(false) stops Back from dismissing it during the upload.
     */
    private ProgressDialog createDialog() {
        ProgressDialog dialog = new ProgressDialog(ProfileEditActivity.this);
        dialog.setMessage(getString(R.string.progress_message_image_upload_progress));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgressNumberFormat(null);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Same gate as the camera chain, but only read permission is needed; if it is missing, the
     * REQUEST_GALLERY_READ_STORAGE_INTENT case opens the chooser once permission is granted.
     */
    private void selectImageFromGallery() {
        if (ContextCompat.checkSelfPermission(ProfileEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Intent i = PermissionActivity.getIntent(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            startActivityForResult(i, PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
        }
    }

    /**
     * Yes closes without saving and throws away any picked image or edits; No has a null listener,
     * so it only dismisses the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder a = new AlertDialog.Builder(ProfileEditActivity.this)
                .setTitle(getString(R.string.warning_exit_without_save))
                .setPositiveButton(getString(R.string.action_yes), (dialog, which) -> finish())
                .setNegativeButton(getString(R.string.action_no), null);
        a.create().show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before the ViewPump wrap, so both string
        // resources and inflated views use the user's language.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped here, and the inner switch handles only RESULT_OK, so any
        // other result code is ignored as well.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case RESULT_OK:
                    if (requestCode == PICK_IMAGE_REQUEST) {
                        if (data != null) {
                            Uri filePath = data.getData();
                            try {
                                //Getting the Bitmap from Gallery

                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                                // The gallery bitmap is written to a local JPEG so that the upload
                                // always has a plain file path, whatever kind of URI the picker
                                // returned.
                                mImagePath = saveImage(bitmap);

                                Glide.with(this).load(mImagePath).into(mProfileImage);


                            } catch (IOException e) {
                                Toast.makeText(ProfileEditActivity.this, R.string.hint_valid_image_format, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    } else if (requestCode == REQUEST_CAMERA) {
                        try {
                            // Reads the DATA column of the row that launch created, which holds
                            // the file path where the camera saved the photo; that path becomes
                            // mImagePath.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = this.getContentResolver().query(imageUri, proj, null, null, null);
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String realPath = cursor.getString(column_index);
                            mImagePath = realPath;
                            cursor.close();

                            File filePhoto = new File(realPath);
                            Glide.with(this).load(realPath).into(mProfileImage);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ProfileEditActivity.this, getString(R.string.title_try_adding_image_from_gallery), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        switch (requestCode) {
                            case PermissionActivity.REQUEST_CAMERA_INTENT:
                                // PermissionActivity reports the outcome as the boolean extra
                                // "key.result"; when it is absent, the default false is treated as
                                // a denial.
                                boolean resultCam = data.getBooleanExtra("key.result", false);
                                if (!resultCam) {
                                    Toast.makeText(ProfileEditActivity.this, "Camera Permission Denied", Toast.LENGTH_LONG).show();
                                } else {
                                    // Camera granted: continue to the storage check, which
                                    // launches the camera when that is granted too.
                                    requestForStoragePermission();
                                }
                                break;
                            case PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT:
                                boolean resultStrg = data.getBooleanExtra("key.result", false);
                                if (!resultStrg) {
                                    Toast.makeText(ProfileEditActivity.this, "Storage Permission Denied", Toast.LENGTH_LONG).show();
                                } else {
                                    launch();
                                }
                                break;
                            case PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT:
                                boolean resultGal = data.getBooleanExtra("key.result", false);
                                if (!resultGal) {
                                    Toast.makeText(ProfileEditActivity.this, "Storage Permission Denied", Toast.LENGTH_LONG).show();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    // Same chooser as selectImageFromGallery, opened directly now
                                    // that read permission has been granted.
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
                                }
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; leaving always goes through the confirmation
        // dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens a small dialog offering gallery or camera; each choice dismisses it before
            // starting its permission flow.
            case R.id.textViewChangeProfilePic: {
                AlertDialog.Builder alertDialogBuilderInner = new AlertDialog.Builder(ProfileEditActivity.this);
                final AlertDialog dialog = alertDialogBuilderInner.create();
                dialog.setTitle(null);
                dialog.setCancelable(true);
                dialog.setMessage(null);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_select_image_options, null);


                AppCompatTextView chooseFromGallery = dialogView.findViewById(R.id.textViewOpenGallery);
                AppCompatTextView openCamera = dialogView.findViewById(R.id.textViewOpenCamera);
                chooseFromGallery.setOnClickListener(
                        v -> {
                            dialog.dismiss();
                            selectImageFromGallery();
                        }
                );
                openCamera.setOnClickListener(v -> {
                    dialog.dismiss();
                    requestForCameraPermission();
                });
                dialog.setView(dialogView);
                dialog.show();

                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_edit, menu);
        // Tints the inflated menu items through the shared helper, presumably to match the theme
        // applied in onCreate.
        Utils.setMenuItemColor(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true unless a field fails its check below. All three fields are always checked, so
        // every bad link shows its error at once.
        boolean linksValid = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up arrow goes through the same exit confirmation as the Back key.
                onBackPressed();
                break;
            case R.id.action_update:
                if (!mEditTextFacebookURL.getText().toString().trim().equals("")
                        && !mEditTextFacebookURL.getText().toString().toLowerCase().contains("facebook.com/")) {
                    mTextInputFacebookURL.setErrorEnabled(true);
                    mTextInputFacebookURL.setError("Invalid Facebook URL");
                    linksValid = false;
                } else {
                    mTextInputFacebookURL.setErrorEnabled(false);
                }

                if (!mEditTextInstagramURL.getText().toString().trim().equals("")
                        && !mEditTextInstagramURL.getText().toString().toLowerCase().contains("instagram.com/")) {
                    mTextInputInstagramURL.setErrorEnabled(true);
                    mTextInputInstagramURL.setError("Invalid Instagram URL");
                    linksValid = false;
                } else {
                    mTextInputInstagramURL.setErrorEnabled(false);
                }
                if (!mEditTextTwitterURL.getText().toString().trim().equals("")
                        && !mEditTextTwitterURL.getText().toString().toLowerCase().contains("twitter.com/")) {
                    mTextInputTwitterURL.setErrorEnabled(true);
                    mTextInputTwitterURL.setError("Invalid Twitter URL");
                    linksValid = false;
                } else {
                    mTextInputTwitterURL.setErrorEnabled(false);
                }

                if (linksValid) {
                    saveChanges();
                }
                break;
        }
        // Returns the superclass result instead of true, even after handling the item here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping compression on pause means a picture upload that hasn't started yet is dropped
        // when the screen leaves the foreground.
        if (cmprsSubscription != null)
            cmprsSubscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsManager.sendScreenView("Edit Profile Activity");
    }
}
