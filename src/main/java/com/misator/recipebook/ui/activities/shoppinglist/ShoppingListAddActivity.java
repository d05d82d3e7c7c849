/*
 * Builds a shopping list in memory, from typed entries or from strings returned by the realtime
 * ShoppingList screen, and saves it to Realm as a ShoppingListData with IngredientItem children.
 * Entries collect in the `data` list, which the adapter displays, and onCreate may preload it from
 * a stored list named in the intent extras. The menu confirm action and the back dialog save
 * through one of three routines: create a new list, merge into the list already stored under the
 * same key, or move a list opened from recipe detail to a new key. Each save first writes the
 * title to the static Utils.ShoppingListTitle, from which every stored key "MID_" + title is
 * built. Purchase flags carry over by matching item text.
 */
package com.misator.recipebook.ui.activities.shoppinglist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.shoppinglistrealtime.shoppinglistrealtime.ShoppingList;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ShoppingListAddActivity extends AppCompatActivity {

    /**
     * Bundle key under which onSaveInstanceState stores `data` and onRestoreInstanceState reads it
     * back.
     */
    private static final String STATE_ITEMS = "data";
    private ListView lv_prompt_add_shopping_list;

    private EditText input;
    private AppCompatImageView realtimeShopping;
    private Button add;
    private Realm mRealm;
    private PromptShopingListAdapter adapter;

    /**
     * Item texts in display order; the adapter is built over this same list, so adding here and
     * calling notifyDataSetChanged is enough to refresh the view.
     */
    private ArrayList<String> data;
    private AppCompatEditText et_title;
    /**
     * Filled from intent extras in onCreate. They stay at these defaults when no extras are
     * passed, and then the confirm action takes the recipe-detail branch because the entry id is
     * not "1".
     */
    private String mReceivedRecipeId = "";
    private String mManualEntryId = "";
    private String mReceivedRecipeName = "";
    /**
     * isNewManualEntry decides in mergeShoppingList whether the stored items are deleted before
     * `data` is written back.
     */
    private boolean isNewManualEntry = false, isTitleChanaged = false;
    private String TAG = "SHOPPING_LIST_ADD_ACTIVITY";
    private AnalyticsManager analyticsManager;

    /**
     * Appends ", " after every element, then cuts the last two characters, e.g. ["egg", "milk"]
     * gives "egg, milk". The list needs at least one element, which sendAnalytics checks before
     * calling this on devices below API 26.
     */
    static String joinWithComma(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String object : list) {
            builder.append(object);
            builder.append(", ");
        }
        builder.setLength(builder.length() - 2);
        return builder.toString();
    }


    /**
     * Applies the locale from LocaleManager first and then the ViewPump wrapper, so resources
     * resolve in the chosen language before any view is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Checks run in order: an exact, case-sensitive duplicate is refused first, then an entry over
     * the word limit; only an entry that passes both is added, and the input field is then
     * cleared.
     */
    private void addItemView(String data) {
        if (this.data.contains(data)) {
            ToastUtil.quickToast(this, data + ": " + this.getString(R.string.warning_item_present));
        } else {
            if(!validateWordCount(data)){
                ToastUtil.quickToast(this, getString(R.string.error_upload_recipe_ingredient_validation_words));
            }else {
                this.data.add(data);

                input.setText("");
                adapter.notifyDataSetChanged();

                // With entry id "0", the item is also written to the stored list for
                // mReceivedRecipeId right away, instead of waiting for a save action.
                if (mManualEntryId.equals("0")) {
                    mRealm.executeTransaction(realm -> {
                        //Previously saved shoppinglist with recipe name
                        ShoppingListData mData = realm.where(ShoppingListData.class).equalTo("recipeId", mReceivedRecipeId).findFirst();
                        IngredientItem ingredientItem = new IngredientItem();
                        ingredientItem.setPurchaseStatus(false);
                        ingredientItem.setItem(data);
                        ingredientItem.setRecipeId(mReceivedRecipeId);
                        mData.getIngredientItems().add(ingredientItem);
                    });

                }
                // Brings the newly appended row into view.
                scrollMyListViewToBottom();
            }
        }
    }

    /**
     * Calls createObject, so it must run inside a Realm write transaction. The list for recipeId
     * is looked up again for each element, and a list is created with recipeName and recipeType
     * when none exists under that key.
     */
    private static void insertIngredient(ArrayList list, String recipeId, String recipeName, String recipeType, Realm realm) {
        ShoppingListData shoppingListData;

        for (Object object : list) {
            String item = (String) object;
            shoppingListData = realm.where(ShoppingListData.class).equalTo("recipeId", recipeId).findFirst();
            if (shoppingListData == null) {
                ShoppingListData newShoppingListData = realm.createObject(ShoppingListData.class, recipeId);
                newShoppingListData.setRecipeName(recipeName);
                newShoppingListData.setRecipeType(recipeType);
            }
            IngredientItem ingredientItem = realm.createObject(IngredientItem.class);
            ingredientItem.setRecipeId(recipeId);
            ingredientItem.setItem(item);
            ingredientItem.setPurchaseStatus(false);
            if (shoppingListData != null) {
                shoppingListData.getIngredientItems().add(ingredientItem);
            }
        }
    }

    /**
     * Request code 800 is matched in onActivityResult, which reads the "realtimeList" string array
     * extra that this screen returns.
     */
    private void launch() {
        Intent i = new Intent(this, ShoppingList.class);
        startActivityForResult(i, 800);
    }

    /**
     * Only RESULT_OK is handled. A camera grant leads on to the storage check, and a storage grant
     * opens the realtime screen, so that screen opens only after both permissions are held. Each
     * returned string goes through addItemView, so a duplicate or over-long string is refused on
     * its own with a toast while the rest are still added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode) {
                        case PermissionActivity.REQUEST_CAMERA_INTENT:
                            boolean isGranted = data.getBooleanExtra("key.result", false);
                            if (isGranted) {
                                requestForStoragePermission();
                            } else {
                                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_LONG).show();
                            }

                            break;

                        case PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT:
                            boolean isGranted2 = data.getBooleanExtra("key.result", false);
                            if (isGranted2) {
                                launch();
                            } else {
                                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case 800:
                            ArrayList<String> items = data.getStringArrayListExtra("realtimeList");
                            for (String s : items) {
                                addItemView(s);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * StringTokenizer splits on space, tab, newline, carriage return and form feed, so repeated
     * spaces count as one gap; "a  b c" is 3 words. Thirty words pass and thirty-one fail.
     */
    private boolean validateWordCount(String input) {
        StringTokenizer st = new StringTokenizer(input);
        return (st.countTokens() <= 30);
    }




    /**
     * Offers to save only when at least one item is present; with an empty list the screen closes
     * at once. This path always saves under "MID_" + title, whatever mManualEntryId holds, and
     * stores the title untrimmed.
     */
    @Override
    public void onBackPressed() {

        if (data != null && data.size() > 0) {
            new AlertDialog.Builder(ShoppingListAddActivity.this)
                    .setTitle(getString(R.string.text_save_shopping_list))
                    .setPositiveButton(getString(R.string.action_yes), (dialog, which) -> {
                        // A blank title keeps the screen open and moves focus to the title field,
                        // so nothing is saved.
                        if (et_title.getText().toString().trim().length() > 0) {

                            Utils.ShoppingListTitle = et_title.getText().toString();
                            // A list already stored under this key leads to a merge confirmation;
                            // otherwise a new list is created.
                            ShoppingListData shoppingListData = mRealm.where(ShoppingListData.class).equalTo("recipeId", "MID_" + Utils.ShoppingListTitle).findFirst();
                            if (shoppingListData != null) {
                                //merge
                                AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingListAddActivity.this);
                                builder.setTitle(R.string.title_confirm);
                                builder.setMessage(R.string.message_shoppinglist_want_to_merge);
                                builder.setCancelable(false);
                                // add the buttons
                                builder.setPositiveButton(getString(R.string.button_ok), (dialog1, which1) -> {
                                    mergeShoppingList(shoppingListData);
                                    sendAnalytics(Utils.ShoppingListTitle);
                                    finish();
                                });
                                // Cancel only closes the confirmation, so the screen stays open
                                // and nothing is saved.
                                builder.setNegativeButton(R.string.button_cancel, (dialog12, which12) -> dialog12.dismiss());
                                // create and show the alert dialog
                                AlertDialog dialog13 = builder.create();
                                dialog13.show();
                            } else {
                                saveNewShoppingList();
                                sendAnalytics(Utils.ShoppingListTitle);

                                finish();
                            }

                        } else {
                            et_title.requestFocus();
                            Toast.makeText(ShoppingListAddActivity.this, R.string.hint_enter_title, Toast.LENGTH_LONG).show();

                        }
                    })
                    .setNegativeButton(getString(R.string.action_no), (dialog, which) -> ShoppingListAddActivity.super.onBackPressed())
                    .create().show();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Shopping list Manual Entry");
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.shopping_list_add_activity);

        // The Realm instance is held for the life of the activity and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();


        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_Shopping_List);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setTitle("");
        }
        // Default title; every save path overwrites it from the title field before building a key.
        Utils.ShoppingListTitle = getString(R.string.title_shopping_default_title);

        data = new ArrayList<>();

        lv_prompt_add_shopping_list = findViewById(R.id.lv_prompt_add_shopping_list);
        // Shares `data` with the adapter, so later changes to the list show after
        // notifyDataSetChanged.
        adapter = new PromptShopingListAdapter(data);
        et_title = findViewById(R.id.et_prompt_add_shopping_title);

        input = findViewById(R.id.ed_prompt_add_shopping_item);

        add = findViewById(R.id.btn_prompt_add_shopping_add);
        realtimeShopping = findViewById(R.id.btn_prompt_realtime_shopping_add);
        lv_prompt_add_shopping_list.setAdapter(adapter);

        realtimeShopping.setOnClickListener(v -> requestForCameraPermission());


        add.setOnClickListener(view -> {
            String mData = input.getText().toString().trim();
            if (!(mData.equals(""))) {
                addItemView(mData);
            } else {
                Snackbar.make(view, R.string.hint_shoppinglist_type_ingredients, Snackbar.LENGTH_LONG).show();
            }
        });

        // If no extras were passed, getExtras() returns null and the caught exception leaves the
        // screen empty with default fields. If no list is stored under the received id, findFirst
        // returns null and the same catch skips the preload; the id fields read before that keep
        // their values.
        try {
            mManualEntryId = (getIntent().getExtras().getString("IS_MANUAL_ENTRY"));
            mReceivedRecipeId = (getIntent().getExtras().getString("shoppingRecipeId"));
            mReceivedRecipeName = (getIntent().getExtras().getString("shoppingRecipeName"));
            isNewManualEntry = getIntent().getExtras().getBoolean("IS_MANUAL_ENTRY_NEW");

            ShoppingListData mData = mRealm.where(ShoppingListData.class).equalTo("recipeId", mReceivedRecipeId).findFirst();
            et_title.setText(mData.getRecipeName());

            // Only item text is copied. The purchase flags stay in Realm, and the save routines
            // read them again when they rebuild the items.
            for (IngredientItem item : mData.getIngredientItems()) {

                data.add(item.getItem());
            }
            adapter.setRecipeId(mReceivedRecipeId);
            lv_prompt_add_shopping_list.setAdapter(adapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shopping_list_add_menu, menu);
        Utils.setMenuItemColor(this, menu);
        return true;
    }

    /**
     * Home leaves without saving after logging a cancel event; the analytics manager is created
     * again if it is null.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if(analyticsManager == null){
                analyticsManager = new AnalyticsManager(this);
            }
            analyticsManager.sendEvent("Shopping list Add Activity", "Cancel Button", "Canceled");
            finish();
            return true;
        }
        // Needs a non-blank title and at least one item already in the list. Text still in the
        // input field is added by performClick before the save, so a typed entry that was never
        // added is kept, but the list-size check runs before that click.
        if (id == R.id.shoplist_ok) {


            String temp_title = et_title.getText().toString().trim();
            if (!(temp_title.equals("")) && data.size() > 0) {

                if (!temp_title.equals("")) {
                    Utils.ShoppingListTitle = temp_title.trim();
                }
                if (!input.getText().toString().trim().equals("")) {
                    add.performClick();
                }

                // The key is "MID_" plus the trimmed title, e.g. title "Party" gives "MID_Party".
                ShoppingListData shoppingListData = mRealm.where(ShoppingListData.class).equalTo("recipeId", "MID_" + Utils.ShoppingListTitle).findFirst();

                // "1" marks a manual entry: an existing list under the key needs confirmation to
                // merge, otherwise a new list is created.
                if (mManualEntryId.equals("1")) {
                    //Manual entry
                    if (shoppingListData != null) {
                        //merge
                        AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingListAddActivity.this);
                        builder.setTitle(R.string.title_confirm);
                        builder.setMessage(R.string.message_shoppinglist_want_to_merge);
                        builder.setCancelable(false);
                        // add the buttons
                        builder.setPositiveButton(getString(R.string.button_ok), (dialog, which) -> {
                            mergeShoppingList(shoppingListData);
                            sendAnalytics(Utils.ShoppingListTitle);
                            finish();
                        });
                        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss());
                        // create and show the alert dialog
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        //save new
                        saveNewShoppingList();
                        sendAnalytics(Utils.ShoppingListTitle);
                        finish();
                    }
                } else {
                    //from recipe detail

                    if (shoppingListData != null) {
                        //check if from same recipe
                        if (mReceivedRecipeId.equals("MID_" + Utils.ShoppingListTitle)) {
                            //merge
                            mergeShoppingList(shoppingListData);
                            sendAnalytics(Utils.ShoppingListTitle);
                            finish();
                        } else {
                            //toast
                            Toast.makeText(this, R.string.hint_shopping_list_exists, Toast.LENGTH_LONG).show();

                        }
                    } else {
                        //save same recipe
                        saveRecipeShoppingList();
                        sendAnalytics(Utils.ShoppingListTitle);
                        finish();

                    }
                }
            } else {
                if (temp_title.equals("")) {
                    Toast.makeText(this, R.string.hint_enter_title, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, R.string.hint_add_items, Toast.LENGTH_LONG).show();
                }
            }


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs as one transaction. Texts of purchased items are collected first, because deleting the
     * items would lose their flags. Unless this is a new manual entry, the stored items are
     * deleted and rebuilt from `data`, which onCreate preloaded from the stored list; for a new
     * manual entry, `data` is appended after the stored items. A new item is marked purchased when
     * a stored purchased item had the same text, e.g. "milk" that was already bought stays bought.
     */
    private void mergeShoppingList(ShoppingListData shoppingListData) {

        mRealm.executeTransaction(realm -> {

            RealmList<IngredientItem> mTempList = shoppingListData.getIngredientItems();
            List<String> mPurchasedList = new ArrayList<>();
            for (IngredientItem it : mTempList) {
                if (it.getPurchaseStatus())
                    mPurchasedList.add(it.getItem());
            }


            if (!isNewManualEntry) {
                //delete all items in shopping list and set new
                shoppingListData.getIngredientItems().deleteAllFromRealm();
            }

            for (String item : data) {
                IngredientItem ingredientItem = realm.createObject(IngredientItem.class);
                ingredientItem.setItem(item);
                if (mPurchasedList.contains(item)) {
                    ingredientItem.setPurchaseStatus(true);
                } else {
                    ingredientItem.setPurchaseStatus(false);
                }

                ingredientItem.setRecipeId("MID_" + Utils.ShoppingListTitle);
                shoppingListData.getIngredientItems().add(ingredientItem);
            }

        });
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {


        // Only the label changes: "Add" for entry id "1" and "Update" otherwise; the confirm logic
        // branches on the same id.
        if (mManualEntryId.equals("1")) {//If manual entry set title as add instead of update
            menu.findItem(R.id.shoplist_ok).setTitle(getString(R.string.button_title_add));
        } else {
            menu.findItem(R.id.shoplist_ok).setTitle(R.string.button_title_update);

        }


        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs after onCreate, so any list preloaded from Realm is replaced by the saved one. A new
     * adapter is needed because the old one refers to the list that onCreate built, and
     * addItemView uses the adapter field.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            data = (ArrayList<String>) savedInstanceState.getSerializable(STATE_ITEMS);
            adapter = new PromptShopingListAdapter(data);
            lv_prompt_add_shopping_list.setAdapter(adapter);
        } else {
            data = new ArrayList<>();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
    }

    /**
     * Closes the instance opened in onCreate; Realm objects read through it cannot be used once it
     * is closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // ArrayList is Serializable, so the whole item list goes into the bundle for
        // onRestoreInstanceState.
        outState.putSerializable(STATE_ITEMS, data);
    }

    /**
     * When the camera permission is missing, PermissionActivity asks for it and onActivityResult
     * continues the flow; when it is held, the storage check runs at once.
     */
    private void requestForCameraPermission() {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (cameraPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            Intent intent = PermissionActivity.getIntent(this, Manifest.permission.CAMERA);
            startActivityForResult(intent, PermissionActivity.REQUEST_CAMERA_INTENT);
        } else {
            requestForStoragePermission();
        }
    }

    /**
     * Same pattern for write-storage permission; once it is held, the realtime screen opens.
     */
    private void requestForStoragePermission() {
        int storagePermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (storagePermissionStatus != PackageManager.PERMISSION_GRANTED) {
            Intent intent = PermissionActivity.getIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startActivityForResult(intent, PermissionActivity.REQUEST_CAMERA_WRITE_STORAGE_INTENT);
        } else {
            launch();
        }
    }

    //Save new Shopping list
    private void saveNewShoppingList() {

        // createObject with a primary key needs the key to be unused, which every caller checks by
        // querying "MID_" + title first. The type is "1" and every item starts unpurchased.
        mRealm.executeTransaction(realm -> {

            ShoppingListData shoppingListData = realm.createObject(ShoppingListData.class, "MID_" + Utils.ShoppingListTitle);
            shoppingListData.setRecipeName(Utils.ShoppingListTitle);
            shoppingListData.setRecipeType("1");

            for (String item : data) {
                IngredientItem mIngredientItem = realm.createObject(IngredientItem.class);
                mIngredientItem.setItem(item);
                mIngredientItem.setPurchaseStatus(false);
                mIngredientItem.setRecipeId("MID_" + Utils.ShoppingListTitle);
                shoppingListData.getIngredientItems().add(mIngredientItem);
            }

        });

    }

    //Save Shopping list for same item from recipe detail
    private void saveRecipeShoppingList() {

        //Retrieve the previously created shopping list for the same recipeID
        if (!mReceivedRecipeId.equals("")) {

            // Moves the list opened from recipe detail to the new key: purchased texts are read
            // first, the old list and its items are deleted and a list is created under the new
            // key with the old type in one transaction, then each item is added in its own
            // transaction. With an empty received id nothing is stored, yet the caller still
            // finishes.
            ShoppingListData shopData = mRealm.where(ShoppingListData.class).equalTo("recipeId", mReceivedRecipeId).findFirst();


            List<String> mPurchasedList = new ArrayList<>(); //list of purchased items
            //loop through ingredients list

            for (IngredientItem it : shopData.getIngredientItems()) {
                //add to list if purchase status is true
                if (it.getPurchaseStatus()) mPurchasedList.add(it.getItem());
            }


            //Old list deletion and new save
            String type = shopData.getRecipeType();
            // The type is read before this transaction because shopData is deleted inside it and
            // cannot be read afterwards.
            mRealm.executeTransaction(realmObj -> {
                //deleting old entries for same recipe id
                shopData.getIngredientItems().deleteAllFromRealm();
                // Deleting the list object does not delete its items in Realm, so the items are
                // removed explicitly first.
                shopData.deleteFromRealm();
                //Creating new shoppingListData
                ShoppingListData mData = realmObj.createObject(ShoppingListData.class, "MID_" + Utils.ShoppingListTitle);
                mData.setRecipeName(Utils.ShoppingListTitle);
                mData.setRecipeType(type);

            });
            //setting data to newly created shoppinglist
            ShoppingListData mData = mRealm.where(ShoppingListData.class).equalTo("recipeId", "MID_" + Utils.ShoppingListTitle).findFirst();

            // Items come from PromptShopingListAdapter.getData(). Each new IngredientItem is
            // unmanaged, and adding it to the managed list inside a transaction copies it into
            // Realm.
            for (String title : PromptShopingListAdapter.getData()) {

                mRealm.executeTransaction(realm -> {
                    IngredientItem mIngredientItem2 = new IngredientItem();
                    if (mPurchasedList.contains(title)) {
                        mIngredientItem2.setPurchaseStatus(true);
                    } else {
                        mIngredientItem2.setPurchaseStatus(false);
                    }
                    mIngredientItem2.setItem(title);
                    mIngredientItem2.setRecipeId("MID_" + Utils.ShoppingListTitle);
                    mData.getIngredientItems().add(mIngredientItem2);
                });
            }
        }
    }

    /**
     * post defers the call until the ListView has processed the new item count, so
     * setSelection(count - 1) can reach the last row.
     */
    private void scrollMyListViewToBottom() {
        lv_prompt_add_shopping_list.post(() -> {
            // Select the last row so it will scroll into view...
            lv_prompt_add_shopping_list.setSelection(adapter.getCount() - 1);
        });
    }

    /**
     * Sends the label "title - items", e.g. "Party - egg,milk" on API 26 and later or "Party -
     * egg, milk" below it; an empty list sends "Party - ".
     */
    private void sendAnalytics(String eventLabel){
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(getApplicationContext());
        }

        String data_string = "";

        if(data != null && data.size() > 0){
            data_string = (Build.VERSION.SDK_INT >= 26)
                    ? String.join(",", data)
                    : joinWithComma(data);

        }

        analyticsManager.sendEvent("Shopping list", "Item typing", eventLabel + " - " + data_string);

    }
}
