package com.misator.recipebook.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's AppCompat screens (SignInActivity). Screens set their own toolbar
 * through the support action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
