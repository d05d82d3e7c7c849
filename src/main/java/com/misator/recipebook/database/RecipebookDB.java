/*
 * Keeps a legacy SQLite database with a favorites table and a shopping-list ingredient table, and
 * reads their rows so they can be moved into Realm. Favorites come back as recipe ids taken from
 * the url column. Shopping rows are turned into Shoppinglist objects, each holding one dish's
 * ingredient lines, and handed to ServerFetchCommonMethods for insertion into Realm. Other methods
 * query Realm for entries not yet backed up, check whether a table exists, or drop the old tables.
 * The schema is built by onCreate, and onUpgrade clears out older schema versions.
 */
package com.misator.recipebook.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misator.recipebook.model.entity.login.Shoppinglist;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.utils.ServerFetchCommonMethods;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RecipebookDB extends SQLiteOpenHelper {

    public static final String TAG = "RecipeBookDB";
    /**
     * Each method that touches the database reassigns these handles, so they hold only the last
     * opened database and carry no state between calls.
     */
    private SQLiteDatabase db_read,db_write;
    private static final String DATABASE_NAME = "RecipebookDB";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
     * oldVersion.
     */
    private static final int DATABASE_VERSION = 9;
    private static final String TABLE_CAT = "table_category";
    private static final String TABLE_HOME = "table_home";
    private static final String TABLE_SHAKE = "table_shake";
    public static final String TABLE_INCREDINTS = "table_incredents";
    public static final String TABLE_FAV = "table_fav";
    private static final String TABLE_MY_RECIPES = "table_my_recipes";
    private static final String TABLE_MY_RECIPES_INGREDIENT = "table_my_recipes_ingredients";
    private static final String TABLE_MY_RECIPES_DIRECTIONS = "table_my_recipes_directions";

    // fav keys
    private static final String FAV_KEY_NAME = "name";
    private static final String FAV_KEY_IMAGE = "image";
    private static final String FAV_KEY_URL = "url";
    private static final String FAV_KEY_TIME = "time";
    private static final String FAV_IS_BKUP = "fav_backup_status";

    //ingridents keys
    private static final String INGREDIENTS_KEY_NAME = "name";
    private static final String INGREDENTS = "ingredents";
    private static final String INGREDIENTS_DISH_NAME = "dish_name";
    private static final String INGREDIENTS_DISH_URL = "dish_url";
    private static final String INGREDIENTS_DISH_IMAGE = "image";
    private static final String INGREDENTS_PURCHASE = "purchase";
    private static final String INGREDIENTS_TYPE = "type";
    private static final String ING_IS_BKUP = "ing_backup_status";

    /**
     * Kept so getShoppingListFromOldDBAndInsertToRealm can construct ServerFetchCommonMethods.
     */
    private Context context;


    public RecipebookDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
         this.context =context;
    }

    /**
     * Within this class, only onUpgrade (through onCreate) recreates the table, so check
     * isTableExists before reading it again.
     */
    public void deleteFavoriteTable() {
       db_write  = getWritableDatabase();
        String query = "DROP TABLE IF EXISTS " + TABLE_FAV;
        db_write.execSQL(query);
    }

    public void deleteShoppingTable() {
        db_write  = getWritableDatabase();
        String query = "DROP TABLE IF EXISTS " + TABLE_INCREDINTS;
        db_write.execSQL(query);
    }

    /**
     * Reads Realm, not SQLite, and collects the recipe id of every Data row that is favorited and
     * has backupState false.
     */
    public ArrayList<String> getFavoriteRecipeIdsForBackupIsFalse(){
        ArrayList<String> favouriteIdsString = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Data> realmResults =  realm.where(Data.class).equalTo("favoriteState",true).equalTo("backupState",false).findAll();
        for (Data data:realmResults
        ) {
            favouriteIdsString.add(data.getRecipeId());
        }
        return favouriteIdsString;
    }

    /**
     * Only reads SQLite and returns every value in the url column, in cursor order. An empty table
     * gives an empty list.
     */
    public ArrayList<String> getFavoritesIDFromOldDBAndInsertToRealm(){

        ArrayList<String> favouriteIdsString = new ArrayList<>();
        String favoriteRecipeId = "";
        db_read = this.getReadableDatabase();
        // A null column list selects all columns in declared order (name, image, url, time,
        // backup), which is why index 2 is url.
        Cursor c = db_read.query(TABLE_FAV, null, null, null, null,null,null);
        if (c.moveToFirst()) {
            do {
                // column 2 is the url column, which holds the recipe id
                favoriteRecipeId = c.getString(2);
                favouriteIdsString.add(favoriteRecipeId);

            } while (c.moveToNext());

        }
        c.close();

        return favouriteIdsString;
    }

    public void getShoppingListFromOldDBAndInsertToRealm() {

        db_read = this.getReadableDatabase();
        // dish_name and name together form the primary key and both are selected, so DISTINCT
        // removes no rows and the outer loop visits each ingredient row.
        Cursor c = db_read.query(true, TABLE_INCREDINTS,
                 new String[]{INGREDIENTS_DISH_NAME, INGREDIENTS_DISH_URL, INGREDIENTS_TYPE, INGREDENTS_PURCHASE, INGREDIENTS_KEY_NAME, INGREDENTS},
                 null, null, null, null, INGREDIENTS_TYPE+" DESC",null);
        List<Shoppinglist> shoppingLists = new ArrayList<>();
        String dishName="";
        String dishUrl="";
        int dishType=0;


        if (c.moveToFirst()) {
            do {
                Shoppinglist shoppinglist = new Shoppinglist();

                // Indexes follow the projection order above: 0 is dish_name, 1 is dish_url and 2
                // is type.
                dishUrl = c.getString(1);
                dishName = c.getString(0);
                dishType = c.getInt(2);

                shoppinglist.setItemid(dishUrl);
                shoppinglist.setTitle(dishName);
                // The integer type is stored as text, so type 1 becomes "1".
                shoppinglist.setManualentry(Integer.toString(dishType));

                List<String> ingredients = new ArrayList<>();

                // Fetches every row sharing this dish_url, using the same projection, so index 4
                // is the name and index 5 is the description.
                Cursor c_ing = db_read.query(TABLE_INCREDINTS, new String[]{INGREDIENTS_DISH_NAME, INGREDIENTS_DISH_URL, INGREDIENTS_TYPE, INGREDENTS_PURCHASE, INGREDIENTS_KEY_NAME, INGREDENTS}, INGREDIENTS_DISH_URL + "=?", new String[]{dishUrl},
                        null, null, null);
                String ingredientItemNameOrDescription;
                if (c_ing.moveToFirst()) {
                    do {
                        // prefer the user-entered description, fall back to the item name
                        if (c_ing.getString(5).equals(""))
                            ingredientItemNameOrDescription = c_ing.getString(4);
                        else
                            ingredientItemNameOrDescription = c_ing.getString(5);
                        ingredients.add(ingredientItemNameOrDescription);
                    } while (c_ing.moveToNext());

                }
                c_ing.close();
                shoppinglist.setItems(ingredients);
                shoppingLists.add(shoppinglist);


            } while (c.moveToNext());

        }
        c.close();
        ServerFetchCommonMethods serverFetchCommonMethods  = new ServerFetchCommonMethods(context);
        // The whole collected list is inserted in one call after both cursors are closed.
        serverFetchCommonMethods.insertShoppingListDataToRealm(shoppingLists,false);

    }

    /**
     * Returns the Realm results directly, covering every shopping entry whose backupState is
     * false.
     */
    public RealmResults<ShoppingListData> getShoppingRecipeIdsForBackupIsFalse(){
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ShoppingListData> shoppingListRealmResults =  realm.where(ShoppingListData.class).equalTo("backupState",false).findAll();
        return shoppingListRealmResults;
    }


    /**
     * Counts sqlite_master entries of type table with this exact name. It returns false for a null
     * name, an unopened database or an empty result.
     */
    public boolean isTableExists(String tableName)
    {

        db_read = this.getReadableDatabase();
        if(tableName == null || db_read == null || !db_read.isOpen() )
        {

            return false;
        }
        // Binding the name as an argument keeps it out of the SQL text.
        Cursor cursor = db_read.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", tableName});

        if(!cursor.moveToFirst())
        {
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // With url as the primary key, a recipe can be a favorite only once. The backup flag
        // starts at 0.
        String fav = "CREATE TABLE IF NOT EXISTS " + TABLE_FAV +
                " ( " + FAV_KEY_NAME + " TEXT, " +
                FAV_KEY_IMAGE + " TEXT," +
                FAV_KEY_URL + " TEXT PRIMARY KEY," +
                FAV_KEY_TIME + " TEXT," +
                FAV_IS_BKUP + " INTEGER DEFAULT 0" + ")";

        // The composite key lets one ingredient name appear under several dishes but only once per
        // dish name.
        String incredinet = "CREATE TABLE IF NOT EXISTS " + TABLE_INCREDINTS + " ( " + INGREDIENTS_KEY_NAME + " TEXT , " + INGREDIENTS_DISH_NAME + " TEXT, " + INGREDIENTS_DISH_URL + " TEXT, " + INGREDENTS + " TEXT ," + ING_IS_BKUP + " INTEGER DEFAULT 0," + INGREDIENTS_DISH_IMAGE + " TEXT, " + INGREDENTS_PURCHASE + " TEXT , " + INGREDIENTS_TYPE + " INT , " + "PRIMARY KEY(" + INGREDIENTS_DISH_NAME + "," + INGREDIENTS_KEY_NAME + ")) ";



        db.execSQL(fav);
        db.execSQL(incredinet);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Cases fall through, so any old version from 1 to 8 drops the six obsolete tables. Other
        // versions drop nothing.
        switch (oldVersion) {

            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CAT);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHAKE);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_RECIPES);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_RECIPES_INGREDIENT);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_RECIPES_DIRECTIONS);
            default:
                break;
        }
        // onCreate uses IF NOT EXISTS, so the favorites and ingredient tables keep their rows
        // across upgrades.
        onCreate(db);
    }
}
