/*
 * Holds the recipe name field, saves its raw text to RecipeSaveDB on pause, reloads it on resume,
 * and returns a tidied copy through getRecipeName.
 */
package com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.RecipeSaveDB;

public class RecipeNameFragment extends Fragment {
    private AppCompatEditText mEditTextRecipeName;

    public static RecipeNameFragment getInstance() {
        return new RecipeNameFragment();
    }

    /**
     * Trims and collapses whitespace, so "  Tomato   soup " becomes "Tomato soup". Returns empty
     * before the view exists.
     */
    public String getRecipeName() {
        if (mEditTextRecipeName != null && mEditTextRecipeName.getText() != null) {
            return mEditTextRecipeName.getText().toString().trim().replaceAll("\\s+", " ");
        }
        return "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_name_fragment, container, false);
        mEditTextRecipeName = (AppCompatEditText) view.findViewById(R.id.editTextRecipeName);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity()!=null && mEditTextRecipeName!=null) {
            // Stores the raw text, not the tidied form that getRecipeName returns.
            RecipeSaveDB.saveRecipeName(getActivity(), mEditTextRecipeName.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null) {
            // Overwrites whatever the field holds with the stored name on every resume.
            mEditTextRecipeName.setText(RecipeSaveDB.getRecipeName(getActivity()));
        }
    }
}
