/*
 * Static helpers for Android screens and device data: HTML to styled text, image heights from
 * aspect ratios, minute counts to readable durations, JSON to tracking lists, a device-derived
 * user id, theme colours, country codes from the telephony service, tab fonts, and saving bitmaps
 * as JPEG files. The methods stand alone and keep no state apart from the public static
 * ShoppingListTitle, which any caller can read or overwrite. setMenuItemColor gets its tint from
 * themeAttributeToColor, and before Android Q saveImage writes into the folder that getImageFolder
 * returns.
 */
package com.misator.recipebook.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.daemon.TrackingDatum;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    /**
     * Global mutable value shared by every caller; it is null until some code assigns it.
     */
    public static String ShoppingListTitle;

    public static Spanned fromHtml(String s) {
        // Android N added the overload that takes flags; older releases use the single-argument
        // form instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(s);

    }

    /**
     * Gives the height in pixels of a box with the given width-to-height ratio. On a 1080 px wide
     * phone a ratio of 1.5 gives 720. On tablets the width is one column of the home grid, so 1600
     * px over a span of 2 gives 800 px and a height of 533.
     */
    public static int getHeightPixelsFromRatio(Context context, float ratio) {
        int width;
        if (PrefManager.isTablet(context))
            width = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getInteger(R.integer.home_span);
        else
            width = context.getResources().getDisplayMetrics().widthPixels;

        return (int) (width / ratio);
    }

    public static String convertToNameTag(String name) {
        return "@" + name.replaceAll(" ", "_");
    }

    /**
     * Returns true only when the trimmed text is non-empty and contains none of the five accepted
     * watch-URL patterns held in string resources. A blank string therefore counts as valid, and a
     * null one throws.
     */
    public static boolean isInvalidYouTubeURL(Context context, String youtubeUrl) {
        return (!youtubeUrl.trim().contains(context.getString(R.string.youtube_watch_url))
                && !youtubeUrl.trim().contains(context.getString(R.string.youtube_watch_url_1))
                && !youtubeUrl.trim().contains(context.getString(R.string.youtube_watch_url_4))
                && !youtubeUrl.trim().contains(context.getString(R.string.youtube_watch_url_5))
                && !youtubeUrl.trim().contains(context.getString(R.string.youtube_watch_url_6))
                && !youtubeUrl.trim().equals(""));
    }

    /**
     * The input is a whole number of minutes. For example, 135 gives hour 2 and min 15 for the
     * hour-and-minute format. Empty or null input returns "", and non-numeric text makes parseInt
     * throw NumberFormatException.
     */
    public static String parseTime(Context context, String time) {
        if (!TextUtils.isEmpty(time)) {
            int total = Integer.parseInt(time.trim());
            int hour = total / 60;
            int min = total % 60;
            if (hour > 0) {
                return String.format(context.getString(R.string.time_format_hr_min), hour, min);
            } else {
                // Below one hour, hour is 0 and total equals min, so the whole count is passed to
                // the minutes-only format; 45 stays 45.
                return String.format(context.getString(R.string.time_format_min), total);
            }
        }
        return "";
    }

    /**
     * Parses a JSON array into TrackingDatum objects through a Jackson collection type, because
     * the list's element type cannot be passed as a plain class. When the input is malformed, the
     * IOException is printed and the empty list created at the start is returned instead of an
     * exception.
     */
    public static ArrayList<TrackingDatum> getDaemonTrackingObjectFromString(String jsonSetting) {
        ArrayList<TrackingDatum> daemonTrackings = new ArrayList<>();
        ObjectMapper objectMapper = new ObjectMapper();
        TypeFactory typeFactory = objectMapper.getTypeFactory();
        try {
            daemonTrackings = objectMapper.readValue(
                    jsonSetting,
                    typeFactory.constructCollectionType(ArrayList.class, TrackingDatum.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return daemonTrackings;
    }

    /**
     * Hashes the device's ANDROID_ID into a name-based UUID and keeps its upper 64 bits, so
     * repeated calls on one device give the same id. The result can be negative.
     */
    public static long getDefaultUserId(Context context) {
        @SuppressLint("HardwareIds") String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = UUID.nameUUIDFromBytes(id.getBytes());
        return uuid.getMostSignificantBits();
    }

    /**
     * The lookup serves as a presence test: it succeeds only for an installed package, and
     * NameNotFoundException becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tints every icon in the menu with the theme's colorForeground, or with rblColorAccent when
     * the theme does not define it; a null menu is ignored.
     */
    public static void setMenuItemColor(Context context, Menu menu) {
        if (menu != null)
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own state, so the filter does not tint other
                    // users of the same drawable resource.
                    drawable.mutate();
                    drawable.setColorFilter(themeAttributeToColor(android.R.attr.colorForeground, context, R.color.rblColorAccent), PorterDuff.Mode.SRC_ATOP);
                }
            }
    }

    /**
     * Resolves a theme attribute to an ARGB colour. A resourceId of 0 means the attribute held a
     * literal colour in data; otherwise it names a colour resource that must be loaded. When the
     * theme lacks the attribute, defaultColor is read as a colour resource id.
     */
    public static int themeAttributeToColor(int themeAttributeId, Context context, int defaultColor) {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean wasResolved = theme.resolveAttribute(themeAttributeId, outValue, true);
        if (wasResolved) {
            return outValue.resourceId == 0
                    ? outValue.data
                    : ContextCompat.getColor(context, outValue.resourceId);
        } else {
            // fallback colour handling
            return ContextCompat.getColor(context, defaultColor);
        }
    }

    /**
     * Prefers the SIM's two-letter ISO code, then the network's code, lower-cased with Locale.US
     * so the result does not depend on the device locale. Returns null when neither code has
     * exactly two letters, or when any exception occurs, which is reported to Crashlytics.
     */
    public static String getCountryBasedOnSimCardOrNetwork(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = "";
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                    return simCountry.toLowerCase(Locale.US);
                } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA device
                    String networkCountry = tm.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                        return networkCountry.toLowerCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Replaces each existing tab's label with a centred text view that uses the bundled bold font
     * asset and copies the tab's current text. Tabs added after this call keep their default view.
     */
    public static void applyFontToTabLayout(Context context, TabLayout tabLayout) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            AppCompatTextView tabText = new AppCompatTextView(context, null, R.style.TextStyleBold_SubTitle);
            tabText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tabText.setTypeface(tf);
            if (tabLayout.getTabAt(i) != null) {
                tabText.setText(tabLayout.getTabAt(i).getText());
                tabLayout.getTabAt(i).setCustomView(tabText);
            }
        }
    }

    /**
     * Asks the package manager whether this app's own package currently holds the named
     * permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        int res = context.getPackageManager().checkPermission(permission, context.getPackageName());
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Looks up the framework's status_bar_height dimension by name and returns 0 when the platform
     * defines no such resource.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Treats the argument as a file path and is true whenever anything exists there, a directory
     * included.
     */
    public static boolean imageFound(String image) {
        File f = new File(image);
        return f.exists();
    }

    /**
     * Builds the path on the legacy shared-storage root and ends it with a slash, so callers can
     * append a file name directly.
     */
    public static String getImageFolder() {
        return Environment.getExternalStorageDirectory() + "/RecipeBook/";
    }

    /**
     * Writes the bitmap as a JPEG named after the current epoch milliseconds and returns its path,
     * or "" on IOException. On Q and above the file goes through MediaStore into
     * Pictures/RecipeBook; earlier releases write straight under getImageFolder.
     */
    public static String saveImage(Context context, Bitmap bitmap) {

        // Two saves in the same millisecond would get the same file name.
        String imgTimeStamp = String.valueOf(Calendar.getInstance(Locale.getDefault()).getTimeInMillis());
        String image = imgTimeStamp + ".jpeg";
        String imagePath = "";
        try {
            OutputStream output;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Add an image to the gallery
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, image);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/RecipeBook");

                ContentResolver resolver = context.getContentResolver();

                // Register the image in the media store
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // The returned path is rebuilt from the public Pictures directory and the display
                // name, not read back from the Uri that insert returned.
                imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/RecipeBook/" + image;

                Log.e("IMGTST", "saveImage: pathURI: "+imagePath);

                // Write the actual data for our image to the media store
                output = resolver.openOutputStream(uri);

            }else {
                // The RecipeBook folder must already exist, or FileOutputStream throws. On any
                // IOException an empty path is returned.
                imagePath = getImageFolder() + image;
                Log.e("IMGTST", "saveImage: path OLD: "+imagePath);
                File file = new File(imagePath);
                output = new FileOutputStream(file);
            }

            // Quality 100 is the top of the 0–100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
            imagePath = "";
        }

        return imagePath;
    }
}
