/*
 * Hosts a LanguageFragment under a toolbar titled Language with an Up arrow. onCreate stores
 * itself in a static slot, binds the toolbar and replaces the content of the language container
 * with a fresh fragment.
 */
package com.misator.recipebook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.fragment.LanguageFragment;

public class LanguageActivity extends BaseActivity {

    public static String TAG = LanguageActivity.class.getSimpleName();
    public static String PAGE_NAME = "Language Page";
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the about screen, the static slot is set before the base onCreate runs, and again
        // on each resume.
        RecipeStatic.currentActivityContext = this;
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("Language");
            ab.setDisplayHomeAsUpEnabled(true);
        }

        Fragment fragment = LanguageFragment.newInstance(2, R.color.white);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace swaps out whatever sits in the container, so a recreated activity shows a new
        // fragment instead of any restored one.
        fragmentManager.beginTransaction()
                .replace(R.id.frg_language_main, fragment)
                .commit();
    }

    @Override
    protected void onResume() {
        RecipeStatic.currentActivityContext = this;
        super.onResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_language;
    }

    @Override
    protected String getActivityName() {
        return TAG;
    }
}
