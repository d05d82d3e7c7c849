/*
 * Collects a recipe's diet category, serving count and preparation and cooking durations from a
 * form, and converts each duration to the base unit of spinner position 0 using the unit picked in
 * its spinner. onCreateView binds the views and onActivityCreated fills both spinners with the
 * same unit list. onPause writes the form through RecipeSaveDB, and onResume reads it back and
 * refills the form, so the values outlive the fragment being paused. Other code can call the
 * public getters to read the form directly; before onCreateView has run they return defaults
 * instead of touching views.
 */
package com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.RecipeSaveDB;

/**
 * A simple {@link Fragment} subclass.
 */
public class RecipeTimeFragment extends Fragment {

    private AppCompatEditText mEditTextRecipeServings, mEditTextRecipePrepTime, mEditTextRecipeCookTime;
    private AppCompatSpinner mSpinnerPrepTime, mSpinnerCookTime;
    private RadioGroup mRadioGroupRecipeCategory;
    private AppCompatRadioButton mRadioButtonVeg, mRadioButtonNonVeg, mRadioButtonVegan;
    private AnalyticsManager analyticsManager;

    public RecipeTimeFragment() {
        // Required empty public constructor
    }


    /**
     * Builds a fragment with no arguments; its form is filled from RecipeSaveDB in onResume, not
     * from a bundle.
     */
    public static RecipeTimeFragment getInstance() {
        return new RecipeTimeFragment();
    }

    /**
     * Maps the checked radio button to its localized label. If the views are not created yet, or
     * nothing is checked (the checked id then matches no case), it returns the literal "Veg".
     * onPause instead saves "" when nothing is checked.
     */
    public String getRecipeCategory() {
        if (mRadioGroupRecipeCategory != null) {
            switch (mRadioGroupRecipeCategory.getCheckedRadioButtonId()) {
                case R.id.radioButtonVeg:
                    // getActivity() is dereferenced here, so the fragment must be attached when
                    // this is called.
                    return getActivity().getResources().getString(R.string.text_vegetarian);

                case R.id.radioButtonNonVeg:
                    return getActivity().getResources().getString(R.string.text_non_vegetarian);

                case R.id.radioButtonVegan:
                    return getActivity().getResources().getString(R.string.text_vegan);
            }
        }
        return "Veg";
    }

