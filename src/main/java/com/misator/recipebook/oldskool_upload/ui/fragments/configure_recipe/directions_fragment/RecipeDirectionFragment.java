/*
 * Lets the user build an ordered list of recipe directions by typing or dictating each step, and
 * attach a camera or gallery photo to any step. Steps are added through the adapter, and images
 * come back through onActivityResult, are compressed asynchronously and written into the direction
 * at the position remembered when the image dialog opened. The list is saved as JSON through
 * RecipeSaveDB in onPause and after every image update, and read back and pushed into the adapter
 * in onResume. Camera and storage access go through PermissionActivity first, whose result
 * restarts the capture or pick flow.
 */
package com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.directions_fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.ui.ImageCompress;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.misator.recipebook.utils.Utils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import rx.Subscription;

public class RecipeDirectionFragment extends Fragment implements View.OnClickListener {
    /**
     * Request codes for camera capture, the runtime camera permission and the gallery pick; they
     * must stay distinct because onActivityResult and onRequestPermissionsResult tell the flows
     * apart only by these values.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 4;
    private static final int PICK_IMAGE_REQUEST = 10001;

    private static final String TAG = RecipeDirectionFragment.class.getSimpleName();

    private AppCompatEditText mEditTextDirectionName;
    private AppCompatButton mImageButtonAddDirection;
    private AppCompatImageButton mImageButtonSpeechInput;
    private RecyclerView mRecyclerViewDirections;
    private DirectionRecyclerViewAdapter directionRecyclerViewAdapter;
    private ArrayList<Direction> directionList;
    private AnalyticsManager analyticsManager;
    private Subscription cmprsSubscription;

    private String mImagePath;
    /**
     * Position of the direction that the next compressed image will be written to; set when the
     * image dialog opens and read later when the asynchronous compression finishes, so opening the
     * dialog again for another row before then changes the target.
     */
    private int adapterPosition;
    /**
     * MediaStore entry created before the camera starts; kept here because onActivityResult
     * queries it for the file path.
     */
    private Uri imageUri;

    private ImageCompress imageCompress;

