/*
 * Stores app settings, login profile data, promo and tie-up content, permission-denial flags and
 * cached lists in Android SharedPreferences. It uses two stores. Login fields live in the file
 * named by LOGIN_SHARED and are reached only through static methods, which open that file on every
 * call. Everything else lives in the PREF_NAME file. Instance methods all share one Editor created
 * in the constructor, so each setter's commit or apply also flushes any edits still pending on
 * that editor. Getters pass a default for missing keys, so a fresh install reads values such as
 * "", false, 0, "en", "IN" or "10".
 */
package com.misator.recipebook.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.misator.recipebook.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

public class PrefManager {
    //key-value keys
    private static final String LOGIN_SHARED = "2131886132LoginShared";
    /**
     * Only saveLoginToken sets this to true. getLoginStatus reads it, and clearLoginShared erases
     * it along with the rest of the login file.
     */
    private static final String LOGIN_CHECK = "LoginCheck";
    private static final String LOGIN_TOKEN_ID = "LoginToken";
    private static final String LOGIN_USER_EMAIL = "LoginEmail";
    private static final String LOGIN_USER_NAME = "LoginName";
    private static final String LOGIN_PROVIDER = "LoginProvider";
    private static final String LOGIN_USER_PIC = "LoginPic";
    private static final String LOGIN_USER_BIO = "LoginUserBio";
    private static final String LOGIN_USER_BADGE = "LoginUserBadge";
    private static final String FBASE_RB_TIE_UPS_ENABLE = "rb_tie_ups_enable";
    private static final String FBASE_RB_TIE_UPS_BRAND_LOGO = "rb_tie_ups_brand_logo";
    private static final String FBASE_RB_TIE_UPS_BRAND_URL = "rb_tie_ups_brand_url";
    private static final String ONESIGNAL_ID = "oneSignalId";
    private static final String FEED_FOLLOWERS_ID = "feed_followers_id";
    private static final String USER_LANGUAGE = "UserLanguage";
    private static final String USER_LANGUAGE_SET = "IsUserLanguageSet";
    private static final String GEO_CODE = "geo_code";
    private static final String FEED_PAGINATION_ITEM_SIZE = "feedPaginationItemSize";
    private static final String HOME_PAGINATION_ITEM_SIZE = "homePaginationItemSize";
    private static final String LIST_PAGINATION_ITEM_SIZE = "listPaginationItemSize";
    private static final String SORT_OPTION = "sortOption";
    /**
     * Name of the main preferences file. The constructor and the static non-login helpers open it;
     * login keys go to the LOGIN_SHARED file instead.
     */
    private static final String PREF_NAME = "RECIPE_SHARED";
    private static final String FEED_INTEREST = "feedInterest";
    private static final String PRPMO_STATUS = "promo_status";
    private static final String PROMO_ID = "promo_id";
    private static final String PROMO_SHORT_CONTENT = "promo_short_content";
    private static final String PROMO_IMAGE_URL = "promo_image_url";
    private static final String NOTIFICATION_DATALIST_COUNT = "notificationDataListCount";
    private static final String PERMANENT_DENY_LOCATION = "permanent_deny_location";
    private static final String PERMANENT_DENY_CAMERA = "permanent_deny_camera";
    private static final String PERMANENT_DENY_STORAGE = "permanent_deny_storage";
    private static final String IS_TABLET = "isTablet";
    private static final String LIVE_CONTEST_AVAILABILITY = "live_contest_availability";
    private static final String IS_FIRST_TIME_LOGIN_USER = "IsFirstTimeLoginUser";
    private static final String PROMO_CALL_TO_ACTION = "promo_call_to_action";
    private static final String PROMO_CALL_TO_ACTION_POSITIVE = "promo_call_to_action_positive";
    private static final String PROMO_CALL_TO_ACTION_NEGATIVE = "promo_call_to_action_negative";
    private static final String PROMO_DESCRIPTION = "promo_description";
    private static final String PROMO_HEADING = "promo_heading";
    private static final String PROMO_VIDEO_URL = "promo_video_url";
    private static final String PROMO_REDIRECT_URL = "promo_redirect_url";
    private static final String PRIVACY_TERMS_VERSION = "privacy_terms_version";
    private static final String SETTING_NOTIFICATION = "setting_notification";
    private static final String PRIVACY_STATUS = "privacyStatus";
    /**
     * Coordinates are kept as strings and turned back into doubles by getUserLocation.
     */
    private static final String USER_LOCATION_LAT = "USER_LATITUDE";//latitude
    private static final String USER_LOCATION_LONG = "USER_LONGITUDE";//longitude
    private static final String ENABLE_ANALYTICS_DAEMON = "enable_analytics_daemon";
    private static final String ANALYTICS_DAEMON_JSON = "analytics_daemon_json";
    private static final String KEY_IS_SNAP_N_COOK_TUTORIAL_SHOWN = "is_snap_n_cook_tutorial_shown";
    private static final String BOTTOM_NAV_ITEMS = "bottom_nav_items";
    private static final String BOTTOM_NAV_TEXT_VISIBILITY = "bottom_nav_text_visibility";
    private static final String ENABLE_PROMO_DIALOG = "enable_promo_dialog";
    private static final String UPLOAD_RECIPE_PROMO_SCREEN_URL = "upload_recipe_promo_screen_url";

