/*
 * Asks the user a yes/no food preference and returns it to the caller as an activity result. Yes
 * maps to "recipe8x_veg", and No and the back key map to "recipe8x". Each path goes through
 * setUserPreference, which records the choice in analytics, returns it with the page number
 * received at launch, and finishes. The page number comes in under "PAGENO" and goes back out
 * under "page".
 */
package com.misator.recipebook.ui.activities.user_preference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

public class UserPreferenceActivity extends AppCompatActivity {
    private static final String KEY_LABEL_EXTRA = "PAGENO";
    private AppCompatButton mButtonYes;
    private AppCompatButton mButtonNo;
    private AnalyticsManager analyticsManager;
    private int page;

    /**
     * Builds the launch intent; page is echoed back unchanged in the result.
     */
    public static Intent getIntent(Context context, int page) {
        Intent intent = new Intent(context, UserPreferenceActivity.class);
        intent.putExtra(KEY_LABEL_EXTRA, page);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it also ends with RESULT_OK and the "recipe8x" value
        // instead of a cancelled result.
        setUserPreference("recipe8x");
    }

    private void setUserPreference(String preference){
        // analyticsManager is created in onCreate, which every path into this method follows.
        analyticsManager.setUserFoodPreference(preference);

        Intent intent = new Intent();
        intent.putExtra("result", preference);
        intent.putExtra("page",page);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Config.setTheme(this);

        setContentView(R.layout.activity_user_preference);

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("User Preference Screen");
        // Defaults to 0 when the launch intent lacks the extra.
        page = getIntent().getIntExtra(KEY_LABEL_EXTRA,0);
        mButtonYes = (AppCompatButton) findViewById(R.id.buttonYes);
        mButtonNo = (AppCompatButton) findViewById(R.id.buttonNo);

        this.mButtonYes.setOnClickListener((View v) -> setUserPreference("recipe8x_veg"));

        this.mButtonNo.setOnClickListener((View v) -> setUserPreference("recipe8x"));

        PrefManager prefManager=new PrefManager(this);
        analyticsManager.setOneSignalId(prefManager.getOneSignalId());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
