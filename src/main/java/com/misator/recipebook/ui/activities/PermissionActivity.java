package com.misator.recipebook.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * {PermissionActivity} : Explains a single permission to the user and requests it.
 * <p>
 * If the user has denied the permission permanently, {PermissionActivity}
 * offers to open the application settings instead.
 */
public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Boolean extra holding the outcome. The result code is RESULT_OK for both grant and denial,
     * so callers must read this extra instead.
     */
    public static final String RESULT = "key.result";
    private static final String KEY_PERMISSION_TYPE = "key.permissionType";
    /**
     * Request codes for callers' startActivityForResult. This class does not read them.
     */
    public static final int REQUEST_CAMERA_INTENT = 201;
    public static final int REQUEST_CAMERA_WRITE_STORAGE_INTENT = 202;
    public static final int REQUEST_GALLERY_READ_STORAGE_INTENT = 203;
    public static final int REQUEST_LOCATION_INTENT = 204;
    public static final int REQUEST_GALLERY_WRITE_STORAGE_INTENT = 205;
    /**
     * The permission result handler does not check this code.
     */
    private static final int REQUEST_PERMISSION = 200;
    private AnalyticsManager analyticsManager;
    private AppCompatButton allow, deny;
    /**
     * Permission currently being asked for. After CAMERA is granted it switches to
     * WRITE_EXTERNAL_STORAGE.
     */
    private String permission;
    private AppCompatTextView permissionTitle, permissionDescription;
    private AppCompatImageView permissionImage;
    private AppCompatTextView mToolBarTitle;

    /**
     * get intent for permission
     *
     * @param context        Context of the application
     * @param permissionType Android permission name, e.g. Manifest.permission.CAMERA
     */
    public static Intent getIntent(Context context, String permissionType) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSION_TYPE, permissionType);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Locale is applied first, then the ViewPump wrapper is placed around the localized
        // context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * {onClick} : Handles the allow and deny buttons.
     *
     * @param view buttonPermissionAllow : allow button
     *             btnPermissionDeny     : deny button
     */

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.buttonPermissionAllow) {

            PrefManager prefManager = new PrefManager(this);
            // permission must not be null, or the String switch throws NullPointerException. Any
            // value other than these four makes Allow do nothing.
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:

                    // After a permanent denial the system dialog no longer appears, so the only
                    // route left is the settings screen.
                    if (prefManager.getPermanentDenyLocation()) {
                        openAppSettings();
                    } else {
                        getPermission(getString(R.string.permission_message_location));
                    }
                    break;
                case Manifest.permission.CAMERA:
                    if (prefManager.getPermanentDenyCamera()) {
                        openAppSettings();
                    } else {
                        getPermission(getString(R.string.permission_message_camera));
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    if (prefManager.getPermanentDenyStorage()) {
                        openAppSettings();
                    } else {
                        getPermission(getString(R.string.permission_message_read_storage));
                    }
                    break;
                // Write storage shares the storage deny flag and the read-storage message.
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (prefManager.getPermanentDenyStorage()) {
                        openAppSettings();

                    } else {
                        getPermission(getString(R.string.permission_message_read_storage));
                    }
                    break;
            }
        } else if (view.getId() == R.id.btnPermissionDeny) {
            // Finishing without setResult gives the caller RESULT_CANCELED with no RESULT extra.
            finish();
        }
    }

    /**
     * Called when the activity is starting, called only when activity is created.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     *                           Bundle contains the data it most recently supplied in
     *                           {@link #onSaveInstanceState(Bundle)}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applied before setContentView so the inflated views use the chosen theme.
        Config.setTheme(this);

        setContentView(R.layout.activity_permission);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        mToolBarTitle = (AppCompatTextView) findViewById(R.id.toolbar_title);

        // This will set title of toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        mToolBarTitle.setText("Permission");

        // The activity must be started with the intent from getIntent(). Otherwise the extras are
        // missing and reading them fails.
        Bundle bundle = getIntent().getExtras();
        permission = bundle.getString(KEY_PERMISSION_TYPE);
        permissionTitle = (AppCompatTextView) findViewById(R.id.textPermissionTitle);
        permissionDescription = (AppCompatTextView) findViewById(R.id.textPermissionDescription);
        permissionImage = (AppCompatImageView) findViewById(R.id.permission_image);

        allow = (AppCompatButton) findViewById(R.id.buttonPermissionAllow);
        allow.setOnClickListener(this);

        deny = (AppCompatButton) findViewById(R.id.btnPermissionDeny);
        deny.setOnClickListener(this);

        analyticsManager = new AnalyticsManager(this);

        analyticsManager.sendScreenView("Permission");
        analyticsManager.sendEvent("Permission", "Permission requested", permission);

        setPermissionView(permission);

    }


    /**
     * Hook method called when a menu item in options menu has been selected.
     *
     * @param item The menu item that was selected.
     * @return Return false to allow normal menu processing to proceed,
     * true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Back also finishes without a result, so the caller gets RESULT_CANCELED.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * {@link #getPermission(String)} : requests the permission, showing the rationale dialog
     * first when the system asks for it.
     * <p>
     *
     * @param message Message to show permission Rationale Dailog
     */

    private void getPermission(String message) {
        // True when the user denied the permission earlier without blocking further requests. The
        // explanation is shown before the system dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showPermissionRationaleDialog(message);
        } else {
            ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }


    /**
     * {@link #openAppSettings()} : To open the application settings from button action.
     * <p>
     */

    private void openAppSettings() {
        // Settings closes this activity without a result. Cancel keeps it open so Allow can be
        // tapped again.
        new AlertDialog.Builder(this).setMessage(R.string.permission_deny_permanently)
                .setPositiveButton(getString(R.string.title_settings), (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI opens this app's own details page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();

                }).setNegativeButton(getString(R.string.button_cancel), (dialog, which) -> {
            dialog.dismiss();

        }).create().show();
    }


    /**
     * {setPermissionView} : Sets title, image and description according to the permission type.
     *
     * @param permission : READ_EXTERNAL_STORAGE || WRITE_EXTERNAL_STORAGE || CAMERA || ACCESS_FINE_LOCATION.
     */

    private void setPermissionView(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionTitle.setText(R.string.text_Your_permission_needed);
                permissionImage.setImageResource(R.drawable.permission_cam);
                permissionDescription.setText(R.string.permission_message_camera);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionTitle.setText(R.string.text_Your_permission_needed);
                permissionImage.setImageResource(R.drawable.permission_storage);
                permissionDescription.setText(R.string.permission_message_read_storage);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionTitle.setText(R.string.text_Your_permission_needed);
                permissionImage.setImageResource(R.drawable.permission_map);
                permissionDescription.setText(R.string.permission_message_location);
                break;

        }

    }

    /**
     * {showPermissionRationaleDialog} : It shows the dialog and get permission from user.
     *
     * @param message Message to show permission Rationale Dailog
     */

    private void showPermissionRationaleDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(getString(R.string.button_ok), (dialog, which) -> {
                    // OK sends the system request. Cancel only shows a toast and keeps the screen
                    // open.
                    ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{permission}, REQUEST_PERMISSION);
                }).setNegativeButton(getString(R.string.button_cancel), (dialog, which) -> {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();

            dialog.dismiss();
        }).create().show();

    }

    /**
     * OnRequestPermissionsResultCallback handle for {@link PermissionActivity}.
     * The result of this method will send to called Activity. You can receive the
     * permission result onActivityResult() in the calling activity.
     *
     * @param requestCode  requestCode to identify permission call
     * @param permissions  permission type
     * @param grantResults Permission Granted or not result
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }

        // Counts as granted only with exactly one result that is granted. An empty array, as from
        // an interrupted request, counts as denied.
        boolean isGranted = grantResults.length == 1 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent();


        if (isGranted) {

            analyticsManager.sendEvent("Permission", "Permission granded", permission);

            intent.putExtra(RESULT, true);

            // Granting CAMERA does not finish yet. If storage is still missing, a second request
            // is sent, and its result re-enters this method with WRITE_EXTERNAL_STORAGE, which
            // then finishes through the default branch.
            switch (permission) {
                case Manifest.permission.CAMERA:

                    // Camera also needs storage access
                    this.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                    if (ContextCompat.checkSelfPermission(this,
                            this.permission) != PackageManager.PERMISSION_GRANTED) {
                        getPermission(getString(R.string.permission_message_read_storage));
                    } else {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:

                    this.permission = Manifest.permission.READ_EXTERNAL_STORAGE;

                    if (ContextCompat.checkSelfPermission(this,
                            this.permission) != PackageManager.PERMISSION_GRANTED) {
                        getPermission(getString(R.string.permission_message_read_storage));
                    } else {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        } else {

            boolean showRationale = false;
            // Below API 23 showRationale stays false, so any denial there is recorded as
            // permanent.
            if (Build.VERSION.SDK_INT >= 23) {try {
                    showRationale = shouldShowRequestPermissionRationale(permissions[permissions.length - 1]);

                } catch (ArrayIndexOutOfBoundsException e) {
                    showRationale = permissions.length == 0 || shouldShowRequestPermissionRationale(permissions[0]);
                }

            }

            // A denial with no rationale means further requests will not show a dialog. The flag
            // makes the next Allow go to settings instead.
            if (!showRationale) {


                analyticsManager.sendEvent("Permission", "Permission denayed permently", permission);


                PrefManager prefManager = new PrefManager(this);
                // Read and write storage share one deny flag, so blocking either one affects both.
                switch (permission) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        prefManager.setPermanentDenyLocation(true);
                        break;

                    case Manifest.permission.CAMERA:
                        prefManager.setPermanentDenyCamera(true);
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        prefManager.setPermanentDenyStorage(true);
                        break;

                }


            }

            // Denial still returns RESULT_OK. Only the RESULT extra tells callers it failed.
            intent.putExtra(RESULT, false);
            setResult(RESULT_OK, intent);
            finish();


        }

    }
}
