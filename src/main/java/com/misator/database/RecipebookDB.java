/*
 * Stores a recipe app's offline data in one SQLite database: cached home tiles, cached categories
 * and shake items, favourite recipes, and shopping-list ingredient rows. Each public method gets
 * the helper's connection through getWritableDatabase or getReadableDatabase and keeps it in
 * db_write or db_read. It then runs one statement or a short loop of queries and maps cursor rows
 * to or from model objects. Cache writers such as setAllHomeData and setAllCategoryList empty
 * their table before refilling it, so each call replaces the previous snapshot. Favourite and
 * ingredient rows carry a backup flag: the ToBackup readers select rows where it is 0, and the
 * update methods set it.
 */
package com.misator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.misator.model.Home;
import com.misator.model.HomeItems;
import com.misator.model.RecipeCategory;
import com.misator.model.RecipeCategoryItem;
import com.misator.model.RecipeCategorySliderItem;
import com.misator.model.RecipeDetailsIngContent;
import com.misator.model.RecipeDetailsIngValue;
import com.misator.model.RecipeList;
import com.misator.model.RecipeListItem;
import com.misator.model.RecipeShake;
import com.misator.model.RecipeShakeData;
import com.misator.model.ShoppingListDish;
import com.misator.model.ShoppingListIngredient;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper subclass holding the schema, upgrade steps and every read and write the app
 * makes against the five tables.
 */
public class RecipebookDB extends SQLiteOpenHelper {

    /** Tag For the Logs */
    public static final String TAG = "RecipeBookDB";

    /** Database Version */
    private static final int DATABASE_VERSION = 7;

    /** Database Name */
    private static final String DATABASE_NAME = "RecipebookDB";
    
    /**
     * Integer flag on favourite rows, 0 until updateFavBackupStatus sets it; getFavoritesToBackup
     * selects rows where it is 0.
     */
    private static final String FAV_IS_BKUP = "fav_backup_status"; 
    /** Recipe Favourite table with column names */
    private static final String TABLE_FAV = "table_fav";
    
    /**
     * Primary key of table_fav, so each recipe URL can be stored as a favourite once.
     */
    private static final String FAV_KEY_URL = "url";
    private static final String FAV_KEY_NAME = "name";
    private static final String FAV_KEY_IMAGE = "image";
    private static final String FAV_KEY_TIME = "time";
    private static final String[] FAV_COLUMNS = {FAV_KEY_URL, FAV_KEY_IMAGE, FAV_KEY_NAME, FAV_KEY_TIME};
    
    /** Recipe Home Page table with column names */
    private static final String TABLE_HOME = "table_home";
    
    /**
     * Primary key of table_home; setAllHomeData keeps only the first tile for a repeated URL.
     */
    private static final String HOME_KEY_URL = "url";
    private static final String HOME_KEY_NAME = "name";
    private static final String HOME_KEY_IMAGE = "image";
    private static final String[] HOME_COLUMNS = {HOME_KEY_URL, HOME_KEY_IMAGE, HOME_KEY_NAME};
    
    /** Recipe Home Category table with column names */
    private static final String TABLE_CAT = "table_category";
    /**
     * Primary key of table_category, shared by slider and list rows; table_shake uses the same
     * column name as half of its two-column key.
     */
    private static final String CAT_KEY_ID = "id_";
    private static final String CAT_KEY_NAME = "name";
    private static final String CAT_KEY_IMAGE = "image";
    /**
     * Holds the text slider or list, which getCategoryList uses to send each row back to the
     * matching list.
     */
    private static final String CAT_KEY_TYPE = "type";
    private static final String[] CAT_COLUMNS = {CAT_KEY_ID, CAT_KEY_IMAGE, CAT_KEY_NAME, CAT_KEY_TYPE};
    
    /** Recipe Shake table with column names */
    private static final String TABLE_SHAKE = "table_shake";
    /**
     * Combined with the category column to form the key of table_shake, so one id can be stored
     * once per category.
     */
    private static final String SHAKE_KEY_ID = "id_";
    private static final String SHAKE_KEY_TITLE = "title";
    private static final String SHAKE_KEY_IMAGE = "image";
    /**
     * Distinct values of this column become the groups returned after the All group in
     * getShakeList.
     */
    private static final String SHAKE_KEY_CAT = "category";
    private static final String[] SHAKE_COLUMNS = {SHAKE_KEY_ID, SHAKE_KEY_IMAGE, SHAKE_KEY_TITLE, SHAKE_KEY_CAT};
    
