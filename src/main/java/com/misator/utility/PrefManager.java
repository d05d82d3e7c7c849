package com.misator.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file, "RECIPE_SHARED", which holds app-wide boolean flags. Every
 * setter writes through the single shared editor and commits at once, so each flag is on disk when
 * its setter returns.
 */
public class PrefManager {
	Context _context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;

	/**
	 * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
	 */
	int PRIVATE_MODE = 0;

	private static final String PREF_NAME = "RECIPE_SHARED";

	private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
	private static final String IS_FIRST_TIME_LOGIN = "IsFirstTimeLogin";
	private static final String IS_REMOVE_AD_PURCHASED = "IsFirstTimeLogin";
	private static final String IS_DEMO_DB_ENTRY_DELETED = "IsDemoDbEntryDeleted";
	private static final String IS_HOME_PAGE_TUTORIAL_SHOWN = "IsHomePageTutorialShown";
	private static final String IS_DETAILS_PAGE_TUTORIAL_SHOWN = "IsDetailsPageTutorialShown";
	private static final String IS_FIRST_TIME_LOGIN_FOR_UNIQUE_USER = "IsFirstTimeLoginForUniqueUser";

    /**
     * Constructor
     *
     * @param context the application context
     */
	@SuppressLint("CommitPrefEdits")
	public PrefManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// The editor is opened once and reused by every setter. The lint warning about an
		// uncommitted edit is suppressed because each setter calls commit itself.
		editor = pref.edit();
	}

    /**
     * Creates the FirstTimeLaunch entry in shared preference file
     *
     * @param isFirstTime the boolean value to be added
     */
	public void setFirstTimeLaunch(boolean isFirstTime) {
		editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
		// commit writes synchronously on the calling thread. Its boolean result is ignored, so a
		// failed write is not reported to the caller.
		editor.commit();
	}
    /**
     * Creates the IsFirstTimeLogin entry in shared preference file
     *
     * @param isFirstTime the boolean value to be added
     */
	public void setFirstTimeLogin(boolean isFirstTime) {
		editor.putBoolean(IS_FIRST_TIME_LOGIN, isFirstTime);
		editor.commit();
	}
    /**
     * Creates the remove-ad purchase entry in shared preference file
     *
     * @param isPurchased the boolean value to be added
     */
	public void setPurchasedAd(boolean isPurchased) {
		editor.putBoolean(IS_REMOVE_AD_PURCHASED, isPurchased);
		editor.commit();
	}
    /**
     * Getter for IsFirstTimeLaunch key in shared preferences
     *
     * @return the boolean value of the key
     */
	public boolean isFirstTimeLaunch() {
		// The default is true, so a fresh install or cleared app data counts as a first launch
		// until the flag is stored as false.
		return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
	}
    /**
     * Getter for IsFirstTimeLogin key in shared preferences
     *
     * @return the boolean value of the key
     */
	public boolean isFirstTimeLogin() {
		// An absent key reads as true, as for the first launch.
		return pref.getBoolean(IS_FIRST_TIME_LOGIN, true);
	}
    /**
     * Getter for IsFirstTimeLoginForUniqueUser key in shared preferences
     *
     * @return the boolean value of the key
     */
    public boolean isFirstTimeLoginForUniqueUser() {
        return pref.getBoolean(IS_FIRST_TIME_LOGIN_FOR_UNIQUE_USER, true);
    }
    /**
     * Creates the IsFirstTimeLoginForUniqueUser entry in shared preference file
     *
     * @param isFirstTime the boolean value to be added
     */
    public void setFirstTimeLoginForUniqueUser(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LOGIN_FOR_UNIQUE_USER, isFirstTime);
        editor.commit();
    }
    /**
     * Getter for the remove-ad purchase key in shared preferences
     *
     * @return the boolean value of the key
     */
	public boolean isPurchasedAd() {
		// The default is false, so ads count as not removed until a purchase is stored.
		return pref.getBoolean(IS_REMOVE_AD_PURCHASED, false);
	}
    /**
     * Creates the IsDemoDbEntryDeleted entry in shared preference file
     *
     * @param IsDemoDbEntryDeleted the boolean value to be added
     */
	public void setDemoDBEntryDeleted(boolean IsDemoDbEntryDeleted) {
		editor.putBoolean(IS_DEMO_DB_ENTRY_DELETED, IsDemoDbEntryDeleted);
		editor.commit();
	}
    /**
     * Getter for IsDemoDbEntryDeleted key in shared preferences
     *
     * @return the boolean value of the key
     */
	public boolean isDemoDBEntryDeleted() {
		// The default is false until the deletion is recorded.
		return pref.getBoolean(IS_DEMO_DB_ENTRY_DELETED, false);
	}

    /**
     * Creates the IsHomePageTutorialShown entry in shared preference file
     *
     * @param IsHomePageTutorialShown the boolean value to be added
     */
	public void setHomePageTutorialShown(boolean IsHomePageTutorialShown) {
		editor.putBoolean(IS_HOME_PAGE_TUTORIAL_SHOWN, IsHomePageTutorialShown);
		editor.commit();
	}
    /**
     * Getter for IsHomePageTutorialShown key in shared preferences
     *
     * @return the boolean value of the key
     */
	public boolean isHomePageTutorialShown() {
		// The default is false, so the tutorial counts as not yet shown until it is marked.
		return pref.getBoolean(IS_HOME_PAGE_TUTORIAL_SHOWN, false);
	}

    /**
     * Creates the IsDetailsPageTutorialShown entry in shared preference file
     *
     * @param IsDetailsPageTutorialShown the boolean value to be added
     */
	public void setDetailsPageTutorialShown(boolean IsDetailsPageTutorialShown) {
		editor.putBoolean(IS_DETAILS_PAGE_TUTORIAL_SHOWN, IsDetailsPageTutorialShown);
		editor.commit();
	}

    /**
     * Getter for IsDetailsPageTutorialShown key in shared preferences
     *
     * @return the boolean value of the key
     */
	public boolean isDetailsPageTutorialShown() {
		return pref.getBoolean(IS_DETAILS_PAGE_TUTORIAL_SHOWN, false);
	}
}