    /**
     * Opened once per PrefManager instance; every instance getter reads from it.
     */
    private SharedPreferences pref;
    /**
     * Shared by every instance setter. A put that is never committed stays pending and is written
     * by the next commit or apply on this same editor.
     */
    private SharedPreferences.Editor editor;
    /**
     * Kept so getPromoCallToActionPositiveButton can resolve its default label from a string
     * resource.
     */
    private Context context;

    /**
     * Silences the lint check that flags edit() without an immediate commit; the editor is kept
     * and each setter commits or applies it.
     */
    @SuppressLint("CommitPrefEdits")
    public PrefManager(Context context) {
        this.context = context;
        // Mode 0 is the same value as Context.MODE_PRIVATE, used by the login helpers.
        pref = context.getSharedPreferences(PREF_NAME, 0);
        editor = pref.edit();
    }

    /**
     * Writes the language and the IS_USER_LANGUAGE_SET flag through one apply, so both land in the
     * same asynchronous write.
     */
    static void setUserLanguage(Context context,String s) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_LANGUAGE, s);
        editor.putBoolean(USER_LANGUAGE_SET, true);
        editor.apply();
    }

    /**
     * Removes every key in the login file. Afterwards getLoginStatus returns false and the login
     * string getters return "".
     */
    public static void clearLoginShared(Context context) {
        SharedPreferences mLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        mLoginSharedPreferences.edit().clear().apply();
    }

    /**
     * Writes profile fields only. It sets neither the token nor LOGIN_CHECK, so getLoginStatus
     * stays false until saveLoginToken runs.
     */
    public static void doLogin(Context context, String userName, String userEmail, String userPic, String userBio, String loginProvider, String userBadge) {

        SharedPreferences mLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        mLoginSharedPreferences.edit()
                .putString(LOGIN_USER_EMAIL, userEmail)
                .putString(LOGIN_USER_NAME, userName)
                .putString(LOGIN_PROVIDER, loginProvider)
                .putString(LOGIN_USER_PIC, userPic)
                .putString(LOGIN_USER_BIO, userBio)
                .putString(LOGIN_USER_BADGE, userBadge)
                .apply();

    }

    public static String getLoginEmail(Context context) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getString(LOGIN_USER_EMAIL, "");
    }

    public static String getLoginName(Context context) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getString(LOGIN_USER_NAME, "");
    }

    public static String getLoginPic(Context context) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getString(LOGIN_USER_PIC, "");
    }

    /**
     * Returns false until saveLoginToken has stored a token, and again after clearLoginShared.
     */
    public static boolean getLoginStatus(Context context) {

        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getBoolean(LOGIN_CHECK, false);
    }

    public static String getLoginToken(Context context) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getString(LOGIN_TOKEN_ID, "");
    }

    public static String getUserBadge(Context context) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getString(LOGIN_USER_BADGE, "");
    }

    public static String getUserBio(Context context) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        return mSocialLoginSharedPreferences.getString(LOGIN_USER_BIO, "");
    }

    /**
     * Falls back to "en" when setUserLanguage has never run.
     */
    public static String getUserLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, 0);
        return sharedPreferences.getString(USER_LANGUAGE, "en");
    }

    public static boolean isSnapNCookTutorialShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        return pref.getBoolean(KEY_IS_SNAP_N_COOK_TUTORIAL_SHOWN, false);
    }

    public static boolean isTablet(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        return pref.getBoolean(IS_TABLET, false);
    }

    /**
     * Stores the token and sets LOGIN_CHECK in one apply, so the logged-in flag goes together with
     * the token that backs it.
     */
    public static void saveLoginToken(Context context, String token) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        mSocialLoginSharedPreferences.edit().putString(LOGIN_TOKEN_ID, token).putBoolean(LOGIN_CHECK, true).apply();
    }
    public static void setLoginPic(Context context, String pic) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        mSocialLoginSharedPreferences.edit()
                .putString(LOGIN_USER_PIC, pic)
                .apply();
    }

    public static void setLoginProvider(Context context, String provider) {
        SharedPreferences providerSharedPref = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        providerSharedPref.edit()
                .putString(LOGIN_PROVIDER, provider)
                .apply();
    }

    public static void setSnapNCookTutorialShown(Context context, boolean status) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        pref.edit().putBoolean(KEY_IS_SNAP_N_COOK_TUTORIAL_SHOWN, status).apply();
    }

    public static void setTablet(Context context, boolean status) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        pref.edit().putBoolean(IS_TABLET, status).apply();
    }

    public static void setUserBio(Context context, String bio) {
        SharedPreferences mSocialLoginSharedPreferences = context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
        mSocialLoginSharedPreferences.edit()
                .putString(LOGIN_USER_BIO, bio)
                .apply();
    }

    /**
     * "[]" is an empty JSON array, so a caller that parses the result gets an empty list when
     * nothing was stored.
     */
    public String getAnalyticsDaemonJson() {
        return pref.getString(ANALYTICS_DAEMON_JSON,"[]");
    }

    /**
     * Reads the JSON array written by setFeedFollowersId and parses it into an ArrayList of String
     * with Jackson. With nothing stored, the "" default makes readValue throw an IOException. That
     * exception is caught, and the empty list created first is returned.
     */
    public ArrayList<String> getFeedFollowersId() {
        ArrayList<String> followersList = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        TypeFactory typeFactory = mapper.getTypeFactory();
        try {
            followersList = mapper.readValue(pref.getString(FEED_FOLLOWERS_ID, ""),
                    typeFactory.constructCollectionType(ArrayList.class, String.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return followersList;
    }

    /**
     * The size is stored as text with a default of "10", so callers convert it to a number
     * themselves; the home size defaults to "15".
     */
    public String getFeedPaginationItemSize() {
        return pref.getString(FEED_PAGINATION_ITEM_SIZE, "10");
    }

    public String getGeoCode() {
        return pref.getString(GEO_CODE, "IN");
    }

    public String getHomePaginationItemSize() {
        return pref.getString(HOME_PAGINATION_ITEM_SIZE, "15");
    }

    public boolean getLivecontestAvailability() {
        return pref.getBoolean(LIVE_CONTEST_AVAILABILITY, false);
    }

    /**
     * Returns null, not an empty set, when setFirstTimeLogin has never run, so callers must check
     * before iterating.
     */
    public Set<String> getLoginemails() {
        return pref.getStringSet(IS_FIRST_TIME_LOGIN_USER, null);
    }

    public String getOneSignalId() {
        return pref.getString(ONESIGNAL_ID, "");
    }

    public boolean getPermanentDenyCamera() {
        return pref.getBoolean(PERMANENT_DENY_CAMERA,false);
    }

    public boolean getPermanentDenyLocation() {
        return pref.getBoolean(PERMANENT_DENY_LOCATION,false);
    }

    public boolean getPermanentDenyStorage() {
        return pref.getBoolean(PERMANENT_DENY_STORAGE,false);
    }

    public boolean getPrivacyStatus() {
        return pref.getBoolean(PRIVACY_STATUS, false);
    }

    /**
     * 0 when no version has been stored yet.
     */
    public long getPrivacyTermsVersion() {
        return pref.getLong(PRIVACY_TERMS_VERSION,0);
    }

    public long getPromoCallToAction() {
        return pref.getLong(PROMO_CALL_TO_ACTION, 0);
    }

    /**
     * The default label comes from the button_ok string resource and follows the device locale; a
     * stored label takes priority.
     */
    public String getPromoCallToActionPositiveButton() {
        return pref.getString(PROMO_CALL_TO_ACTION_POSITIVE, context.getString(R.string.button_ok));
    }

    public String getPromoDescription() {
        return pref.getString(PROMO_DESCRIPTION, "");
    }

    public String getPromoHeading() {
        return pref.getString(PROMO_HEADING, "");
    }

    public String getPromoImageUrl() {
        return pref.getString(PROMO_IMAGE_URL, "");
    }

    public String getPromoRedirectUrl() {
        return pref.getString(PROMO_REDIRECT_URL, "");
    }

    public String getPromoVideoUrl() {
        return pref.getString(PROMO_VIDEO_URL, "");
    }

    public String getRbTieUpsBrandLogo() {
        return pref.getString(FBASE_RB_TIE_UPS_BRAND_LOGO, "");
    }

    public String getRbTieUpsBrandUrl() {
        return pref.getString(FBASE_RB_TIE_UPS_BRAND_URL, "");
    }

    public String getRecipesSortOption() {
        return pref.getString(SORT_OPTION, "");
    }

    /**
     * Builds a Location with an empty provider from the stored text. With nothing saved, "0"
     * parses to 0.0 for both coordinates. A stored string that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public Location getUserLocation() {
        Location userLocation = new Location("");
        userLocation.setLatitude(Double.parseDouble(pref.getString(USER_LOCATION_LAT, "0")));
        userLocation.setLongitude(Double.parseDouble(pref.getString(USER_LOCATION_LONG, "0")));
        return userLocation;
    }

    public long getnotificationDataListCount() {
        return pref.getLong(NOTIFICATION_DATALIST_COUNT, 0);
    }

    public boolean isEnablePromoDialog(){
        return pref.getBoolean(ENABLE_PROMO_DIALOG,false);
    }

    public boolean isEnableRbTieUps() {
        return pref.getBoolean(FBASE_RB_TIE_UPS_ENABLE, false);
    }

    /**
     * Defaults to true, unlike the other flags here, so notifications count as enabled until
     * setNotificationEnabled(false) is stored.
     */
    public boolean isNotificationEnabled() {
        return pref.getBoolean(SETTING_NOTIFICATION, true);
    }

    /**
     * commit writes synchronously on the calling thread and returns a success flag, which is
     * ignored here; most setters in this class follow this pattern.
     */
    public void setAnalyticsDaemonEnabled(boolean status) {
        editor.putBoolean(ENABLE_ANALYTICS_DAEMON, status);
        editor.commit();
    }

    public void setAnalyticsDaemonJson(String analyticsDaemon) {
        editor.putString(ANALYTICS_DAEMON_JSON, analyticsDaemon);
        editor.commit();
    }

    public void setBottomNavItems(String items){
        editor.putString(BOTTOM_NAV_ITEMS, items);
        editor.commit();
    }

    public void setBottomNavTextVisibility(boolean show) {
        editor.putBoolean(BOTTOM_NAV_TEXT_VISIBILITY, show);
        editor.commit();
    }

    public void setEnablePromoDialog(boolean enablePromoDialog){
        editor.putBoolean(ENABLE_PROMO_DIALOG,enablePromoDialog);
        editor.commit();
    }

    public void setEnableRbTieUps(boolean enable) {
        editor.putBoolean(FBASE_RB_TIE_UPS_ENABLE, enable);
        editor.commit();
    }

    /**
     * Serializes the list with Jackson into a byte buffer as a JSON array, for example ["a","b"],
     * then stores it as a String for getFeedFollowersId to parse back.
     */
    public void setFeedFollowersId(ArrayList<String> followerId){
        ObjectMapper mapper = new ObjectMapper();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            mapper.writeValue(out, followerId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // putString returns the shared editor, so this apply writes asynchronously, unlike the
        // commit used by most setters here.
        editor.putString(FEED_FOLLOWERS_ID, new String(out.toByteArray())).apply();
    }

    public void setFeedInterest(boolean status){
        editor.putBoolean(FEED_INTEREST,status);
        editor.commit();
    }

    public void setFeedPaginationItemSize(String s){
        editor.putString(FEED_PAGINATION_ITEM_SIZE,s);
        editor.commit();
    }

    /**
     * Replaces the whole stored set with the given one; duplicates cannot occur because the value
     * is a Set.
     */
    public void setFirstTimeLogin(Set<String> emails) {
        editor.putStringSet(IS_FIRST_TIME_LOGIN_USER, emails);
        editor.commit();
    }

    public void setGeoCode(String geoCode) {
        editor.putString(GEO_CODE, geoCode);
        editor.commit();
    }

    public void setHomePaginationItemSize(String s){
        editor.putString(HOME_PAGINATION_ITEM_SIZE,s);
        editor.commit();
    }

    /**
     * Uses apply, not commit, so the write is asynchronous and the method returns before it
     * reaches disk.
     */
    public void setListPaginationItemSize(String s) {
        editor.putString(LIST_PAGINATION_ITEM_SIZE,s);
        editor.apply();
    }

    public void setLiveContestAvailability(boolean available) {
        editor.putBoolean(LIVE_CONTEST_AVAILABILITY, available);
        editor.commit();
    }

    public void setNotificationEnabled(boolean status) {
        editor.putBoolean(SETTING_NOTIFICATION, status);
        editor.commit();
    }

    /**
     * Also written with apply, asynchronously.
     */
    public void setOneSignalId(String id) {
        editor.putString(ONESIGNAL_ID, id);
        editor.apply();
    }

    public void setPermanentDenyCamera(boolean b) {
        editor.putBoolean(PERMANENT_DENY_CAMERA,b);
        editor.commit();
    }

    public void setPermanentDenyLocation(boolean b) {
        editor.putBoolean(PERMANENT_DENY_LOCATION,b);
        editor.commit();
    }

    public void setPermanentDenyStorage(boolean b) {
        editor.putBoolean(PERMANENT_DENY_STORAGE,b);
        editor.commit();
    }

    public void setPrivacyStatus(boolean hasPrivacyStatus) {
        editor.putBoolean(PRIVACY_STATUS, hasPrivacyStatus);
        editor.commit();
    }

    public void setPrivacyTermsVersion(long version) {
        editor.putLong(PRIVACY_TERMS_VERSION,version);
        editor.commit();
    }

    public void setPromoCallToAction(long promoCallToAction) {
        editor.putLong(PROMO_CALL_TO_ACTION, promoCallToAction);
        editor.commit();
    }

    public void setPromoCallToActionNegativeButton(String promoBtnCancel) {
        editor.putString(PROMO_CALL_TO_ACTION_NEGATIVE, promoBtnCancel);
        editor.commit();
    }

    public void setPromoCallToActionPositiveButton(String promoBtnLabel) {
        editor.putString(PROMO_CALL_TO_ACTION_POSITIVE, promoBtnLabel);
        editor.commit();
    }

    public void setPromoDescription(String promoDescription) {
        editor.putString(PROMO_DESCRIPTION, promoDescription);
        editor.commit();
    }

    public void setPromoHeading(String promoHeading) {
        editor.putString(PROMO_HEADING, promoHeading);
        editor.commit();
    }

    public void setPromoId(String promoId) {
        editor.putString(PROMO_ID, promoId);
        editor.commit();
    }

    public void setPromoImageUrl(String promoImageUrl) {
        editor.putString(PROMO_IMAGE_URL, promoImageUrl);
        editor.commit();
    }

    public void setPromoRedirectUrl(String promoRedirectUrl) {
        editor.putString(PROMO_REDIRECT_URL, promoRedirectUrl);
        editor.commit();
    }

    public void setPromoVideoUrl(String promoVideoUrl) {
        editor.putString(PROMO_VIDEO_URL, promoVideoUrl);
        editor.commit();
    }

    public void setRbTieUpsBrandLogo(String brandLogoUrl) {
        editor.putString(FBASE_RB_TIE_UPS_BRAND_LOGO, brandLogoUrl);
        editor.commit();
    }

    public void setRbTieUpsBrandUrl(String brandUrl) {
        editor.putString(FBASE_RB_TIE_UPS_BRAND_URL, brandUrl);
        editor.commit();
    }

    public void setRecipesSortOption(String option) {
        editor.putString(SORT_OPTION,option);
        editor.commit();
    }

    public void setShortContent(String shortContent) {
        editor.putString(PROMO_SHORT_CONTENT, shortContent);
        editor.commit();
    }

    /**
     * Any casing of "empty", such as "EMPTY", is stored as "", and other values are trimmed, so "
     * x " becomes "x". url must not be null, because equalsIgnoreCase is called on it.
     */
    public void setUploadRecipePromoScreenUrl(String url) {
        if(url.equalsIgnoreCase("empty")) {
            url = "";
        }
        url = url.trim();
        editor.putString(UPLOAD_RECIPE_PROMO_SCREEN_URL, url);
        editor.commit();
    }

    /**
     * Stored as a long; getnotificationDataListCount returns 0 until this has been called.
     */
    public void setnotificationDataListCount(long size) {
        editor.putLong(NOTIFICATION_DATALIST_COUNT, size);
        editor.commit();
    }
}
