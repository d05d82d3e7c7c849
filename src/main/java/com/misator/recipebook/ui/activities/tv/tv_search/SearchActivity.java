/*
 * Hosts the TV search screen, applying the app theme through Config before inflating
 * tv_activity_search so the layout is built with that theme in place.
 */
package com.misator.recipebook.ui.activities.tv.tv_search;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.Config;

public class SearchActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.tv_activity_search);
    }
}
