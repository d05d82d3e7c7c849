/*
 * Shows a recipe's directions one step per page in a ViewPager, with previous and next buttons, a
 * close button and a button that lists the ingredients in a dialog. Both string lists arrive as
 * intent extras put there by getIntent. The pager adapter builds a PlaceholderFragment for each
 * step and passes it a 1-based step number and the step text as fragment arguments. A page-change
 * listener shows or hides the two buttons by position. Each fragment owns a TextToSpeech engine
 * that reads its step aloud in English and is shut down along with the fragment's view.
 */
package com.misator.recipebook.ui.activities.directions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class DirectionsActivity extends AppCompatActivity {

    private static final String ARG_LIST_DIRECTIONS = "list_directions";
    private static final String ARG_LIST_INGREDIENTS = "list_ingredients";
    private AppCompatButton buttonRight;
    private AppCompatButton buttonLeft;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ArrayList<String> directionsList;
    private ArrayList<String> ingredientsList;

    /**
     * Callers must start the screen through this method so both lists are stored under the keys
     * onCreate reads back.
     */
    public static Intent getIntent(Context context, ArrayList<String> directionsList, ArrayList<String> ingredientsList) {
        Intent intent = new Intent(context, DirectionsActivity.class);
        intent.putExtra(ARG_LIST_DIRECTIONS, directionsList);
        intent.putExtra(ARG_LIST_INGREDIENTS, ingredientsList);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is given the app's chosen locale and then wrapped by ViewPump before
        // the activity uses it, so inflated views see both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets the layout extend under the status bar while keeping the insets stable when
            // system bars change.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_directions);
        if (getIntent() == null) finish();
        directionsList = new ArrayList<>();
        directionsList = getIntent().getStringArrayListExtra(ARG_LIST_DIRECTIONS);
        ingredientsList = new ArrayList<>();
        ingredientsList = getIntent().getStringArrayListExtra(ARG_LIST_INGREDIENTS);
        AppCompatButton ingredients = findViewById(R.id.ingredients);
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener((View v) -> finish());
        ingredients.setOnClickListener((View v) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(DirectionsActivity.this);
            // The array is sized to the list so toArray fills it in place rather than allocating a
            // second array.
            final int size = ingredientsList.size();
            builder.setTitle(R.string.title_nutrition_Ingredients);
            builder.setItems(ingredientsList.toArray(new String[size]), null);
            builder.create().show();
        });

        // Create the adapter that will return a fragment for each direction step.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), directionsList);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        buttonLeft = (AppCompatButton) findViewById(R.id.buttonLeft);
        buttonRight = (AppCompatButton) findViewById(R.id.buttonRight);
        // Moves one step forward or back; ViewPager clamps targets outside 0 to count-1, and the
        // listener then updates which buttons are visible.
        buttonRight.setOnClickListener(view -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1));
        buttonLeft.setOnClickListener(view -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1));
        // Sets the starting state before any page change: a single step hides both buttons,
        // otherwise the first page shows only the forward button.
        if (directionsList.size() == 1) {
            buttonRight.setVisibility(View.GONE);
            buttonLeft.setVisibility(View.GONE);
        } else {
            buttonRight.setVisibility(View.VISIBLE);
            buttonLeft.setVisibility(View.GONE);
        }

    }

    private int getItem(int i) {
        return mViewPager.getCurrentItem() + i;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_directions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled with no action, and every other item goes
            // to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Position 0 is tested first, so with three steps page 0 shows only the right button,
            // page 2 only the left, and page 1 both.
            if (position == 0) {
                buttonRight.setVisibility(View.VISIBLE);
                buttonLeft.setVisibility(View.GONE);
            } else if (position == directionsList.size() - 1) {
                buttonRight.setVisibility(View.GONE);
                buttonLeft.setVisibility(View.VISIBLE);
            } else {
                buttonRight.setVisibility(View.VISIBLE);
                buttonLeft.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * Argument key for the step text, read back in onCreateView.
         */
        private static final String ARG_DIRECTION = "direction";
        private String direction;
        private TextView textView, step;
        private ImageView narrate;
        private TextToSpeech textToSpeech;

        /**
         * The framework needs a public no-argument constructor to recreate the fragment, which is
         * why values go through arguments instead.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber, String direction) {
            // Storing the values in the arguments bundle lets them survive the fragment being
            // destroyed and recreated.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putString(ARG_DIRECTION, direction);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Reads whatever text the label currently shows and replaces any speech still queued.
         */
        private void speak() {
            String text = textView.getText().toString();
            // The four-argument speak, which takes an utterance id, exists from API 21; older
            // devices use the three-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }


        @Override
        public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_directions, container, false);
            textView = (TextView) rootView.findViewById(R.id.section_label);
            narrate = (ImageView) rootView.findViewById(R.id.narrate);
            step = (TextView) rootView.findViewById(R.id.step);
            // The 1-based step number from the adapter is formatted into the step heading.
            step.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            direction = getArguments().getString(ARG_DIRECTION);
            textView.setText(direction);
            // The engine initialises asynchronously, so the narrate button's visibility is decided
            // in this callback once the status is known.
            textToSpeech = new TextToSpeech(getContext(), status -> {

                if (status == TextToSpeech.SUCCESS) {
                    // English is requested whatever the app locale; if its voice data is missing
                    // or unsupported, the narrate button is hidden.
                    int result = textToSpeech.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        narrate.setVisibility(View.GONE);
                    } else {
                        narrate.setVisibility(View.VISIBLE);
                        // Pitch and rate below the default of 1.0 give a lower, slower voice.
                        textToSpeech.setPitch(0.7f);
                        textToSpeech.setSpeechRate(0.8f);
                    }
                }
            });
            narrate.setOnClickListener(view -> speak());
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Each fragment view creates its own engine, so it is stopped and shut down here to
            // release it.
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
                textToSpeech = null;
            }
            super.onDestroyView();
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the same list object the activity read from the intent, so the activity's size
         * checks and the page count always agree.
         */
        private ArrayList<String> directionList;

        SectionsPagerAdapter(FragmentManager fm, ArrayList<String> directionsList) {
            super(fm);
            directionList = directionsList;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return PlaceholderFragment.newInstance(position + 1, directionList.get(position));
        }

        @Override
        public int getCount() {
            // One page per direction step.
            return directionList.size();
        }
    }
}
