/*
 * Lets the user attach a recipe image from the camera or the gallery and enter a video URL,
 * keeping both in RecipeSaveDB. Tapping the add-image text opens a dialog whose two options each
 * start a chain of permission checks. Any missing permission is sent through PermissionActivity
 * and the chain resumes from the matching onActivityResult case before the camera or picker is
 * launched. The camera path reserves a MediaStore URI first and later reads the photo's file path
 * back from it; the gallery path decodes the picked image and saves a copy through
 * Utils.saveImage. mImagePath is written to RecipeSaveDB as soon as a picture arrives and on
 * pause, and is reloaded from it on resume. Outside callers read the results through
 * getRecipeImagePath and getYouTubeURL.
 */
package com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.misator.recipebook.utils.Utils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class RecipeImageFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code for the capture started in launch, handled by the REQUEST_CAMERA case of
     * onActivityResult.
     */
    public static final int REQUEST_CAMERA = 2;
    /**
     * PermissionActivity's request codes (201 to 205) are separate from these and carry its round
     * trips below.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 4, REQUEST_STORAGE_PERMISSION = 5, PICK_IMAGE_REQUEST = 10001;

    private AppCompatImageView mImageViewRecipeImage;
    private AppCompatTextView mTextViewAddRecipeImage;
    private AppCompatEditText mEditTextRecipeVideoURL;

    /**
     * MediaStore row the camera is told to write into. It must survive a recreation of this
     * fragment while the camera app is in front, so onSaveInstanceState saves it and onCreateView
     * restores it.
     */
    private Uri imageUri;
    /**
     * Local file path or URL containing "http" of the chosen image; starts empty and is replaced
     * from RecipeSaveDB on every resume.
     */
    private String mImagePath = "";

    public static RecipeImageFragment getInstance() {
        return new RecipeImageFragment();
    }

    /**
     * Inserting a MediaStore row first yields a content URI that the camera app writes the full
     * photo to through EXTRA_OUTPUT. The result is later read through the stored imageUri, not
     * through the returned intent.
     */
    @SuppressWarnings("Convert2Lambda")
    private void launch() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Shows a chooser over apps that return an image for ACTION_GET_CONTENT; the picked URI comes
     * back in the PICK_IMAGE_REQUEST case.
     */
    private void pickImageIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * First step of the camera chain: camera permission, then write storage in
     * requestForStoragePermission, then launch. A missing permission pauses the chain in
     * PermissionActivity, and it continues from REQUEST_CAMERA_INTENT in onActivityResult.
     */
    private void requestForCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getActivity(), Manifest.permission.CAMERA), PermissionActivity.REQUEST_CAMERA_INTENT);
        } else {
            requestForStoragePermission();
        }
    }

    /**
     * First step of the gallery chain: read storage, then write storage, then pickImageIntent,
     * with the same PermissionActivity round trip for any missing permission.
     */
    private void requestForGalleryReadPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE), PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT);
        } else {
            requestForGalleryWritePermission();
        }
    }

    /**
     * Second gallery step; once write access is held the picker opens directly.
     */
    private void requestForGalleryWritePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionActivity.REQUEST_GALLERY_WRITE_STORAGE_INTENT);
        } else {
            pickImageIntent();
        }
    }

    /**
     * Last camera step; write access is checked before launch inserts a row into MediaStore.
     */
    private void requestForStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT);
        } else {
            launch();
        }
    }

    /**
     * Each option dismisses the dialog before starting its permission chain, so the dialog is gone
     * when a permission screen or the camera opens.
     */
    private void showImageSelectionOptions() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        mAlertDialog.setTitle(getActivity().getString(R.string.hint_upload_recipe_recipe_image));
        mAlertDialog.setCancelable(true);
        mAlertDialog.setMessage(null);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_image_options, null);
        AppCompatTextView textViewOpenGallery = (AppCompatTextView) view.findViewById(R.id.textViewOpenGallery);
        AppCompatTextView textViewOpenCamera = (AppCompatTextView) view.findViewById(R.id.textViewOpenCamera);

        textViewOpenGallery.setOnClickListener(v -> {
            mAlertDialog.dismiss();
            requestForGalleryReadPermission();
        });

        textViewOpenCamera.setOnClickListener(v -> {
            mAlertDialog.dismiss();
            requestForCameraPermission();
        });

        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * Returns whatever onResume or onActivityResult last set, which is empty when no image is
     * stored.
     */
    public String getRecipeImagePath() {
        return mImagePath;
    }

    /**
     * Trims the text and collapses each run of whitespace to one space, so " a \t b " becomes "a
     * b". Returns empty before onCreateView has bound the field.
     */
    public String getYouTubeURL() {
        if (mEditTextRecipeVideoURL != null && mEditTextRecipeVideoURL.getText() != null) {
            return mEditTextRecipeVideoURL.getText().toString().trim().replaceAll("\\s+", " ");
        }
        return "";
    }

    /**
     * The listener can only be attached here because the view is bound in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTextViewAddRecipeImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 equals Activity.RESULT_CANCELED, so a cancelled camera, picker or
        // permission screen changes nothing.
        if (resultCode == 0) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera case: imageUri names the row that launch inserted, and its DATA column
                // gives the file path of the new photo.
                case REQUEST_CAMERA:
                    if (getActivity() != null) {
                        try {
                            String[] projection = {MediaStore.Images.Media.DATA};

                            Cursor cursor = getActivity().getContentResolver().query(imageUri, projection, null, null, null);
                            // The column index defaults to 0, and a null cursor leaves mImagePath
                            // as it was before it is saved and loaded.
                            int column_index_data = 0;

                            if (cursor != null) {
                                column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            }

                            if (cursor != null) {
                                cursor.moveToFirst();
                                mImagePath = cursor.getString(column_index_data);
                                cursor.close();
                            }
                            // Saving at once matters: onResume runs after this result and reloads
                            // mImagePath from RecipeSaveDB, so without this save it would restore
                            // the older path.
                            RecipeSaveDB.saveRecipeImagePath(getActivity(), mImagePath);

                            Glide.with(getActivity())
                                    .load(mImagePath)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewRecipeImage);


                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in the lookup or load ends in a toast that points the
                            // user to the gallery instead.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.title_try_adding_image_from_gallery), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // PermissionActivity reports the user's answer as the boolean extra "key.result".
                // True moves to the next step of the same chain; false ends the chain with a
                // toast.
                case PermissionActivity.REQUEST_CAMERA_INTENT:
                    if (data.getBooleanExtra("key.result", false)) {
                        requestForStoragePermission();
                    } else {
                        Toast.makeText(getActivity(), "Camera Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    break;
                case PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT:
                    if (data.getBooleanExtra("key.result", false)) {
                        requestForGalleryWritePermission();
                    } else {
                        Toast.makeText(getActivity(), "Storage Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    break;
                case PermissionActivity.REQUEST_GALLERY_WRITE_STORAGE_INTENT:
                    if (data.getBooleanExtra("key.result", false)) {
                        pickImageIntent();
                    } else {
                        Toast.makeText(getActivity(), "Storage Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    break;
                case PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT:
                    if (data.getBooleanExtra("key.result", false)) {
                        launch();
                    } else {
                        Toast.makeText(getActivity(), "Storage Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    break;
                // Gallery case: the picked content URI is decoded to a Bitmap and written out by
                // Utils.saveImage. The returned path becomes mImagePath and is stored at once, for
                // the same reason as in the camera case.
                case PICK_IMAGE_REQUEST:
                    try {
                        if (data != null) {
                            Uri filePath = data.getData();
                            Log.e("IMGTST", "onActivityResult: " + filePath.toString());
                            // Getting the Bitmap from Gallery
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                            Log.e("IMGTST", "onActivityResult: before saving image");
                            mImagePath = Utils.saveImage(getContext(), bitmap);
                            Log.e("IMGTST", "onActivityResult: after saving image");
                            RecipeSaveDB.saveRecipeImagePath(getActivity(), mImagePath);

                            // Setting the Bitmap to ImageView
                            Glide.with(getActivity())
                                    .load(mImagePath).into(mImageViewRecipeImage);
                        } else {
                            Timber.i("onActivityResult: data is null");
                        }
                    } catch (IOException e) {
                        // An IOException from decoding or saving shows a format toast; mImagePath
                        // keeps its earlier value because the assignment never runs.
                        Toast.makeText(getContext(), R.string.hint_valid_image_format, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-image text is registered with this listener.
        switch (v.getId()) {
            case R.id.textViewAddRecipeImage:
                showImageSelectionOptions();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_image_fragment, container, false);

        mImageViewRecipeImage = (AppCompatImageView) view.findViewById(R.id.imageViewRecipeImage);
        mTextViewAddRecipeImage = (AppCompatTextView) view.findViewById(R.id.textViewAddRecipeImage);
        mEditTextRecipeVideoURL = (AppCompatEditText) view.findViewById(R.id.editTextRecipeVideoURL);
        // Restores the camera URI after recreation, but only when this instance does not already
        // hold one.
        if (savedInstanceState != null && imageUri == null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps imageUri across recreation so that the REQUEST_CAMERA result can still query it.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the path and the raw URL text so that the next onResume can restore them.
        if (getActivity() != null) {
            RecipeSaveDB.saveRecipeImagePath(getActivity(), mImagePath);
            RecipeSaveDB.saveRecipeVideoURL(getActivity(), mEditTextRecipeVideoURL.getText().toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 4 and 5 continue the camera chain after a direct permission request: camera leads
        // to the storage check, and storage leads to launch.
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //proceed camera
                    requestForStoragePermission();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.permission_message_camera), Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //proceed camera
                    launch();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.permission_message_read_storage), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            mImagePath = RecipeSaveDB.getRecipeImagePath(getActivity());

            // A path containing "http" is loaded as a URL; anything else is treated as a local
            // file.
            if (mImagePath.contains("http")) {
                Glide
                        .with(getActivity())
                        .load(mImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(mImageViewRecipeImage);
            } else {
                // A local path whose file is no longer found is cleared, so the next onPause
                // stores an empty path instead of the missing one.
                if (!Utils.imageFound(mImagePath)) {
                    mImagePath = "";
                }
                Glide
                        .with(getContext())
                        .load(new File(mImagePath))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(mImageViewRecipeImage);
            }
            // The video URL field is also overwritten from the store on every resume.
            mEditTextRecipeVideoURL.setText(RecipeSaveDB.getRecipeVideoURL(getActivity()));
        }
    }
}