    /** Recipe Detail table with column names */ 
    private static final String TABLE_INCREDINTS = "table_incredents";
    private static final String INGREDIENTS_KEY_NAME = "name";
    /**
     * Integer flag on ingredient rows, 0 until updateIngBackupStatus sets it to 1 for a dish URL.
     */
    private static final String ING_IS_BKUP = "ing_backup_status"; 
    /**
     * Half of the ingredient table's key together with the ingredient name; getAllIncredents and
     * getIncredentsToBackup load ingredients by this column.
     */
    private static final String INGREDIENTS_DISH_NAME = "dish_name";
    /**
     * Not part of the key, yet most lookups, deletes and flag updates match on it; for free-text
     * lists it holds the list name.
     */
    private static final String INGREDIENTS_DISH_URL = "dish_url";
    private static final String INGREDENTS = "ingredents";
    /**
     * Holds the text yes or no; only the exact text yes is read back as purchased.
     */
    private static final String INGREDENTS_PURCHASE = "purchase";
    /**
     * Integer stored with each ingredient row; the shopping-list readers order dishes by it in
     * descending order.
     */
    private static final String INGREDIENTS_TYPE = "type";
    private static final String INGREDIENTS_DISH_IMAGE = "image";
    private static final String[] INGREDIENTS_COLUMNS = {INGREDIENTS_DISH_NAME, INGREDENTS, INGREDIENTS_KEY_NAME, INGREDIENTS_DISH_URL, INGREDIENTS_DISH_IMAGE};

    /** Objects to open the database in read and write mode */
    SQLiteDatabase db_write;
    /**
     * Each method reassigns these from the helper instead of opening a connection of its own, and
     * closeDb closes whatever they last held.
     */
    SQLiteDatabase db_read;

    /**
     * Constructs the new database.
     */
    public RecipebookDB(Context context) {
        // A null cursor factory means the default cursor. The version constant makes the framework
        // run onCreate when no database exists, or onUpgrade when the stored version is lower, on
        // the first get database call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Closes the connections last fetched into either field. When both fields refer to the same
     * connection, the isOpen check on the second one stops it being closed twice. A later get
     * database call opens it again.
     */
    public void closeDb() {
        if (db_write != null && db_write.isOpen()) {
            db_write.close();
        }
        if (db_read != null && db_read.isOpen()) {
            db_read.close();
        }

    }

    /**
     * Every statement uses IF NOT EXISTS, so onUpgrade can call this after dropping only some
     * tables: only the missing tables are rebuilt, and existing ones keep their rows and columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create home recipes page table
        String QUERY = "CREATE TABLE IF NOT EXISTS " + TABLE_HOME + " ( " + HOME_KEY_NAME + " TEXT , " + HOME_KEY_IMAGE + " TEXT,"
        + HOME_KEY_URL + " TEXT PRIMARY KEY)";
        db.execSQL(QUERY); 

        // create new favourite table
        QUERY = "CREATE TABLE IF NOT EXISTS " + TABLE_FAV + " ( " + FAV_KEY_NAME + " TEXT, " + FAV_KEY_IMAGE + " TEXT,"
        + FAV_KEY_URL + " TEXT PRIMARY KEY," + FAV_KEY_TIME + " TEXT," + FAV_IS_BKUP +" INTEGER DEFAULT 0)";
        
        // New favourite rows get backup flag 0 from the column default, because insertFavourite
        // never sets it.
        db.execSQL(QUERY);

        /** create category table */
        QUERY = "CREATE TABLE IF NOT EXISTS " + TABLE_CAT + " ( " + CAT_KEY_ID + " TEXT PRIMARY KEY , "
        + CAT_KEY_NAME + " TEXT,"
        + CAT_KEY_IMAGE + " TEXT,"
        + CAT_KEY_TYPE + " TEXT )" ;
        db.execSQL(QUERY);

        /** Create shake and make table */
        QUERY = "CREATE TABLE IF NOT EXISTS " + TABLE_SHAKE + " ( " + SHAKE_KEY_ID + " TEXT, " + SHAKE_KEY_TITLE + " TEXT,"
        + SHAKE_KEY_IMAGE + " TEXT,"
        + SHAKE_KEY_CAT + " TEXT,PRIMARY KEY(id_," + SHAKE_KEY_CAT + ")) " ;
        // The key is the pair (id_, category), so the same recipe id may appear under several
        // categories.
        db.execSQL(QUERY); 

        /** Create Ingredient table */
        QUERY = "CREATE TABLE IF NOT EXISTS " + TABLE_INCREDINTS + " ( " + INGREDIENTS_KEY_NAME + " TEXT , " 
        + INGREDIENTS_DISH_NAME + " TEXT, "
        + INGREDIENTS_DISH_URL + " TEXT, "
        + INGREDENTS + " TEXT ," 
        + ING_IS_BKUP +" INTEGER DEFAULT 0,"
        + INGREDIENTS_DISH_IMAGE + " TEXT, "
        + INGREDENTS_PURCHASE + " TEXT , "
        + INGREDIENTS_TYPE + " INT ,";
        // The key is (dish_name, name), not the dish URL, so one ingredient name can be stored
        // once per dish name. Two dish names sharing one URL can therefore hold the same
        // ingredient twice.
        QUERY +=" PRIMARY KEY(" + INGREDIENTS_DISH_NAME + "," + INGREDIENTS_KEY_NAME +")) ";
        db.execSQL(QUERY); 
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the case for the stored version runs, because each case ends in break, then
        // onCreate recreates whatever was dropped. Example: from version 5, table_home is dropped,
        // the two backup columns are added, and onCreate rebuilds table_home empty, while
        // favourites and ingredients keep their rows. Category and shake tables are never altered
        // here.
        switch (oldVersion) {
            // The oldest version loses favourites and shopping-list rows: those tables are dropped
            // and come back empty from onCreate.
            case 1: 
                // upgrade from version 1
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_INCREDINTS);
                break;
            case 2:
                // upgrade from version 2
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                // A try block stops at the first ALTER that throws, for example when a column
                // already exists, and skips the remaining ALTERs in that block. The error is only
                // logged and the upgrade carries on.
                try {
                    db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN " + FAV_KEY_TIME);
                    db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN " + FAV_IS_BKUP + " INT DEFAULT 0");
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + ING_IS_BKUP +" INT DEFAULT 0");
                }
                catch (SQLiteException e){
                    Log.e(TAG , e.toString()); 
                }
                
