/*
 * Activity that applies the app theme through Config and then inflates the TV main layout.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import android.app.Activity;
import android.os.Bundle;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.Config;

public class TvMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick it up.
        Config.setTheme(this);
        setContentView(R.layout.activity_tv_main);

    }


}
