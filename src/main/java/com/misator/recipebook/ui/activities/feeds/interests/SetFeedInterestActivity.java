/*
 * Screen for choosing feed interests. On create it fetches all interest categories from the web
 * service and builds three ReadInterestsFragment pages, for videos, articles and recipes, shown in
 * a ViewPager. The next button checks the pages in that order and jumps to the first one without a
 * selection; when all pass, it stores the interest flag in PrefManager and finishes. A failed
 * fetch or an empty body shows the empty view and hides the next button. The fragment list is
 * shared with the pager adapter.
 */
package com.misator.recipebook.ui.activities.feeds.interests;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.feeds.interests.read_interests.FeedInterestsResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.FeedService;
import com.misator.recipebook.ui.fragments.feeds.interests.ReadInterestsFragment;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class SetFeedInterestActivity extends AppCompatActivity implements View.OnClickListener {

    private FloatingActionButton mButtonNext;
    private ViewPager mViewPager;
    private View loadingView;
    private View emptyView;
    private PrefManager prefManager;
    /**
     * This same list object backs the pager adapter; it is cleared and refilled on each successful
     * response.
     */
    private List<Fragment> feedInterestsTypes;
    private FeedInterestsPagerAdapter feedInterestsPagerAdapter;
    /**
     * Built on the first load and reused by later loads.
     */
    private Retrofit mRetrofit;

    private void loadAllCategories() {
        loadingView.setVisibility(View.VISIBLE);
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(this).getOkHttpClient())
                    .build();
        }

        FeedService feedService = mRetrofit.create(FeedService.class);
        feedService.readAllWallPreferenceList("read_intrest_list").enqueue(new Callback<FeedInterestsResponse>() {
            @Override
            public void onFailure(Call<FeedInterestsResponse> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                showError(true);
                Toast.makeText(SetFeedInterestActivity.this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<FeedInterestsResponse> call, Response<FeedInterestsResponse> response) {
                loadingView.setVisibility(View.GONE);
                // A null body counts as an error: the empty view is shown and the next button
                // hidden, and because the list was cleared, onClick's size check then skips
                // validation.
                showError(response.body() == null);

                feedInterestsTypes.clear();
                if (response.body() != null) {
                    // The order video, article, recipe must match the pager titles at positions 0
                    // to 2 and the indexes onClick casts.
                    feedInterestsTypes.add(ReadInterestsFragment.getInstance(response.body().getVideo(), "Videos", getString(R.string.text_select_all_topics_interested_in)));
                    feedInterestsTypes.add(ReadInterestsFragment.getInstance(response.body().getPost(), "Articles", getString(R.string.text_select_all_topics_interested_in)));
                    feedInterestsTypes.add(ReadInterestsFragment.getInstance(response.body().getRecipe(), "Recipes", getString(R.string.text_select_all_topics_interested_in)));
                    // The adapter is created once; later loads reuse it over the same refilled
                    // list.
                    if (feedInterestsPagerAdapter == null) {
                        feedInterestsPagerAdapter = new FeedInterestsPagerAdapter(getSupportFragmentManager(), feedInterestsTypes);
                    }
                    mViewPager.setAdapter(feedInterestsPagerAdapter);
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void showError(boolean b) {
        emptyView.setVisibility(b ? View.VISIBLE : View.GONE);
        mButtonNext.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved locale to the base context, then wraps it with ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.fabNextInterest) {
            // An empty list means no successful load yet, so the button does nothing.
            if (feedInterestsTypes.size() > 0) {
                // The casts assume indexes 0 to 2 hold ReadInterestsFragment pages, as added in
                // loadAllCategories.
                ReadInterestsFragment videoFragments = ((ReadInterestsFragment) feedInterestsTypes.get(0));
                ReadInterestsFragment articleFragments = ((ReadInterestsFragment) feedInterestsTypes.get(1));
                ReadInterestsFragment recipeFragments = ((ReadInterestsFragment) feedInterestsTypes.get(2));

                // The first failing page wins: with videos chosen but no articles, the pager moves
                // to page 1 and shows the toast, and recipes are not checked.
                if (!videoFragments.isValidated()) {
                    mViewPager.setCurrentItem(0);
                    Toast.makeText(SetFeedInterestActivity.this, R.string.text_select_one_topic, Toast.LENGTH_SHORT).show();
                }

                else if (!articleFragments.isValidated()) {
                    mViewPager.setCurrentItem(1);
                    Toast.makeText(SetFeedInterestActivity.this, R.string.text_select_one_topic, Toast.LENGTH_SHORT).show();
                }

                else if (!recipeFragments.isValidated()) {
                    mViewPager.setCurrentItem(2);
                    Toast.makeText(SetFeedInterestActivity.this, R.string.text_select_one_topic, Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(SetFeedInterestActivity.this, getString(R.string.warning_wait), Toast.LENGTH_SHORT).show();
                    // Only the local flag is saved here; no request is made before the screen
                    // closes.
                    prefManager.setFeedInterest(true);
                    finish();
                }


            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.activity_set_feed_interest);


        Toolbar mToolbar = findViewById(R.id.toolbar);
        AppCompatTextView mToolBarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        mViewPager = (ViewPager) findViewById(R.id.viewPagerInterests);
        loadingView = findViewById(R.id.materialProgressbar);
        emptyView = findViewById(R.id.emptyView);
        prefManager = new PrefManager(this);
        feedInterestsTypes = new ArrayList<>();
        mButtonNext = (FloatingActionButton) findViewById(R.id.fabNextInterest);

        // A limit of 3 keeps all three pages created while the user swipes, so their selections
        // are not torn down.
        mViewPager.setOffscreenPageLimit(3);
        mToolBarTitle.setText(R.string.text_follow_interest);
        mButtonNext.setOnClickListener(this);

        // Loading starts only after the views and the list exist, since its callbacks use them.
        loadAllCategories();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume comes before the asynchronous load creates an adapter, so this only
        // runs on later resumes, where a fresh adapter over the same list is attached and the
        // pager repopulates its pages.
        if (feedInterestsPagerAdapter != null && feedInterestsTypes != null) {
            feedInterestsPagerAdapter = new FeedInterestsPagerAdapter(getSupportFragmentManager(), feedInterestsTypes);
            mViewPager.setAdapter(feedInterestsPagerAdapter);
        }
    }
}