                // This block adds the ingredient backup column a second time. If the first block
                // already added it, this ALTER fails and is logged after the type column has been
                // added.
                try {
                    // NOT NULL needs the DEFAULT 0 so that SQLite can add the column to a table
                    // that already has rows; those rows get 0.
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + INGREDIENTS_TYPE + " INT DEFAULT 0 NOT NULL");
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + ING_IS_BKUP +" INT DEFAULT 0");
                }
                catch (SQLiteException e){
                    Log.e(TAG , e.toString()); 
                }
                break;
            case 3:
                // upgrade from version 3
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                // Versions 3 and 4 run the same three ALTERs: the type column plus both
                // backup-status columns.
                try {
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + INGREDIENTS_TYPE + " INT DEFAULT 0 NOT NULL");
                    db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN " + FAV_IS_BKUP + " INT DEFAULT 0");
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + ING_IS_BKUP +" INT DEFAULT 0");
                } catch (SQLiteException e) {
                    Log.e(TAG , e.toString());
                }
                break;
            case 4:
                // upgrade from version 4
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                try {
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + INGREDIENTS_TYPE + " INT DEFAULT 0 NOT NULL");
                    db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN " + FAV_IS_BKUP + " INT DEFAULT 0");
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + ING_IS_BKUP +" INT DEFAULT 0");
                } catch (SQLiteException e) {
                    Log.e(TAG , e.toString());
                }
                break;
            case 5:
                // upgrade from version 5
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                // Versions 5 and 6 add only the two backup-status columns.
                try {
                    db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN " + FAV_IS_BKUP + " INT DEFAULT 0");
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + ING_IS_BKUP +" INT DEFAULT 0");
                } catch (SQLiteException e) {
                    Log.e(TAG , e.toString());
                }
                break;
            case 6:
                // upgrade from version 6
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                try {
                    db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN " + FAV_IS_BKUP + " INT DEFAULT 0");
                    db.execSQL("ALTER TABLE " + TABLE_INCREDINTS + " ADD COLUMN " + ING_IS_BKUP +" INT DEFAULT 0");
                } catch (SQLiteException e) {
                    Log.e(TAG , e.toString());
                }
                break;    
            // Any stored version not listed above drops favourites, home and ingredients, so their
            // rows are lost before onCreate recreates them empty.
            default:
                // remove tables
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_INCREDINTS); 
        }
        // Runs after every case. Dropped tables come back in the current layout, and surviving
        // tables are left as they are because of IF NOT EXISTS.
        onCreate(db);
    }

    /**
     * Matches on ingredient name and dish URL, and returns true only when exactly one row matches.
     * Both 0 matches and 2 matches (one URL stored under two dish names) give false.
     */
    public boolean isIncredientsPresent(String dish_url, String ing_name) {
        db_read = this.getReadableDatabase();
        Cursor mCount = db_read.query(TABLE_INCREDINTS, new String[] {"count(*)"}, INGREDIENTS_KEY_NAME + "=? AND " + INGREDIENTS_DISH_URL + "=?",
                new String[] {ing_name, dish_url}, null, null, null);
        // count(*) yields one row even when nothing matches, so moveToFirst succeeds and getInt(0)
        // reads 0 for no match.
        mCount.moveToFirst();

        int count = mCount.getInt(0); 
        mCount.close();  
        if (count == 1) {
            return true;
        }
        return false;
    }

    /**
     * Writes yes or no to every ingredient row of the given dish URL at once; for example, value
     * true marks all of that dish's ingredients as purchased. An unknown URL updates no rows.
     */
    public void setIngredientsPurchase(String dish_url, boolean value) {
        String data;
        db_write = this.getWritableDatabase();
        if (value) {
            data = "yes";
        } else {
            data = "no";
        }
        db_write.execSQL("UPDATE "+ TABLE_INCREDINTS + " set " + INGREDENTS_PURCHASE + "=? WHERE " + INGREDIENTS_DISH_URL + "=?",
                new Object[] {data, dish_url});
    }

    /**
     * Reads the purchase text of the first row matching name and URL and writes the opposite value
     * to every matching row. A matching row must exist: on an empty cursor moveToFirst returns
     * false and getString(0) throws.
     */
    public void toggleIncridentsPurchase(String dish_url, String ing_name) {
        db_write = this.getWritableDatabase();
        Cursor mCount = db_write.query
                (TABLE_INCREDINTS, new String[] {INGREDENTS_PURCHASE}, INGREDIENTS_KEY_NAME + "=? AND " + INGREDIENTS_DISH_URL + "=?",
                        new String[] {ing_name, dish_url}, null, null, null);

        mCount.moveToFirst();

        // The comparison is exact and case-sensitive, so any value other than yes, including no,
        // is flipped to yes.
        if (mCount.getString(0).equals("yes")) {
            // change to No 
            ContentValues initialValues = new ContentValues();
            initialValues.put(INGREDENTS_PURCHASE, "no");  
            db_write.update(TABLE_INCREDINTS, initialValues,
                    INGREDIENTS_KEY_NAME + "=? AND " + INGREDIENTS_DISH_URL + "=?",
                    new String[] {ing_name, dish_url});
        }
        else {
            // change to yes  
            ContentValues initialValues = new ContentValues();
            initialValues.put(INGREDENTS_PURCHASE, "yes");  
            db_write.update(TABLE_INCREDINTS, initialValues,
                    INGREDIENTS_KEY_NAME + "=? AND " + INGREDIENTS_DISH_URL + "=?",
                    new String[] {ing_name, dish_url});
        } 
        mCount.close();
    }

    /**
     * Builds the ingredients text by joining each content item with slash separators: items 2 eggs
     * and 1 cup milk give 2 eggs / 1 cup milk. If the content adds nothing, the ingredient's own
     * item text is used. The row starts with purchase set to no.
     */
    public void insertIncredents(RecipeDetailsIngValue data, String dish_name, String dish_url, String image, int type) {

        String ingredients = "";

        for (RecipeDetailsIngContent value : data.getData().getContent()) { 
            // The separator is added only once something has been collected, so the joined text
            // never starts with a slash.
            if (!ingredients.equals(""))
                ingredients += " / " ; 
            ingredients += value.getItem();
        }

        if (ingredients.equals("")) {
            ingredients = data.getItem() ;
        }

        db_write = this.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put(INGREDIENTS_KEY_NAME ,data.getItem() );
        // Each field is logged at error level just before the insert.
        Log.e(TAG , "name-"+data.getItem() );
        initialValues.put(INGREDIENTS_DISH_NAME ,dish_name);
        Log.e(TAG , "dish_name-"+dish_name);
        initialValues.put(INGREDIENTS_DISH_URL ,dish_url);
        Log.e(TAG , "dish_url-"+dish_url);
        initialValues.put(INGREDENTS ,ingredients);
        Log.e(TAG , "ingredents-"+ingredients);
        initialValues.put(INGREDIENTS_DISH_IMAGE ,image);
        Log.e(TAG , "image-"+image);
        initialValues.put(INGREDENTS_PURCHASE ,"no");
        Log.e(TAG , "purchase-no");
        initialValues.put(INGREDIENTS_TYPE ,type);
        Log.e(TAG , "type-"+type);
        // SQLiteDatabase.insert returns -1 instead of throwing when the (dish_name, name) key
        // already exists. Re-adding an ingredient to the same dish therefore leaves the first row
        // unchanged, and the return value is not checked.
        db_write.insert(TABLE_INCREDINTS, null, initialValues);
    }

    /**
     * Inserts one ingredient row from strings the caller has already prepared, including the
     * joined ingredients text. The key and duplicate rules are the same as in the model-based
     * insertIncredents, and purchase starts as no.
     */
    public void insertShoppingList(String name, String dish_name, String dish_url, String ingredients, String image, int type) {
        db_write = this.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put(INGREDIENTS_KEY_NAME ,name);
        initialValues.put(INGREDIENTS_DISH_NAME ,dish_name);
        initialValues.put(INGREDIENTS_DISH_URL ,dish_url);
        initialValues.put(INGREDENTS ,ingredients);
        initialValues.put(INGREDIENTS_DISH_IMAGE ,image);
        initialValues.put(INGREDENTS_PURCHASE ,"no");
        initialValues.put(INGREDIENTS_TYPE ,type);
        db_write.insert(TABLE_INCREDINTS, null, initialValues);
    }

    /**
     * Replaces the whole shake table by deleting every row before writing the new list. Each data
     * item in each group becomes one row. A repeated (id, category) pair is rejected by the key
     * and its insert returns -1.
     */
    public void insertShakeItem(List<RecipeShake> shakenmake) {

        db_write = this.getWritableDatabase();
        db_write.delete(TABLE_SHAKE, null, null);
        for (RecipeShake recipeShakeItem : shakenmake) {
            for (RecipeShakeData recipeShakeData : recipeShakeItem.getData()) {
                ContentValues initialValues = new ContentValues();
                initialValues.put(SHAKE_KEY_ID ,recipeShakeData.getId());
                initialValues.put(SHAKE_KEY_TITLE ,recipeShakeData.getTitle());
                initialValues.put(SHAKE_KEY_IMAGE ,recipeShakeData.getImage());
                initialValues.put(SHAKE_KEY_CAT ,recipeShakeData.getCat());
                db_write.insert(TABLE_SHAKE, null, initialValues);
            }
        }
    }

    /**
     * Returns a made-up All group first, holding every shake row sorted by title, followed by one
     * group per distinct category. A recipe stored under two categories therefore appears twice in
     * All; for example, id 7 under Soup and Quick gives two All entries. Any exception stops the
     * build and returns the groups added so far, which may be an empty list.
     */
    public ArrayList<RecipeShake> getShakeList() {
        ArrayList<RecipeShake> data  = new ArrayList<RecipeShake>();
        try {  
            db_read = this.getReadableDatabase();
            // The distinct query lists each category once, in no set order because no ORDER BY is
            // given.
            Cursor cursor = db_read.query(
                    true, TABLE_SHAKE, new String[]{SHAKE_KEY_CAT}, null, null, null, null, null, null);

            RecipeShake shake = new RecipeShake();
            shake.setCat("All");
            // get all recipe in shake table
            Cursor cursor_Data = db_read.query(
                    TABLE_SHAKE, new String[]{SHAKE_KEY_ID, SHAKE_KEY_TITLE, SHAKE_KEY_IMAGE}, null, null, null, null, SHAKE_KEY_TITLE + " ASC");

            if (cursor_Data.moveToFirst()) {
                do {
                    RecipeShakeData shakeData = new RecipeShakeData();
                    shakeData.setId(cursor_Data.getString(0));
                    shakeData.setTitle(cursor_Data.getString(1));
                    shakeData.setImage(cursor_Data.getString(2));
                    // Items in the All group carry the label All instead of their stored category.
                    shakeData.setCat("All");
                    shake.getData().add(shakeData);
                } while (cursor_Data.moveToNext());
            }
            cursor_Data.close();
            data.add(shake);
            if (cursor.moveToFirst()) {
                do {
                    shake = new RecipeShake();
                    shake.setCat(cursor.getString(0));

                    //get recipe for specific catagory
                    cursor_Data = db_read.query(
                            TABLE_SHAKE, new String[]{SHAKE_KEY_ID, SHAKE_KEY_TITLE, SHAKE_KEY_IMAGE}, 
                            SHAKE_KEY_CAT + "=?", new String[]{cursor.getString(0)}, null, null, SHAKE_KEY_TITLE + " ASC");

                    if (cursor_Data.moveToFirst()) {
                        do {
                            RecipeShakeData shakeData = new RecipeShakeData();
                            shakeData.setId(cursor_Data.getString(0));
                            shakeData.setTitle(cursor_Data.getString(1));
                            shakeData.setImage(cursor_Data.getString(2));
                            shakeData.setCat(cursor.getString(0));
                            shake.getData().add(shakeData);
                        } while (cursor_Data.moveToNext());
                    }
                    data.add(shake);
                    cursor_Data.close();
                }while (cursor.moveToNext()); 
            }
            cursor.close();
        } catch (Exception e) {  }
        return data;
    }



    /**
     * Adds a free-text item to a named list. listName fills both dish_name and dish_url, and the
     * text fills both name and ingredients, so deleteIncredents(listName) later removes the whole
     * list. No image is put, so that column stays null.
     */
    public void insertIncredents(String ingredients, String listName, int type) {
        db_write = this.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put(INGREDIENTS_KEY_NAME ,ingredients );
        initialValues.put(INGREDIENTS_DISH_NAME ,listName);
        initialValues.put(INGREDIENTS_DISH_URL ,listName);
        initialValues.put(INGREDENTS ,ingredients);
        initialValues.put(INGREDENTS_PURCHASE ,"no");
        initialValues.put(INGREDIENTS_TYPE ,type);
        db_write.insert(TABLE_INCREDINTS, null, initialValues);
    }

    /**
     * Removes every row that matches both the ingredient name and the dish URL; a pair that
     * matches nothing deletes nothing.
     */
    public void deleteIncredents(String dish_url, String ing_name) {
        db_write = this.getWritableDatabase();
        db_write.delete(TABLE_INCREDINTS, INGREDIENTS_KEY_NAME + "=?" +" AND " + INGREDIENTS_DISH_URL + "=?", 
                new String[]{ing_name, dish_url});
    }
    
    /**
     * Removes every ingredient row whose dish URL equals the argument. For lists written by the
     * free-text insertIncredents, that value is the list name.
     */
    public void deleteIncredents(String listName) {
        db_write = this.getWritableDatabase();
        db_write.delete(TABLE_INCREDINTS, INGREDIENTS_DISH_URL + "=?", 
                new String[]{listName});
    }

    /**
     * Builds the shopping list grouped by dish. The outer distinct query yields one entry per
     * different (dish name, URL, image, type) combination, highest type first, and a second query
     * per entry loads that dish name's ingredient rows. The inner query filters on dish name only,
     * so two entries with the same name but different image or type each get the full ingredient
     * list for that name.
     */
    public ArrayList<ShoppingListDish> getAllIncredents() {
        db_read = this.getReadableDatabase();
        Cursor cursor = db_read.query(
                true, TABLE_INCREDINTS, new String[]{INGREDIENTS_DISH_NAME, INGREDIENTS_DISH_URL, INGREDIENTS_DISH_IMAGE, INGREDIENTS_TYPE}, null, null, null, null, INGREDIENTS_TYPE+" DESC", null);
        
        cursor.getPosition();
        ShoppingListDish shoppingListDish;
        ShoppingListIngredient temp;
        ArrayList<ShoppingListIngredient> shoppingListIngredient = null;

        ArrayList<ShoppingListDish> shoppingListDishs = new ArrayList<ShoppingListDish>();
        if (cursor.moveToFirst()) {
            do {
                shoppingListDish = new ShoppingListDish();
                shoppingListDish.setDishName(cursor.getString(0));
                shoppingListDish.setDishUrl(cursor.getString(1));
                shoppingListDish.setDishImage(cursor.getString(2));
                shoppingListDish.setType(cursor.getInt(3));
                // Runs one query per dish, so the cost grows with the number of dishes.
                Cursor cursor1 = db_read.query(TABLE_INCREDINTS,new String[]{INGREDENTS_PURCHASE, INGREDIENTS_KEY_NAME, INGREDENTS}, 
                        INGREDIENTS_DISH_NAME + "=?", new String[]{cursor.getString(0)}, null, null, null);
                if (cursor1.moveToFirst()) {
                    shoppingListIngredient = new ArrayList<ShoppingListIngredient>();
                    do {
                        temp = new ShoppingListIngredient();
                        temp.setIngredientsItem(cursor1.getString(1));
                        temp.setIngredients(cursor1.getString(2));
                        // Only the exact text yes sets purchased to true; no or any other value
                        // gives false.
                        if (cursor1.getString(0).equals("yes")) {
                            temp.setIsPurchased(true);
                        }
                        else {
                            temp.setIsPurchased(false);
                        }
                        shoppingListIngredient.add(temp);
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
                shoppingListDish.setIngredients(shoppingListIngredient);
                shoppingListDishs.add(shoppingListDish) ; 
            } while (cursor.moveToNext());
        }
        cursor.close();
        return shoppingListDishs;
    }
    /**
     * This will give data from table who need to backup.
     * return type is a list of ShoppingListDish
     * */
    public ArrayList<ShoppingListDish> getIncredentsToBackup() {
        // Uses the same dish grouping as getAllIncredents, but the outer query keeps only rows
        // whose backup flag is 0. The per-dish query does not check the flag, so a dish with one
        // row not yet backed up comes back with all its ingredient rows, including backed-up ones.
        db_read = this.getReadableDatabase();
        // The backup column in the distinct projection does not split groups, because the
        // selection fixes its value at 0.
        Cursor cursor = db_read.query(
                true, TABLE_INCREDINTS, new String[]{INGREDIENTS_DISH_NAME, INGREDIENTS_DISH_URL, INGREDIENTS_DISH_IMAGE, 
                        INGREDIENTS_TYPE, ING_IS_BKUP }, ING_IS_BKUP+"=0", null, null, null, INGREDIENTS_TYPE+" DESC", null);

        cursor.getPosition();
        ShoppingListDish shoppingListDish;
        ShoppingListIngredient temp;
        ArrayList<ShoppingListIngredient> shoppingListIngredient = null;

        ArrayList<ShoppingListDish> shoppingListDishs = new ArrayList<ShoppingListDish>();
        if (cursor.moveToFirst()) {
            do {
                shoppingListDish = new ShoppingListDish();
                shoppingListDish.setDishName(cursor.getString(0));
                shoppingListDish.setDishUrl(cursor.getString(1));
                shoppingListDish.setDishImage(cursor.getString(2));
                shoppingListDish.setType(cursor.getInt(3));
                Cursor cursor1 = db_read.query(TABLE_INCREDINTS,new String[]{INGREDENTS_PURCHASE, INGREDIENTS_KEY_NAME, INGREDENTS}, 
                        INGREDIENTS_DISH_NAME + "=?", new String[]{cursor.getString(0)}, null, null, null);
                if (cursor1.moveToFirst()) {
                    shoppingListIngredient = new ArrayList<ShoppingListIngredient>();
                    do {
                        temp = new ShoppingListIngredient();
                        temp.setIngredientsItem(cursor1.getString(1));
                        temp.setIngredients(cursor1.getString(2));
                        if (cursor1.getString(0).equals("yes")) {
                            temp.setIsPurchased(true);
                        }
                        else {
                            temp.setIsPurchased(false);
                        }
                        shoppingListIngredient.add(temp);
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
                shoppingListDish.setIngredients(shoppingListIngredient);
                shoppingListDishs.add(shoppingListDish) ; 
            } while (cursor.moveToNext());
        }
        cursor.close();
        return shoppingListDishs;
    }

    /**
     * The URL is the key of table_fav, so the count is 0 or 1 and a match returns true. Any
     * exception is swallowed and reported as false.
     */
    public boolean isFavorite(String primary) {
        db_read = this.getReadableDatabase();
        boolean result = false;
        try {
            Cursor mCount = db_read.query(TABLE_FAV, new String[] {"count(*)"}, FAV_KEY_URL + "=?",
                    new String[] {primary}, null, null, null);
            mCount.moveToFirst();
            int count = mCount.getInt(0);
            mCount.close();    
            if (count == 1 ) 
                result = true;
        }
        catch (Exception e) {
            
        }
        return result; 
    }

    /**
     * A second insert for a URL already stored is rejected by the key, so the existing name, image
     * and time stay as they are. Exceptions are swallowed.
     */
    public void insertFavourite(String name, String image, String url, String time) {
        try {
            db_write = this.getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put(FAV_KEY_NAME ,name);
            initialValues.put(FAV_KEY_IMAGE ,image);
            initialValues.put(FAV_KEY_URL ,url);
            initialValues.put(FAV_KEY_TIME ,time);
            db_write.insert(TABLE_FAV, null, initialValues);
        } catch (Exception e) {}
    }

    /**
     * The argument is matched against the url column, so callers must pass the favourite's URL.
     */
    public void deleteFavourite(String name) {
        try {
            db_write = this.getWritableDatabase();
            db_write.delete(TABLE_FAV, FAV_KEY_URL + "=?",new String[]{name});
        } catch (Exception e) {}
    }

    /**
     * The status integer is put directly into the SQL text while the URL is bound. Status 1 makes
     * getFavoritesToBackup stop returning that favourite; status 0 makes it return the favourite
     * again.
     */
    public void updateFavBackupStatus(int status ,String recipeId) {
        db_write = this.getWritableDatabase();
        db_write.execSQL("UPDATE "+ TABLE_FAV + " set " + FAV_IS_BKUP + "=" + status + " WHERE " + FAV_KEY_URL + "=?",
                new Object[] {recipeId});
    }

    /**
     * Runs one UPDATE per URL and sets the flag to 1 on every ingredient row of each given dish
     * URL. An empty array changes nothing.
     */
    public void updateIngBackupStatus(String[] recipeId) {
        db_write = this.getWritableDatabase();
        for (int i = 0; i < recipeId.length; i++) {
            db_write.execSQL("UPDATE "+ TABLE_INCREDINTS + " set " + ING_IS_BKUP + "=1 WHERE " + INGREDIENTS_DISH_URL + "=?",
                    new Object[] {recipeId[i]});
        }
    }

    /**
     * The query selects all columns and reads them by position, so it relies on the onCreate order
     * name, image, url. An exception returns the Home built up to that point.
     */
    public Home getAllHomeData() {
        Home mHomedata = new Home();
        try {
            db_read = this.getReadableDatabase();
            Cursor cursor = db_read.query
                    (TABLE_HOME, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    HomeItems home = new HomeItems();
                    home.setName(cursor.getString(0));
                    home.setThumb(cursor.getString(1));
                    home.setUrl(cursor.getString(2));
                    mHomedata.getTiles().add(home);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {}
        return mHomedata;
    }

    /**
     * queryNumEntries counts every row in the table. Closing db_read afterwards closes the
     * helper's cached connection, so the next get database call opens a new one.
     */
    public long getFavoritesCount() {
        db_read = this.getReadableDatabase();
        long cnt  = DatabaseUtils.queryNumEntries(db_read, TABLE_FAV);
        db_read.close();
        return cnt;
    }

    /**
     * Counts ingredient rows, not dishes: two dishes with three ingredients each give 6.
     */
    public long getShoppingListCount() {
        db_read = this.getReadableDatabase();
        long cnt  = DatabaseUtils.queryNumEntries(db_read, TABLE_INCREDINTS);
        db_read.close();
        return cnt;
    }
    /**
     * Get favourites data which need to be backup
     * */
    public RecipeList getFavoritesToBackup() {
        // Selects favourites whose backup flag is 0, so every item returned carries status 0. The
        // URL key already makes each row unique, so distinct removes nothing. Exceptions are
        // swallowed and the items read so far are returned.
        RecipeList fav = new RecipeList();
        try {
            db_read = this.getReadableDatabase();
            Cursor cursor = db_read.query
                    (true , TABLE_FAV, new String[] {FAV_KEY_NAME, FAV_KEY_IMAGE, FAV_KEY_URL, FAV_KEY_TIME,  FAV_IS_BKUP }, FAV_IS_BKUP+"=0", null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    RecipeListItem home = new RecipeListItem();
                    home.setName(cursor.getString(0));
                    home.setThumb(cursor.getString(1));
                    home.setUrl(cursor.getString(2));
                    home.setTotaltime(cursor.getString(3));
                    home.setBackupStatus(cursor.getInt(4));
                    fav.getList().add(home);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {}
        return fav;
    }


    /**
     * Returns every favourite whatever its backup flag, in no set order. Columns are read by
     * position, which relies on the onCreate order name, image, url, time, backup flag.
     */
    public RecipeList getAllFavourates() {
        RecipeList fav = new RecipeList();
        try {
            db_read = this.getReadableDatabase();
            Cursor cursor = db_read.query
                    (TABLE_FAV, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    RecipeListItem home = new RecipeListItem();
                    home.setName(cursor.getString(0));
                    home.setThumb(cursor.getString(1));
                    home.setUrl(cursor.getString(2));
                    home.setTotaltime(cursor.getString(3));
                    home.setBackupStatus(cursor.getInt(4));
                    fav.getList().add(home);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {}
        return fav;
    }

    /**
     * Replaces the home cache by deleting all rows, then inserting each tile in list order. A tile
     * whose URL repeats an earlier one is rejected by the key, so the first tile wins.
     */
    public void setAllHomeData(Home home) {
        db_write = this.getWritableDatabase();
        db_write.delete(TABLE_HOME, null, null);
        for (int i = 0; i < home.getTiles().size(); i++) {
            HomeItems item = (HomeItems) home.getTiles().get(i);
            ContentValues initialValues = new ContentValues();
            initialValues.put(HOME_KEY_NAME ,item.getName());
            initialValues.put(HOME_KEY_IMAGE ,item.getThumb());
            initialValues.put(HOME_KEY_URL ,item.getUrl());
            db_write.insert(TABLE_HOME, null, initialValues);
        }
        Log.d(TAG, "home date inserted successfully");
    }

    /**
     * Rewrites the category cache: slider items are stored with type slider, then list items with
     * type list. Because id_ is the key for both, a list item whose id matches a slider item
     * already inserted is rejected, so the slider copy is kept.
     */
    public void setAllCategoryList(RecipeCategory cat) {

        db_write = this.getWritableDatabase();
        db_write.delete(TABLE_CAT, null, null);

        for (RecipeCategorySliderItem item : cat.getHomehacks()) {
            ContentValues initialValues = new ContentValues();
            initialValues.put(CAT_KEY_ID ,item.getCategoryid());
            initialValues.put(CAT_KEY_NAME ,item.getCategory());
            initialValues.put(CAT_KEY_IMAGE ,item.getImage());
            initialValues.put(CAT_KEY_TYPE ,"slider");
            db_write.insert(TABLE_CAT, null, initialValues);
        }

        for (RecipeCategoryItem item : cat.getRecipecat()) {
            ContentValues initialValues = new ContentValues();
            initialValues.put(CAT_KEY_ID ,item.getCategoryid());
            initialValues.put(CAT_KEY_NAME ,item.getCategory());
            initialValues.put(CAT_KEY_IMAGE ,item.getImage());
            initialValues.put(CAT_KEY_TYPE ,"list");
            db_write.insert(TABLE_CAT, null, initialValues);
        }

        // insertShakeItem clears and refills table_shake, so each category refresh also replaces
        // the shake cache.
        insertShakeItem(cat.getShakenmake()) ; 

        Log.d(TAG, "category date inserted successfully");
    }

    /**
     * Splits cached rows back into the two lists using the type text written by
     * setAllCategoryList; rows with any other type are skipped. Columns are read by position in
     * the onCreate order id_, name, image, type. Exceptions are swallowed and the items read so
     * far are returned.
     */
    public RecipeCategory getCategoryList() {
        RecipeCategory data  = new RecipeCategory();

        try {

            db_read = this.getReadableDatabase();
            Cursor cursor = db_read.query
                    (TABLE_CAT, null, null, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(3).equals("slider")) {
                        RecipeCategorySliderItem item = new RecipeCategorySliderItem();
                        item.setCategoryid(cursor.getString(0));
                        item.setCategory(cursor.getString(1));
                        item.setImage(cursor.getString(2));
                        data.getHomehacks().add(item);
                    }
                    else if (cursor.getString(3).equals("list")) {
                        RecipeCategoryItem item = new RecipeCategoryItem();
                        item.setCategoryid(cursor.getString(0));
                        item.setCategory(cursor.getString(1));
                        item.setImage(cursor.getString(2));
                        data.getRecipecat().add(item);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {}
        return data;

    }
    
    
    /**
     * Removes the rows of two fixed demo lists through deleteIncredents(listName), which matches
     * on the dish URL column.
     */
    public void deleteDemos(){
        deleteIncredents("DEMO_LIST_001_SHP");
        deleteIncredents("DEMO_LIST_002_SHP");
    }

}