    /**
     * The duplicate check runs before the blank check, so a blank input is only rejected silently
     * if no existing step is exactly empty.
     */
    private void addDirectionToList(String directionString) {
        if (!checkDirectionList(directionString)) {
            if (directionString.trim().length() != 0) {
                Direction direction = new Direction();
                // Order is one past the current list size, so adding to a list of three steps
                // gives order 4.
                direction.setOrder(directionList.size() + 1);
                direction.setStep(directionString);
                direction.setImage("");
                directionRecyclerViewAdapter.addDirection(direction);
                mEditTextDirectionName.setText("");
                // Scrolls to the size of the list, one past the last index, which brings the newly
                // added last row into view.
                mRecyclerViewDirections.smoothScrollToPosition(directionRecyclerViewAdapter.getDirections().size());
            }
        } else {
            if (getActivity() != null) {
                // The toast is skipped when the fragment is attached but not visible, so a
                // duplicate added in the background gives no feedback.
                if (isVisible())
                    Toast.makeText(getActivity(), getActivity().getString(R.string.warning_item_present), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Compares with exact, case-sensitive string equality, so "Boil water" and "boil water" count
     * as different steps; onClick trims the input beforehand, so surrounding spaces do not make a
     * difference.
     */
    private boolean checkDirectionList(String nameString) {
        boolean isPresent = false;
        for (Direction direction : directionList) {
            if (direction.getStep().equals(nameString)) {
                isPresent = true;
            }
        }
        return isPresent;
    }

    /**
     * Creates the fragment with no arguments; all state is built in onCreateView and restored in
     * onResume.
     */
    public static RecipeDirectionFragment getInstance() {
        return new RecipeDirectionFragment();
    }

    private void hideKeyBoard() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        View view = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Inserting an empty image row first gives the camera a content Uri to write into via
     * EXTRA_OUTPUT, which onActivityResult later resolves to a file path.
     */
    private void launch() {
        if (getActivity() != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            if (getActivity() != null)
                imageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        if (getActivity() != null) {
            try {
                // Started on the activity rather than the fragment, so the recognition result
                // arrives in the host activity's onActivityResult, not in this fragment's.
                getActivity().startActivityForResult(intent, 10002);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
    }

    private void requestForCameraPermission() {
        // Without the permission, PermissionActivity is opened and its result comes back under
        // REQUEST_CAMERA_INTENT, where onActivityResult checks the permission again and calls
        // launch.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getActivity(), Manifest.permission.CAMERA), PermissionActivity.REQUEST_CAMERA_INTENT);
        } else {
            launch();
        }
    }

    /**
     * Its outcome is handled in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION, which
     * starts the camera only when the single permission is granted.
     */
    private void requestForPermission(String permission) {
        ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, REQUEST_CAMERA_PERMISSION);
    }

    /**
     * The value is cleared first, so an empty list or a failed write leaves an empty entry rather
     * than the previous list.
     */
    private void saveInstanceToShared() {
        if (getActivity() != null) {
            RecipeSaveDB.saveDirections(getActivity(), "");
        }
        if (getActivity() != null && getDirections().size() > 0) {
            ObjectMapper mapper = new ObjectMapper();
            // Indented output only adds whitespace, which the ObjectMapper in onResume ignores
            // when parsing.
            mapper.enable(SerializationFeature.INDENT_OUTPUT);
            try {
                String json = mapper.writeValueAsString(getDirections());
                RecipeSaveDB.saveDirections(getActivity(), json);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void selectImageFromGallery() {
        // Same round trip as the camera: without read access PermissionActivity is shown, and
        // onActivityResult calls this method again once the permission is present.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE), PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
        }
    }

    private void showPermissionRationaleDialog(String message, String permission) {
        // The positive button asks for the permission through requestForPermission; the negative
        // button just closes the dialog and requests nothing.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(R.string.button_ok), (dialog, which) -> requestForPermission(permission))
                .setNegativeButton(getString(R.string.button_cancel), (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }

    /**
     * Both choices close the dialog before starting their flow; whichever image comes back is
     * applied to the direction at adapterPos.
     */
    void showImageOptionsDialog(int adapterPos) {
        this.adapterPosition = adapterPos;

        hideKeyBoard();
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getActivity().getString(R.string.hint_upload_recipe_direction_image));
        alertDialog.setCancelable(true);
        alertDialog.setMessage(null);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_image_options, null);
        AppCompatTextView textViewOpenGallery = dialogView.findViewById(R.id.textViewOpenGallery);
        AppCompatTextView textViewOpenCamera = dialogView.findViewById(R.id.textViewOpenCamera);
        textViewOpenGallery.setOnClickListener(v -> {
            alertDialog.dismiss();
            selectImageFromGallery();
        });
        textViewOpenCamera.setOnClickListener(v -> {
            alertDialog.dismiss();
            requestForCameraPermission();
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Returns the adapter's list, which is what gets serialized on save, rather than the
     * directionList field.
     */
    public ArrayList<Direction> getDirections() {
        return directionRecyclerViewAdapter.getDirections();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because the buttons are only assigned in onCreateView, which
        // runs before this callback.
        mImageButtonAddDirection.setOnClickListener(this);
        mImageButtonSpeechInput.setOnClickListener(this);
        analyticsManager = new AnalyticsManager(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two branches test the current permission state, not resultCode, so the camera or
        // gallery starts whenever the permission is present after PermissionActivity returns.
        if (requestCode == PermissionActivity.REQUEST_CAMERA_INTENT && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            launch();
        else if (requestCode == PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            selectImageFromGallery();
        // RESULT_CANCELED is 0, so a cancelled capture or pick changes nothing.
        if (resultCode != 0) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA:
                        if (getActivity() != null) {
                            String[] projection = {MediaStore.Images.Media.DATA};
                            try {
                                // Looks up the file path behind the Uri created in launch by
                                // reading the MediaStore DATA column of its first row.
                                Cursor cursor = getActivity().getContentResolver().query(imageUri, projection, null, null,
                                        null);
                                int column_index_data = 0;
                                if (cursor != null) {
                                    column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                }
                                if (cursor != null) {
                                    cursor.moveToFirst();
                                }
                                if (cursor != null) {
                                    mImagePath = cursor.getString(column_index_data);
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                                // Cancels any compression still running so that only the newest
                                // image result is applied to a direction.
                                if (cmprsSubscription != null)
                                    cmprsSubscription.unsubscribe();
                                cmprsSubscription = imageCompress.imageCompressor(mImagePath).subscribe(file -> {
                                    String path = file.getPath();
                                    // An empty path from the compressor is ignored and leaves the
                                    // direction's image unchanged.
                                    if (!path.equals("")) {
                                        Direction direction = directionList.get(adapterPosition);
                                        direction.setImage(path);
                                        // The direction is removed and put back at the same index,
                                        // so the list keeps its order and size while
                                        // notifyItemChanged redraws that one row.
                                        directionList.remove(adapterPosition);
                                        directionList.add(adapterPosition, direction);
                                        directionRecyclerViewAdapter.notifyItemChanged(adapterPosition);
                                        // Saving here as well keeps the stored JSON in step with
                                        // the new image without waiting for onPause.
                                        saveInstanceToShared();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while resolving or compressing the camera image is
                                // reported with a toast suggesting the gallery instead.
                                Toast.makeText(getActivity(), getActivity().getString(R.string.title_try_adding_image_from_gallery), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                        break;
                    case PICK_IMAGE_REQUEST:
                        if (data != null) {
                            Uri uri = data.getData();
                            try {
                                // Decodes the picked image into a Bitmap and stores it through
                                // Utils.saveImage, whose returned path goes through the same
                                // compression and update steps as the camera branch.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                                mImagePath = Utils.saveImage(getContext(), bitmap);

                                if (cmprsSubscription != null)
                                    cmprsSubscription.unsubscribe();
                                cmprsSubscription = imageCompress.imageCompressor(mImagePath).subscribe(file -> {
                                    String path = file.getPath();
                                    if (!path.equals("")) {
                                        Direction direction = directionList.get(adapterPosition);
                                        direction.setImage(path);
                                        directionList.remove(adapterPosition);
                                        directionList.add(adapterPosition, direction);
                                        directionRecyclerViewAdapter.notifyItemChanged(adapterPosition);
                                        saveInstanceToShared();
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Only IOException from decoding or saving is caught here, and the
                                // user sees a toast.
                                Toast.makeText(getActivity(), "Unable to load the selected image", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButtonAddDirection:
                // The text is trimmed before both the duplicate and blank checks in
                // addDirectionToList.
                addDirectionToList(mEditTextDirectionName.getText().toString().trim());
                break;
            case R.id.imageButtonSpeechInput:
                promptSpeechInput();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_direction_fragment, container, false);

        // A new empty list is created each time the view is built, and the adapter is given this
        // same list reference and the fragment, whose showImageOptionsDialog it can call.
        directionList = new ArrayList<>();
        imageCompress = new ImageCompress();
        directionRecyclerViewAdapter = new DirectionRecyclerViewAdapter(getActivity(), directionList, this);

        mRecyclerViewDirections = view.findViewById(R.id.recyclerViewDirections);
        mImageButtonSpeechInput = view.findViewById(R.id.imageButtonSpeechInput);
        mEditTextDirectionName = view.findViewById(R.id.editTextDirectionName);
        mImageButtonAddDirection = view.findViewById(R.id.imageButtonAddDirection);

        mRecyclerViewDirections.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerViewDirections.setAdapter(directionRecyclerViewAdapter);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, this keeps the directions across pauses and recreation of the view
        // through the stored JSON.
        saveInstanceToShared();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                int length = grantResults.length;
                // Counts as granted only when exactly one result came back and it is
                // PERMISSION_GRANTED; a denial starts nothing.
                boolean verifyPermissions = (length == 1 && grantResults[length - 1] == PackageManager.PERMISSION_GRANTED);
                if (verifyPermissions) {
                    launch();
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
        ObjectMapper mapper = new ObjectMapper();

        // An empty stored value, which saveInstanceToShared writes for an empty list, leaves the
        // current list untouched.
        if (getActivity() != null && !RecipeSaveDB.getDirectionsList(getActivity()).isEmpty()) {
            if (directionList == null)
                directionList = new ArrayList<>();
            if (!RecipeSaveDB.getDirectionsList(getActivity()).isEmpty()) {
                try {
                    // The parsed list replaces the field and is pushed into the adapter; if
                    // parsing fails the exception is printed and both keep their previous
                    // contents.
                    directionList = mapper.readValue(RecipeSaveDB.getDirectionsList(getActivity()), new TypeReference<ArrayList<Direction>>() {
                    });
                    directionRecyclerViewAdapter.clearAndAdd(directionList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests focus for the direction input field.
     */
    public void openKeyboard() {
        // The field is null until onCreateView has run, so calling this earlier does nothing.
        if (mEditTextDirectionName != null) {
            mEditTextDirectionName.requestFocus();
        }
    }

    public void setSpeechResult(String result) {
        // Replaces whatever is already typed with the recognized text; the step is only added when
        // the user presses the add button.
        mEditTextDirectionName.setText(result);
    }
}
