/*
 * Lets the user edit an existing recipe across five pages (name, image and video, times,
 * ingredients, directions), starting from a RecipeUploadObject passed in the launching intent.
 * onCreate copies that object into RecipeSaveDB, a per-app store the rest of the screen reads
 * back. Validation and the draft save both take the scalar fields from that store. Validation
 * takes ingredients and directions from the fragments, while the draft save takes them as JSON
 * from the store. Finishing the last page validates the data and opens a preview for result.
 * Pressing back on the first page offers to save a draft into Realm, keyed by the recipe's saved
 * date. Speech recognition results are passed to whichever of the ingredients or directions pages
 * is showing.
 */
package com.misator.recipebook.oldskool_upload.ui.activities.edit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.drafted_recipes.Directions;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.oldskool_upload.models.RecipeUploadObject;
import com.misator.recipebook.oldskool_upload.ui.adapters.UploadViewPagerAdapter;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeImageFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeIngredientsFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeNameFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeTimeFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.directions_fragment.RecipeDirectionFragment;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.misator.recipebook.utils.Utils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class RecipeEditActivity extends AppCompatActivity
{
    private static final String TAG = RecipeEditActivity.class.getSimpleName();
    /**
     * Extra key that getIntent writes and onCreate reads; both sides must use this same constant.
     */
    private static final String KEY_RECIPE_OBJECT = "key_recipe_object";
    /**
     * Request code for the preview launch in validateRecipe; onActivityResult compares the result
     * code, not the request code, against this value.
     */
    public static final int UPLOAD_REQUEST_CODE = 10001;
    /**
     * Request code the speech branch of onActivityResult matches against the request code.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 10002;
    /**
     * List position is the pager page index: 0 name, 1 image, 2 time, 3 ingredients, 4 directions.
     * onPageSelected and validateRecipe jump to pages by these numbers.
     */
    private ArrayList<Fragment> recipeEditFragmentsList = new ArrayList<>();
    /**
     * Read by the draft transaction for its saved date and recipe id. Set to null whenever the
     * screen closes.
     */
    private RecipeUploadObject recipeUploadObject;

    private RecipeNameFragment mRecipeNameFragment;
    private RecipeImageFragment mRecipeImageFragment;
    private RecipeIngredientsFragment mRecipeIngredientsFragment;
    private RecipeDirectionFragment mRecipeDirectionFragment;
    private ViewPager mViewPagerEditRecipe;
    private AnalyticsManager analyticsManager;

    /**
     * Builds the launch intent. onCreate reads the object back with getSerializable under
     * KEY_RECIPE_OBJECT, so the object goes in as a Serializable extra.
     */
    public static Intent getIntent( Context context, RecipeUploadObject recipeUploadObject )
    {
        Intent intent = new Intent( context, RecipeEditActivity.class );
        intent.putExtra( KEY_RECIPE_OBJECT, recipeUploadObject );
        return intent;
    }

    @Override
    protected void attachBaseContext( Context newBase )
    {
        // The locale-adjusted context is wrapped again for ViewPump before the activity uses it,
        // so both take effect for all later resource and view inflation.
        super.attachBaseContext( ViewPumpContextWrapper.wrap( LocaleManager.setLocale( newBase ) ) );
    }

    private void hideKeyBoard()
    {
        // The soft keyboard is hidden through the focused view's window token; with nothing
        // focused this does nothing.
        View view = this.getCurrentFocus();
        if ( view != null )
        {
            InputMethodManager imm = (InputMethodManager) this.getSystemService( Context.INPUT_METHOD_SERVICE );
            if ( imm != null )
            {
                imm.hideSoftInputFromWindow( view.getWindowToken(), 0 );
            }
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Result code 0 is Activity.RESULT_CANCELED, so cancelled results fall through and change
        // nothing.
        if ( resultCode != 0 )
        {
            // A result code of 10001 drops the edit object and closes the screen at once, so the
            // save-draft dialog is never shown on this path.
            if ( resultCode == UPLOAD_REQUEST_CODE )
            {
                recipeUploadObject = null;
                finish();
                Toast.makeText( this, "Your recipe will be uploaded. Check notification for progress", Toast.LENGTH_SHORT ).show();
            }
            else if ( requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK )
            {
                if ( data != null )
                {

                    // EXTRA_RESULTS holds the recognizer's candidates; only the first is used.
                    String result = data.getStringArrayListExtra( RecognizerIntent.EXTRA_RESULTS ).get( 0 );
                    // The handler is created on the main thread, so the lambda runs there 300 ms
                    // later, after the result has been delivered.
                    new Handler().postDelayed( () ->
                            {
                                // The visible-hint flags choose the target page. If neither the
                                // ingredients page nor the directions page is showing, the spoken
                                // text is dropped.
                                if ( mRecipeIngredientsFragment.getUserVisibleHint() )
                                {
                                    mRecipeIngredientsFragment.setSpeechResult( result );
                                }
                                else if ( mRecipeDirectionFragment.getUserVisibleHint() )
                                {
                                    mRecipeDirectionFragment.setSpeechResult( result );
                                }
                            }
                            , 300 );

                }
            }
        }

    }

    @Override
    public void onBackPressed()
    {
        // Back steps one page left, and only page 0 leaves the screen, through the draft dialog.
        // For example, back on page 3 goes to page 2.
        if ( mViewPagerEditRecipe.getCurrentItem() == 0 )
        {
            saveRecipeForLaterDialog();
        }
        else
        {
            mViewPagerEditRecipe.setCurrentItem( mViewPagerEditRecipe.getCurrentItem() - 1 );
        }

    }

    /**
     * Asks whether to keep the edit as a draft. Yes writes a SavedRecipes row plus its Directions
     * rows to Realm and closes. No closes without saving. Neither answer shown here clears
     * RecipeSaveDB except a successful save.
     */
    private void saveRecipeForLaterDialog()
    {

        // Name, image path and video URL are read from the fragments when the dialog is built, not
        // when a button is tapped.
        String name = mRecipeNameFragment.getRecipeName();
        String imagePath = mRecipeImageFragment.getRecipeImagePath();
        String videoUrl = mRecipeImageFragment.getYouTubeURL();

        new AlertDialog.Builder( this )
                .setTitle( getString( R.string.text_save_this_recipe_for_later ) )
                .setMessage( R.string.text_drafts_will_be_in_my_recipes )
                .setPositiveButton( getString( R.string.action_yes ), ( dialog, which ) ->
                {

                    // A blank name means nothing is worth saving, so Yes then acts like No and
                    // closes without touching Realm.
                    if ( name == null || name.trim().equals( "" ) )
                    {
                        recipeUploadObject = null;
                        finish();
                    }
                    else
                    {

                        // show loader
                        ProgressDialog pd = ProgressDialog.show( this, null,
                                getString( R.string.warning_wait ), false, false );

                        // Values the transaction needs from the activity are gathered here on the
                        // main thread before it starts.
                        String recipeToken = PrefManager.getLoginToken( RecipeEditActivity.this );

                        String savedCategory = RecipeSaveDB.getRecipeCategory( RecipeEditActivity.this );
                        String savedRecipeServings = RecipeSaveDB.getRecipeServings( RecipeEditActivity.this );
                        int preparationTime = RecipeSaveDB.getRecipePrepTime( RecipeEditActivity.this );
                        int cookingTime = RecipeSaveDB.getRecipeCookTime( RecipeEditActivity.this );

                        // Total is derived, not read back. For example, prep 15 plus cook 30
                        // stores 45.
                        int totalTime = preparationTime + cookingTime;

                        //Save to Realm
                        Realm draftRealm = Realm.getDefaultInstance();
                        // The first lambda runs on a background thread with its own Realm
                        // instance. The success and error lambdas run back on this thread, where
                        // draftRealm, the progress dialog and the views can be used.
                        draftRealm.executeTransactionAsync(

                                realm ->
                                {

                                    // Drafts are matched on savedDate, so saving the same recipe
                                    // again updates its row instead of adding a second one.
                                    SavedRecipes draft = realm.where( SavedRecipes.class ).equalTo( "savedDate", recipeUploadObject.getSavedDate() ).findFirst();

                                    if ( draft == null )
                                    {
                                        // A new object is unmanaged until copyToRealmOrUpdate at
                                        // the end of the transaction stores it.
                                        draft = new SavedRecipes();
                                        draft.setSavedDate( recipeUploadObject.getSavedDate() );

                                    }
                                    Timber.e( "Saving draft: " + recipeUploadObject.getSavedDate() + ", " + recipeUploadObject.getRecipeId() );

                                    draft.setRecipeID( recipeUploadObject.getRecipeId() );
                                    draft.setUserLoginToken( recipeToken );

                                    // Name, image and video are written only when non-blank, so a
                                    // blank value keeps whatever an existing draft already holds.
                                    if ( !name.trim().equals( "" ) )
                                    {
                                        draft.setRecipeName( name );
                                    }

                                    if ( imagePath != null && !imagePath.trim().equals( "" ) )
                                    {
                                        draft.setImagePath( imagePath );
                                    }

                                    if ( videoUrl != null && !videoUrl.trim().equals( "" ) )
                                    {
                                        draft.setYoutube_url( videoUrl );
                                    }

                                    // Category, servings and the three times are always
                                    // overwritten, even when the store returns empty or zero.
                                    draft.setRecipeCategory( savedCategory );
                                    draft.setServings( savedRecipeServings );
                                    draft.setPreparationTime( preparationTime );
                                    draft.setCookingTime( cookingTime );
                                    draft.setTotalTime( totalTime );

                                    ObjectMapper mapper = new ObjectMapper();
                                    TypeFactory typeFactory = mapper.getTypeFactory();
                                    ArrayList<String> savedIngredientsList = new ArrayList<>();
                                    try
                                    {
                                        // Ingredients are kept in the store as a JSON array of
                                        // strings. If parsing fails, the list stays empty and the
                                        // draft's ingredients are left alone.
                                        savedIngredientsList = mapper.readValue( RecipeSaveDB.getIngredientsList( RecipeEditActivity.this ),
                                                typeFactory.constructCollectionType( ArrayList.class, String.class ) );
                                    }
                                    catch ( IOException e )
                                    {
                                        e.printStackTrace();
                                    }

                                    RealmList<RealmString> finalIngredientsList = new RealmList<>();

                                    if ( savedIngredientsList.size() > 0 )
                                    {
                                        for ( String ingredient : savedIngredientsList )
                                        {
                                            finalIngredientsList.add( new RealmString( ingredient ) );
                                        }
                                    }

                                    // Ingredients are replaced only when the new list has entries;
                                    // an empty list keeps the old ones. An existing list is
                                    // cleared and refilled in place rather than swapped out.
                                    if ( finalIngredientsList.size() != 0 )
                                    {
                                        if ( draft.getIngredients() == null )
                                        {
                                            draft.setIngredients( finalIngredientsList );
                                        }
                                        else
                                        {
                                            draft.getIngredients().clear();
                                            draft.getIngredients().addAll( finalIngredientsList );
                                        }
                                    }

                                    ArrayList<Direction> savedDirectionList = new ArrayList<>();
                                    // The directions JSON is parsed only when the stored string is
                                    // non-empty, so an empty value leaves an empty list.
                                    if ( !RecipeSaveDB.getDirectionsList( RecipeEditActivity.this ).isEmpty() )
                                    {
                                        try
                                        {
                                            savedDirectionList = mapper.readValue( RecipeSaveDB.getDirectionsList( RecipeEditActivity.this ), new TypeReference<ArrayList<Direction>>()
                                            {
                                            } );
                                        }
                                        catch ( IOException e )
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    RealmList<Directions> finalDirectionsList = new RealmList<>();

                                    for ( Direction direction : savedDirectionList )
                                    {

                                        // Each step's key is the saved date's digits followed by
                                        // its order. For example, saved date 1234 and order 2 give
                                        // "12342", so re-saving a step updates its earlier row.
                                        String number = String.valueOf( direction.getOrder() );
                                        String primaryKey = Long.toString( recipeUploadObject.getSavedDate() ).concat( number );

                                        Directions localDirection = realm.where( Directions.class ).equalTo( "directionIdentifier",
                                                primaryKey ).findFirst();

                                        if ( localDirection == null )
                                        {
                                            // createObject with the primary key makes a managed
                                            // row directly inside this transaction.
                                            localDirection = realm.createObject( Directions.class, primaryKey );
                                        }

                                        localDirection.setSavedDate( recipeUploadObject.getSavedDate() );
                                        localDirection.setDirectionName( direction.getStep() );
                                        localDirection.setDirectionImage( direction.getImage() );
                                        localDirection.setDirectionNumber( number );

                                        // A step image that is already a web URL is marked as
                                        // uploaded. Otherwise the flag keeps its stored or default
                                        // value.
                                        if ( direction.getImage() != null &&
                                                direction.getImage().startsWith( "http" ) )
                                        {
                                            localDirection.setImageUploadStatus( true );
                                        }
                                        // The step is an upsert on its primary key, and it is
                                        // added in the order read from the store.
                                        realm.copyToRealmOrUpdate( localDirection );
                                        finalDirectionsList.add( localDirection );
                                    }

                                    //add to draft object
                                    if ( draft.getDirections() == null )
                                    {
                                        draft.setDirections( finalDirectionsList );
                                    }
                                    else
                                    {
                                        draft.getDirections().clear();
                                        draft.getDirections().addAll( finalDirectionsList );
                                    }

                                    // This upsert is what stores a new draft; an already managed
                                    // draft is simply updated.
                                    realm.copyToRealmOrUpdate( draft );

                                },
                                () ->
                                {
                                    // Logs the stored draft through a separate Realm transaction.
                                    // It runs on its own and does not hold up the steps below.
                                    printDraftData( recipeUploadObject.getSavedDate() );

                                    analyticsManager.sendEvent(
                                            "Upload",
                                            "Draft Edit Saved",
                                            PrefManager.getLoginToken( RecipeEditActivity.this ) + " - " + mRecipeNameFragment.getRecipeName() );

                                    // Cleanup order on success: close the loader, release this
                                    // thread's Realm, drop the edit object, detach the pages, and
                                    // clear RecipeSaveDB so the next edit starts empty.
                                    pd.dismiss();
                                    draftRealm.close();
                                    recipeUploadObject = null;
                                    mViewPagerEditRecipe.setAdapter( null );
                                    RecipeSaveDB.clearData( this );
                                    finish();

                                }, error ->
                                {



                                    // On failure the loader and Realm are released and the screen
                                    // closes. RecipeSaveDB is not cleared, so the edited values
                                    // stay in the store.
                                    analyticsManager.sendEvent(
                                            "Upload",
                                            "Draft Edit Discarded",
                                            PrefManager.getLoginToken( RecipeEditActivity.this ) + " - " + mRecipeNameFragment.getRecipeName() );

                                    Timber.e( "Saving draftERR:" + error.getMessage() );
                                    error.printStackTrace();
                                    pd.dismiss();
                                    draftRealm.close();

                                    finish();
                                } );
                    }
                } )
                .setNegativeButton( getString( R.string.action_no ), ( dialog, which ) ->
                {
                    // Leaving without saving: the edit object is dropped, but RecipeSaveDB keeps
                    // its contents.
                    recipeUploadObject = null;
                    finish();
                } )
                .create().show();

    ; }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // The theme is applied before setContentView so the inflated layout picks it up.
        Config.setTheme(this);
        setContentView( R.layout.activity_recipe_edit );

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.title_Edit_recipe);
        setSupportActionBar(toolbar);
        if ( getSupportActionBar() != null )
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setTitle( "" );
        }


        FloatingActionButton fabNext = findViewById( R.id.fabNext );
        // The button moves one page forward. On the last page (size 5, index 4) it runs validation
        // instead of paging.
        fabNext.setOnClickListener( view ->
        {
            if (mViewPagerEditRecipe.getCurrentItem() < recipeEditFragmentsList.size() - 1)
            {
                mViewPagerEditRecipe.setCurrentItem(mViewPagerEditRecipe.getCurrentItem() + 1);
            }
            else
            {
                validateRecipe();
            }
        });

        mViewPagerEditRecipe = findViewById( R.id.viewPagerActivityEdit );
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Upload Edit");

        // Without extras the field stays null and the store is not reset, so the pages use
        // whatever RecipeSaveDB already holds.
        if (getIntent().getExtras() != null) {
            recipeUploadObject = (RecipeUploadObject) getIntent().getExtras().getSerializable(KEY_RECIPE_OBJECT);
        }

        if (recipeUploadObject != null)
        {
            //save recipe to Sharedpreference
            saveRecipeToSharedPref(recipeUploadObject);
        }

        // The order of these additions fixes the page indexes used across this class.
        mRecipeNameFragment = RecipeNameFragment.getInstance();
        recipeEditFragmentsList.add(mRecipeNameFragment);

        mRecipeImageFragment = RecipeImageFragment.getInstance();
        recipeEditFragmentsList.add(mRecipeImageFragment);

        RecipeTimeFragment mRecipeTimeFragment = RecipeTimeFragment.getInstance();
        recipeEditFragmentsList.add(mRecipeTimeFragment);

        mRecipeIngredientsFragment = RecipeIngredientsFragment.getInstance();
        recipeEditFragmentsList.add(mRecipeIngredientsFragment);

        mRecipeDirectionFragment = RecipeDirectionFragment.getInstance();
        recipeEditFragmentsList.add(mRecipeDirectionFragment);

        UploadViewPagerAdapter pagerAdapter = new UploadViewPagerAdapter(getSupportFragmentManager(), recipeEditFragmentsList);
        mViewPagerEditRecipe.setAdapter(pagerAdapter);

        // The two list pages, 3 and 4, open their input and force the soft keyboard; every other
        // page hides it.
        mViewPagerEditRecipe.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                switch (position) {
                    case 3:
                        mRecipeIngredientsFragment.openKeyboard();
                        showKeyboard();
                        break;
                    case 4:
                        mRecipeDirectionFragment.openKeyboard();
                        showKeyboard();
                        break;
                    default:
                        hideKeyBoard();

                }
            }
        });

    }

    /**
     * Replaces the whole store with the given recipe. clearData runs first, so no field from an
     * earlier recipe survives.
     */
    private void saveRecipeToSharedPref(RecipeUploadObject recipeUploadObject) {


        RecipeSaveDB.clearData(this);
        RecipeSaveDB.saveSavedDate(this, recipeUploadObject.getSavedDate());
        RecipeSaveDB.saveRecipeId(this, recipeUploadObject.getRecipeId());
        RecipeSaveDB.saveRecipeName(this, recipeUploadObject.getRecipeName());
        RecipeSaveDB.saveRecipeImagePath(this, recipeUploadObject.getImagePath());
        RecipeSaveDB.saveRecipeVideoURL(this, recipeUploadObject.getYoutubeUrl());
        RecipeSaveDB.saveRecipeCategory(this, recipeUploadObject.getRecipeCategory());
        RecipeSaveDB.saveRecipeServings(this, recipeUploadObject.getServings());
        RecipeSaveDB.saveRecipePrepTime(this, recipeUploadObject.getPreparationTime());
        RecipeSaveDB.saveRecipeCookTime(this, recipeUploadObject.getCookingTime());
        RecipeSaveDB.saveRecipeTotalTime(this, recipeUploadObject.getTotalTime());

        ObjectMapper mapper = new ObjectMapper();

        // Write object as a byte array
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            // Ingredients are written as JSON into a byte buffer. If writing fails, the buffer
            // stays empty and an empty string is stored.
            mapper.writeValue(out, recipeUploadObject.getIngredients());
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        final byte[] data = out.toByteArray();

        // The bytes are decoded with the platform default charset. The draft save later parses
        // this string as a list of strings.
        RecipeSaveDB.saveRecipeIngredients(this, new String(data));


        // Indented output only adds whitespace; the draft save reads it back as a list of
        // Direction with the same mapper defaults.
        mapper.enable(SerializationFeature.INDENT_OUTPUT);
        try
        {
            // If serialization throws, no directions string is saved, since clearData already ran.
            RecipeSaveDB.saveDirections(this, mapper.writeValueAsString(recipeUploadObject.getDirections()));
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }

    }

    /**
     * Debug dump of the draft stored under savedDate. It only reads inside an async transaction,
     * and its Realm is closed in both the success and error callbacks.
     */
    private void printDraftData( long savedDate )
    {

        Realm printRealm = Realm.getDefaultInstance();
        printRealm.executeTransactionAsync( realm ->
        {

            SavedRecipes recipe;
            // The lookup uses the same savedDate match as the save, so it finds the row just
            // written.
            recipe = realm.where( SavedRecipes.class ).equalTo( "savedDate", savedDate )
                    .findFirst();

            if ( recipe != null )
            {
                Timber.e( "PRINTING....Name: " + recipe.getRecipeName() );

                Timber.e( "PRINTING....id: " + recipe.getRecipeID() );
                Timber.e( "PRINTING....date: " + recipe.getSavedDate() );
                Timber.e( "PRINTING....img: " + recipe.getImagePath() );
                Timber.e( "PRINTING....url: " + recipe.getYoutube_url() );
                Timber.e( "PRINTING....cat: " + recipe.getRecipeCategory() );
                Timber.e( "PRINTING....ser: " + recipe.getServings() );
                Timber.e( "PRINTING....prep: " + recipe.getPreparationTime() );
                Timber.e( "PRINTING....cook: " + recipe.getCookingTime() );
                Timber.e( "PRINTING....total: " + recipe.getTotalTime() );

                for ( RealmString ingredient : recipe.getIngredients() )
                {
                    Timber.e( "PRINTING....Ing..: " + ingredient.getKeyword() );
                }

                for ( Directions direction : recipe.getDirections() )
                {
                    Timber.e( "PRINTING....Dir " + direction.getDirectionNumber() + ": " + direction.getDirectionName() );
                }
            }

        }, printRealm::close, error ->
        {
            Timber.e( "PRINTING-ERR:" + error.getMessage() );
            printRealm.close();
        } );
    }

    private void showKeyboard()
    {
        // Needs a focused view to target; with nothing focused no keyboard is requested.
        View view = this.getCurrentFocus();

        if ( view != null )
        {
            InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
            if ( imm != null )
            {
                // SHOW_FORCED keeps the keyboard up even though the page switch did not come from
                // a direct tap on a field.
                imm.showSoftInput( view, InputMethodManager.SHOW_FORCED );
            }
        }
    }

    /**
     * Checks fields in page order and stops at the first failure. It jumps to that page and shows
     * its message. Scalars come from RecipeSaveDB, and ingredients and directions come straight
     * from their fragments.
     */
    private void validateRecipe()
    {

        // Name must be non-null and not just whitespace; otherwise the pager goes back to page 0.
        if ( RecipeSaveDB.getRecipeName( RecipeEditActivity.this ) == null || RecipeSaveDB.getRecipeName( RecipeEditActivity.this ).trim().equals( "" ) )
        {
            mViewPagerEditRecipe.setCurrentItem( 0 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_title ), Toast.LENGTH_SHORT ).show();
        }
        else if ( RecipeSaveDB.getRecipeImagePath( RecipeEditActivity.this ) == null || RecipeSaveDB.getRecipeImagePath( RecipeEditActivity.this ).trim().equals( "" ) )
        {
            mViewPagerEditRecipe.setCurrentItem( 1 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_image ), Toast.LENGTH_SHORT ).show();
        }
        else if ( !RecipeSaveDB.getRecipeVideoURL( RecipeEditActivity.this ).isEmpty() &&
                Utils.isInvalidYouTubeURL( RecipeEditActivity.this, RecipeSaveDB.getRecipeVideoURL( RecipeEditActivity.this ) ) )
        {
            mViewPagerEditRecipe.setCurrentItem( 1 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_video ), Toast.LENGTH_SHORT ).show();
        }
        else if ( RecipeSaveDB.getRecipeServings( RecipeEditActivity.this ) == null || RecipeSaveDB.getRecipeServings( RecipeEditActivity.this ).trim().equals( "" ) || RecipeSaveDB.getRecipeServings( RecipeEditActivity.this ).trim().equals( "0" ) )
        {
            mViewPagerEditRecipe.setCurrentItem( 2 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_servings ), Toast.LENGTH_SHORT ).show();
        }
        else if ( RecipeSaveDB.getRecipePrepTime( RecipeEditActivity.this ) == 0 )
        {
            mViewPagerEditRecipe.setCurrentItem( 2 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_preparation ), Toast.LENGTH_SHORT ).show();
        }
        else if ( RecipeSaveDB.getRecipeCookTime( RecipeEditActivity.this ) == 0 )
        {
            mViewPagerEditRecipe.setCurrentItem( 2 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_cooking ), Toast.LENGTH_SHORT ).show();
        }
        else if ( mRecipeIngredientsFragment.getRecipeIngredients() == null || mRecipeIngredientsFragment.getRecipeIngredients().size() == 0 )
        {
            mViewPagerEditRecipe.setCurrentItem( 3 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_ingredient ), Toast.LENGTH_SHORT ).show();

        }
        else if ( mRecipeDirectionFragment.getDirections() == null || mRecipeDirectionFragment.getDirections().size() == 0 )
        {
            mViewPagerEditRecipe.setCurrentItem( 4 );
            Toast.makeText( RecipeEditActivity.this, getResources().getString( R.string.error_upload_recipe_direction ), Toast.LENGTH_SHORT ).show();

        }
        else
        {

            // This local object shadows the field and is built fresh from the store and fragments,
            // so the intent's original object is not reused.
            RecipeUploadObject recipeUploadObject = new RecipeUploadObject();
            recipeUploadObject.setSavedDate( RecipeSaveDB.getRecipeSavedDate( RecipeEditActivity.this ) );
            recipeUploadObject.setRecipeId( RecipeSaveDB.getRecipeId( RecipeEditActivity.this ) );
            recipeUploadObject.setRecipeName( RecipeSaveDB.getRecipeName( RecipeEditActivity.this ) );
            recipeUploadObject.setRecipeCategory( RecipeSaveDB.getRecipeCategory( RecipeEditActivity.this ) );
            recipeUploadObject.setImagePath( RecipeSaveDB.getRecipeImagePath( RecipeEditActivity.this ) );
            recipeUploadObject.setServings( RecipeSaveDB.getRecipeServings( RecipeEditActivity.this ) );
            recipeUploadObject.setYoutubeUrl( RecipeSaveDB.getRecipeVideoURL( RecipeEditActivity.this ) );
            recipeUploadObject.setPreparationTime( RecipeSaveDB.getRecipePrepTime( RecipeEditActivity.this ) );
            recipeUploadObject.setCookingTime( RecipeSaveDB.getRecipeCookTime( RecipeEditActivity.this ) );
            // Total is recomputed as prep plus cook, not taken from the stored total. For example,
            // 10 and 25 give 35.
            recipeUploadObject.setTotalTime( RecipeSaveDB.getRecipePrepTime( RecipeEditActivity.this ) + RecipeSaveDB.getRecipeCookTime( RecipeEditActivity.this ) );
            recipeUploadObject.setIngredients( mRecipeIngredientsFragment.getRecipeIngredients() );
            recipeUploadObject.setDirections( mRecipeDirectionFragment.getDirections() );

            hideKeyBoard();
            // Preview is started for result with two empty strings. Its result comes back through
            // onActivityResult.
            startActivityForResult( RecipeEditPreviewActivity.getIntent( RecipeEditActivity.this, "", "",recipeUploadObject ), UPLOAD_REQUEST_CODE );
        }

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {

        int id = item.getItemId();

        // Toolbar up uses the back logic after hiding the keyboard, so on page 0 it also shows the
        // draft dialog. The superclass result is still returned.
        if ( id == android.R.id.home )
        {
            hideKeyBoard();
            onBackPressed();
        }

        return super.onOptionsItemSelected( item );
    }

}
