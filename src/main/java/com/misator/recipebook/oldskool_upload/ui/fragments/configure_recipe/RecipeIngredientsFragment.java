/*
 * Collects a recipe's ingredient lines. Typed text, or dictated text placed in the input, is
 * validated and added as an editable row with a delete button inside a scroll view, with
 * autocomplete suggestions from a string array. On pause the rows are saved to RecipeSaveDB as a
 * JSON array of strings. On resume they are rebuilt from that array, replacing the rows shown
 * whenever the stored text parses. Outside code reads the rows through getRecipeIngredients or
 * getIngredientAsRealmString.
 */
package com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.oldskool_upload.ui.SpaceTokenizer;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class RecipeIngredientsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = RecipeIngredientsFragment.class.getSimpleName();
    private ScrollView mScrollViewIngredients;
    private LinearLayout mLinearLayoutIngredients;
    private AppCompatImageButton mImageButtonSpeechInput;
    private AppCompatMultiAutoCompleteTextView mEditTextIngredientName;
    private AppCompatButton mImageButtonAddIngredient;

    /**
     * Suggestion source from ingredient_autocomplete_words, shared by the input and every row. It
     * stays null if onCreateView ran without an activity.
     */
    private ArrayAdapter<String> measurementsAdapter;

    /**
     * Adds a row only when the text is non-blank, passes validate and matches no existing row. The
     * && chain stops at the first failure, so at most one warning toast appears. For example, "2
     * eggs" is added, "eggs" and "2" are rejected by validate, and a second "2 eggs" is rejected
     * by checkList.
     */
    private void addIngredientToList(String ingredient) {
        if (ingredient.trim().length() != 0 && validate(ingredient) && !checkList(ingredient)) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_ingredients_upload, null);
            final AppCompatMultiAutoCompleteTextView mMultiAutoCompleteTextViewName = view.findViewById(R.id.editTextIngredient);
            ImageButton mImageButtonDelete = view.findViewById(R.id.imageButtonDeleteIngredient);

            mMultiAutoCompleteTextViewName.setText(ingredient);
            mMultiAutoCompleteTextViewName.setAdapter(measurementsAdapter);
            mMultiAutoCompleteTextViewName.setTokenizer(new SpaceTokenizer());

            // Each row's delete button removes only its own row.
            mImageButtonDelete.setOnClickListener(v -> mLinearLayoutIngredients.removeView(view));

            mLinearLayoutIngredients.addView(view);
            // After a successful add the input is cleared and the list is scrolled toward its end.
            mEditTextIngredientName.setText("");
            mScrollViewIngredients.scrollTo(0, mScrollViewIngredients.getBottom());
        }
    }

    /**
     * Compares the text against each row's current content, which the user may have edited, using
     * exact, case-sensitive equality. It stops at the first match and warns only while the
     * fragment is visible.
     */
    private boolean checkList(String text) {
        boolean done = false;
        for (int i = 0; i < mLinearLayoutIngredients.getChildCount() && !done; i++) {
            AppCompatMultiAutoCompleteTextView mTextViewIngredient = mLinearLayoutIngredients.getChildAt(i).findViewById(R.id.editTextIngredient);
            if ((mTextViewIngredient.getText().toString().equals(text))) {
                done = true;
                if (getActivity() != null && isVisible()) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.warning_item_present), Toast.LENGTH_SHORT).show();
                }
            }
        }
        return done;
    }

    public static RecipeIngredientsFragment getInstance() {
        return new RecipeIngredientsFragment();
    }

    /**
     * Requests free-form recognition in the device language. The request goes through the
     * activity's startActivityForResult with code 10002, so Android delivers the result to the
     * hosting activity, not to this fragment; setSpeechResult lets it fill the input.
     */
    @SuppressWarnings("Convert2Lambda")
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        if (getActivity() != null) {
            try {
                getActivity().startActivityForResult(intent, 10002);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An ingredient must contain at least one digit and must not be digits only. "1 cup rice"
     * passes, while "rice" and "250" fail and show a toast when the fragment is visible.
     */
    private boolean validate(String mIngredientName) {
        boolean status = false;
        if (Pattern.compile("([0-9])").matcher(mIngredientName).find() && (!TextUtils.isDigitsOnly(mIngredientName))) {
            status = true;
        } else if (isVisible() && getActivity() != null) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.error_upload_recipe_ingredient_validation), Toast.LENGTH_SHORT).show();
        }
        return status;
    }

    /**
     * Unlike getRecipeIngredients, this keeps blank rows and also appends the pending input when
     * it is non-blank and valid. That validate call may show the error toast.
     */
    public RealmList<RealmString> getIngredientAsRealmString() {
        RealmList<RealmString> list = new RealmList<>();
        if (mLinearLayoutIngredients != null) {
            for (int i = 0; i < mLinearLayoutIngredients.getChildCount(); i++) {
                AppCompatMultiAutoCompleteTextView mTextViewIngredient = mLinearLayoutIngredients.getChildAt(i).findViewById(R.id.editTextIngredient);
                list.add(new RealmString(mTextViewIngredient.getText().toString()));
            }
        }
        if (mEditTextIngredientName != null && !mEditTextIngredientName.getText().toString().trim().equals("") && validate(mEditTextIngredientName.getText().toString())) {
            list.add(new RealmString(mEditTextIngredientName.getText().toString()));
        }
        return list;
    }

    /**
     * Returns the text of each non-blank row in order, without the pending input; onPause stores
     * exactly this list.
     */
    public ArrayList<String> getRecipeIngredients() {
        ArrayList<String> spinnerItems = new ArrayList<>();
        if (mLinearLayoutIngredients != null) {
            for (int i = 0; i < mLinearLayoutIngredients.getChildCount(); i++) {
                AppCompatMultiAutoCompleteTextView mTextViewIngredient = mLinearLayoutIngredients.getChildAt(i).findViewById(R.id.editTextIngredient);
                if (!mTextViewIngredient.getText().toString().trim().isEmpty()) {
                    spinnerItems.add(mTextViewIngredient.getText().toString());
                }
            }
        }
        return spinnerItems;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImageButtonAddIngredient.setOnClickListener(this);
        mImageButtonSpeechInput.setOnClickListener(this);

        mEditTextIngredientName.setAdapter(measurementsAdapter);

        //Set the tokenizer
        mEditTextIngredientName.setTokenizer(new SpaceTokenizer());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButtonAddIngredient:
                // Trims and collapses whitespace before adding, so "2   cups  flour " becomes "2
                // cups flour".
                String text = mEditTextIngredientName.getText().toString().trim().replaceAll("\\s+", " ");
                addIngredientToList(text);
                break;
            case R.id.imageButtonSpeechInput:
                promptSpeechInput();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_ingredients_fragment, container, false);

        mScrollViewIngredients = (ScrollView) view.findViewById(R.id.scrollViewLinearLayoutIngredients);
        mLinearLayoutIngredients = (LinearLayout) view.findViewById(R.id.linearLayoutIngredients);
        mImageButtonSpeechInput = (AppCompatImageButton) view.findViewById(R.id.imageButtonSpeechInput);
        mEditTextIngredientName = (AppCompatMultiAutoCompleteTextView) view.findViewById(R.id.editTextIngredientName);
        mImageButtonAddIngredient = (AppCompatButton) view.findViewById(R.id.imageButtonAddIngredient);

        // The adapter needs a context; without an activity it is left null.
        if (getActivity() != null) {
            measurementsAdapter = new ArrayAdapter<>(
                    getActivity(), R.layout.custom_spinner_item_white_1, getActivity().getResources().getStringArray(R.array.ingredient_autocomplete_words));
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no non-blank row the stored list goes back to its empty default.
        if (getActivity() != null && getRecipeIngredients().size() == 0) {
            RecipeSaveDB.saveRecipeIngredients(getActivity(), "");
        } else if (getActivity() != null) {
            // A non-empty list is stored as JSON array text, such as ["2 eggs","1 cup milk"]. A
            // serialisation failure is only printed and leaves the previous stored value.
            ObjectMapper mapper = new ObjectMapper();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                mapper.writeValue(outputStream, getRecipeIngredients());
                RecipeSaveDB.saveRecipeIngredients(getActivity(), new String(outputStream.toByteArray()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ObjectMapper mapper = new ObjectMapper();
        TypeFactory typeFactory = mapper.getTypeFactory();
        if (getActivity() != null) {
            try {
                // removeAllViews runs only after the stored text parses as a list of strings, so
                // text that fails to parse leaves the current rows in place. Rows rebuilt here
                // skip validation and the duplicate check.
                ArrayList<String> mIngredientsList = (ArrayList<String>) mapper.readValue(RecipeSaveDB.getIngredientsList(getActivity()), typeFactory.constructCollectionType(ArrayList.class, String.class));
                mLinearLayoutIngredients.removeAllViews();
                for (String name : mIngredientsList) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_ingredients_upload, null);
                    final AppCompatMultiAutoCompleteTextView mMultiAutoCompleteTextViewName = view.findViewById(R.id.editTextIngredient);
                    ImageButton mImageButtonDelete = view.findViewById(R.id.imageButtonDeleteIngredient);

                    mMultiAutoCompleteTextViewName.setText(name);
                    mMultiAutoCompleteTextViewName.setAdapter(measurementsAdapter);

                    mMultiAutoCompleteTextViewName.setTokenizer(new SpaceTokenizer());

                    mImageButtonDelete.setOnClickListener(v -> mLinearLayoutIngredients.removeView(view));

                    mLinearLayoutIngredients.addView(view);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only moves focus to the input; this method does not show the soft keyboard itself.
     */
    public void openKeyboard() {
        if (mEditTextIngredientName != null)
            mEditTextIngredientName.requestFocus();
    }

    /**
     * Replaces the input text; the text becomes a row only when the add button is pressed.
     */
    public void setSpeechResult(String spokenResult) {
        if (mEditTextIngredientName != null)
            mEditTextIngredientName.setText(spokenResult);
    }

}