    /**
     * Scales the typed number by the spinner position: position 0 keeps it, position 1 multiplies
     * by 60 and position 2 by 24*60. For example, "3" at position 1 gives 180 and "2" at position
     * 2 gives 2880. Empty text or any other position gives 0, while text that Integer.parseInt
     * rejects throws NumberFormatException, which onPause catches.
     */
    public int getRecipeCookTime() {
        if (mSpinnerCookTime != null) {
            switch (mSpinnerCookTime.getSelectedItemPosition()) {
                case 0:
                    if (!mEditTextRecipeCookTime.getText().toString().isEmpty()) {
                        return Integer.parseInt(mEditTextRecipeCookTime.getText().toString());
                    }
                    break;
                case 1:
                    if (!mEditTextRecipeCookTime.getText().toString().isEmpty()) {
                        return Integer.parseInt(mEditTextRecipeCookTime.getText().toString()) * 60;
                    }
                    break;
                case 2:
                    if (!mEditTextRecipeCookTime.getText().toString().isEmpty()) {
                        return Integer.parseInt(mEditTextRecipeCookTime.getText().toString()) * 24 * 60;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Uses the same rules as getRecipeCookTime, for the prep field and spinner; for example, "45"
     * at position 0 gives 45.
     */
    public int getRecipePrepTime() {
        if (mSpinnerPrepTime != null) {
            switch (mSpinnerPrepTime.getSelectedItemPosition()) {
                case 0:
                    if (!mEditTextRecipePrepTime.getText().toString().isEmpty()) {
                        return Integer.parseInt(mEditTextRecipePrepTime.getText().toString());
                    }
                    break;
                case 1:
                    if (!mEditTextRecipePrepTime.getText().toString().isEmpty()) {
                        return Integer.parseInt(mEditTextRecipePrepTime.getText().toString()) * 60;
                    }
                    break;
                case 2:
                    if (!mEditTextRecipePrepTime.getText().toString().isEmpty()) {
                        return Integer.parseInt(mEditTextRecipePrepTime.getText().toString()) * 24 * 60;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns the raw text without checking that it is a number, or "" before the view exists.
     */
    public String getRecipeServings() {
        if (mEditTextRecipeServings != null) {
            if (mEditTextRecipeServings.getText() != null) {
                return mEditTextRecipeServings.getText().toString();
            }
        }
        return "";
    }

    /**
     * Runs after onCreateView has bound the spinners and before onResume, so onResume's
     * setSelection calls land on filled adapters. The order of entries in the unit array must
     * match the position factors used by the getters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSpinnerPrepTime.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.custom_spinner_item_white_1, getActivity().getResources().getStringArray(R.array.timeList)));
        mSpinnerCookTime.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.custom_spinner_item_white_1, getActivity().getResources().getStringArray(R.array.timeList)));
    }

    /**
     * Every view reference used by the getters, onPause and onResume is assigned here; until then
     * they are null.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.recipe_time_fragment, container, false);
        mRadioGroupRecipeCategory = view.findViewById(R.id.radioGroupRecipeCategory);
        mRadioButtonVeg = view.findViewById(R.id.radioButtonVeg);
        mRadioButtonNonVeg = view.findViewById(R.id.radioButtonNonVeg);
        mRadioButtonVegan = view.findViewById(R.id.radioButtonVegan);
        mEditTextRecipeServings = view.findViewById(R.id.editTextServingsCount);
        mEditTextRecipePrepTime = view.findViewById(R.id.editTextPrepTime);
        mSpinnerPrepTime = view.findViewById(R.id.spinnerPrepTime);
        mEditTextRecipeCookTime = view.findViewById(R.id.editTextCookingTime);
        mSpinnerCookTime = view.findViewById(R.id.spinnerCookTime);

        analyticsManager = new AnalyticsManager(getActivity());
        return view;
    }


    /**
     * Saves the whole form each time the fragment pauses, so leaving the screen and coming back
     * keeps the input.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            String recipeCategory;
            switch (mRadioGroupRecipeCategory.getCheckedRadioButtonId()) {
                case R.id.radioButtonVeg:
                    recipeCategory = getActivity().getResources().getString(R.string.text_vegetarian);
                    break;
                case R.id.radioButtonNonVeg:
                    recipeCategory = getActivity().getResources().getString(R.string.text_non_vegetarian);
                    break;
                case R.id.radioButtonVegan:
                    recipeCategory = getActivity().getResources().getString(R.string.text_vegan);
                    break;
                default:
                    recipeCategory = "";
                    break;
            }
            // The stored text comes from resources. onResume matches it against the literals
            // "Vegetarian", "Non-Vegetarian" and "Vegan" and against the current localized labels.
            RecipeSaveDB.saveRecipeCategory(getActivity(), recipeCategory);
            // Servings are stored as typed, with no numeric check.
            RecipeSaveDB.saveRecipeServings(getActivity(), mEditTextRecipeServings.getText().toString());
            // The zero defaults stay in place when a parse fails, so bad text is stored as 0
            // rather than stopping the save.
            int prepTime = 0, cookTime = 0;
            try {
                prepTime = getRecipePrepTime();
            } catch (NumberFormatException e) {
                // Text that does not fit in an int is saved as 0.
            }
            try {
                cookTime = getRecipeCookTime();
            } catch (NumberFormatException e) {
                // Text that does not fit in an int is saved as 0.
            }
            RecipeSaveDB.saveRecipePrepTime(getActivity(), prepTime);
            RecipeSaveDB.saveRecipeCookTime(getActivity(), cookTime);
            // The total is the sum in the base unit: prep "30" at position 0 plus cook "2" at
            // position 1 gives 30 + 120 = 150.
            RecipeSaveDB.saveRecipeTotalTime(getActivity(), (prepTime + cookTime));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Anything that matches neither the literals nor the localized labels, including the
            // "" saved when nothing was checked, ends up checking the Veg button.
            switch (RecipeSaveDB.getRecipeCategory(getActivity())) {
                case "Vegetarian":
                    mRadioButtonVeg.setChecked(true);
                    break;
                case "Non-Vegetarian":
                    mRadioButtonNonVeg.setChecked(true);
                    break;
                case "Vegan":
                    mRadioButtonVegan.setChecked(true);
                    break;
                default:
                    String savedCategory = RecipeSaveDB.getRecipeCategory(getActivity());
                    if (getActivity().getResources().getString(R.string.text_non_vegetarian).equals(savedCategory)) {
                        mRadioButtonNonVeg.setChecked(true);
                    } else if (getActivity().getResources().getString(R.string.text_vegan).equals(savedCategory)) {
                        mRadioButtonVegan.setChecked(true);
                    } else {
                        mRadioButtonVeg.setChecked(true);
                    }
                    break;
            }
            mEditTextRecipeServings.setText(RecipeSaveDB.getRecipeServings(getActivity()));

            // Shows the stored value in the largest unit that divides it exactly. 2880 becomes "2"
            // with position 2, 180 becomes "3" with position 1, and 90 becomes "90" with only the
            // text set. A stored 0 leaves both the field and the spinner untouched.
            int prep_time = RecipeSaveDB.getRecipePrepTime(getActivity());
            if (prep_time != 0) {
                if (prep_time % (60 * 24) == 0) {
                    mEditTextRecipePrepTime.setText(String.valueOf((prep_time) / (60 * 24)));
                    mSpinnerPrepTime.setSelection(2, true);
                } else if (prep_time % 60 == 0) {
                    mEditTextRecipePrepTime.setText(String.valueOf(prep_time / 60));
                    mSpinnerPrepTime.setSelection(1, true);
                } else {
                    mEditTextRecipePrepTime.setText(String.valueOf(prep_time));
                }
            }
            // Cook time is converted back the same way as prep time; for example, 1440 becomes "1"
            // with position 2.
            int cook_time = RecipeSaveDB.getRecipeCookTime(getActivity());
            if (cook_time != 0) {
                if (cook_time % (60 * 24) == 0) {
                    mEditTextRecipeCookTime.setText(String.valueOf((cook_time) / (60 * 24)));
                    mSpinnerCookTime.setSelection(2, true);
                } else if (cook_time % 60 == 0) {
                    mEditTextRecipeCookTime.setText(String.valueOf(cook_time / 60));
                    mSpinnerCookTime.setSelection(1, true);
                } else {
                    mEditTextRecipeCookTime.setText(String.valueOf(cook_time));
                }
            }
        }
    }
}
